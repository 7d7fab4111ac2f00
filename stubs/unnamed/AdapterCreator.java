// Stand-in for the Google ads mediation adapter creator that a native ad loader is built with.
package unnamed;

public class AdapterCreator {
}
