/*
 * Shared base for every web-service wrapper. A subclass supplies a WSMethod and a parser, builds a
 * request, signs it with getMd5Key, and then calls callService. callService serialises the request
 * to JSON as the json parameter, points the method at WEBSERVICEURL, and runs it through one
 * SimpleWebService created on the first call. getResult, getStatus and cancel all act on that same
 * service, so getResult and getStatus depend on a prior call.
 */
package com.soldatix.pms.webservice.service;

import android.util.Log;

import com.google.gson.Gson;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.util.Md5Util;
import com.soldatix.pms.webservice.SimpleStatus;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class WSOBase<Result> implements IWSO<Result> {

	/**
	 * This field is static and shared by all wrappers. It is read at every call, so it must be set
	 * before the first request.
	 */
	public static String WEBSERVICEURL ="";
	public static Integer VERSION = 1;
	public static final String NAMESPACE = "http://www.soldatix.com";
	/**
	 * 服务器验证key
	 */
	public static final String MD5_KEY = "YOUR_MD5_KEY";

	private SimpleHandler handler = null;
	/**
	 * Created on the first callService and then reused, keeping the handler, parser and result
	 * type it had at that moment. A later setHandler does not reach an existing service.
	 */
	private SimpleWebService<Result> service = null;

	public WSOBase() {
	}

	public WSOBase(SimpleHandler handler) {
		this.setHandler(handler);
	}

	public void setHandler(SimpleHandler handler) {
		this.handler = handler;
	}

	protected final SimpleHandler getHandler() {
		return this.handler;
	}

	protected final SimpleWebService<Result> getService() {
		return this.service;
	}

	/**
	 * Reads the generic argument of the subclass's superclass; for example, WSOAddressBook gives
	 * AddressBookReponse. getResultValueType is consulted only when that argument is not
	 * available.
	 */
	private Class<Result> getResultType() {
		Type superclass = this.getClass().getGenericSuperclass();
		if (superclass != null) {
			if (superclass instanceof ParameterizedType) {
				return (Class<Result>) ((ParameterizedType) superclass)
						.getActualTypeArguments()[0];
			}
		}
		Type type = this.getResultValueType();
		if (type != null)
			return (Class<Result>) type;
		return null;
	}

	/**
	 * Applied to the service on every call, so a change takes effect from the next call.
	 */
	private int timeout = 0;

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	protected abstract WSMethod getMethod();

	protected abstract SimpleWebService.IParser<Result> getParser();

	protected Type getResultValueType() {
		return null;
	}

	protected void callService() {
		if (this.service == null) {
			this.service = new SimpleWebService<Result>(this.getHandler(),
					this.getParser(), this.getResultType());
		}
		this.service.setTimeout(this.timeout);
		WSMethod method = this.getMethod();
		// The host is set on every call, so a later change to WEBSERVICEURL also reaches wrappers
		// whose service already exists.
		method.setHostUrl(WEBSERVICEURL);
		Log.i("调试信息", "请求方法:  " + method.getMethodName());
		this.service.callService(method);
	}

	protected void callService(WSORequest request) {
		String strjson = GsonUtil.ser(request);

		System.out.println("strJson = " + strjson);
		Log.i("调试信息", "请求参数:  " + strjson);
		// Each wrapper keeps one method object, so clearing it first stops parameters from an
		// earlier call being sent again.
		this.getMethod().clearParameter();
		this.getMethod().addParameter("json", strjson);
		Log.i("调试信息", "请求参数:  " + strjson);
		this.callService();
	}

	protected void callService(WSORequest request, RequestEditWorkDiary2 request2) {
		String strjson = GsonUtil.ser(request);

		System.out.println("strJson = " + strjson);
		Log.i("调试信息", "请求参数:  " + strjson);
		String strjson2 = GsonUtil.ser(request2);
		System.out.println("StrJson2 = "+strjson2);
		this.getMethod().clearParameter();
		this.getMethod().addParameter("json", strjson);
		// The second request travels in its own jsonDZGZL parameter alongside json.
		this.getMethod().addParameter("jsonDZGZL", strjson2);
		this.callService();
	}

	public SimpleStatus getStatus() {
		return this.service.getStatus();
	}

	public Result getResult() {
		Result result = this.service.getResult();
		// The result is serialised only for the log lines below and is returned unchanged.
		String json = new Gson().toJson(result);
		if (this.service.method != null) {
			Log.i("调用信息", "请求信息: "
					+ this.service.method.getMethodName() + "  参数: "
					+ GsonUtil.ser(this.service.method.getParameters()));
			Log.i("调用信息", "返回信息:  " + json);
		} else {
			Log.i("调试信息", "返回数据:  " + json);
		}
		return result;
	}

	public void cancel() {
		if (this.service != null) {
			this.service.cancel();
		}
	}

	/**
	 * The signature is Md5Util's digest of params followed by MD5_KEY. Reordering a request's
	 * getParams therefore changes the signature.
	 */
	public static String getMd5Key(String params) {
		return Md5Util.getMd5(params + MD5_KEY);
	}

}
