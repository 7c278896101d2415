/*
 * Bridges the U8 layer to the HY_GameProxy channel library, forwarding initialization, login,
 * payment, logout, exit and role reporting to the proxy and turning its callbacks into
 * U8SDK.onResult codes, onLoginResult or onLogout. initSDK must run first, because it forwards
 * activity lifecycle events, initializes the proxy and registers the switch-user and logout
 * listener. mUser holds the user from the last successful login: it is set on login success and
 * cleared on a successful logout. The rate and screen values read from SDKParams at init are later
 * used by pay and by proxy initialization.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.hy.gametools.manager.HY_CheckReLogin;
import com.hy.gametools.manager.HY_ExitCallback;
import com.hy.gametools.manager.HY_GameProxy;
import com.hy.gametools.manager.HY_GameRoleInfo;
import com.hy.gametools.manager.HY_LoginCallBack;
import com.hy.gametools.manager.HY_PayCallBack;
import com.hy.gametools.manager.HY_PayParams;
import com.hy.gametools.manager.HY_User;
import com.hy.gametools.manager.HY_UserListener;
import com.hy.gametools.start.CheckAfter;
import com.hy.gametools.utils.Constants;

import org.json.JSONObject;

public class HuiYaoSDK {
	private static HuiYaoSDK instance;
	private Activity mContext;
	/**
	 * User from the last successful login; null before any login and after a successful logout.
	 */
	private HY_User mUser;

	private static String TAG = "u8_HuiYaoSDK";
	/**
	 * Exchange ratio from the RATE parameter, sent with every payment request.
	 */
	private int rate;
	private boolean screen;
	/**
	 * Becomes true only after the whole private initSDK has run, so a later call skips the proxy
	 * setup.
	 */
	private boolean isInit;
	
	/**
	 * Lazily creates the shared instance on the first call; later calls return that same object.
	 */
	public static HuiYaoSDK getInstance(){
		if(instance == null){
			instance = new HuiYaoSDK();
		}
		return instance;
	}
	
    /**
     * The activity and parameters are stored on every call, but the proxy setup below runs only
     * once.
     */
    public void initSDK(Activity context, SDKParams params){
		this.mContext = context;
		parseSDKParams(params);
		initSDK();
	}

	private void parseSDKParams(SDKParams params) {
		screen = params.getBoolean("SCREEN");
		rate = params.getInt("RATE");
	}
    
    /**
     * Steps run in a fixed order: lifecycle forwarding, applicationInit with the SCREEN flag,
     * onCreate, result 1 to U8SDK, then the user listener.
     */
    private void initSDK() {
		if(isInit) {
			return;
		}
		// Each lifecycle callback passes the U8SDK context to the proxy; back presses are not
		// forwarded.
		U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
		
			@Override
			public void onStop() {
				 HY_GameProxy.getInstance().onStop(U8SDK.getInstance().getContext());
			}
		
			@Override
			public void onResume() {
				HY_GameProxy.getInstance().onResume(U8SDK.getInstance().getContext());
			}
		
			@Override
			public void onRestart() {
				HY_GameProxy.getInstance().onRestart(U8SDK.getInstance().getContext());
			}
		
			@Override
			public void onPause() {
				HY_GameProxy.getInstance().onPause(U8SDK.getInstance().getContext());
			}
		
			@Override
			public void onDestroy() {
				HY_GameProxy.getInstance().onDestroy(U8SDK.getInstance().getContext());
			}
		
			@Override
			public void onBackPressed() {
			}
		
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				HY_GameProxy.getInstance().onActivityResult(U8SDK.getInstance().getContext(), requestCode, resultCode, data);
			}
		
		});
		
		Log.d(TAG, "aaa");
		
		/*应用初始化*/
		HY_GameProxy.getInstance().applicationInit(U8SDK.getInstance().getContext(),screen);
		
		Log.d(TAG, "bbb");
		
		/*Oncreat方法调用*/
		HY_GameProxy.getInstance().onCreate(U8SDK.getInstance().getContext());
		
		Log.d(TAG, "ccc");
		
		U8SDK.getInstance().onResult(1, "init success");
		
		Log.d(TAG, "ddd");

    	/*切换用户或注销监听接口*/
    	HY_GameProxy.getInstance().setUserListener(U8SDK.getInstance().getContext(), new HY_UserListener() {

			@Override
			public void onSwitchUser(HY_User user,int resultCode) {
				// Only result 0 is passed on, as a U8 logout; mUser is not cleared here, unlike in
				// onLogout.
				switch (resultCode) {
				case 0:
					U8SDK.getInstance().onLogout();
					break;
				case 2:
					Log.d(TAG, "切换账号取消");
					break;
				default:
					Log.d(TAG, "切换账号失败");
					break;
				}
			}
			
			@Override
			public void onLogout(int resultCode, Object data) {
				// On 0, mUser is cleared before U8 is notified, so doCheckLogin shows its toast
				// until the next login; any other code is only logged.
				switch (resultCode) {
				case 0:
					mUser = null;
					Log.d(TAG, "注销成功");
					U8SDK.getInstance().onLogout();
					
					break;
				default:
					Log.d(TAG, "注销失败");
					
					break;
				}
			}
		});

    	isInit = true;
	}

    /**
     * A failing put is printed and the JSON built so far is still returned, so a field can be
     * missing instead of the call failing.
     */
    private String encodeLoginResult(String uid, String token, String loginUrl){
		JSONObject json	= new JSONObject();
		try {
			json.put("guid", uid);
			json.put("token", token);
			json.put("loginUrl", loginUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return json.toString();
    }
    
    /**
     * Without a network, result 0 is reported and the proxy is never called; an exception while
     * starting the login reports 5.
     */
    public void login(){
    	try {
    		if(!SDKTools.isNetworkAvailable(U8SDK.getInstance().getContext())){
    			U8SDK.getInstance().onResult(0, "The network now is unavailable");
    			return;
    		}
			HY_GameProxy.getInstance().logon(U8SDK.getInstance().getContext(), new HY_LoginCallBack() {
				
				/*代表登录成功*/
				@Override
				public void onLoginSuccess(HY_User user) {
					// Stored first so that doCheckLogin and the logout listener work with this
					// user.
					HuiYaoSDK.this.mUser = user;
			
					Log.d(TAG, "登录成功"  + "userId: " + mUser.getUserId() + "\n渠道用户id:" + mUser.getChannelUserId()
							+ "\n渠道用户名: " + mUser.getChannelUserName());
			
					/*检查是否重登陆调用接口*/
					doCheckLogin();
					Log.d(TAG, "Constants.URL_CHECKLOGIN="+Constants.URL_CHECKLOGIN);
					// The re-login check above only logs its outcome, so these reports do not wait
					// for it; onLoginResult carries the user id, token and
					// Constants.URL_CHECKLOGIN as guid, token and loginUrl.
					U8SDK.getInstance().onResult(4, "login success");
					U8SDK.getInstance().onLoginResult(encodeLoginResult(mUser.getUserId(), mUser.getToken(), Constants.URL_CHECKLOGIN));
				}
			
				/*登陆错误回调接口*/
				@Override
				public void onLoginFailed(int errorCode, String msg) {
					Log.d(TAG, "onLoginFailed: " + errorCode + "/msg: " + msg);
					// Cancel (2) and every other error both report 5; only the message differs.
					switch (errorCode) {
					case 2:
						Log.d(TAG, "取消登录");
						U8SDK.getInstance().onResult(5, "login cancel");
						break;
			
					default:
						Log.d(TAG, "登录失败");
						U8SDK.getInstance().onResult(5, "login failed");
						break;
					}
				}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
			U8SDK.getInstance().onResult(5, "login fail");
		}
    }
    
    /**
     * 检测重登陆
     * mUser 上一次成功登陆的用户
     */
    protected void doCheckLogin() {
		// With no stored user a toast is shown and the check is skipped.
		if(mUser == null){
			Toast.makeText(U8SDK.getInstance().getContext(), "请先登陆", Toast.LENGTH_LONG).show();
			return;
		}else {
			/*检测重登陆调用方法*/
			HY_CheckReLogin checkLogin = new HY_CheckReLogin(U8SDK.getInstance().getContext());
			// Both outcomes are only logged; neither changes mUser or reports to U8.
			checkLogin.checkLogin(mUser, new CheckAfter() {

				@Override
				public void afterFailed(String message, Exception e) {
					Log.d(TAG, "验证登陆失败");
				}

				@Override
				public void afterSuccess(Object result) {
					Log.d(TAG, "验证登陆成功");
					}
			});
			
		}
	}
    
    /**
     * Same network precondition as login: without a network, result 0 is reported and no payment
     * starts.
     */
    public void pay(PayParams params){
       
    	try {
    		if(!SDKTools.isNetworkAvailable(U8SDK.getInstance().getContext())){
    			U8SDK.getInstance().onResult(0, "The network now is unavailable");
    			return;
    		}
    		
			/*支付接口参数*/
			HY_PayParams payParams = new HY_PayParams();
			
			/*设置单位为分*/
			payParams.setAmount(params.getPrice() * 100);
			// The amount above is the price times 100, so a price of 6 is sent as 600.
			payParams.setExchange(rate); // 设置游戏元宝与人民币比例
			payParams.setProductId(params.getProductId());
			payParams.setProductName(params.getProductName());
			payParams.setBody(params.getProductDesc());
			/**支付成功回调*/
			payParams.setCallBackUrl(params.getExtension());
			// The U8 order ID is sent both as the game order id and as the app extension info,
			// while the extension string serves as the callback URL.
			payParams.setGameOrderId(params.getOrderID());
			payParams.setAppExtInfo(params.getOrderID());
			
			Log.d(TAG, "setCallBackUrl="+params.getExtension());
			
			HY_GameProxy.getInstance().startPay(U8SDK.getInstance().getContext(), payParams, new HY_PayCallBack() {
				
				@Override
				public void onPayCallback(int retCode, String message) {
					// 0 reports 10, 2 reports 11, 3 is only logged with no result sent, and any
					// other code reports 11.
					switch (retCode) {
					case 0:
						Log.d(TAG, "支付成功");					
						 U8SDK.getInstance().onResult(10, "pay success");
						break;
					case 2:
						Log.d(TAG, "支付取消");						
						U8SDK.getInstance().onResult(11, "pay cancel");
						break;
					case 3:
						Log.d(TAG, "支付进行中");						
						break;
					default:
						Log.d(TAG, "支付失败");
						Log.d(TAG, "retCode="+retCode);
						Log.d(TAG, "paramString="+message);
						U8SDK.getInstance().onResult(11, "pay failed");
						break;
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			U8SDK.getInstance().onResult(11, "pay fail");
		}
    }
    
    /**
     * Reports nothing itself; U8 hears of a logout only through the listener registered in
     * initSDK.
     */
    public void logout(){
    	HY_GameProxy.getInstance().logoff(U8SDK.getInstance().getContext(),"注销");
    }
    
    public void exit(){
    	
    	// Two paths end the game: onGameExit asks for confirmation first, onChannelExit does not.
    	HY_GameProxy.getInstance().exit(U8SDK.getInstance().getContext(), new HY_ExitCallback() {
			
			@Override
			public void onGameExit() {
				AlertDialog.Builder dialog = new AlertDialog.Builder(U8SDK.getInstance().getContext());
				dialog.setTitle("退出游戏");
				// The negative button is the one that destroys the proxy and finishes the
				// activity; the positive button only closes the dialog.
				dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						HY_GameProxy.getInstance().applicationDestroy(U8SDK.getInstance().getContext());
						U8SDK.getInstance().getContext().finish();
					}
				});
				dialog.setPositiveButton("取消",  new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				});
				dialog.show();
			}
			
			@Override
			public void onChannelExit() {
				HY_GameProxy.getInstance().applicationDestroy(U8SDK.getInstance().getContext());
				U8SDK.getInstance().getContext().finish();
			}
		});
	
    }
    
    public void submitExtraData(UserExtraData extraData){
		Log.d(TAG, "submitExtraData: " + extraData.toString());
		/**角色上报接口*/
		HY_GameRoleInfo info = new HY_GameRoleInfo();
		info.setRoleId(extraData.getRoleID());											//游戏角色ID
		info.setRoleName(extraData.getRoleName());										//游戏角色名称
		info.setRoleLevel(extraData.getRoleLevel());/*游戏角色等级*/
		// The numeric server ID becomes a string by concatenation, for example 12 becomes "12".
		info.setZoneId(extraData.getServerID()+"");										//所在服务器ID
		info.setZoneName(extraData.getServerName());									//游戏区服名称
		info.setBalance(extraData.getMoneyNum());										//玩家拥有的虚拟币数量
		// VIP level and party name are fixed values, not taken from extraData.
		info.setVip("0");																//玩家VIP等级
		info.setPartyName("无帮派");																//帮派名称
		// U8 数据类型映射为渠道的上报类型
		switch (extraData.getDataType()) {
		case 2:
			info.setTypeId(1);
			break;
		case 3:
			info.setTypeId(0);
			break;
		case 4:
			info.setTypeId(2);
			break;
		}
		Log.d(TAG, "submitExtraData RoleId : " + info.getRoleId());
		HY_GameProxy.getInstance().setRoleData(U8SDK.getInstance().getContext(), info);
    }
}
