// Stand-in for the SDK host's log: writes to android.util.Log.
package com.ixderia.sgsdkproject.sgtool;

import android.util.Log;

public class SGLog {
    private static final String TAG = "SGLog";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
