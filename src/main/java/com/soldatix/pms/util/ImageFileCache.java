/*
 * Stores bitmaps as JPEG files in the shared cache directory and reads them back by name. An
 * LruCache of file sizes caps the files this instance has written at 40 MB. putBitmap writes the
 * file and then records its length; once the recorded total passes the limit, the least recently
 * used entry is evicted and entryRemoved deletes its file. getBitmap reads from disk without
 * touching the LRU.
 */
package com.soldatix.pms.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileCache {
	/** 缓存文件的最大Size */
	private static final int MAX_CACHE_SIZE = 40 * 1024 * 1024;

	private static final String TAG = "ImageFileCache";
	private static String cacheDir = FileUtil.getSDCachePath();

	/** 缓存方式 */
	private final LruCache<String, Long> fileCache = new LruCache<String, Long>(
			MAX_CACHE_SIZE) {
		// Weights each entry by its file length in bytes, so two 25 MB files (52428800 bytes)
		// exceed 41943040 bytes and the older entry is dropped.
		public int sizeOf(String key, Long value) {
			return value.intValue();
		}

		protected void entryRemoved(boolean evicted, String key, Long oldValue,
				Long newValue) {
			// Runs on eviction and also on replace or remove, deleting the file behind the key.
			File file = getFile(key);
			if (file != null) {
				file.delete();
			}
		}

	};

	private String getCacheDir() {
		// Retries the lookup on each call while the path is still null.
		if (cacheDir == null) {
			cacheDir = FileUtil.getSDCachePath();
		}
		return cacheDir;
	}

	public final File getFile(String srcName) {
		File file = new File(getCacheDir(), srcName);
		if (!file.exists() || !file.isFile()) {
			Log.w(TAG, "文件不存在");
			return null;
		}
		return file;
	}

	public final FileOutputStream getOutputStream(String srcName) {
		if (getCacheDir() == null) {
			return null;
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(getCacheDir() + srcName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return fos;
	}

	/**
	 * 将一张图片存储到SD卡中
	 * 
	 * @param srcName
	 * @param bitmap
	 */
	public boolean putBitmap(String srcName, Bitmap bitmap) {
		// An existing file is kept unchanged and is not added to the LRU.
		if (getFile(srcName) != null) {
			Log.v("tag", "文件已经存在");
			return true;
		}
		boolean cacheResult = true;
		FileOutputStream fos = null;
		try {
			fos = getOutputStream(srcName);
			if (fos == null) {
				Log.v("tag", "文件没有保存目录");
				return false;
			}
			cacheResult = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		} finally {
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (cacheResult) {
			synchronized (fileCache) {
				fileCache.put(srcName, getFile(srcName).length());
			}
			return true;
		}
		return false;
	}

	public Bitmap getBitmap(String srcName) {
		if (getFile(srcName) != null) {
			String filePath = getCacheDir() + srcName;
			Bitmap bitmap = ImageUtil.getImage(filePath);
			if (bitmap != null) {
				return bitmap;
			}
		}
		return null;
	}

}
