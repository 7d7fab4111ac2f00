/*
 * Builds, for one ad response, a chain of render attempts over its ad configs. The chain starts as
 * a stage that has already failed with "No ad configs" (code 3). Each config with a usable
 * renderer adds a waterfall stage that catches the previous failure and tries that config. Because
 * catchingAsync runs its fallback only on failure, later configs are tried only when every earlier
 * one fails. If none succeeds, the last failure is what the returned future carries.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class RenderConfigLoader<AdT> implements AsyncFunction {
    public final RendererRegistry<AdT> adapterRegistry;
    public final ConfigFactory configFactory;
    public final Executor executor;
    public final ListenerRegistry eventDispatcher;
    public final ConfigSource renderConfigSource;
    public final ScheduledExecutorService scheduledExecutor;
    public final TaskFactory signalsFactory;

    public RenderConfigLoader(TaskFactory signalsFactory, ConfigFactory configFactory, ListenerRegistry eventDispatcher, ConfigSource renderConfigSource, RendererRegistry<AdT> adapterRegistry, Executor executor, ScheduledExecutorService scheduledExecutor) {
        this.signalsFactory = signalsFactory;
        this.configFactory = configFactory;
        this.eventDispatcher = eventDispatcher;
        this.renderConfigSource = renderConfigSource;
        this.adapterRegistry = adapterRegistry;
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws Exception {
        AdResponse response = (AdResponse) obj;
        StageStarter initStage = this.signalsFactory.begin(TaskStage.RENDER_CONFIG_INIT);
        AdLoadException noConfigs = new AdLoadException("No ad configs", 3);
        StagedFuture result = initStage.withInput(Futures.immediateFailedFuture(noConfigs)).build();
        // A listener holding the response and render config source is registered on the event
        // dispatcher, to run on the executor.
        this.eventDispatcher.addListener(new ResponseReceivedListener(response, this.renderConfigSource), this.executor);
        // i counts configs rather than matched renderers, so stage names keep the config's
        // position; a match in the third config gives a name starting "render-config-2-".
        int i = 0;
        for (AdConfig config : response.serverResponse.adConfigs) {
            for (String str : config.adapterNames) {
                AdRenderer<AdT> renderer = this.adapterRegistry.findRenderer(config.adType, str);
                // Adapters with no registered renderer, or whose renderer declines this response
                // and config, are skipped; if no config matches, the initial failed stage is
                // returned.
                if (renderer == null || !renderer.canRender(response, config)) {
                    continue;
                }
                StageBuilder stage = this.signalsFactory.chain(TaskStage.RENDER_CONFIG_WATERFALL, result);
                String name = "render-config-" + i + "-" + str;
                StageGraph graph = stage.graph;
                // Rebuilds the waterfall stage under its own name, falling back to this config's renderer on failure
                result = new StageBuilder<>(graph, stage.stage, name, stage.inputFuture, stage.dependencies,
                        Futures.catchingAsync(stage.future, Throwable.class, new RenderConfigFallback(this, config, renderer, response), graph.executor)).build();
                // Only the first usable adapter of each config joins the chain.
                break;
            }
            i++;
        }
        return result;
    }
}
