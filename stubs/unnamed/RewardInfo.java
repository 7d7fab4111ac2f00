// Stand-in for the ad SDK's reward item; only passed through here.
package unnamed;

public interface RewardInfo {
}
