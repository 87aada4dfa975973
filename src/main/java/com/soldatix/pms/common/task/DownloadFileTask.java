/*
 * Downloads one URL to a local file in the background and reports progress as a percentage. The
 * constructor stores the URL in a private TaskRequest, and execute() passes that request to
 * AsyncTask. SimpleTask then calls executeTask, which picks the target path and hands the HTTP
 * stream to a callback that copies it to the file. The task is polled for cancellation before the
 * request and on every read. The local path becomes both the raw and the parsed result.
 */
package com.soldatix.pms.common.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.HttpUtil;
import com.soldatix.pms.util.ImageCache;
import com.soldatix.pms.util.ImageUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.UUID;

/**
 * 下载文件任务
 */
public class DownloadFileTask extends SimpleTask {

	/**
	 * Built once per task and filled by the constructor, so execute() needs no arguments.
	 */
	private TaskRequest request = new TaskRequest();
	/**下载文件的路径名称*/
	private String downloadFileName;
	
	/**
	 * The URL is stored under the key "url", which executeTask reads back with the same key.
	 */
	public DownloadFileTask(String url, SimpleTaskListener listener) {
		request.put("url", url);
		setListener(listener);
	}
	
	/**
	 * 运行任务
	 */
	public void execute() {
		execute(request);
	}
	
	public String getDownloadFileName() {
		return downloadFileName;
	}

	public void setDownloadFileName(String downloadFileName) {
		this.downloadFileName = downloadFileName;
	}

	@Override
	protected void executeTask(TaskRequest taskRequest, TaskResult.TaskResultItem resultItem) throws IOException {
		String url = (String) taskRequest.get("url");
		
		// A name set through setDownloadFileName before execute is used as is.
		String downloadFileName = getDownloadFileName();
		
		// Without a set name, the path is the SD download folder plus a random UUID and ".dat", so
		// each download gets its own file.
		if(downloadFileName == null) {
			String root = FileUtil.getSDDownloadPath();
			String uuid = UUID.randomUUID().toString();
			downloadFileName = root + uuid + ".dat";
		}
		
		// Stops before any network call if the task was already cancelled; the result item still
		// gets the path below.
		if (isCancelled()) return;
		
		// Copied into a final local so the anonymous stream listener can capture it.
		final String finalDownloadFileName = downloadFileName;
		HttpUtil.getStream(url, new HttpUtil.onInputStreamListener() {

			@Override
			public void onStream(String key, InputStream in, long total) throws IOException {
				// Returns without reading or writing anything if the task was cancelled while the
				// connection was opening.
				if (isCancelled()) return;
				// 读取文件，下载到本地
				FileOutputStream fos = null;
				int currentTotal = 0;// 累计下载大小
				int numRead = 0;// 一次读取大小
				// Removes an older file at the same path before a new stream is opened on it.
				if (FileUtil.isExist(finalDownloadFileName)) {
					FileUtil.deleteFile(finalDownloadFileName);
				}
				// When external storage is not mounted, the stream is first decoded as a bitmap
				// and cached under the callback key. Any failure in that step is ignored.
				try {
					// 先判断sdcard是否是有效状态
					if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
						try {
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inSampleSize = 1;
							options.inJustDecodeBounds = true;
							if (options.mCancel || options.outWidth == -1 || options.outHeight == -1)
								return;
							options.inSampleSize = ImageUtil.computeSampleSize(options.outWidth,
									options.outHeight);
							options.inJustDecodeBounds = false;
							options.inDither = false;
							options.inPreferredConfig = Bitmap.Config.ARGB_8888;
							options.inPurgeable = true;
							options.inInputShareable = true;
							// Sets the inNativeAlloc option through reflection when the platform
							// has it. Each reflection failure is printed and then ignored.
							try {
								Field field = BitmapFactory.Options.class.getField("inNativeAlloc");
								field.setBoolean(options, true);
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (SecurityException e) {
								e.printStackTrace();
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							} catch (NoSuchFieldException e) {
								e.printStackTrace();
							}
							Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
							ImageCache.putBitmap(key, bitmap);
						} catch (Exception e) {
							// 加载本地存储卡图片失败
						}
					}
					fos = new FileOutputStream(finalDownloadFileName);
					byte b[] = new byte[1024];// 将要被写出的字节
					int progress;// 当前进度
					// Cancellation is checked before each read of up to 1024 bytes. A cancelled
					// download stops there and keeps the bytes already written.
					while (!isCancelled()) {
						numRead = in.read(b);
						currentTotal += numRead;
						// The percentage comes from the bytes counted so far over the total. For
						// example, 512 of 2048 gives 25.
						progress = (int) (((float) currentTotal / (float) total) * 100);
						doPublishProgress(progress);
						// read returns -1 at end of stream, so progress is published once more
						// before the loop ends.
						if (numRead <= 0) break;
						fos.write(b, 0, numRead);// 写出这些字节数据
					}
				} finally {
					// Closed in finally so the file handle is released even when a read or write
					// throws.
					if (fos != null) {
						try {
							fos.close();// 输出流关闭
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}});
		
		// The same local path is stored both as the raw string and as the result object.
		resultItem.setRawResult(downloadFileName);
		resultItem.setResult(downloadFileName);
	}

}
