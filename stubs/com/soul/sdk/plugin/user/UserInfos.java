// Stand-in for the SDK host's logged-in user: user id and token.
package com.soul.sdk.plugin.user;

public class UserInfos {
    private String userId = "";
    private String token = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
