// Stand-in for the framework that loads the plug-in (not to be had here): keeps the game's
// activity and the plug-in's activity callback, and writes every result to the Android log.
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class U8SDK {
    private static final String TAG = "U8SDK";
    private static U8SDK instance;
    private Activity context;
    private ActivityCallbackAdapter callback;

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.callback = callback;
    }

    public void onResult(int code, String msg) {
        Log.d(TAG, "onResult " + code + " " + msg);
    }

    public void onLoginResult(String result) {
        Log.d(TAG, "onLoginResult " + result);
    }

    public void onLogout() {
        Log.d(TAG, "onLogout");
    }

    // The game's activity events, handed on to the plug-in's callback.
    public void onPause() { callback.onPause(); }
    public void onResume() { callback.onResume(); }
    public void onStop() { callback.onStop(); }
    public void onRestart() { callback.onRestart(); }
    public void onDestroy() { callback.onDestroy(); }
    public void onBackPressed() { callback.onBackPressed(); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callback.onActivityResult(requestCode, resultCode, data);
    }
}
