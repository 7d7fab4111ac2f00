// Stand-in for the Google ads request; it carries nothing here.
package unnamed;

public class AdRequestData {
    public static class Builder {
        public AdRequestData build() {
            return new AdRequestData();
        }
    }
}
