// Stand-in for the ad SDK's init listener.
package com.duoku.alone.ssp.listener;

public interface InitListener {
    void onBack(int code, String desc);
}
