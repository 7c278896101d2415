/*
 * Drives HuiYaoSDK and HuiYaoVideoImpl under Robolectric against a real activity, and checks their
 * behaviour only through Android log lines read back per tag with ShadowLog. The U8SDK tag holds
 * the results the game receives, the HY_GameProxy tag holds what the channel was handed, and the
 * u8_HuiYaoSDK tag holds the plug-in's own messages. The Channel subclass takes over
 * HY_GameProxy's shared static instance. Each test can tell it to answer payments, fail logons or
 * end the exit itself; otherwise it falls back to the base proxy. setUp builds a fresh plug-in and
 * initialises it, so every U8SDK transcript begins with INIT.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import com.hy.gametools.manager.HY_ExitCallback;
import com.hy.gametools.manager.HY_GameProxy;
import com.hy.gametools.manager.HY_LoginCallBack;
import com.hy.gametools.manager.HY_PayCallBack;
import com.hy.gametools.manager.HY_PayParams;
import com.hy.gametools.manager.HY_UserListener;
import com.hy.gametools.utils.Constants;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HuiYaoPluginTest {
    /** Test code alone puts this in place of the channel stand-in to answer paid, fail logon or exit itself. */
    static class Channel extends HY_GameProxy {
        /**
         * Null lets the base proxy answer; any other value is handed straight to the plug-in's
         * callback as the pay or login result code.
         */
        Integer payCode, loginError;
        /**
         * When true, exit answers onChannelExit instead of the base proxy's onGameExit, so no
         * confirmation dialog is expected.
         */
        boolean ownExit;
        /**
         * Kept so tests can fire logout and switch-user events themselves, as the channel would.
         */
        HY_UserListener listener;

        /**
         * Overwrites HY_GameProxy's protected static instance, so getInstance returns this object
         * from now on, replacing any Channel left by an earlier test.
         */
        Channel() { instance = this; }

        /**
         * Still calls super because the base logoff reports through the listener it stored there;
         * without it sdk.logout would reach a null listener.
         */
        @Override public void setUserListener(Activity a, HY_UserListener l) { listener = l; super.setUserListener(a, l); }

        @Override public void logon(Activity a, HY_LoginCallBack cb) {
            if (loginError == null) super.logon(a, cb); else cb.onLoginFailed(loginError, "test");
        }

        @Override public void startPay(Activity a, HY_PayParams p, HY_PayCallBack cb) {
            if (payCode == null) super.startPay(a, p, cb); else cb.onPayCallback(payCode, "test");
        }

        @Override public void exit(Activity a, HY_ExitCallback cb) {
            if (ownExit) cb.onChannelExit(); else super.exit(a, cb);
        }
    }

    /**
     * Every U8SDK transcript starts with this line, since setUp always initialises once.
     */
    private static final String INIT = "onResult 1 init success\n";
    private Activity activity;
    private Channel channel;
    private HuiYaoSDK sdk;

    @Before
    public void setUp() throws Exception {
        // Clears HuiYaoSDK's private static singleton by reflection, so each test starts from a
        // plug-in that has not yet run its one-time channel setup.
        Field field = HuiYaoSDK.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        // Must come before getInstance and init so every channel call the plug-in makes goes to
        // this subclass.
        channel = new Channel();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        U8SDK.getInstance().setContext(activity);
        sdk = HuiYaoSDK.getInstance();
        init(10);
    }

    private void init(int rate) {
        // SDKParams holds text and parses on read, so the rate is passed as a string: 10 becomes
        // "10". SCREEN true shows up as applicationInit screen=true.
        sdk.initSDK(activity, new SDKParams(Map.of("SCREEN", "true", "RATE", "" + rate)));
    }

    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        // Each message ends in a newline, so a whole expected sequence can be compared as one
        // string.
        ShadowLog.getLogsForTag(tag).forEach(item -> text.append(item.msg).append('\n'));
        return text.toString();
    }

    private void pay() {
        // Price 6, with the notify URL as extension and order o1. The tests expect it to reach the
        // channel as amount=600 (6 × 100), with callBackUrl taken from the extension and o1 as
        // both gameOrderId and appExtInfo.
        sdk.pay(new PayParams(6, "gem", "Gems", "60 gems", "http://localhost/notify", "o1"));
    }

    @Test
    public void initRunsChannelSetupOnceAndLaterCallsOnlyChangeRate() {
        // Only the first init has reported anything at this point.
        assertEquals(INIT, log("U8SDK"));
        // A second init is expected to skip the channel setup and just take the new rate, which
        // shows as exchange=5 on the next payment.
        init(5);
        pay();
        // The base proxy answers every payment with code 1, which the plug-in is expected to
        // report as 11 pay failed.
        assertEquals(INIT + "onResult 11 pay failed\n", log("U8SDK"));
        assertTrue(log("HY_GameProxy").startsWith("applicationInit screen=true\nonCreate\nstartPay amount=600 exchange=5 "));
    }

    @Test
    public void lifecycleReachesChannelButBackPress() {
        U8SDK u8 = U8SDK.getInstance();
        // These go through the activity callback the plug-in registered with U8SDK during init;
        // U8SDK calls it without a null check, so they need init first.
        u8.onStop();
        u8.onResume();
        u8.onRestart();
        u8.onPause();
        u8.onDestroy();
        u8.onBackPressed();
        u8.onActivityResult(1, 2, null);
        // endsWith skips the two setup lines. onBackPressed is expected to leave no proxy line,
        // and onActivityResult logs only its two codes, not the null Intent.
        assertTrue(log("HY_GameProxy").endsWith("onCreate\nonStop\nonResume\nonRestart\nonPause\nonDestroy\nonActivityResult 1 2\n"));
    }

    @Test
    public void loginChecksReloginAndReportsUser() throws Exception {
        // The base proxy signs in a random user whose token is never empty, so the test expects
        // code 4 followed by a JSON login result.
        sdk.login();
        String results = log("U8SDK");
        assertTrue(results.startsWith(INIT + "onResult 4 login success\nonLoginResult {"));
        // The JSON starts at the first brace; the trailing newline is whitespace the parser
        // accepts.
        JSONObject json = new JSONObject(results.substring(results.indexOf('{')));
        assertEquals(Constants.URL_CHECKLOGIN, json.getString("loginUrl"));
        // guid and token come from the random user, so only their presence can be checked.
        assertFalse(json.getString("guid").isEmpty() || json.getString("token").isEmpty());
        assertTrue(log("u8_HuiYaoSDK").contains("验证登陆成功"));
    }

    @Test
    public void loginCancelAndFailureReportFive() {
        // Error code 2 is expected to mean cancel and 1 to mean failure, both reported with code
        // 5.
        channel.loginError = 2;
        sdk.login();
        channel.loginError = 1;
        sdk.login();
        assertEquals(INIT + "onResult 5 login cancel\nonResult 5 login failed\n", log("U8SDK"));
    }

    @Test
    public void withoutNetworkLoginAndPayReportZeroAndChannelIsNotAsked() {
        // With no active network, SDKTools.isNetworkAvailable returns false, because it needs a
        // non-null, connected NetworkInfo.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        sdk.login();
        pay();
        String off = "onResult 0 The network now is unavailable\n";
        assertEquals(INIT + off + off, log("U8SDK"));
        // Only the two setup lines appear: neither logon nor startPay reached the channel.
        assertEquals("applicationInit screen=true\nonCreate\n", log("HY_GameProxy"));
    }

    @Test
    public void payHandsChannelTheOrderAndMapsItsAnswers() {
        pay();
        // exchange=10 is the rate setUp passed.
        assertTrue(log("HY_GameProxy").endsWith("startPay amount=600 exchange=10 productId=gem productName=Gems body=60 gems"
                + " callBackUrl=http://localhost/notify gameOrderId=o1 appExtInfo=o1\n"));
        // Together with the default code 1 this makes four payments but only three results. Code 1
        // gives failed, 0 gives success (code 10), 2 gives cancel, and 3 is expected to report
        // nothing.
        for (int code : new int[] {0, 2, 3}) {
            channel.payCode = code;
            pay();
        }
        assertEquals(INIT + "onResult 11 pay failed\nonResult 10 pay success\nonResult 11 pay cancel\n", log("U8SDK"));
    }

    @Test
    public void logoutReportsOnlyOnSuccess() {
        sdk.logout();
        // The base logoff reports result code 0. A direct onLogout with 1 is expected to be
        // ignored, leaving a single onLogout.
        channel.listener.onLogout(1, null);
        assertEquals(INIT + "onLogout\n", log("U8SDK"));
    }

    @Test
    public void switchUserReportsLogoutOnlyOnSuccess() {
        // Only result code 0 is expected to reach the game as a logout; 2 and 1 leave no line.
        channel.listener.onSwitchUser(null, 0);
        channel.listener.onSwitchUser(null, 2);
        channel.listener.onSwitchUser(null, 1);
        assertEquals(INIT + "onLogout\n", log("U8SDK"));
    }

    private void pressExitButton(int which) {
        // With the default channel, exit answers onGameExit, after which the plug-in is expected
        // to show its own confirmation dialog.
        sdk.exit();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
        dialog.getButton(which).performClick();
        // Runs the work the click left queued on the main looper before the caller checks the
        // result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void exitConfirmDestroysChannelAndFinishes() {
        // Here the negative button is the one that confirms exit: the activity finishes and
        // applicationDestroy is logged last.
        pressExitButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing() && log("HY_GameProxy").endsWith("applicationDestroy\n"));
    }

    @Test
    public void exitCancelKeepsGameButChannelExitFinishesAtOnce() {
        // The positive button keeps the game running: nothing finishes and the channel is not
        // destroyed.
        pressExitButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(activity.isFinishing() || log("HY_GameProxy").contains("applicationDestroy"));
        // With the channel ending the exit itself, no dialog is expected and the game shuts down
        // at once.
        channel.ownExit = true;
        sdk.exit();
        assertTrue(activity.isFinishing() && log("HY_GameProxy").endsWith("applicationDestroy\n"));
    }

    @Test
    public void roleDataReachesChannelWithMappedType() {
        for (int type : new int[] {2, 3, 4, 1}) {
            // Types 2, 3 and 4 are expected as typeId 1, 0 and 2. Type 1 leaves typeId unset, so
            // the Integer field prints null.
            sdk.submitExtraData(new UserExtraData(type, "r1", "Hero", "12", 3, "S3", 500));
        }
        // zoneId comes from serverID 3 and balance from 500, while vip=0 and the party name are
        // fixed values the plug-in fills in.
        String role = "setRoleData roleId=r1 roleName=Hero roleLevel=12 zoneId=3 zoneName=S3 balance=500 vip=0 partyName=无帮派 typeId=";
        assertTrue(log("HY_GameProxy").endsWith(role + "1\n" + role + "0\n" + role + "2\n" + role + "null\n"));
    }

    @Test
    public void rewardVideoReportsShownFailedAndBadRequest() {
        HuiYaoVideoImpl video = new HuiYaoVideoImpl(activity);
        // Only showing is supported; loading is not.
        assertTrue(video.isSupportMethod("showRewardVideoAd"));
        assertFalse(video.isSupportMethod("loadRewardVideoAd"));
        // With a non-empty code_id the base proxy reports success, which is expected as 34 with a
        // fixed reward JSON.
        video.showRewardVideoAd(activity, "{\"code_id\":\"c1\",\"extra\":\"x\"}");
        // An empty code_id makes the proxy fail, and its message comes back under 33.
        video.showRewardVideoAd(activity, "{\"code_id\":\"\",\"extra\":\"x\"}");
        // Without code_id the JSON lookup throws, and org.json's message is expected under 33.
        video.showRewardVideoAd(activity, "{\"extra\":\"x\"}");
        assertEquals(INIT + "onResult 34 {\"rewardVerify\":true,\"rewardAmount\":\"1\",\"rewardName\":\"huiyaoVideo\"}\n"
                + "onResult 33 no ad for an empty code id\nonResult 33 No value for code_id\n", log("U8SDK"));
    }
}
