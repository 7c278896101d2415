// Stand-in for the channel SDK: the callback the plug-in implements.
package com.hy.gametools.manager;

public interface HY_LoginCallBack {
    void onLoginSuccess(HY_User user);
    void onLoginFailed(int errorCode, String msg);
}
