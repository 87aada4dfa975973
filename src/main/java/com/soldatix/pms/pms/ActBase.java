/*
 * Provides the shared start-up and navigation behaviour for the app's screens. onCreate first
 * restores process-wide state through resetSystemEnv. It then either leaves for the login screen,
 * when isCheckLogin() and isNeedLogin() both hold, or calls initUI, which sets the subclass layout
 * from getLayoutId, binds views and wires the optional title bar, home button and nav text. Other
 * screens are opened through transfer or pmsTransfer, and pmsTransfer passes a PageValue that the
 * target reads back with getPageValue.
 */
package com.soldatix.pms.pms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.soldatix.pms.R;
import com.soldatix.pms.entity.User;
import com.soldatix.pms.local.DBUser;
import com.soldatix.pms.pms.comm.PageValue;
import com.soldatix.pms.pms.more.ActSetting;
import com.soldatix.pms.util.UIUtil;
import com.soldatix.pms.widget.MyCustomTitleBar;

public abstract class ActBase extends Activity {

    /**
     * Resolved once, when the class is loaded, from the App singleton.
     */
    private static Context context = App.getInstance().getApplicationContext();
    public Toast toast;
    protected Activity mActivity;
    /**
     * Private and false here, so the login redirect in onCreate depends on a subclass overriding
     * isCheckLogin().
     */
    private boolean isCheckLogin = false;
    protected MyCustomTitleBar mTitleBar;
    protected boolean isOnline = false;
    protected TextView txtNav = null;
    protected Button btnHome = null;
    protected PageValue pv = null;

    protected boolean isCheckLogin() {
        return isCheckLogin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before resetSystemEnv, which uses mActivity to open the login screen and
        // finish.
        mActivity = this;
        // 还原数据(系统内存不足，被系统优先回收，重新启动App)
        resetSystemEnv();
        // isOnline is read once at creation, so later changes to the login user's flag are not
        // seen by this screen. With no login user (the restore found none) it stays false.
        isOnline = getLoginUser() != null && getLoginUser().getIsOnLine() == 1;

        // The toast, finish and login start happen instead of initUI, so a screen that fails the
        // check never builds its views.
        if (isCheckLogin() && isNeedLogin()) {
            Toast.makeText(this, "你没有登录，请先登录", Toast.LENGTH_SHORT).show();
            finish();
            gotoLogin();
        } else {
            initUI();
            Log.i("===test===",this.getClass().getSimpleName());
        }
    }

    /**
     * 还原数据(系统内存不足，被系统优先回收，重新启动App)
     */
    private void resetSystemEnv() {
        App app = (App) getApplication();
        // 当app空间被内存不足时回收，按Home键时重新打开app，只会走入此处一次
        if (app == null || !App.isInit) {
            App.setInstance(app);
            App.isInit = true;
            // 设置WebService-url
            SystemEnv.setWebServiceURL();
            // 获取本地登录用户
            User oldUser = DBUser.find();
            // A stored user is logged back in; with none, the user is sent to the login screen and
            // this screen is closed.
            if (oldUser != null) {
                App.getInstance().login(oldUser);
            } else {
                doToast("您长时间未进行操作，请从新登录！");
                Intent intent = new Intent(mActivity, LoginActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.roll_up, R.anim.roll);
                this.myAnimFinish();
            }
            Log.e("ActBase", "系统资源被回收,App恢复");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated here because the process can be reclaimed while the screen is in the
        // background; the flag check inside keeps it to one restore.
        resetSystemEnv();
        setCurrentAct();
    }

    private void setCurrentAct() {
        // ActHome and ActSetting run as tab contents inside ActMain, which records itself as
        // current in its own onResume.
        if ((getClass() != ActHome.class) && (getClass() != ActSetting.class)) {
            UIUtil.setCurrent(this);
        }
    }

    public boolean isNeedLogin() {
        boolean isNeed = !App.getInstance().isLogin();
        return isNeed;
    }

    protected abstract int getLayoutId();

    protected void initUI() {
        // A layout id of 0 skips setContentView, so a subclass must then set its own content. The
        // lookups below tolerate layouts that lack these ids, each yielding null.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);

        }

        mTitleBar = (MyCustomTitleBar) findViewById(R.id.title_bar);

        if (mTitleBar != null) {
            mTitleBar.mSetOnLeftButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAnimFinish();
                }
            });
        }
        btnHome = (Button) this.findViewById(R.id.btn_home);
        if (btnHome != null) {
            btnHome.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    goHome();
                }
            });
        }
        txtNav = (TextView) findViewById(R.id.txt_nav);
    }

    public void gotoLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public final User getLoginUser() {
        return App.getInstance().getLoginUser();
    }

    public final String getLoginUserId() {
        User user = this.getLoginUser();
        // Returns "0" rather than null when nobody is logged in.
        if (user == null) {
            return "0";
        }
        return user.getUserCode();
    }

    public static void doToast(String msg) {
        UIUtil.doToast(msg);
    }

    public void showToast(Context context, String content) {
        // One Toast is reused, so a new message replaces the shown text instead of queueing behind
        // it; the context from the first call stays bound to it.
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    public void myAnimFinish() {
        mActivity.finish();
        // Called after finish so the roll_down exit animation replaces the default transition.
        mActivity.overridePendingTransition(0, R.anim.roll_down);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends through myAnimFinish so that leaving by the back key also uses the roll_down exit
        // animation.
        myAnimFinish();
    }

    public void goHome() {
        Intent intent = new Intent(mActivity, ActMain.class);
        intent.putExtra("isGoHome", true);
        // CLEAR_TOP with SINGLE_TOP reuses a running ActMain, closes the screens above it and
        // delivers the intent to its onNewIntent, where isGoHome selects the home tab.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void transfer(Class<?> clazz) {
        // Starting a class that is not declared as an activity throws, and the catch shows a
        // not-yet-available message instead of crashing.
        try {
            Intent intent = new Intent(this, clazz);
            startActivity(intent);
            overridePendingTransition(R.anim.roll_up, R.anim.roll);
        } catch (Exception ex) {
            Toast.makeText(this, "该功能尚未开发,敬请期待", Toast.LENGTH_SHORT).show();
            Log.e("transfer", ex.toString());
        }
    }

    public PageValue getPageValue() {
		// Reads the extra that pmsTransfer stores under "PageValue". The local hides the pv field,
		// which is not assigned here. When the extra is absent, a new empty PageValue is returned,
		// so the result is never null.
		PageValue pv = (PageValue) getIntent().getSerializableExtra("PageValue");
		if (pv == null) {
			pv = new PageValue();
		}
		return pv;
	}

    public void pmsTransfer(Class<?> clazz, PageValue pv) {
        try {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("PageValue", pv);
            startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(this, "该功能尚未开发,敬请期待", Toast.LENGTH_SHORT).show();
            Log.e("pmsTransfer", ex.toString());
        }
    }

    public String getSiteName() {
        // Reads the user stored in the local database rather than App's login user, and falls back
        // to a fixed label when the site name is empty.
        User user = DBUser.find();// 获取本地登录用户
        String webName = user.getSiteName();
        if (TextUtils.isEmpty(webName)) {
            webName = "站点";
        }
        return webName;
    }

}
