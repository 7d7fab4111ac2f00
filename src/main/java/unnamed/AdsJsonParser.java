/*
 * Async pipeline step that unwraps a JSON reply: when its "success" flag is true it yields the
 * array at json.ads as an already-completed future, otherwise it fails the chain.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsJsonParser implements AsyncFunction {
    public static final AsyncFunction INSTANCE = new AdsJsonParser();

    @Override
    public final ListenableFuture apply(Object obj) throws JSONException, AdProcessingException {
        JSONObject json = (JSONObject) obj;
        // optBoolean gives false when "success" is missing or not a boolean, so such replies throw
        // AdProcessingException.
        if (json.optBoolean("success")) {
            return Futures.immediateFuture(json.getJSONObject("json").getJSONArray("ads"));
        }
        throw new AdProcessingException("process json failed");
    }
}
