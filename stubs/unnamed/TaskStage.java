// Stand-in for the ad SDK's names of loading stages.
package unnamed;

public enum TaskStage {
    RENDER_CONFIG_INIT,
    RENDER_CONFIG_WATERFALL
}
