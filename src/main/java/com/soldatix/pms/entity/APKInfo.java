/*
 * Describes a newer app release offered for update, keeping every value as text, the version
 * number included.
 */
package com.soldatix.pms.entity;

/**
 * 新版本安装包信息
 */
public class APKInfo implements IEntity {

	private static final long serialVersionUID = 4470385818366155120L;

	/** 应用ID */
	private String Id;

	/** 版本号（整数文本，与versionCode比较） */
	private String Version;

	/** 更新说明 */
	private String Description;

	/** 下载地址 */
	private String Url;

	/** 显示的版本名 */
	private String ShowVersion;

	/** 发布时间 */
	private String Time;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		this.Id = id;
	}

	/**
	 * Raw text; compare it as a number, because as strings "10" sorts before "9".
	 */
	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		this.Version = version;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		this.Description = description;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		this.Url = url;
	}

	/**
	 * For display only; version checks use getVersion.
	 */
	public String getShowVersion() {
		return ShowVersion;
	}

	public void setShowVersion(String showVersion) {
		this.ShowVersion = showVersion;
	}

	public String getTime() {
		return Time;
	}

	public void setTime(String time) {
		this.Time = time;
	}
}
