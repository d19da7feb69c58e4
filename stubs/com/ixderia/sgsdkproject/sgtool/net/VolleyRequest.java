// Stand-in for the SDK host's request queue: the stand-ins send no requests, so there is none to stop.
package com.ixderia.sgsdkproject.sgtool.net;

import android.content.Context;
import android.util.Log;

public class VolleyRequest {
    public static void stopRequest(Context context) {
        Log.i("VolleyRequest", "stopRequest " + context.getClass().getSimpleName());
    }
}
