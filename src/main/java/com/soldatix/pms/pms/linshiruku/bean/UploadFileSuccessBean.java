/*
 * Holds the file name and URL returned after a successful upload.
 */
package com.soldatix.pms.pms.linshiruku.bean;

public class UploadFileSuccessBean {
    public String filename;
    public String fileurl;
}
