// Stand-in for the Google ads SDK's argument checks.
package unnamed;

public final class Checks {
    public static <T> T notNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
