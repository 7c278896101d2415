// Stand-in for the channel SDK: the re-login check passes a user that holds a token.
package com.hy.gametools.manager;

import android.app.Activity;

import com.hy.gametools.start.CheckAfter;

public class HY_CheckReLogin {
    public HY_CheckReLogin(Activity activity) {}

    public void checkLogin(HY_User user, CheckAfter after) {
        if (user.getToken() != null && !user.getToken().isEmpty()) {
            after.afterSuccess(user);
        } else {
            after.afterFailed("no token", null);
        }
    }
}
