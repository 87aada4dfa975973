package com.soldatix.pms.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * json工具类
 */
public final class GsonUtil {

	private GsonUtil() {
	}

	private static Gson getGsonObject() {
		// A new Gson is made per call. serializeNulls writes null fields as "name": null instead
		// of omitting them.
		Gson gson = new GsonBuilder().serializeNulls().create();
		return gson;
	}

	/**
	 * 模型转换为json string
	 * 
	 * @param json
	 *            模型
	 * @return json
	 */
	public static <T> String ser(T json) {
		return getGsonObject().toJson(json);
	}

	/**
	 * 模型转换为json string
	 * 
	 * @param json
	 *            模型
	 * @return json
	 */
	public static <T> String toJson(T json) {
		// Produces the same output as ser.
		return getGsonObject().toJson(json);
	}

	/**
	 * json 转换为指定类型
	 * 
	 * @param json
	 *            json
	 * @param cls
	 *            模型
	 * @return
	 */
	public static <T> T deser(String json, Class<T> cls) {
		// Gson returns null for a null or empty string, so callers must check the result.
		return getGsonObject().fromJson(json, cls);
	}

	/**
	 * json 转换为指定类型
	 * 
	 * @param json
	 *            json
	 * @param typeOfT
	 *            类型
	 * @return
	 */
	public static <T> T deser(String json, Type typeOfT) {
		return getGsonObject().fromJson(json, typeOfT);
	}

}
