/*
 * Unit checks for small ad-SDK pieces, run under Robolectric: a listener that forwards events, a
 * gmsg URL dispatcher, a JSON ads parser, a loader that tries render configs in order, a
 * JavaScript confirm listener and an unmodifiable string-list view. Listeners are faked with
 * recorder(), a dynamic proxy that notes each method name, and rendering with Renderer, whose
 * results depend on adapter names. Loader work runs on a direct executor, so its futures are
 * settled when the call returns.
 */
package unnamed;

import static com.google.common.util.concurrent.MoreExecutors.directExecutor;
import static org.junit.Assert.*;

import android.net.Uri;
import android.webkit.JsResult;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ByteString;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class AdSdkPiecesTest {
    // Records the names of the methods called on it.
    static <T> T recorder(Class<T> type, List<String> calls) {
        // Each call adds the method's name and returns null; the conditional only turns the add
        // into an expression. A null result for a primitive return type makes the proxy throw, so
        // this fits interfaces whose methods return void or objects.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> calls.add(m.getName()) ? null : null));
    }

    @Test
    public void delegatingAdListenerForwards() throws Exception {
        List<String> main = new ArrayList<>(), loads = new ArrayList<>();
        DelegatingAdListener d = new DelegatingAdListener();
        d.setListener(recorder(AdEventListener.class, main));
        d.setSecondaryListener(recorder(SecondaryAdListener.class, loads));
        // Calls every public method of the interface on the delegate, passing 3 for a lone int
        // parameter and null for all others; reflection order is not fixed, hence the sort below.
        for (Method m : AdEventListener.class.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            m.invoke(d, types.length == 1 && types[0] == int.class ? new Object[]{3} : new Object[types.length]);
        }
        // All 20 calls reach the main listener, while the secondary one hears only load success
        // and failure.
        assertEquals(20, main.size());
        loads.sort(null);
        assertEquals(Arrays.asList("onAdFailedToLoad", "onAdLoaded"), loads);
        // With the main listener cleared, a click must not throw and reaches no one, so the count
        // stays at 20.
        d.setListener(null);
        d.onAdClicked();
        assertEquals(20, main.size());
    }

    @Test
    public void gmsgGoesToClientOrWarns() {
        List<Uri> got = new ArrayList<>();
        GmsgHandler handler = new GmsgHandler();
        handler.webViewHolder = new AdWebViewHolder();
        // The holder's webView yields got::add as the client that receives the parsed URI; when it
        // yields null, the runnable logs one warning under AdUtil instead.
        handler.webViewHolder.webView = () -> got::add;
        new GmsgDispatchRunnable(handler, "gmsg://c?x=1").run();
        assertEquals("1", got.get(0).getQueryParameter("x"));
        handler.webViewHolder.webView = () -> null;
        new GmsgDispatchRunnable(handler, "gmsg://a").run();
        assertEquals(1, ShadowLog.getLogsForTag("AdUtil").size());
    }

    @Test
    public void adsJsonParserGivesAdsOrThrows() throws Exception {
        // org.json accepts single quotes. The parser returns the "ads" array under "json" in a
        // future, while an object lacking them throws AdProcessingException from apply itself.
        JSONObject json = new JSONObject("{'success':true,'json':{'ads':[1,2]}}");
        assertEquals("[1,2]", AdsJsonParser.INSTANCE.apply(json).get().toString());
        assertThrows(AdProcessingException.class, () -> AdsJsonParser.INSTANCE.apply(new JSONObject("{}")));
    }

    // Renders the last adapter's name ("bad..." fails); records the responses it is told.
    static class Renderer implements AdRenderer<String> {
        List<Object> rendered = new ArrayList<>(), told = new ArrayList<>();

        /**
         * Refuses any config whose adapter list contains "no".
         */
        public boolean canRender(AdResponse response, AdConfig c) {
            return !c.adapterNames.contains("no");
        }

        public ListenableFuture<String> render(AdResponse response, AdConfig c) {
            // Uses the last adapter name: names starting with "bad" give a failed future, and any
            // other gives "ad-" plus the name.
            String name = c.adapterNames.get(c.adapterNames.size() - 1);
            rendered.add(name);
            return name.startsWith("bad") ? Futures.immediateFailedFuture(new Exception()) : Futures.immediateFuture("ad-" + name);
        }
    }

    /**
     * Each string becomes one config whose adapter names are split on commas, in order; the
     * factory lambda has no renderer for the name "none", and renderer.told::add collects the
     * responses the loader reports.
     */
    static ListenableFuture load(Renderer renderer, String... adapters) throws Exception {
        AdResponse r = new AdResponse();
        r.serverResponse = new AdResponse.ServerResponse();
        r.serverResponse.adConfigs = new ArrayList<>();
        for (String a : adapters) {
            AdConfig config = new AdConfig();
            config.adapterNames = Arrays.asList(a.split(","));
            r.serverResponse.adConfigs.add(config);
        }
        return new RenderConfigLoader<String>(new TaskFactory(new StageGraph(directExecutor())), null,
                (l, e) -> e.execute(l), renderer.told::add, (type, name) -> name.equals("none") ? null : renderer,
                directExecutor(), null).apply(r);
    }

    @Test
    public void renderConfigLoaderFallsBackInOrder() throws Exception {
        Renderer renderer = new Renderer();
        // Trace: in "none,bad1" the factory has no renderer for "none" and bad1's render fails,
        // bad2 fails, "no" is refused by canRender and never rendered, "good" succeeds, and
        // "later" is never tried.
        assertEquals("ad-good", load(renderer, "none,bad1", "bad2", "no", "good", "later").get());
        assertEquals(Arrays.asList("bad1", "bad2", "good"), renderer.rendered);
        assertEquals(1, renderer.told.size());
        // When no config can render, the future fails with an AdLoadException saying "No ad
        // configs" with error code 3.
        Throwable e = assertThrows(ExecutionException.class, () -> load(renderer, "no", "none").get()).getCause();
        assertEquals("No ad configs", e.getMessage());
        assertEquals(3, ((AdLoadException) e).errorCode);
    }

    @Test
    public void jsResultConfirmListenerConfirms() {
        // The receiver ignores the result; onClick with a null dialog must still confirm it.
        JsResult result = new JsResult(r -> { });
        new JsResultConfirmListener(result).onClick(null, 0);
        assertTrue(result.getResult());
    }

    static class Strings extends ArrayList implements LazyStringList {
        public void addByteString(ByteString bytes) { add(bytes); }
        public Object getByteString(int i) { return get(i); }
        public List<?> getUnderlyingElements() { return this; }
        public LazyStringList getUnmodifiableView() { return new UnmodifiableLazyStringList(this); }
    }

    @Test
    public void unmodifiableLazyStringList() {
        Strings strings = new Strings();
        LazyStringList view = strings.getUnmodifiableView();
        // Added after the view was made, yet visible through it, so the view reads the backing
        // list directly; its iterators read but refuse set and remove, and addByteString is
        // refused too.
        strings.add("a");
        assertEquals(Arrays.asList("a"), view);
        assertEquals("a", view.listIterator(1).previous());
        assertThrows(UnsupportedOperationException.class, () -> view.listIterator(0).set("c"));
        assertThrows(UnsupportedOperationException.class, () -> view.iterator().remove());
        assertThrows(UnsupportedOperationException.class, () -> view.addByteString(ByteString.EMPTY));
    }

    @Test
    public void typedMessageIsAMarker() {
        // TypedMessage declares no methods of its own.
        assertEquals(0, TypedMessage.class.getDeclaredMethods().length);
    }
}
