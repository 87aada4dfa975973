/*
 * Describes one file attached to a notice: its own id, the id of the announcement it belongs to,
 * the file name, the file URL and the creation time. All of these are kept as plain bean fields.
 */
package com.soldatix.pms.entity;

/**
 * 通知文档
 * 
 */
public class AnnouncementAttachmentListInfo implements IEntity {
    /**
     * 文档ID
     */
    private int Id;
    /**
     * 通告ID
     */
    private int AnnouncementId;
    /**
     * 文件名称
     */
    private String FileName;
    /**
     * 附件url
     */
    private String FileUrl;
    /**
     * 创建时间
     */
    private String CreateTime;
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public int getAnnouncementId() {
		return AnnouncementId;
	}
	public void setAnnouncementId(int announcementId) {
		AnnouncementId = announcementId;
	}
	public String getFileName() {
		return FileName;
	}
	public void setFileName(String fileName) {
		FileName = fileName;
	}
	public String getFileUrl() {
		return FileUrl;
	}
	public void setFileUrl(String fileUrl) {
		FileUrl = fileUrl;
	}
	/**
	 * Returned exactly as stored, because this class does no date parsing.
	 */
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

}
