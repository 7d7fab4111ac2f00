// Stand-in for the ad SDK's custom template ad; only passed through here.
package unnamed;

public interface CustomTemplateAd {
}
