// Stand-in for the channel SDK: the callback the plug-in implements.
package com.hy.gametools.manager;

public interface HY_ExitCallback {
    void onGameExit();
    void onChannelExit();
}
