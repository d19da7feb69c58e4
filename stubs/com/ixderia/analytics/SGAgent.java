// Stand-in for the host's analytics SDK: logs what it is given.
package com.ixderia.analytics;

import android.content.Context;
import android.util.Log;

public class SGAgent {
    private static final String TAG = "SGAgent";

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }

    public static void initSdk(Context context, boolean debug) {
        Log.i(TAG, "initSdk " + context.getClass().getSimpleName() + " " + debug);
    }
}
