// Stand-in for the ad SDK's mediation adapter callback; only passed through here.
package unnamed;

public interface AdapterCallback {
}
