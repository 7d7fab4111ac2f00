// Stand-in for the ad SDK's exception for a response it could not process.
package unnamed;

public class AdProcessingException extends Exception {
    public AdProcessingException(String message) {
        super(message);
    }
}
