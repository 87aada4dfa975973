/*
 * Deletes the SD cache directory on a background thread and reports the outcome on the main thread
 * to an optional listener. cleanCache creates a new task for each call, attaches the listener and
 * executes it. doInBackground returns false when no cache path exists, and otherwise returns the
 * result of FileUtil.deleteDir. onPostExecute then calls onSuccess for true and onFailed for
 * false.
 */
package com.soldatix.pms.pms.more;

import android.os.AsyncTask;
import android.util.Log;

import com.soldatix.pms.util.FileUtil;

/**
 * 文件清理后台任务实现类
 */
public class FileCleanService extends AsyncTask<Void, Void, Boolean> {

	private static final String TAG = "FileCleanService";

	private OnFileCleanListener listener;

	public void setOnFileCleanListener(OnFileCleanListener listener) {
		this.listener = listener;
	}

	/**
	 * 文件清理监听器
	 * 
	 */
	public interface OnFileCleanListener {

		/**
		 * 文件清理成功时调用
		 */
		void onSuccess();

		/**
		 * 文件清理失败时调用
		 */
		void onFailed();

	}

	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Boolean doInBackground(Void... params) {
		// 路径为空时直接返回false
		if (FileUtil.getSDCachePath() == null) {
			return false;
		}
		boolean success = FileUtil.deleteDir(FileUtil.getSDCachePath());
		Log.d(TAG, "清除成功:" + success);
		return success;
	}

	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// With no listener set, the result is dropped.
		if (listener != null) {
			if (result.booleanValue()) {
				listener.onSuccess();
			} else {
				listener.onFailed();
			}
		}
	}

	public static void cleanCache(OnFileCleanListener listener) {
		FileCleanService fileCleanService = new FileCleanService();
		fileCleanService.setOnFileCleanListener(listener);
		// An AsyncTask can execute only once, hence the new instance on every call.
		fileCleanService.execute((Void) null);
	}

}
