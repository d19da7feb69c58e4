// Stand-in for the SDK host's account-server login answer.
package com.soul.sdk.game.channel;

public class VoSGLoginData {
    public String cid;
    public String mid;
    public String token;
}
