// Stand-in for the framework that loads the plug-in: the reward video plug-in's type.
package com.u8.sdk;

import android.content.Context;

public interface IVideo {
    void loadRewardVideoAd(Context context, String adCode);
    void showRewardVideoAd(Context context, String json);
}
