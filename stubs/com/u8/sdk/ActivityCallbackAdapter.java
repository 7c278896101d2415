// Stand-in for the framework that loads the plug-in: the activity callbacks, doing nothing.
package com.u8.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {
    public void onPause() {}
    public void onResume() {}
    public void onStop() {}
    public void onRestart() {}
    public void onDestroy() {}
    public void onBackPressed() {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
