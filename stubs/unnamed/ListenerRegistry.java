// Stand-in for the ad SDK's event dispatcher that runs listeners on their executors.
package unnamed;

import java.util.concurrent.Executor;

public interface ListenerRegistry {
    void addListener(Runnable listener, Executor executor);
}
