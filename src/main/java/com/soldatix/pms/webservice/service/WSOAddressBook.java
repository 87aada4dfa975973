/*
 * Fetches a user's address book from the AddressBook web method and turns the reply into PhoneBook
 * entities. request signs the user code, remembers the user id and starts the call through
 * WSOBase. getPhoneBookList must come after that call has a result, and it stamps every entry with
 * the remembered id.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.PhoneBook;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.ArrayList;
import java.util.List;

public class WSOAddressBook extends WSOBase<AddressBookReponse> {
	private WSMethod method = new WSMethod(NAMESPACE, "AddressBook");

	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	private SimpleWebService.IParser<AddressBookReponse> parser = new SimpleWebService.IParser<AddressBookReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(AddressBookReponse reponse) {
			return WSOResponseParser.parse(reponse);
		}
	};

	@Override
	protected SimpleWebService.IParser<AddressBookReponse> getParser() {
		return this.parser;
	}

	/**
	 * Set by each request call and copied into every PhoneBook built afterwards, so it always
	 * reflects the latest request.
	 */
	private String userId;

	public void request(String userId) {

		AddressBookRequest req = new AddressBookRequest();
		req.UserCode = userId;
		req.Md5Key = getMd5Key(req.getParams());
		this.userId = userId;
		super.callService(req);
	}

	/**
	 * 通讯录列表
	 * 
	 * @return
	 */
	public List<PhoneBook> getPhoneBookList() {
		AddressBookReponse reponse = super.getResult();
		if (reponse != null) {
			List<AddressBookVO> vos = reponse.Result;
			// A missing or empty list yields null rather than an empty list, so callers must check
			// for null.
			if (vos != null && vos.size() > 0) {
				List<PhoneBook> books = new ArrayList<PhoneBook>();
				for (AddressBookVO vo : vos) {
					PhoneBook book = new PhoneBook();
					book.setACode(vo.ACode);
					book.setA_UserName(vo.A_UserName);
					// Missing text fields become empty strings, so these entity fields never hold
					// null.
					book.setA_Unit(vo.A_Unit == null ? "" : vo.A_Unit);
					book.setA_Phone(vo.A_Phone == null ? "" : vo.A_Phone);
					book.setA_OfficePhone(vo.A_officePhone == null ? ""
							: vo.A_officePhone);
					book.setA_OtherPhone1(vo.A_otherphone1 == null ? ""
							: vo.A_otherphone1);
					book.setA_Email(vo.A_Email == null ? "" : vo.A_Email);
					// A missing PinYin becomes "#", which makes FirstName "#". For example, PinYin
					// "zhang" gives FirstName "Z".
					book.setPinYin(vo.PinYin == null ? "#" : vo.PinYin);
					// An empty PinYin string from the server fails this check and leaves FirstName
					// unset.
					if (book.getPinYin() != null && book.getPinYin().length() > 0) {
						book.setFirstName(book.getPinYin().substring(0, 1)
								.toUpperCase());
					}
                    book.setUserId(this.userId);
					// A missing A_Type defaults to type "0".
					book.setType(vo.A_Type == null ? "0" : vo.A_Type);
					books.add(book);
				}
				return books;
			}
		}
		return null;
	}

}
