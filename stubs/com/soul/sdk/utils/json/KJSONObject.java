// Stand-in for the SDK host's JSON object: wraps org.json.JSONObject.
package com.soul.sdk.utils.json;

import org.json.JSONException;
import org.json.JSONObject;

public class KJSONObject {
    private final JSONObject mJson;

    private KJSONObject(JSONObject json) {
        mJson = json;
    }

    public static KJSONObject createJsonObject() {
        return new KJSONObject(new JSONObject());
    }

    public static KJSONObject createJsonObject(String jsonText) {
        try {
            return new KJSONObject(new JSONObject(jsonText));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Null when the key is absent or holds no object. */
    public KJSONObject getJSONObject(String key) {
        JSONObject value = mJson.optJSONObject(key);
        return value == null ? null : new KJSONObject(value);
    }

    public String optString(String key) {
        return mJson.optString(key);
    }

    public String getString(String key, String defaultValue) {
        return mJson.optString(key, defaultValue);
    }

    public void put(String key, Object value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
