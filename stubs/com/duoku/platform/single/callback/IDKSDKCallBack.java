// Stand-in for the channel platform's callback: every answer is a JSON text.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
    void onResponse(String paramString);
}
