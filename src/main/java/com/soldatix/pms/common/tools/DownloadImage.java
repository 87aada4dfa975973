/*
 * Loads an image for a url as a BitmapDrawable and reports through a DownloadImageListener. It
 * tries the in-memory ImageCache first, then a file saved under the given directory, and finally a
 * download. loadImage does the cache lookup and file decode on a new worker thread, then posts one
 * coded message to a Handler created on the calling thread. That Handler calls the listener or
 * starts the download. A downloaded bitmap is stored in ImageCache under its url, and on a network
 * error a cached copy is used instead of failing.
 */
package com.soldatix.pms.common.tools;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.soldatix.pms.common.task.DownloadFileTask;
import com.soldatix.pms.common.task.SimpleTaskListener;
import com.soldatix.pms.common.task.TaskResult;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.util.ImageCache;
import com.soldatix.pms.util.ImageUtil;

import java.io.File;

public class DownloadImage {

	private String filePath;
	private String downloadUrl;
	private DownloadImageListener listener;
	
	/**
	 * Read once when the class loads, so the App instance must already exist the first time this
	 * class is used.
	 */
	private static Resources resources = App.getInstance().getApplicationContext().getResources();
	
	public DownloadImage(String url,String filePath) {
		this.downloadUrl = url;
		this.filePath = filePath;
	}
	
	/**
	 * 设置监听器
	 * @param listener
	 */
	public void setDownloadImageListener(DownloadImageListener listener){
		this.listener = listener;
	}
	
	
	/**
	 * 执行图片下载任务
	 * @param url
	 */
	private void doLoadImage(String url){
		
		DownloadFileTask task = new DownloadFileTask(url, new SimpleTaskListener(App.getInstance().getApplicationContext()){
			
			@Override
			protected void onSuccess(TaskResult.TaskResultItem result, Object tagObject) {
				String localPath = result.getRawResult();
				if(localPath != null){
					// Decoding can still fail after a successful download, and a null bitmap is
					// reported as failure rather than cached.
					Bitmap bitmap = ImageUtil.getImage(localPath);
					if(bitmap != null){
						ImageCache.putBitmap(downloadUrl, bitmap);
						BitmapDrawable bd = new BitmapDrawable(resources,bitmap);
						listener.onImageLoadSuccess(bd, downloadUrl);
					}else{
						listener.onImageLoadFail(downloadUrl);
					}
				}else{
					listener.onImageLoadFail(downloadUrl);
				}
			}
			
			@Override
			protected void onServerError(Object error) {
				listener.onImageLoadFail(downloadUrl);
				Log.d("downloadImage", "调用服务器发生错误");
			}
			
			@Override
			protected void onNetworkError(Object error) {
				//若出现网络错误，首先从历史缓存获取文件,若历史缓存没有，则失败通知
				Bitmap bitmap = ImageCache.getBitmap(downloadUrl);
				if(bitmap != null){
					BitmapDrawable bd = new BitmapDrawable(App.getInstance().getApplicationContext().getResources(),bitmap);
					listener.onImageLoadSuccess(bd, downloadUrl);
				}else{
					listener.onImageLoadFail(downloadUrl);
					Log.d("downloadImage", "发生网络错误");
				}
			}
			
			@Override
			protected void onLocalError(Integer type, String msgError,Object extra) {
				listener.onImageLoadFail(downloadUrl);
				Log.d("downloadImage", "对不起，系统发生错误:"+msgError);
			}
		});
		// filePath here is the full target path that loadImage built, not the directory.
		task.setDownloadFileName(filePath);
		task.setTagObject(url);
		task.execute();
	}
	
	/**
	 * 检查本地文件是否存在
	 * @param path
	 * @return
	 */
	public static boolean isFileExit(String path){
		
		if(path == null)
			return false;
		
		try {
			File file = new File(path);
			if(!file.exists()){
				return false;
			}
		} catch (Exception e) {
		}
		
		return true;
	}
	
	
	/**
	 * 加载图片
	 * @param listener  下载监听
	 * @param url       下载地址
	 * @param filePath  本地路径
	 */
	public static void loadImage(final DownloadImageListener listener,final String url,final String filePath){
		
		if(url == null){
			Log.d("downloadImage", "url为空");
			listener.onImageLoadFail(url);
			return;
		}
		
		// The no-argument Handler binds to the calling thread's Looper, so loadImage must be
		// called from a thread that has one, normally the UI thread, and every listener call is
		// delivered there.
		final Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// Codes: 0 is a memory-cache hit, 1 is decoded from the local file, 2 is failure,
				// and 3 starts the download using the DownloadImage instance in msg.obj.
				switch(msg.what){
				//如果内存缓存有
				case 0:
					BitmapDrawable bitmap = (BitmapDrawable)msg.obj;
					listener.onImageLoadSuccess(bitmap, url);
					break;
				//如果文件存在，从本地加载
				case 1:
					BitmapDrawable bd = (BitmapDrawable)msg.obj;
					listener.onImageLoadSuccess(bd, url);
					break;
				//加载失败
				case 2:
					listener.onImageLoadFail(url);
					break;
				//启动下载线程
				case 3:
					DownloadImage task = (DownloadImage)msg.obj;
					// The download is started here on the handler's thread rather than on the
					// worker thread.
					task.doLoadImage(url);
					break;
				}
				super.handleMessage(msg);
			}
		};
		new Thread(){
			public void run() {
				
				// Each branch below sends this one message once.
				Message msg = Message.obtain();
				//首先查找内存缓存
				Bitmap bitmap = ImageCache.getBitmap(url);
				
				if(bitmap != null){
					BitmapDrawable bd = new BitmapDrawable(resources,bitmap);
					msg.what = 0;
					msg.obj = bd;
					handler.sendMessage(msg);
				}else{
					// Same naming rule as the file loader: the last slash and what follows are
					// appended to filePath, e.g. a url ending in /x/b.png with filePath /cache/big
					// gives /cache/big/b.png.
					int index = url.lastIndexOf("/");
					if(index == -1){
						Log.d("downloadImage", "url不正确");
						msg.what = 2;
						handler.sendMessage(msg);
						return;
					}
					
					String fileName = url.substring(index);
					String localPath = filePath+fileName;
					
					//如果文件存在，从本地加载
					if(isFileExit(localPath)){
						// A file that exists but fails to decode is reported as failure with code
						// 2 and is not downloaded again.
						Bitmap image = ImageUtil.getImage(localPath);
						if(image != null){
							BitmapDrawable bd = new BitmapDrawable(resources,image);
							msg.what = 1;
							msg.obj = bd;
							handler.sendMessage(msg);
						}else{
							msg.what = 2;
							handler.sendMessage(msg);
						}
					}else{

						DownloadImage task = new DownloadImage(url,localPath);
						task.setDownloadImageListener(listener);
						
						msg.what = 3;
						msg.obj = task;
						handler.sendMessage(msg);
					}
				}
			}
		}.start();
	}
	
}
