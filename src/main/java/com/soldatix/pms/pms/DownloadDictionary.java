/*
 * Lazily created singleton that requests the dictionary for a user code through WSOGetDictionary.
 * When the handler reports success, it stores the returned list with DBDict.addList.
 */
package com.soldatix.pms.pms;

import android.content.Context;

import com.soldatix.pms.common.handler.DummyMessageHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.local.DBDict;
import com.soldatix.pms.webservice.service.WSOGetDictionary;
import com.soldatix.pms.webservice.service.WSOResponse;

public class DownloadDictionary {

	private static Context context = App.getInstance()
			.getApplicationContext();
	private static volatile DownloadDictionary dic = null;
	private WSOGetDictionary wsoDict = new WSOGetDictionary();
	private final SimpleHandler dictHandler = new SimpleHandler(
			new DummyMessageHandler(context, wsoDict) {
				@Override
				protected void doSuccess(WSOResponse<?> response) {
					DBDict.addList(wsoDict.getDictList());
				}
			});

	private DownloadDictionary() {
		// Attaching the handler here means every request made through download reports back to the
		// success callback above.
		wsoDict.setHandler(dictHandler);
	}

	public synchronized static DownloadDictionary getInstance() {
		if (dic == null) {
			dic = new DownloadDictionary();
		}
		return dic;
	}

	public void download(String userCode) {
		wsoDict.request(userCode);
	}
}
