// Stand-in for the ad SDK's listener that hands the received response to the config source.
package unnamed;

public class ResponseReceivedListener implements Runnable {
    public final AdResponse response;
    public final ConfigSource source;

    public ResponseReceivedListener(AdResponse response, ConfigSource source) {
        this.response = response;
        this.source = source;
    }

    @Override
    public void run() {
        this.source.onResponse(this.response);
    }
}
