/*
 * Performs the Login web call and converts the first user record in the reply into a User entity.
 * login() builds and signs a LoginRequest from the name, password and version code.
 * getLoginResult() then reads getResult() and returns null whenever no usable record came back.
 */
package com.soldatix.pms.webservice.service;

import android.text.TextUtils;

import com.soldatix.pms.entity.User;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOLogin extends WSOBase<LoginResult> {
	private WSMethod loginMethod = new WSMethod("http://www.service.example", "Login");

	private SimpleWebService.IParser<LoginResult> parser = new SimpleWebService.IParser<LoginResult>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(LoginResult result) {
			return WSOResponseParser.parse(result);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return loginMethod;
	}

	@Override
	protected SimpleWebService.IParser<LoginResult> getParser() {
		return parser;
	}

	public void login(String userName, String pwd, int versionCode, String info1, String info2) {
		LoginRequest request = new LoginRequest();
		request.LoginName = userName;
		request.PassWord = pwd;
		request.versioncode = versionCode;
		request.Md5Key = getMd5Key(request.getParams());

		callService(request);
	}

	public User getLoginResult() {
		LoginResult result = getResult();
		if (result != null) {
			// The User is created before the list is checked, but it is only returned when at
			// least one record exists.
			User user = new User();

			List<UserVO> list = result.Result;
			if(list != null && list.size() > 0) {
				UserVO vo = list.get(0);
				user.setUserCode(vo.UserCode);
				user.setUserName(vo.UserName);
				user.setTName(vo.TName);
				user.setDeptName(vo.DeptName);
				user.setUserPhone(vo.UserPhone);
				user.setAddress(vo.Address);
				user.setRoleModels(vo.RoleModels);
				user.setCreateDate(vo.CreateDate);
				user.setRoleName(vo.RoleName);
				user.setYear(vo.Year);
				user.setCardID(vo.CardID);
				// IsValid arrives as text: null or empty gives 0 and "1" gives 1, while any
				// non-numeric text makes Integer.valueOf throw NumberFormatException.
				user.setIsBind(TextUtils.isEmpty(vo.IsValid) ? 0 : Integer.valueOf(vo.IsValid));
				user.setEmail(vo.Email);
				// A missing site name falls back to the fixed label "站点", so this field is never
				// null.
				user.setSiteName(vo.SiteName == null ? "站点" : vo.SiteName);
				
				return user;
			}
		}
		
		return null;
	}
}
