// Stand-in for the ad SDK's config factory; only held here.
package unnamed;

public interface ConfigFactory {
}
