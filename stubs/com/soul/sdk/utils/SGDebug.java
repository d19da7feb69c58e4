// Stand-in for the SDK host's debug log: writes to android.util.Log.
package com.soul.sdk.utils;

import android.util.Log;

public class SGDebug {
    private static final String TAG = "SGDebug";

    public static void print_i(String msg) {
        Log.i(TAG, msg);
    }

    public static void print_w(String msg) {
        Log.w(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(Object owner, String msg) {
        Log.d(TAG, owner.getClass().getSimpleName() + ": " + msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(Object owner, String msg) {
        Log.i(TAG, owner.getClass().getSimpleName() + ": " + msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
