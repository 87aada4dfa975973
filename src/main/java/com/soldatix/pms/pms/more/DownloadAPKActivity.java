/*
 * Shows the description, version and time of an update package passed in the launching intent,
 * downloads that package on request into the SD download directory, and hands it to the system
 * installer. A click on the download button opens a progress dialog and starts a background
 * thread. That thread streams the file and reports only through the handler, whose messages close
 * the dialog, show a toast and, on success, start installation. The dialog's cancel button sets
 * cancelUpdate, which the thread checks before connecting and before each read, then resets. The
 * saved file's name is derived from the URL path both when saving and when installing, so both
 * steps look at the same file.
 */
package com.soldatix.pms.pms.more;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.entity.APKInfo;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.UIUtil;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载更新安装包界面
 * 
 */
public class DownloadAPKActivity extends Activity {

	/**
	 * Message codes sent from the download thread to handler; the switch there only needs them to
	 * be distinct.
	 */
	private static final int DOWNLOAD = 1;

	private static final int DOWNLOAD_FINISH = 2;

	private static final int SDK_ERROR = 3;

	private static final int FILETYPE_ERROR = 4;

	private static final int DOWNLOAD_ERROR = 5;

	private static final int CANCEL_DOWNLOAD = 6;

	private EditText etxtRemark = null;

	private EditText etxtVersion = null;

	private EditText etxtTime = null;

	private Button btnDownload = null;

	private Button btnUnDownload = null;
	//上下文对象
	private static Context context = App.getInstance()
			.getApplicationContext();

	/**
	 * Set by fillData from the intent extra; the download button and installApk both read its URL.
	 */
	private APKInfo info = null;
	//是否取消下载
	private boolean cancelUpdate = false;
	//下载进度条对话框
	private ProgressDialog dialog = null;

	private MyCustomTitleBar mTitleBar;

