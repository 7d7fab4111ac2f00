// Stand-in for the Google ads client factory that native ad loaders are built from.
package unnamed;

public class AdClientFactory {
}
