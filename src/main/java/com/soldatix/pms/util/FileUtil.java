/*
 * Maps each kind of app file to its own subfolder of the app-specific external files directory and
 * works on files by path. getSDPath checks that storage is mounted, creates the subfolder on
 * demand and returns it with a trailing slash, so callers can append a file name directly. The
 * helpers delete files or whole trees recursively, total their sizes, and open a file in another
 * app through a FileProvider URI on Android 7 and later.
 */
package com.soldatix.pms.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.soldatix.pms.pms.App;

import java.io.File;

/**
 * 文件工具类。应用的文件都放在外部存储中应用自己的目录下，每类文件一个子目录；
 * 目录路径都以"/"结尾，外部存储不可用时返回null。
 */
public final class FileUtil {

    /** FileProvider的authority，与清单中的声明一致 */
    private static final String FILE_PROVIDER = "com.pm.fileProvider";

    /**
     * Only static helpers; never instantiated.
     */
    private FileUtil() {
    }

    /**
     * 获取应用目录下的子目录（不存在则创建），以"/"结尾；外部存储不可用时返回null。
     */
    private static String getSDPath(String folder) {
        // Checked first because getExternalFilesDir can return null when storage is missing, and
        // this returns null in that case too.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        // Uses the application context, so the calling screen needs no Context of its own.
        File root = App.getInstance().getApplicationContext().getExternalFilesDir(null);
        if (root == null) {
            return null;
        }
        // The mkdirs result is not checked, so the path is returned even if the folder could not
        // be created.
        File dir = new File(root, folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // For example, a root of /x/files and the folder "cache" give "/x/files/cache/".
        return dir.getAbsolutePath() + "/";
    }

    /** 缓存目录（设置中清理缓存即清理此目录） */
    public static String getSDCachePath() {
        return getSDPath("cache");
    }

    /** 下载目录（安装包等） */
    public static String getSDDownloadPath() {
        return getSDPath("download");
    }

    /** 拍照图片目录，按项目名分子目录 */
    public static String getSDImagePath() {
        return getSDPath("image");
    }

    /** 查看大图时下载的图片目录 */
    public static String getSDBigImagePath() {
        return getSDPath("bigimage");
    }

    /** FinalBitmap的磁盘缓存目录 */
    public static String getSDAFinalPath() {
        return getSDPath("afinal");
    }

    /** 签名图片目录 */
    public static String getSDSignPath() {
        return getSDPath("sign");
    }

    /** 文件是否存在 */
    public static boolean isExist(String path) {
        // A null path counts as not existing instead of throwing.
        return path != null && new File(path).exists();
    }

    /** 删除文件 */
    public static boolean deleteFile(String path) {
        // new File(null) throws NullPointerException, so path must not be null.
        File file = new File(path);
        // Returns false for directories and for missing files; only regular files are removed
        // here.
        return file.isFile() && file.delete();
    }

    /**
     * 删除目录及其中的全部文件，成功返回true。目录不存在也算成功。
     */
    public static boolean deleteDir(String path) {
        return deleteAll(new File(path));
    }

    /**
     * Depth-first: children are deleted before their parent, because File.delete fails on a
     * non-empty directory.
     */
    private static boolean deleteAll(File file) {
        if (!file.exists()) {
            return true;
        }
        boolean success = true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error or when access is denied; that case is
            // skipped and the parent delete below then decides the result.
            if (children != null) {
                for (File child : children) {
                    success &= deleteAll(child);
                }
            }
        }
        // file.delete() is written first, so the directory delete is still attempted after a child
        // failed; the result is true only if both succeeded.
        return file.delete() && success;
    }

    /**
     * 获取文件或目录（含子目录）的总字节数；不存在时为0。
     */
    public static Long getFileSize(File file) {
        // Recurses like deleteAll; a path that does not exist is neither a directory nor existing,
        // so it adds 0.
        long size = 0;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += getFileSize(child);
                }
            }
        } else if (file.exists()) {
            size = file.length();
        }
        // Autoboxed to Long on return, so callers never receive null.
        return size;
    }

    /**
     * 用系统中能处理该类型的应用打开文件，类型由扩展名判断。
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        // The extension is read from the file URI string, so characters that are not valid in a
        // URL can yield an empty extension and lead to the fallback type below.
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        if (type == null) {
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may be the application context, which cannot start an
        // activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, type);
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtil.doToast("没有可以打开该文件的应用");
        }
    }
}
