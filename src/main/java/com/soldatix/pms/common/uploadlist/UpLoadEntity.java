/*
 * Carries one upload-list record between the database and the screens. Every stored column is kept
 * as a String, including numeric ones such as progress, size and the status code, so callers parse
 * or compare them as text. No field has a default except checked, which starts false.
 */
package com.soldatix.pms.common.uploadlist;

/**
 * 上传列表中的一条记录（uploadfile表的一行）。
 */
public class UpLoadEntity {

	/** 记录ID */
	private String Id;

	/** 实体类型 */
	private String EntityType;

	/** 实体ID */
	private String EntityId;

	/** 文件路径 */
	private String EntityPath;

	/** 文件扩展名 */
	private String EntityExt;

	/** 媒体类型 */
	private String TypeMedia;

	/** 上传进度（百分数） */
	private String Progress;

	/** 状态：1等待 2上传中 3失败 4完成 5暂停 6文件不存在 */
	private String Status;

	/** 文件名 */
	private String FileName;

	/** 完成时间 */
	private String CompleteTime;

	/** 文件大小 */
	private String Size;

	/** 是否需要上传 */
	private String IsNeedUpLoad;

	/** 是否图片 */
	private String IsPicture;

	/** 列表中是否选中，只在界面上使用，不入库 */
	private boolean checked;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		this.Id = id;
	}

	public String getEntityType() {
		return EntityType;
	}

	public void setEntityType(String entityType) {
		this.EntityType = entityType;
	}

	public String getEntityId() {
		return EntityId;
	}

	public void setEntityId(String entityId) {
		this.EntityId = entityId;
	}

	public String getEntityPath() {
		return EntityPath;
	}

	public void setEntityPath(String entityPath) {
		this.EntityPath = entityPath;
	}

	public String getEntityExt() {
		return EntityExt;
	}

	public void setEntityExt(String entityExt) {
		this.EntityExt = entityExt;
	}

	public String getTypeMedia() {
		return TypeMedia;
	}

	public void setTypeMedia(String typeMedia) {
		this.TypeMedia = typeMedia;
	}

	/**
	 * Returns the stored text as is; it is null until setProgress is called.
	 */
	public String getProgress() {
		return Progress;
	}

	public void setProgress(String progress) {
		this.Progress = progress;
	}

	/**
	 * The code is text, so compare it with strings such as "4" rather than with ints.
	 */
	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		this.Status = status;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		this.FileName = fileName;
	}

	public String getCompleteTime() {
		return CompleteTime;
	}

	public void setCompleteTime(String completeTime) {
		this.CompleteTime = completeTime;
	}

	public String getSize() {
		return Size;
	}

	public void setSize(String size) {
		this.Size = size;
	}

	/**
	 * Flag kept as text with no default; it stays null until setIsNeedUpLoad is called.
	 */
	public String getIsNeedUpLoad() {
		return IsNeedUpLoad;
	}

	public void setIsNeedUpLoad(String isNeedUpLoad) {
		this.IsNeedUpLoad = isNeedUpLoad;
	}

	public String getIsPicture() {
		return IsPicture;
	}

	public void setIsPicture(String isPicture) {
		this.IsPicture = isPicture;
	}

	/**
	 * False for every new instance until setChecked changes it.
	 */
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
