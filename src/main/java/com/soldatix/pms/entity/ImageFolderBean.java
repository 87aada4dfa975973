/*
 * Describes one picture or folder entry in a picture list, with its path, thumbnail, id, name,
 * selection mark and positions.
 */
package com.soldatix.pms.entity;

import java.io.Serializable;

public class ImageFolderBean implements Serializable{
	private static final long serialVersionUID = 6645873496414509455L;
	public String path;//图片的路径
	public String thumbnailsPath;//按文件夹显示时要用到缩略图
	public int _id;//图片的id
	public String fileName;//文件夹的名称
	
	public int pisNum = 0;//选择标记
	
	public int position;//在图片列表中第几个
	public int selectPosition;
}
