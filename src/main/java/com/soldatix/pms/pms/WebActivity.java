/*
 * Shows a server page in a WebView with JavaScript and DOM storage enabled. The URL is built from
 * the saved host, the user code stored by SpUtil, and an MD5 key over the user code, card ID and a
 * fixed suffix. open starts the activity; back closes it.
 */
package com.soldatix.pms.pms;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldatix.pms.R;
import com.soldatix.pms.util.Md5Util;
import com.soldatix.pms.util.SpUtil;

public class WebActivity extends ActBase {

    private WebView mView;


    /**
     * Starts WebActivity with the url stored under "arg_url".
     */
    public static  void  open (Context context, String url, String image, String title){
        Intent intent =new Intent(context,WebActivity.class);
        intent.putExtra("arg_url",url);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        super.initUI();

        mView = (WebView) findViewById(R.id.web_web_view);
        //打开本地缓存提供JS调用
        mView.getSettings().setDomStorageEnabled(true);
        // Enable Javascript
        WebSettings webSettings = mView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Enable AppCache
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置Web视图
        mView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView and returns true, so navigation never
                // leaves the activity.
                view.loadUrl(url);
                return true;
            }
        });

        getIntent().getStringExtra("arg_url");
        String userCode = SpUtil.getString(this, "USER_CODE", "");
        String saveCardID = SpUtil.getString(this, "CardID", "");
        // Missing user code or card ID contribute "" to the hashed string.
        String str = Md5Util.getMd5(userCode + saveCardID + "KEY_SALT_PLACEHOLDER");
        // getHost ends with "/", so host "h/" yields
        // "h/PersonalIncome/PersonalIncomeList.aspx?UserCode=U&Key=…". An empty host yields a
        // relative URL.
        String nowUrl = SystemEnv.getHost() + "PersonalIncome/PersonalIncomeList.aspx?UserCode=" + userCode+ "&Key=" + str;

        Log.i("调试信息", "onCreate:  UserCode=" + userCode);
        //加载网页
        mView.loadUrl(nowUrl);
    }

    /**
     * Click handler that only finishes the activity.
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }
}
