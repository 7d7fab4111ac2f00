package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsJsonParser implements AsyncTransform {
    public static final AsyncTransform INSTANCE = new AdsJsonParser();

    @Override
    public final AsyncResult apply(Object obj) throws JSONException, AdProcessingException {
        JSONObject json = (JSONObject) obj;
        if (json.optBoolean("success")) {
            return AdUtil.immediateResult(json.getJSONObject("json").getJSONArray("ads"));
        }
        throw new AdProcessingException("process json failed");
    }
}
