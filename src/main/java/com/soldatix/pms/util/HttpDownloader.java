/*
 * Copies the body of a URL into a named file under a folder at the root of external storage. The
 * network read and the file write run synchronously on the calling thread, so callers must not use
 * the Android main thread. IO errors are only printed and the streams and connection are released
 * in finally.
 */
package com.soldatix.pms.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件到外部存储根目录下的指定文件夹
 */
public class HttpDownloader {

    /**
     * 下载url到 外部存储/dir/fileName，已存在的同名文件被覆盖；失败时只打印异常。
     */
    public void downloadFiles(String url, String dir, String fileName) {
        // The folder is resolved against the external storage root, not the app-specific directory
        // that FileUtil uses.
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            in = conn.getInputStream();
            // FileOutputStream truncates an existing file with the same name before writing.
            out = new FileOutputStream(new File(folder, fileName));
            // Copies in 4 KB chunks so the whole body never has to fit in memory.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Disconnect runs after the streams are closed, releasing the underlying socket.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
