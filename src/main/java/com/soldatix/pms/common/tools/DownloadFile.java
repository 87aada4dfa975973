/*
 * Resolves a remote file to a local path and reports the result to a DownLoadFileListener.
 * loadFile builds the local path from the url's last segment and reports success at once if that
 * file already exists. Otherwise it creates an instance holding the url and path, and runs a
 * DownloadFileTask whose callbacks turn into success or failure.
 */
package com.soldatix.pms.common.tools;

import android.util.Log;

import com.soldatix.pms.common.task.DownloadFileTask;
import com.soldatix.pms.common.task.SimpleTaskListener;
import com.soldatix.pms.common.task.TaskResult;
import com.soldatix.pms.pms.App;

import java.io.File;

public class DownloadFile {

	private String filePath;
	private String downloadUrl;
	/**
	 * Receives the outcome and must be set before doLoadFile runs, since every task callback calls
	 * it.
	 */
	private DownLoadFileListener listener;
	
	
	public DownloadFile(String url,String filePath) {
		this.downloadUrl = url;
		this.filePath = filePath;
	}
	
	/**
	 * 设置监听器
	 * @param listener
	 */
	public void setDownloadImageListener(DownLoadFileListener listener){
		this.listener = listener;
	}
	
	
	/**
	 * 执行文件下载任务
	 * @param url
	 */
	private void doLoadFile(String url){
		DownloadFileTask task = new DownloadFileTask(url, new SimpleTaskListener(App.getInstance().getApplicationContext()){
			
			@Override
			protected void onSuccess(TaskResult.TaskResultItem result, Object tagObject) {
				// The task's raw result is the saved file's path, and a null result counts as a
				// failed download.
				String localPath = result.getRawResult();
				if(localPath != null){
					
					listener.onFileLoadSuccess(localPath, downloadUrl);
				}else{
					listener.onFileLoadFail(downloadUrl);
				}
			}
			
			@Override
			protected void onServerError(Object error) {
				listener.onFileLoadFail(downloadUrl);
				Log.d("downloadImage", "调用服务器发生错误");
			}
			
			@Override
			protected void onNetworkError(Object error) {
				listener.onFileLoadFail(downloadUrl);
				Log.d("downloadImage", "发生网络错误");
			}
			
			@Override
			protected void onLocalError(Integer type, String msgError,Object extra) {
				listener.onFileLoadFail(downloadUrl);
				Log.d("downloadImage", "对不起，系统发生错误:"+msgError);
			}
		});
		task.setDownloadFileName(filePath);
		// The url is attached as the task's tag object, but the callbacks report downloadUrl
		// instead.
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
	 * 加载文件
	 * @param listener  下载监听
	 * @param url       下载地址
	 * @param filePath  本地路径
	 */
	public static void loadFile(DownLoadFileListener listener,String url,String filePath){
		
		if(url == null){
			Log.d("downloadImage", "url为空");
			listener.onFileLoadFail(url);
			return;
		}
		
		int index = url.lastIndexOf("/");
		if(index == -1){
			Log.d("downloadImage", "url不正确");
			listener.onFileLoadFail(url);
			return;
		}
		
		// substring keeps the slash, so a url ending in /pics/a.jpg with filePath /sdcard/img
		// gives /sdcard/img/a.jpg, and a filePath ending in a slash yields a doubled slash.
		String fileName = url.substring(index);
		String localPath = filePath+fileName;
		
		//如果文件存在，从本地加载
		if(isFileExit(localPath)){
			
			// An existing file is reported synchronously, on the caller's thread, with no
			// download.
			listener.onFileLoadSuccess(localPath, url);
		}else{

			DownloadFile task = new DownloadFile(url,localPath);
			task.setDownloadImageListener(listener);
			task.doLoadFile(url);
		}
	}
	
}
