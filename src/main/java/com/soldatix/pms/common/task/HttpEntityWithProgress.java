/*
 * Wraps another HTTP entity so that writing its body goes through a counting stream. Each chunk is
 * first checked against the listener's cancel request, then written, and the running byte count is
 * reported with the url and the wrapped entity's length.
 */
package com.soldatix.pms.common.task;

import com.soldatix.pms.util.HttpUtil;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * 带上传进度的HttpEntity：写出时报告已发送字节数，监听器要求取消时中止上传。
 */
public class HttpEntityWithProgress extends HttpEntityWrapper {

	private final HttpUtil.onOutputStreamListener listener;
	private final String url;

	public HttpEntityWithProgress(HttpEntity entity, HttpUtil.onOutputStreamListener listener, String url) {
		super(entity);
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		// total comes from the wrapped entity and is negative when its length is unknown; it is
		// passed to the listener unchanged.
		final long total = getContentLength();
		super.writeTo(new FilterOutputStream(outstream) {
			private long sent = 0;

			// Both write methods are overridden because FilterOutputStream's array write would
			// otherwise pass bytes one by one to write(int); the count and cancel check live here.
			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				// Cancellation is checked before each chunk; it ends the upload with
				// CancelTaskException, which SimpleTask treats as a cancel.
				if (listener.onCancel(url)) {
					throw new CancelTaskException();
				}
				out.write(b, off, len);
				// sent is the running total: chunks of 4096 and 1000 bytes report 4096, then 5096.
				sent += len;
				listener.onStream(url, sent, total);
			}

			@Override
			public void write(int b) throws IOException {
				// A single byte goes through the array path so it is counted and can be cancelled
				// too.
				write(new byte[] { (byte) b }, 0, 1);
			}
		});
	}
}
