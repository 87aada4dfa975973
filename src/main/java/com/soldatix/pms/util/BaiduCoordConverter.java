/*
 * Converts a longitude/latitude pair through the Baidu coordinate conversion web service and
 * reports the outcome asynchronously to an ICoordListener. Both public entry points pass a pair of
 * type codes to convertCoord. convertCoord builds a SimpleTask that fetches the response and
 * parses it into CoordResult, plus a listener that Base64-decodes the returned x and y into
 * numbers. The listener must be attached before execute, which is the final step. Error paths
 * report onRecieved(true, 0, 0), and a usable pair arrives as onRecieved(false, lng, lat).
 */
package com.soldatix.pms.util;

import com.google.gson.JsonParseException;
import com.soldatix.pms.common.task.LocalTaskException;
import com.soldatix.pms.common.task.ServerTaskException;
import com.soldatix.pms.common.task.SimpleTask;
import com.soldatix.pms.common.task.SimpleTaskListener;
import com.soldatix.pms.common.task.TaskRequest;
import com.soldatix.pms.common.task.TaskResult;

import java.io.IOException;

import org.kobjects.base64.Base64;

/**
 * 百度坐标转换 <br>
 * http://api.map.baidu.com/ag/coord/convert?from=0&to=4&x=116&y=39.7
 */
public final class BaiduCoordConverter {

	private BaiduCoordConverter() {
	}

	/**
	 * 百度坐标转为GPS
	 * 
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            纬度
	 */
	public static void fromBaiduToWgs84(double longitude, double latitude, ICoordListener listener) {
		convertCoord(0, 4, longitude, latitude, listener);
	}

	/**
	 * 转为高德坐标
	 * 
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            纬度
	 */
	public static void fromWgs84ToGcj(double longitude, double latitude, ICoordListener listener) {
		convertCoord(0, 2, longitude, latitude, listener);
	}

	/**
	 * 百度坐标接口调用
	 * 
	 * @param from
	 *            坐标类型
	 * @param to
	 *            目标类型
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            纬度
	 */
	private static void convertCoord(final int from, final int to, final double longitude, final double latitude,
			final ICoordListener coordListener) {
		SimpleTask task = new SimpleTask() {
			@Override
			protected void executeTask(TaskRequest request, TaskResult.TaskResultItem resultItem) throws IOException {
				String url = (String) request.get("url");
				String result = HttpUtil.get(url);
				// The raw text is stored before parsing, so it is kept even when parsing or the
				// error check then throws.
				resultItem.setRawResult(result);
				if (null != result && result.length() > 0) {
					log("坐标接口返回值:" + result);
					try {
						CoordResult coordResult = GsonUtil.deser(result, CoordResult.class);
						// setResult runs before the check, so a response with a non-zero error
						// code is still attached to resultItem when the LocalTaskException is
						// thrown.
						resultItem.setResult(coordResult);
						if (null == coordResult || coordResult.error != 0) {
							throw new LocalTaskException("接口调用发生错误");
						}
					} catch (JsonParseException e) {
						throw new ServerTaskException("接口格式不正确");
					}
				}
			}
		};
		task.setListener(new SimpleTaskListener() {
			@Override
			protected void onSuccess(TaskResult.TaskResultItem resultItem, Object param) {
				Object result = resultItem.getResult();
				if (null != result) {
					CoordResult coordResult = (CoordResult) result;
					try {
						// Each field holds Base64 text of a decimal number; a bad encoding or a
						// non-numeric value lands in the catch and is reported as an error.
						Double resultLng = Double.parseDouble(new String(Base64.decode(coordResult.x)));
						Double resultLat = Double.parseDouble(new String(Base64.decode(coordResult.y)));

						// For this code pair the service's shift is mirrored around the input:
						// input 116.0 with a returned 116.01 gives 2×116.0−116.01 = 115.99.
						if (from == 0 && to == 4) {
							resultLng = (longitude * 2) - resultLng;
							resultLat = (latitude * 2) - resultLat;
						}
						coordListener.onRecieved(false, resultLng, resultLat);
					} catch (Exception e) {
						coordListener.onRecieved(true, 0D, 0D);
					}
				}
			}

			@Override
			protected boolean onError(TaskResult taskResult, Object param) {
				coordListener.onRecieved(true, 0D, 0D);
				return false;
			}
		});
		TaskRequest request = new TaskRequest();
		request.put(
				"url",
				String.format("http://api.map.baidu.com/ag/coord/convert?from=%s&to=%s&x=%s&y=%s", from, to,
						longitude, latitude));
		task.execute(request);
	}

	// 接口返回对象定义
	public static class CoordResult {
		public int error;

		public String x;

		public String y;
	}

	public interface ICoordListener {
		void onRecieved(boolean error, double longitude, double latitude);
	}

}
