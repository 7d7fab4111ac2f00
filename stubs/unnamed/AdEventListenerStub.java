// Stand-in for the ad SDK's binder stub of the event listener; no IPC here, subclasses implement the events.
package unnamed;

public abstract class AdEventListenerStub implements AdEventListener {
}
