// Stand-in for the ad SDK's source of render configs; it is told the received response.
package unnamed;

public interface ConfigSource {
    void onResponse(AdResponse response);
}
