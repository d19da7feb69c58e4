// Stand-in for the ad SDK's video listener.
package com.duoku.alone.ssp.listener;

public interface CallBackListener {
    void onComplete();

    void onClick(int type);

    void onFailMsg(String msg);

    void onReady();
}
