package com.soldatix.pms.common.tools;

/**
 * 文件下载监听
 */
public interface DownLoadFileListener {

	/**
	 * 文件下载成功
	 * @param localPath	本地路径
	 * @param url  远程文件url
	 */
	public void onFileLoadSuccess(String localPath,String url);
	
	
	/**
	 * 文件下载失败
	 * @param url  远程文件url
	 */
	public void onFileLoadFail(String url);
	
}
