package com.soldatix.pms.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查内容 安全目标 / 工程自检自讯 / 质量目标
 */

public class SpotInfo implements IEntity {

	/**
	 * The fields below default to empty strings and an empty list, so a fresh instance holds no
	 * nulls.
	 */
	private static final long serialVersionUID = -2083249315994791132L;

	/**
	 * 安全目标
	 */
	public String SDTitle = ""; // text

	/**
	 * 工程自检自讯
	 */
	public String SpotCheckInfo = "";// text

	/**
	 * 工程照片
	 */
	public List<ImageItem> SpotPhotolist = new ArrayList<ImageItem>();

}
