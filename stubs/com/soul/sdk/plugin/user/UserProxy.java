// Stand-in for the SDK host's user proxy: keeps whether the channel shows its own exit dialog.
package com.soul.sdk.plugin.user;

public class UserProxy {
    private static final UserProxy instance = new UserProxy();
    private boolean hasExitDialog;

    public static UserProxy getInstance() {
        return instance;
    }

    public void setHasExitDialog(boolean hasExitDialog) {
        this.hasExitDialog = hasExitDialog;
    }
}