	/**
	 * Runs on the thread that created the activity, so the worker thread reaches the dialog and
	 * toasts only through these messages; every code except DOWNLOAD dismisses the dialog, and
	 * DOWNLOAD carries the percentage in arg1.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case DOWNLOAD:
					dialog.setProgress(msg.arg1);
					break;
				case DOWNLOAD_FINISH:
					//移除对话框
					dialog.dismiss();
					doToast("下载完成，正在安装");
					//安装
					installApk();
					break;
				case SDK_ERROR:
					//移除对话框
					dialog.dismiss();
					doToast("无法保存到SD卡中");
					break;
				case FILETYPE_ERROR:
					dialog.dismiss();
					doToast("不是有效的更新包");
					break;
				case DOWNLOAD_ERROR:
					dialog.dismiss();
					doToast("下载失败");
					break;
				// A cancel closes the dialog without a toast.
				case CANCEL_DOWNLOAD:
					//移除对话框
					dialog.dismiss();
					break;
                default:
                    break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//重置系统环境
		resetSystemEnv();
		setContentView(R.layout.downloadapk);

		mTitleBar = (MyCustomTitleBar) this.findViewById(R.id.title_bar);
		mTitleBar.mSetOnLeftButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DownloadAPKActivity.this.finish();
			}
		});

		etxtRemark = (EditText) findViewById(R.id.etxt_remark);
		etxtVersion = (EditText) findViewById(R.id.etxt_version);
		etxtTime = (EditText) findViewById(R.id.etxt_time);

		btnDownload = (Button) findViewById(R.id.download); 
		btnUnDownload = (Button) findViewById(R.id.unDownload); 

		btnDownload.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// info is already set here, because fillData runs at the end of onCreate and
				// finishes the activity when the extra is missing.
				showDownloadDialog(info.getUrl());
			}
		});
		//不下载则返回
		btnUnDownload.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		//填充信息
		fillData();
	}

	//填充信息
	private void fillData() {
		// The key must match the one UpdateVersionHandler uses when it starts this activity.
		info = (APKInfo) getIntent().getSerializableExtra("APKInfo");

		if (info == null) {
			finish();
			return;
		} else {
			etxtRemark.setText(info.getDescription());
			etxtVersion.setText(info.getShowVersion());
			etxtTime.setText(info.getTime());
		}
	}

	/**
	 * 重置系统环境
	 */
	private void resetSystemEnv() {
		final App app = (App) this.getApplication();

		final boolean isInit = App.isInit;

		// Runs from both onCreate and onResume, and re-registers the application and reloads the
		// web service URL whenever App.isInit is false.
		if (app == null || !isInit) {
			App.setInstance(app);
			SystemEnv.setWebServiceURL();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		//重置系统环境
		resetSystemEnv();
		//设置当前界面
		setCurrentAct();
	}

	/**
	 * 设置当前的类。
	 */
	private void setCurrentAct() {
		UIUtil.setCurrent(this);
	}

	//根据更新包的路径返回文件名
	private String getFileName(String pathString) {
		String fileName = null;
		try {
			URL url = new URL(pathString); 
			String path = url.getPath();
			fileName = (path != null && !path.equals(""))
					? path.substring(path.lastIndexOf("/") + 1).toLowerCase() : null;
			if (fileName != null) {
				if (!fileName.endsWith(".apk")) {
					return null;
				}
			}
		} catch (Exception ex) {

		}
		return fileName;
	}

	/**
	 * 安装APK
	 */
	private void installApk() {
		try {
			// Rebuilds the path the download thread wrote to, using the same URL and download
			// directory.
			String pathString = info.getUrl();
			String storePath = FileUtil.getSDDownloadPath();
			String fileName = this.getFileName(pathString);
			File file = new File(storePath, fileName);
			Intent intent =new Intent(); 
			intent.setAction("android.intent.action.VIEW");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider兼容安装apk
				Uri contentUri = FileProvider.getUriForFile(this, "com.pm.fileProvider", file);
				// The read grant lets the installer open the content URI; the authority passed
				// above must match a FileProvider declared for this app.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(contentUri,
						"application/vnd.android.package-archive");
			} else {
				// Below API 24 a plain file URI is passed.
				intent.setDataAndType(Uri.fromFile(file),
						"application/vnd.android.package-archive");
			}
			startActivity(intent);
			Thread.sleep(2000l);
		} catch(Exception ex) {
			doToast("下载出错");
		}
	}

	/**
	 * 显示软件下载对话框
	 */
	private void showDownloadDialog(String pathString) {

		// 构造软件下载对话框
		dialog = new ProgressDialog(this);
		// A new dialog replaces the field on each click, so handler messages close the most recent
		// one.
		dialog.setTitle("下载更新包");
		// 设置进度条水平样式
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// 给下载对话框增加一个按钮
		dialog.setButton("取消",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only sets the flag; the worker notices it at its next check, sends
				// CANCEL_DOWNLOAD and resets the flag for the next attempt.
				cancelUpdate = true;
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		// 下载文件
		new DownloadApkThread(pathString).start();
	}

	/**
	 * 下载APK的线程
	 */
	private class DownloadApkThread extends Thread {
		private String downloadUrl = null;
		
		public DownloadApkThread(String url) {
			this.downloadUrl = url;
		}

		@Override
		public void run() {
			try {
				// 获取SD卡下载目录
				String storePath = FileUtil.getSDDownloadPath();
				if (storePath == null) {
					handler.sendEmptyMessage(SDK_ERROR);
				} else {
					// mkdir creates only the last directory level; if its parent is missing, the
					// later FileOutputStream fails and the catch reports DOWNLOAD_ERROR.
					File tmpFile = new File(storePath);
					if (!tmpFile.exists()) //如果文件夹不存在，则创建
						tmpFile.mkdir();
					//安装文件的路径
					String fileName = getFileName(downloadUrl); 
					// A null name means the URL is malformed or does not name an .apk file.
					if (fileName == null) {
						handler.sendEmptyMessage(FILETYPE_ERROR);
						return;
					} else {
						File ApkFile = new File(storePath, fileName);
						//如果已经存在该文件则先删除
						if (ApkFile.exists()) {
							ApkFile.delete();
						}
						// Checked before connecting, so a cancel that arrives by this point skips
						// the network request.
						if (cancelUpdate) {
							handler.sendEmptyMessage(CANCEL_DOWNLOAD);
							cancelUpdate = false;
							return;
						}
						URL url = new URL(downloadUrl);
						HttpURLConnection conn = (HttpURLConnection) url.openConnection();
						conn.connect();
						//获取文件大小
						int length = conn.getContentLength();
						//创建输入流
						InputStream is = null;
						FileOutputStream fos = null;
						try {
							is = conn.getInputStream();
							//创建输出流
							fos = new FileOutputStream(ApkFile); 
							// Total bytes received so far, used for the progress percentage.
							int count = 0;
							byte buf[] = new byte[1024];
							do {//反复读取，每次最多读取1024字节
								if (cancelUpdate) {
									handler.sendEmptyMessage(CANCEL_DOWNLOAD);
									cancelUpdate = false;
									return;
								}
								int numread = is.read(buf);
								count += numread;
								// 计算进度条的当前位置
								Message msg = new Message();
								msg.what = DOWNLOAD;
								// Percentage of the reported content length received so far: for
								// example, 51200 of 204800 bytes gives 25.
								msg.arg1 = (int) (((float)count / length) * 100);
								// 更新进度条
								handler.sendMessage(msg);
								//判断并读取完所有字节
								if (numread <= 0) { 
									// 下载完成
									handler.sendEmptyMessage(DOWNLOAD_FINISH);
									break;
								}
								// numread是本次读入的字节数
								fos.write(buf, 0, numread);
							} while(true);
						} finally {
							// The streams are also closed on the cancel returns; the partial file
							// stays on disk until the next attempt deletes it before downloading.
							if (fos != null) {
								fos.close();
							}
							if (is != null) {
								is.close();
							}
						}
					}
				}
			} catch(Exception e) {
				// Any connection or I/O failure in the steps above is reported as DOWNLOAD_ERROR.
				e.printStackTrace();
				handler.sendEmptyMessage(DOWNLOAD_ERROR);
			}
		}
	}

	/**
	 * Static and bound to the application context, so the handler can call it without holding the
	 * activity.
	 */
	private static void doToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
