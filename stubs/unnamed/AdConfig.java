// Stand-in for the ad SDK's ad config: an ad type and the adapters that may render it.
package unnamed;

import java.util.List;

public class AdConfig {
    public int adType;
    public List<String> adapterNames;
}
