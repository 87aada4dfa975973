package com.soldatix.pms.common.tools;

import android.graphics.drawable.BitmapDrawable;

/**
 * 图片下载监听
 */
public interface DownloadImageListener {

	/**
	 * 图片下载成功，或者是从本地直接加载
	 * @param bitmap	图片bitmap
	 * @param url  远程图片url
	 */
	public void onImageLoadSuccess(BitmapDrawable bitmap,String url);
	
	
	/**
	 * 图片下载失败
	 * @param url  远程图片url
	 */
	public void onImageLoadFail(String url);
	
}
