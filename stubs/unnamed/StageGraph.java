// Stand-in for the ad SDK's stage graph; it holds the executor the stages run on.
package unnamed;

import java.util.concurrent.Executor;

public class StageGraph {
    public final Executor executor;

    public StageGraph(Executor executor) {
        this.executor = executor;
    }
}
