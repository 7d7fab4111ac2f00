// Stand-in for the Google ads client registry: one instance whose factory is always there.
package unnamed;

public class AdClients {
    public static final AdClients instance = new AdClients();

    public final AdClientFactory factory = new AdClientFactory();
}
