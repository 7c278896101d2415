// Stand-in for the channel SDK: the callback the plug-in implements.
package com.hy.gametools.manager;

public interface HY_PayCallBack {
    void onPayCallback(int retCode, String message);
}
