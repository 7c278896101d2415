// Stand-in for the channel SDK (sign-in, billing and ads are not rebuilt): logs what it gets,
// signs a local user in at once, answers every payment unpaid and shows every ad with a code.
package com.hy.gametools.manager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

public class HY_GameProxy {
    private static final String TAG = "HY_GameProxy";
    protected static HY_GameProxy instance;
    private HY_UserListener userListener;

    public static HY_GameProxy getInstance() {
        if (instance == null) {
            instance = new HY_GameProxy();
        }
        return instance;
    }

    private void log(String msg) {
        Log.d(TAG, msg);
    }

    public void applicationInit(Activity activity, boolean screen) { log("applicationInit screen=" + screen); }
    public void onCreate(Activity activity) { log("onCreate"); }
    public void onStop(Activity activity) { log("onStop"); }
    public void onResume(Activity activity) { log("onResume"); }
    public void onRestart(Activity activity) { log("onRestart"); }
    public void onPause(Activity activity) { log("onPause"); }
    public void onDestroy(Activity activity) { log("onDestroy"); }
    public void applicationDestroy(Activity activity) { log("applicationDestroy"); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public void setUserListener(Activity activity, HY_UserListener listener) {
        userListener = listener;
    }

    public void logon(Activity activity, HY_LoginCallBack callBack) {
        String id = UUID.randomUUID().toString().substring(0, 8);
        callBack.onLoginSuccess(new HY_User(id, "local_" + id, "player_" + id, UUID.randomUUID().toString()));
    }

    public void logoff(Activity activity, String msg) {
        userListener.onLogout(0, msg);
    }

    public void startPay(Activity activity, HY_PayParams params, HY_PayCallBack callBack) {
        log("startPay " + params);
        callBack.onPayCallback(1, "unpaid");
    }

    public void exit(Activity activity, HY_ExitCallback callback) {
        callback.onGameExit();
    }

    public void setRoleData(Activity activity, HY_GameRoleInfo info) {
        log("setRoleData " + info);
    }

    public void showAd(Activity activity, String codeId, String extra, HY_ShowAdvertsListener listener) {
        if (codeId.isEmpty()) {
            listener.onFail("no ad for an empty code id");
        } else {
            listener.onSuccess();
        }
    }
}
