// Stand-in for afinal's FinalBitmap: shows an image from a local path or an http(s) URL in an ImageView.
// Images load on a small thread pool (downloads kept in the disk cache folder when one is set, decoded
// no larger than the screen) and are set on the main thread; the loading image shows meanwhile and the
// fail image when loading fails. Decoded bitmaps stay in a memory cache of the configured size in bytes.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalBitmap {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The URI each ImageView should show now; a late result for an older URI is dropped. */
    private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();
    private int threadSize = 3;
    private String diskCachePath;
    private int loadingImage;
    private int loadfailImage;
    private int memoryCacheSize = 4 * 1024 * 1024;
    private ExecutorService executor;
    private LruCache<String, Bitmap> memoryCache;

    public FinalBitmap(Context context) {
        this.context = context.getApplicationContext();
    }

    public FinalBitmap configBitmapLoadThreadSize(int size) {
        threadSize = size;
        return this;
    }

    public FinalBitmap configDiskCachePath(String path) {
        diskCachePath = path;
        return this;
    }

    public FinalBitmap configLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public FinalBitmap configLoadfailImage(int resId) {
        loadfailImage = resId;
        return this;
    }

    /** Memory cache size in bytes. */
    public FinalBitmap configMemoryCacheSize(int size) {
        memoryCacheSize = size;
        return this;
    }

    public FinalBitmap init() {
        executor = Executors.newFixedThreadPool(threadSize);
        memoryCache = new LruCache<String, Bitmap>(memoryCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        return this;
    }

    public void display(final ImageView imageView, final String uri) {
        if (executor.isShutdown()) {
            return;
        }
        pending.put(imageView, uri);
        Bitmap cached = uri == null ? null : memoryCache.get(uri);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        if (loadingImage != 0) {
            imageView.setImageResource(loadingImage);
        }
        if (uri == null) {
            showFailed(imageView);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try {
                    bitmap = decode(localFile(uri));
                } catch (IOException e) {
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                if (result != null) {
                    memoryCache.put(uri, result);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!uri.equals(pending.get(imageView))) {
                            return;
                        }
                        pending.remove(imageView);
                        if (result != null) {
                            imageView.setImageBitmap(result);
                        } else {
                            showFailed(imageView);
                        }
                    }
                });
            }
        });
    }

    /** Stops the load threads; images still loading, or asked for later, are not shown. */
    public void onDestroy() {
        executor.shutdownNow();
    }

    private void showFailed(ImageView imageView) {
        if (loadfailImage != 0) {
            imageView.setImageResource(loadfailImage);
        }
    }

    /** The file holding the image: the path itself, or the downloaded copy of an http(s) URL. */
    private File localFile(String uri) throws IOException {
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            return new File(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
        }
        File dir = diskCachePath != null ? new File(diskCachePath) : null;
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, Integer.toHexString(uri.hashCode()) + "_" + uri.length());
        if (file.length() > 0) {
            return file;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        File tmp = new File(dir, file.getName() + ".tmp");
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + uri);
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("cannot save " + file);
        }
        return file;
    }

    /** Decodes the file scaled down by powers of two until it fits the screen; null if it is no image. */
    private Bitmap decode(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        InputStream in = new FileInputStream(file);
        try {
            BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int max = Math.max(1, Math.max(dm.widthPixels, dm.heightPixels));
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= max || opts.outHeight / (sample * 2) >= max) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
    }
}
