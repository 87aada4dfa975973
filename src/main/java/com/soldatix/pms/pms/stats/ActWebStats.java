/*
 * Shows a statistics web page from the configured host in a WebView, with a loading panel, a
 * percent readout and an error panel with a refresh button. The WebView callbacks run off no state
 * of their own: they post numbered messages to the handler field (0 for progress, 1 for done, 2
 * for error), and the handler switches which views are visible. The shared isError flag links
 * them, because while it is set, progress callbacks post nothing.
 */
package com.soldatix.pms.pms.stats;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.SystemEnv;

public class ActWebStats extends ActBase {
	private WebView webView;
	private String url;
	private TextView textView;
	private ImageView imageView;
	/**
	 * Set when a load fails and cleared only by the refresh button, so a failed page keeps showing
	 * the error panel even if progress callbacks keep arriving.
	 */
	private boolean isError = false;
	private RelativeLayout layout_loading;
	private Button btnRefresh;
	/**
	 * %d takes msg.arg1 and %% prints a literal percent sign, so arg1 45 gives "已加载45%,请稍候...".
	 */
	private static final String loading_message = "已加载%d%%,请稍候...";

	protected int getLayoutId() {
		return R.layout.stats_webview;
	}

	@Override
	protected void initUI() {
		super.initUI();
		// Refresh always reloads this page, not the last link the user followed.
		url = SystemEnv.getHost() + "WorkStatistics/PStatistics.aspx";
		webView = (WebView) findViewById(R.id.webView);
		textView = (TextView) findViewById(R.id.txt_tip);
		// 访问出错时显示的图标
		imageView = (ImageView) findViewById(R.id.iv_load_error);
		layout_loading = (RelativeLayout) findViewById(R.id.layout_loading);
		btnRefresh = (Button) findViewById(R.id.btn_refresh);
		btnRefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cleared before reloading so the new load's progress callbacks post loading
				// messages again.
				isError = false;
				loading(webView, url);
				imageView.setVisibility(View.GONE);
			}
		});

		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.clearHistory();
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				loading(webView, url);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Set before the message is sent, so progress callbacks arriving after the failure
				// are ignored.
				isError = true;
				view.stopLoading();
				view.clearView();
				Message msg = handler.obtainMessage();
				msg.what = 2;
				handler.sendMessage(msg);
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			// Progress is mapped to messages: 100 or more posts 1, 11 to 99 posts 0 with the value
			// (45 shows 45%), and 10 or less posts 0 with arg1 0, so early progress reads 0%.
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// 使用onProgressChanged查看加载进度
				if (progress >= 100 && !isError) {
					// 已完毕
					handler.sendEmptyMessage(1);
				} else if (progress > 10 && progress < 100 && !isError) {
					// 正在加载
					Message msg = Message.obtain();
					msg.what = 0;
					msg.arg1 = progress;
					handler.sendMessage(msg);
				} else if (progress <= 10 && !isError) {
					// 初始化进度
					Message msg = Message.obtain();
					msg.what = 0;
					msg.arg1 = 0;
					handler.sendMessage(msg);
				}
				super.onProgressChanged(view, progress);
			}
		});
		// Issued after both clients are set, so the first load's progress and errors are caught.
		loading(webView, url);
	}

	/**
	 * Runs loadUrl on the UI thread, which WebView requires. Any exception is swallowed, so a
	 * failure here shows no error panel.
	 */
	private void loading(final WebView webView, final String url) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					webView.loadUrl(url);
					Log.d("WebViewURL--->", url);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Created in a field initializer, so it binds to the looper of the thread that builds the
	 * activity, and every view change below runs there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 加载中
				String loadmsg = String.format(loading_message, msg.arg1);
				textView.setText(loadmsg);
				layout_loading.setVisibility(View.VISIBLE);
				btnRefresh.setVisibility(View.GONE);
				textView.setVisibility(View.VISIBLE);
				break;
			case 1:// 加载完成
				layout_loading.setVisibility(View.GONE);
				// The page is shown only on completion; case 2 hides it again on error.
				webView.setVisibility(View.VISIBLE);

				break;
			case 2:
				layout_loading.setVisibility(View.VISIBLE);
				textView.setVisibility(View.GONE);
				webView.setVisibility(View.GONE);
				btnRefresh.setVisibility(View.VISIBLE);
				imageView.setVisibility(View.VISIBLE);
				break;
			}
			super.handleMessage(msg);
		}
	};

}
