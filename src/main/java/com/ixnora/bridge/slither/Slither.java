/*
 * Answers one yes-or-no question from the host's SDK params through a shared singleton.
 */
package com.ixnora.bridge.slither;

import android.app.Activity;

import com.soul.sdk.SGProxy;
import com.soul.sdk.utils.json.KJSONObject;

/**
 * Tells whether the game takes the channel's id (cid) as its user id: the SDK params hold
 * "isSliter" as "true".
 */
public class Slither {
    private static final Slither instance = new Slither();

    public static Slither getInstance() {
        return instance;
    }

    public boolean isSliter(Activity activity) {
        KJSONObject sdkParams = SGProxy.getInstance().getSDKParamsJSON(activity);
        // Missing params, or any value other than exactly lowercase "true", give false.
        return sdkParams != null && "true".equals(sdkParams.optString("isSliter"));
    }
}
