// Stand-in for the channel SDK: the callback the plug-in implements.
package com.hy.gametools.manager;

public interface HY_ShowAdvertsListener {
    void onSuccess();
    void onFail(String message);
}
