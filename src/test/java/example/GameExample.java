/*
 * Plays one session through the plug-in in the order a game would: init, login, role report,
 * payment, reward ad, pause and resume, logout, then exit confirmed in the dialog. Unlike the
 * tests, it installs no channel subclass and does not reset the plug-in. The base proxy therefore
 * answers everything, and the payment comes back unpaid.
 */
package example;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.u8.sdk.HuiYaoSDK;
import com.u8.sdk.HuiYaoVideoImpl;
import com.u8.sdk.PayParams;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: plays the game and its framework under Robolectric and calls the plug-in, with the
 * Android log on standard output. Run it with `mvn -q test -Dtest=GameExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        // Sends every log line, from all tags, to standard output so the run can be read there.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is handed to U8SDK before the plug-in is created, as in the tests' setUp.
        U8SDK.getInstance().setContext(activity);
        HuiYaoSDK sdk = HuiYaoSDK.getInstance();
        sdk.initSDK(activity, new SDKParams(Map.of("SCREEN", "true", "RATE", "10")));
        sdk.login();
        sdk.submitExtraData(new UserExtraData(2, "role1", "Hero", "12", 3, "Server 3", 500));
        // Price 6 is expected to reach the channel as amount 600, at exchange rate 10.
        sdk.pay(new PayParams(6, "gem60", "60 gems", "60 gems for 6 yuan", "http://localhost:8080/pay/notify", "order-1"));
        HuiYaoVideoImpl video = new HuiYaoVideoImpl(activity);
        if (video.isSupportMethod("showRewardVideoAd")) {
            video.showRewardVideoAd(activity, "{\"code_id\":\"reward1\",\"extra\":\"level5\"}");
        }
        // Needs the initSDK above: U8SDK passes these calls to the callback the plug-in
        // registered, without a null check.
        U8SDK.getInstance().onPause();
        U8SDK.getInstance().onResume();
        sdk.logout();
        sdk.exit();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("exit dialog: " + Shadows.shadowOf(dialog).getTitle());
        // The negative button is the one the tests expect to confirm exit and finish the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Expected to print true after the confirmation.
        System.out.println("activity finishing: " + activity.isFinishing());
    }
}
