/*
 * Syncs report data for offline use, one web request at a time, walking a list of sites and then
 * each site's key points. excute() requests the not-audited key points for the current site. The
 * response is saved locally and starts excuteDetail(), which requests and saves the report for
 * each key point in turn. After the last key point it moves iSite on and calls excute() again. The
 * progress dialog opened in the constructor is dismissed when all sites are done or when a
 * key-point request fails or is cancelled. After construction, excute() must be called once to
 * start the chain.
 */
package com.soldatix.pms.pms.synchronization;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.soldatix.pms.common.handler.DummyMessageHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.handler.SimpleMessageHandlerImpl;
import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.entity.ReportInfo;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.entity.SpotInfo;
import com.soldatix.pms.local.DBKeyPointSyn;
import com.soldatix.pms.local.DBReportInfo;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.webservice.service.WSOGetReportInfo;
import com.soldatix.pms.webservice.service.WSOGetSiteKeyPointList;
import com.soldatix.pms.webservice.service.WSOGetSpotList;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.util.ArrayList;
import java.util.List;

public final class LazyWSTask {

	private int tag = 0;
	public WSOGetSiteKeyPointList wsoNotAudit = new WSOGetSiteKeyPointList();
	public WSOGetReportInfo wsoGetReportInfo = new WSOGetReportInfo();
	private SimpleHandler handlerNotAudit = null;
	private SimpleHandler handler;
	private SimpleHandler rHandler = null;
	/**
	 * Read once at construction from the logged-in user and used in every request and save.
	 */
	private String userid = App.getInstance().getLoginUser().getUserCode();
	/**
	 * Set by excute() for the current site and used when the key points are saved.
	 */
	private String siteId = "";
	/**
	 * Set by excuteDetail() for the current key point and used when its report is saved.
	 */
	private String SKid = "";
	private ProgressDialog dialog;
	private Context context;
	private List<Site> sites = new ArrayList<Site>();
	private List<KeyPoint> keyPoints = new ArrayList<KeyPoint>();
	private int iSite = 0;
	private int maxSite = 0;
	private int iDetail = 0;
	private int maxDetail = 0;
	private WSOGetSpotList wsoSpot = new WSOGetSpotList();

	public LazyWSTask(Activity activity, Context context, List<Site> sites) {

		// Must run before the setHandler calls below, since the handler fields are null until
		// initHandler assigns them.
		initHandler(activity);
		wsoNotAudit.setHandler(handlerNotAudit);
		wsoGetReportInfo.setHandler(rHandler);
		wsoSpot.setHandler(handler);
		this.sites = sites;
		this.context = context;
		// Fixed here; with an empty list, excute() finishes at once, dismissing the dialog and
		// showing the done toast.
		this.maxSite = sites.size();
		dialog = ProgressDialog.show(context, "离线同步", "正在同步···");

	}

	private void initHandler(Activity activity) {
		handlerNotAudit = new SimpleHandler(new SimpleMessageHandlerImpl(
				activity, wsoNotAudit) {

			protected void doSuccess(WSOResponse<?> response) {
				// iDetail is already 0 here, because excuteDetail resets it when it moves to the
				// next site.
				List<KeyPoint> keyPoints = wsoNotAudit.getPager().getDatas();
				DBKeyPointSyn.saveAll(keyPoints, userid, siteId);
				maxDetail = keyPoints.size();
				LazyWSTask.this.keyPoints = keyPoints;
				excuteDetail();

			}

			protected void doError(String err) {
				super.doError(err);
				// Any failure of the key-point request dismisses the dialog, and no later site is
				// requested.
				dialog.dismiss();
			}

			public void doCancel() {
				super.doCancel();
				dialog.dismiss();
			}

			protected void doIOError() {
				super.doIOError();
				dialog.dismiss();
			}

			protected void doServerError(String err) {
				super.doServerError(err);
				dialog.dismiss();
			}
		});

		rHandler = new SimpleHandler(new SimpleMessageHandlerImpl(activity,
				wsoGetReportInfo) {

			@Override
			public void doAfterExec() {
				super.doAfterExec();
				// The detail cursor advances in doAfterExec rather than doSuccess, and the chain
				// continues from there.
				iDetail++;
				excuteDetail();
			}

			protected void doSuccess(WSOResponse<?> response) {
				ReportInfo reportInfo = wsoGetReportInfo.getReportInfo();
				// A null report saves nothing, and the chain still moves to the next key point.
				if (reportInfo != null) {
					FlowModel model = new FlowModel();
					// A missing description is stored as an empty string.
					model.setDesc(reportInfo.getReportDesc() == null ? ""
							: reportInfo.getReportDesc());
					model.setImageJson(GsonUtil.ser(reportInfo
							.getReportPhotoList()));
					model.setUserCode(userid);
					model.setSKID(SKid);
					DBReportInfo.saveModel(model, userid, SKid);
				}
			}
		});

		handler = new SimpleHandler(new DummyMessageHandler(activity, wsoSpot) {

			@Override
			public void doAfterExec() {
				super.doAfterExec();
			}

			protected void doSuccess(WSOResponse<?> response) {
				List<SpotInfo> images = new ArrayList<SpotInfo>();
				images = wsoSpot.getSpotList();
				if (images != null) {
					images.size();
				}
			}
		});
	}

	private void excuteDetail() {
		// With two key points, iDetail 0 and 1 each send a request, and 2 moves to the next site.
		// A site with no key points moves on immediately.
		if (iDetail >= maxDetail) {
			iSite++;
			// 下一个站点的明细从头开始
			iDetail = 0;
			excute();
		} else {
			KeyPoint item = keyPoints.get(iDetail);
			SKid = item.getSKID();
			wsoGetReportInfo.request(userid, SKid, "Report");
		}
	}

	public void excute() {
		// With three sites, iSite 0 to 2 each send a key-point request, and 3 ends the sync.
		if (iSite >= maxSite) {
			dialog.dismiss();
			Toast.makeText(context, "同步完成", Toast.LENGTH_SHORT).show();
		} else {
			Site item = sites.get(iSite);
			siteId = item.getSite_Id();
			wsoNotAudit.request(userid, siteId, "Report", "NotAudit");
		}
	}
}
