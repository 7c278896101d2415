/*
 * Handles reward video requests by passing the code_id and extra from a JSON request to
 * HY_GameProxy.showAd and reporting through U8SDK.onResult: 34 with a fixed reward JSON on
 * success, 33 with a message on a failed show or unreadable JSON. Only showing is supported;
 * loading does nothing.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.hy.gametools.manager.HY_GameProxy;
import com.hy.gametools.manager.HY_ShowAdvertsListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HuiYaoVideoImpl implements IVideo {
    private static final String TAG = "u8-HuiYaoVideoImpl";
    private Context context;
    /**
     * code_id of the latest show request; empty until the first request is parsed.
     */
    private String code;

    public HuiYaoVideoImpl(Activity activity)
    {
        code="";
        Log.d(TAG,"VideoImpl: ");
        init(activity);
    }
    private void init(Context context){
        Log.d(TAG,"init");
    }
    /**
     * Only showRewardVideoAd is reported as supported, in line with loadRewardVideoAd being empty.
     */
    public boolean isSupportMethod(String methodName) {
        return "showRewardVideoAd".equals(methodName);
    }

    @Override
    public void loadRewardVideoAd(Context context, String adCode) {
    }
    @Override
    public void showRewardVideoAd(Context context, String json) {
        Log.d(TAG,"showRewardVideoAd: "+json);
        this.context = context;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // code_id and extra are required. If either is missing, getString throws and the
            // request is reported as failed (33).
            code = jsonObject.getString("code_id");
            String extra = jsonObject.getString("extra");
            // The context is cast to Activity, so callers must pass an activity here.
            HY_GameProxy.getInstance().showAd((Activity)context, code, extra, new HY_ShowAdvertsListener() {

                public void onSuccess() {
                    // 广告展示成功
                    Log.i(TAG, "showAd onSuccess");
                    // The reward is the same for every show: verified, amount "1", name
                    // huiyaoVideo.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("rewardVerify", true);
                        jsonObject.put("rewardAmount", "1");
                        jsonObject.put("rewardName", "huiyaoVideo");
                        U8SDK.getInstance().onResult(34, jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                public void onFail(String message) {
                    // 广告展示失败
                    Log.i(TAG, "showAd onFail "+message);
                    U8SDK.getInstance().onResult(33, message);
                }
            });
        }catch (JSONException e) {
            e.printStackTrace();
            U8SDK.getInstance().onResult(33, e.getMessage());
        }

    }
    public void onPurchaseReport(Map<String, String> payInfo) {
    }

}
