/*
 * Login screen that signs a user in either online through the WSOLogin web service or offline
 * against the local user table, then opens the main screen. onCreate restores the saved user,
 * wires the login and update-check handlers, starts the version check, uploads any crash log left
 * by App's handler and requests permissions. Both login paths end in doAfterLogin, which fills in
 * password and flags, schedules a JPush reminder for two roles and stores the user in App. For
 * online logins it also saves the user and starts PushService; for both paths it requests the
 * dictionary before switching to ActMain. The back key and the exit button both lead to a
 * confirmation that stops services and kills the process.
 */
package com.soldatix.pms.pms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.APKInfo;
import com.soldatix.pms.entity.EntInfo;
import com.soldatix.pms.entity.User;
import com.soldatix.pms.local.DBUser;
import com.soldatix.pms.pms.more.DownloadAPKActivity;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.HttpUtil;
import com.soldatix.pms.util.PermissionUtils;
import com.soldatix.pms.util.PreferenceUtil;
import com.soldatix.pms.util.SpUtil;
import com.soldatix.pms.util.UIUtil;
import com.soldatix.pms.webservice.service.WSOGetLastestSoft;
import com.soldatix.pms.webservice.service.WSOLogin;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginActivity extends Activity implements View.OnClickListener {

	private EditText mEtxtUserName;
	private EditText mEtxtPassWord;
	private CheckBox mCkboxRemember;
	private Button mBtnOnline;
	private Button mBtnOffline;
	private Button mBtnExit;
	private Button mBtnSetting;

	/**
	 * Filled from DBUser in onCreate, replaced by the online or offline login result, and
	 * completed by doAfterLogin.
	 */
	private User user = null;
	private final WSOGetLastestSoft wsoUpdate = new WSOGetLastestSoft();

	private final SimpleHandler updatehandler = new SimpleHandler(
			new LoadingDialogHandler(this, wsoUpdate) {
		@Override
		protected void doSuccess(final WSOResponse<?> response) {
				// Any failure in the version check, such as a non-numeric version string, is
				// swallowed so it cannot disturb the login screen.
				try {
					doCheckAndSkip();
				} catch (Exception e) {}
			}

		@Override
		protected void doIOError() {

		}

		@Override
		protected String getMessage() {

			return "正在查询新版本信息...";
		}
	});

	private final WSOLogin wsoLogin = new WSOLogin();

	private final SimpleHandler handler = new SimpleHandler(
			new LoadingDialogHandler(this, wsoLogin) {
				@Override
				protected void doSuccess(WSOResponse<?> response) {
					try {
						user = wsoLogin.getLoginResult();
						if (null == user) {
							UIUtil.doToast("登录失败,请联系管理员");
						} else {
							// Card ID and user code are saved to preferences before the name is
							// shortened.
							SpUtil.putString(LoginActivity.this,"CardID",user.getCardID());
							SpUtil.putString(LoginActivity.this,"USER_CODE",user.getUserCode());
							// A name such as "abc@domain" is cut at the first "@" to "abc" before
							// it is stored with the session.
							if (user.getUserName().contains("@")) {
								String name = user.getUserName().substring(0,user.getUserName().indexOf("@"));
								user.setUserName(name);
							}
							doAfterLogin(true);
						}
					} catch (Exception ex) {
						Toast.makeText(LoginActivity.this.getApplicationContext(),R.string.wso_error, Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				protected String getMessage() {
					return "正在进行登录...";
				}
			});
	
	private EditText etxtEntId = null;
	private EntInfo info = null;
	private String equNo = "";

	/**
	 * Starts true and is never reassigned in this class, so the online button always reaches
	 * login.
	 */
	private boolean isSynEntSuccess = true;// 企业Id是最新注册ID
	private boolean isClickLogin = false;// 设置完企业IP点击了登录
	private static final int PERMISSION_REQUEST_CODE = 1122;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resetSystemEnv();
		setContentView(R.layout.login);

		mEtxtUserName = (EditText) findViewById(R.id.etxt_username);
		mEtxtPassWord = (EditText) findViewById(R.id.etxt_password);
		mCkboxRemember = (CheckBox) findViewById(R.id.ckbox_remember);
		mBtnOnline = (Button) findViewById(R.id.btn_login_online);
		mBtnOnline.setOnClickListener(this);
		mBtnOffline = (Button) findViewById(R.id.btn_login_offline);
		mBtnOffline.setOnClickListener(this);
		mBtnExit = (Button) findViewById(R.id.btn_exit);
		mBtnExit.setOnClickListener(this);
		mBtnSetting = (Button) findViewById(R.id.btn_setting);
		mBtnSetting.setOnClickListener(this);

		// Prefills the last stored user; the password and checkbox are restored only when IsKeep
		// is 1.
		user = DBUser.find();
		if (user != null) {
			mEtxtUserName.setText(user.getUserName());
			if (user.getIsKeep() == 1) {
				mEtxtPassWord.setText(user.getUserPwd());
				mCkboxRemember.setChecked(true);
			}
		} else {
			mCkboxRemember.setChecked(false);
		}
		// Added after the prefill above, so restoring the saved name does not wipe the saved
		// password. Any later edit of the name clears the password field.
		mEtxtUserName.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mEtxtPassWord.setText("");
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		wsoLogin.setHandler(handler);
		equNo = SystemEnv.getCurrentMachineSerialNo();
		// 下载最新apk包
		wsoUpdate.setHandler(updatehandler);
		// The check runs each time the screen is created; doCheckAndSkip runs from updatehandler
		// only when it succeeds.
		wsoUpdate.getSoftInfo();

		// 上次异常退出，上传错误信息
		if(SpUtil.getBoolean(getApplicationContext(),"tjPmError",false)){
			sendError();
		}
		initPermission();
	}
	/***
	 *
	 * 6.0以上动态加载权限
	 */
	private  void initPermission(){
        if (!PermissionUtils.checkAllPermissions(this)) {
            PermissionUtils.requestAllPermissions(this, PERMISSION_REQUEST_CODE);
            Toast.makeText(this, "请同意全部权限,否则可能因权限问题导致异常崩溃...", Toast.LENGTH_SHORT).show();
        }
	}
	//本地极光通知
	private void showLocalNotice() {
		JPushLocalNotification ln = new JPushLocalNotification();
		ln.setBuilderId(0);
		ln.setContent("班前安全教育签名提醒");
		ln.setTitle("请您在9点前完成班前安全教育提醒");
		// 通知id
		ln.setNotificationId(11111111);
		Calendar calendar = Calendar.getInstance();
		// 获取当前时间
		int year = calendar.get(Calendar.YEAR);
		// Calendar months are 0-based, so one is added to give the 1-based month that
		// getMonthLastDay expects.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Removes earlier local notifications before this one is added, so logging in again
        // replaces the reminder rather than adding one.
        JPushInterface.clearLocalNotifications(this);

		// The reminder is set for 08:30 today if the time is at or before 08:30. Otherwise it is
		// set for 08:30 tomorrow, moving to day 1 of the next month on the month's last day. For
		// example, at 14:00 on day 30 of a 30-day month, getMonthLastDay returns 30, so month+1,
		// day 1 is used.
		if (hour < 8) {// 在8点前
			// 设置通知时间
			ln.setBroadcastTime(year, month, day, 8, 30, 0);
		} else {
			if (hour == 8) {// 当前为8点
				if (calendar.get(Calendar.MINUTE) <= 30) {
					// 设置通知时间为当天
					ln.setBroadcastTime(year, month, day, 8, 30, 0);
				} else if (day == getMonthLastDay(year, month)) {
					// 设置明天
					ln.setBroadcastTime(year, month + 1, 1, 8, 30, 0);
				} else if (day < getMonthLastDay(year, month)) {
					// 设置明天
					ln.setBroadcastTime(year, month, day + 1, 8, 30, 0);
				}
			} else {
				if (day == getMonthLastDay(year, month)) {
					// 设置明天
					ln.setBroadcastTime(year, month + 1, 1, 8, 30, 0);
				} else if (day < getMonthLastDay(year, month)) {
					// 设置明天
					ln.setBroadcastTime(year, month, day + 1, 8, 30, 0);
				}
			}
		}

		JPushInterface.addLocalNotification(getApplicationContext(), ln);
	}

	// 获取月末的天
	private int getMonthLastDay(int year, int month) {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		// Converts back to Calendar's 0-based month, so month 4 becomes 3.
		a.set(Calendar.MONTH, month - 1);// 0为一月,2为三月
		a.set(Calendar.DATE, 1);
		// Rolling day 1 back by one wraps within the same month without changing it, landing on
		// its last day: for month 4 this gives 30.
		a.roll(Calendar.DATE, -1);
		return a.get(Calendar.DATE);
	}


	//自动上传异常文件
	private void sendError() {
		File file = new File(SpUtil.getString(getApplicationContext(),"tjPmErrorFilePath",""));
		Map<String, String> params = new HashMap<>();
		params.put("UserCode", SpUtil.getString(getApplicationContext(),"tjPmErrorUserCode",""));
		// Posts the log as multipart field mFile, with the saved UserCode as a form parameter, to
		// TJUpLogFile.ashx on the current host.
		PostFormBuilder postFormBuilder = OkHttpUtils.post().addFile("mFile", "test1.txt", file);
		PostFormBuilder p = (PostFormBuilder) postFormBuilder.url(SystemEnv.getHost() + "TJUpLogFile.ashx");
		p.params(params).build().execute(new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(String response, int id) {
                // Only a response clears the flag; on error it stays set, so the upload is retried
                // the next time this screen is created.
                SpUtil.putBoolean(getApplicationContext(),"tjPmError",false);
			}
		});
	}

	private void doCheckAndSkip() {
		APKInfo apk = wsoUpdate.getAPKResult();

		// A missing result or URL means no update. Otherwise the server version is parsed as an
		// integer, and the download screen opens only when it is greater than the installed code.
		// For example, installed 12 and server "13" opens DownloadAPKActivity.
		if (apk != null && apk.getUrl() != null) {
			int currVerCode = SystemEnv.getVersionCode();
			int newVerCode = Integer.valueOf(apk.getVersion());
			if (SystemEnv.getVersionCode().compareTo(newVerCode) >= 0) {
				Toast.makeText(this, "当前版本已是最新", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(this, DownloadAPKActivity.class);
				intent.putExtra("APKInfo", apk);
				startActivity(intent);
			}

		} else {
			Toast.makeText(this, "没有可更新版本", Toast.LENGTH_SHORT).show();
		}
	}

	private String getUserName() {
		return mEtxtUserName.getText().toString().trim();
	}

	private String getPassword() {
		return mEtxtPassWord.getText().toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login_online:
			isClickLogin = true;
			if (isSynEntSuccess)
				login(true);
			break;
		case R.id.btn_login_offline:
			login(false);
			break;
		case R.id.btn_exit:
			logout();
			break;
		case R.id.btn_setting:
			doSetEntInfo();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeated on resume so that returning to this screen re-registers the App instance and
		// sets this activity in UIUtil, which AppStatusService uses for its notification.
		resetSystemEnv();
		setCurrentAct();
	}

	private void setCurrentAct() {
		UIUtil.setCurrent(this);
	}

	private void login(boolean isOnline) {
		if (!isSynEntSuccess) {
			UIUtil.doToast("请先设置企业授权ID");
			return;
		}
		// Saves an EntInfo with an empty app domain for this device's serial number on every
		// attempt, before the fields are even checked.
		info = new EntInfo();
		info.setENT_APP_DOMAIN("");
		PreferenceUtil.save(info, equNo);

		String username = getUserName();
		if (TextUtils.isEmpty(username)) {
			UIUtil.doToast("请输入用户名");
			return;
		}
		String password = getPassword();
		if (TextUtils.isEmpty(password)) {
			UIUtil.doToast("请输入密码");
			return;
		}

		// Both branches refresh the web service URL first, so a host changed through doSetEntInfo
		// is used.
		if (isOnline) {
			SystemEnv.setWebServiceURL();
			int currVerCode = SystemEnv.getVersionCode();
			// The online result arrives asynchronously in handler's doSuccess, which calls
			// doAfterLogin(true); the offline path checks DBUser and calls doAfterLogin(false)
			// directly.
			wsoLogin.login(username, password, currVerCode, "", "");
		} else {
			SystemEnv.setWebServiceURL();
			User u = DBUser.login(username, password);
			if (u == null) {
				UIUtil.doToast("用户名或密码不正确");
			} else {
				user = u;
				doAfterLogin(false);
			}
		}
	}

	protected void doAfterLogin(boolean isOnline) {
		// Falls back to an empty User so the steps below always have an object to fill.
		if (null == user) {
			user = new User();
		}
		// The password comes from the field, not the server result. IsKeep mirrors the checkbox,
		// which decides whether onCreate refills the password next time.
		user.setUserPwd(getPassword());
		user.setIsLast(1);
		user.setIsKeep(mCkboxRemember.isChecked() ? 1 : 0);
		user.setIsOnLine(isOnline ? 1 : 0);
		// Only these two role names schedule the morning reminder.
		if ("施工队长".equals(user.getRoleName()) || "专业经理".equals(user.getRoleName())) {
			showLocalNotice();
		}
		App.getInstance().login(user);
		// Only online logins are written to the local table and start PushService; the dictionary
		// download below runs for both.
		if (isOnline) {
			DBUser.saveLoginUser(user);
		}

		if (isOnline) {
			startService(new Intent(this, PushService.class));
		}
		// 字典下载
		DownloadDictionary.getInstance().download(user.getUserCode());
		transfer(ActMain.class);
	}

	private void transfer(Class<?> next) {
		try {
			Intent intent = new Intent(this, next);
			startActivity(intent);
			overridePendingTransition(R.anim.roll_up, R.anim.roll); // 从下至上
			// finish removes the login screen, so back from ActMain does not return here.
			finish();
		} catch (Exception e) {
			UIUtil.doToast("该功能尚未开发,敬请期待");
			Log.e("LoginActivity", e.toString());
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Acts on key release with no repeat, so one press shows one exit dialog; returning true
		// keeps the activity from closing the normal way.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP
					&& event.getRepeatCount() == 0) {
				logout();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	// 确认后退出系统
	public void logout() {
		DialogUtil.confirm(this, "是否确定退出系统?", new DialogUtil.ConfirmListener() {
			@Override
			public void yes() {
				// Services are stopped, notifications cancelled and the user cleared before the
				// process is killed, so nothing is left running or showing.
				HttpUtil.shutdown();

				// 取消所有通知
				NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				notificationManager.cancelAll();
				// 杀进程,关闭服务,解决异常退出问题
				Intent intent = new Intent(LoginActivity.this,
						AppStatusService.class);
				stopService(intent);

				Intent intent2 = new Intent(LoginActivity.this,
						PushService.class);
				stopService(intent2);

				App.getInstance().logout();
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}

			@Override
			public void no() {
			}
		});
	}

	// 初始化应用实例和服务地址
	private void resetSystemEnv() {
		App app = (App) getApplication();
		// App.isInit limits this to once per process; setting the URL here gives the version check
		// and login in onCreate an address.
		if (app == null || !App.isInit) {
			App.setInstance(app);
			App.isInit = true;
			SystemEnv.setWebServiceURL();
		}
	}

	/**
	 * 设置服务器地址
	 */
	private void doSetEntInfo() {
		View view = LayoutInflater.from(this).inflate(R.layout.more_set_ent,
				null);
		etxtEntId = (EditText) view.findViewById(R.id.txt_entid);
		// Shows the saved host, or an empty field when none is stored.
		String url = SystemEnv.getSaveHost();
		if (TextUtils.isEmpty(url)) {
			etxtEntId.setText("");
		} else {
			etxtEntId.setText(url);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("服务器地址").setView(view)
				.setPositiveButton(("确定"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						doConfirm();
					}
				}).setNegativeButton("取消", null).create().show();
	}

	// 服务器地址确定按钮
	protected void doConfirm() {
		// 获取输入框内值然后保存
		SystemEnv.setSaveHost(etxtEntId.getText().toString().trim());
		// Rebuilding the URL right after saving the host makes later requests use the new address
		// without a restart.
		SystemEnv.setWebServiceURL();
	}

}
