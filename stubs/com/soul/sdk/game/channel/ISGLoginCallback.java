// Stand-in for the SDK host's account-server login callback.
package com.soul.sdk.game.channel;

public interface ISGLoginCallback {
    void onCallback(boolean success, VoSGLoginData loginData, String errorMsg);
}
