// Stand-in for the ad SDK's load failure, which carries an error code.
package unnamed;

public class AdLoadException extends Exception {
    public final int errorCode;

    public AdLoadException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
