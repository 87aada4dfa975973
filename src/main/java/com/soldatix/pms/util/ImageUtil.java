/*
 * Decodes, compresses, encodes and captures photos. getImage reads the image bounds first and then
 * decodes with a power-of-two sample size from computeSampleSize, so the long side is at most 1280
 * pixels. getThumbImagePath builds on it to rewrite a photo as a JPEG, and getPicture starts the
 * camera on a file inside FileUtil's image directory.
 */
package com.soldatix.pms.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.widget.ImageView;

import com.soldatix.pms.pms.SystemEnv;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具类
 */
public final class ImageUtil {

	/** 解码后图片长边的上限（像素），超过时按2的倍数缩小 */
	private static final int MAX_SIDE = 1280;

	/** 压缩图片的JPEG质量 */
	private static final int JPEG_QUALITY = 80;

	/** 拍照的请求码，调用方在onActivityResult中按此处理 */
	private static final int REQUEST_CAMERA = 99;

	/**
	 * Must be the same authority that FileUtil uses and that the manifest declares, or
	 * getUriForFile throws.
	 */
	private static final String FILE_PROVIDER = "com.pm.fileProvider";

	private ImageUtil() {
	}

	/**
	 * 读取本地图片，过大时缩小解码；读取失败返回null。
	 */
	public static Bitmap getImage(String path) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass allocates no pixels and only fills outWidth and outHeight.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// An unreadable or non-image file leaves the dimensions at -1, which this catches before
		// the real decode.
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		options.inSampleSize = computeSampleSize(options.outWidth, options.outHeight);
		// Reset so the second decode returns actual pixels at the reduced size.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 计算缩小倍数（2的幂），使长边不超过1280像素。例如 4000x3000 为4。
	 */
	public static int computeSampleSize(int width, int height) {
		int sampleSize = 1;
		// Integer division: for 1281x720, 1281/1 is over 1280, so the size becomes 2 and 640 stops
		// the loop; images whose long side is 1280 or less keep 1.
		while (Math.max(width, height) / sampleSize > MAX_SIDE) {
			sampleSize *= 2;
		}
		return sampleSize;
	}

	public static int dip2px(Context context, int dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3dip at density 1.5 gives 4.5
		// + 0.5 = 5.
		return (int) (dip * scale + 0.5f);
	}

	/**
	 * 原图地址。照片地址本身就是原图（服务器地址或本地路径），原样返回。
	 */
	public static String getOImage(String url) {
		return url;
	}

	/**
	 * 图片文件转为Base64文本（不换行）；读取失败返回空串。
	 */
	public static String pictureToBase64(String path) {
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			// The whole file is buffered in memory before encoding, so very large files need a
			// matching amount of heap.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// NO_WRAP leaves out the line breaks Base64 adds by default, so the text can be sent
			// as one field.
			return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			// A missing file raises FileNotFoundException, an IOException, so the empty string is
			// returned and in stays null.
			close(in);
		}
	}

	/**
	 * 在ImageView中显示本地图片
	 */
	public static void loadImage(ImageView imageView, String path) {
		imageView.setImageBitmap(getImage(path));
	}

	/**
	 * 打开相机拍照。照片保存到 图片目录/项目名/文件名.jpg，路径记入SystemEnv.saveImagePath，
	 * 结果以请求码99返回给activity。
	 */
	public static void getPicture(Activity activity, String prjName, String fileName) {
		// Null means external storage is unavailable, so the camera is not started.
		String root = FileUtil.getSDImagePath();
		if (root == null) {
			UIUtil.doToast("无法保存到SD卡中");
			return;
		}
		// root already ends with "/", so the project name is appended directly as a subfolder.
		File dir = new File(root + prjName);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, fileName + ".jpg");
		// Stored before the camera starts, so the path can be read back once the result arrives.
		SystemEnv.saveImagePath(file.getAbsolutePath());

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri uri;
		// From Android 7 the file is shared as a content URI; the write grant lets the camera app
		// save into it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(activity, FILE_PROVIDER, file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(file);
		}
		// With EXTRA_OUTPUT the camera writes the full photo to this file instead of returning a
		// small preview.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	/**
	 * 压缩照片：缩小到长边不超过1280像素并以JPEG质量80保存为 原文件名+ext，返回新路径。
	 * 新路径与原路径不同时删除原文件。图片无法解码时返回原路径。
	 */
	public static String getThumbImagePath(String path, String ext) {
		// Decoding already limits the long side to 1280 pixels, so the JPEG written below is
		// downscaled.
		Bitmap bitmap = getImage(path);
		if (bitmap == null) {
			return path;
		}
		int dot = path.lastIndexOf('.');
		// The dot counts only if it falls after the last slash: "/a/b/p.jpg" with ext "_s.jpg"
		// gives "/a/b/p_s.jpg", while "/a.b/p" keeps its name and just gets ext appended.
		String thumbPath = (dot > path.lastIndexOf('/') ? path.substring(0, dot) : path) + ext;
		OutputStream out = null;
		try {
			out = new FileOutputStream(thumbPath);
			bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
		} catch (IOException e) {
			e.printStackTrace();
			return path;
		} finally {
			close(out);
			// Recycled on every path, including the failure return, since the bitmap is not used
			// after compressing.
			bitmap.recycle();
		}
		// When ext reproduces the original name the file was overwritten in place, so it must not
		// be deleted.
		if (!thumbPath.equals(path)) {
			new File(path).delete();
		}
		return thumbPath;
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
