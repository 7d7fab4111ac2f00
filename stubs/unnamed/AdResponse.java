// Stand-in for the ad SDK's ad response; the server's part lists the ad configs.
package unnamed;

import java.util.List;

public class AdResponse {
    public ServerResponse serverResponse;

    public static class ServerResponse {
        public List<AdConfig> adConfigs;
    }
}
