// Stand-in for the ad SDK's asynchronous transform of one value into a result.
package unnamed;

public interface AsyncTransform {
    AsyncResult apply(Object obj) throws Exception;
}
