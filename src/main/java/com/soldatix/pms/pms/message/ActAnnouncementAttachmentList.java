/*
 * Shows one announcement's title and content from the "info" extra, then requests its attachment
 * list by the announcement id. When the list comes back non-empty, a background thread downloads
 * each attachment through HttpDownloader under the folder name TJPM, one after another. The select
 * button posts message 1 to handlerFile, which opens a file picker rooted at TJPM on external
 * storage with hidden folders left out.
 */
package com.soldatix.pms.pms.message;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.qqtheme.framework.picker.FilePicker;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.handler.SimpleMessageHandlerImpl;
import com.soldatix.pms.entity.AnnouncementAttachmentListInfo;
import com.soldatix.pms.entity.AnnouncementInfo;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.util.HttpDownloader;
import com.soldatix.pms.webservice.service.WSOAnnouncementAttachmentList;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.util.ArrayList;
import java.util.List;

public class ActAnnouncementAttachmentList  extends ActBase {

	private TextView title, content;
	private Button select_bt;
	private AnnouncementInfo info = new AnnouncementInfo();
	private WSOAnnouncementAttachmentList wsoAnnouncementAttachmentList = new WSOAnnouncementAttachmentList();
	private SimpleHandler handler;
	/**
	 * Replaced by the service result in doSuccess; the download thread reads this field, which is
	 * assigned before that thread starts.
	 */
	private List<AnnouncementAttachmentListInfo> listInfos = new ArrayList<AnnouncementAttachmentListInfo>();
	private HttpDownloader httpDownloader = new HttpDownloader();
	
	/**
	 * Created on the thread that builds the activity, so the picker is shown from that thread when
	 * the message arrives.
	 */
	private Handler handlerFile = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				FilePicker picker = new FilePicker(ActAnnouncementAttachmentList.this, FilePicker.FILE);
				picker.setShowHideDir(false);//设置不显示隐藏的文件夹
				picker.setRootPath(Environment.getExternalStorageDirectory() + "/TJPM");//设置起始目录
				//添加监听事件
				picker.setOnFilePickListener(new FilePicker.OnFilePickListener() {
					@Override
					public void onFilePicked(String currentPath) {
				}
			});
				picker.show();
			}
		}
	};
	
	@Override
	protected void initUI() {
		super.initUI();
		title = (TextView) findViewById(R.id.title);
		content = (TextView) findViewById(R.id.content);
		select_bt = (Button) findViewById(R.id.select_bt);
		select_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handlerFile.sendEmptyMessage(1);
			}
		});
		info = (AnnouncementInfo) getIntent().getSerializableExtra("info");
		if (info != null) {
			title.setText(info.getTitle());
			content.setText(info.getAnnounceContent());
		}
		handler = new SimpleHandler(new SimpleMessageHandlerImpl(ActAnnouncementAttachmentList.this, wsoAnnouncementAttachmentList) {
			@Override
			protected void doSuccess(WSOResponse<?> response) {
				super.doSuccess(response);
				listInfos = wsoAnnouncementAttachmentList.getSpotList();
				// A null or empty attachment list starts no download.
				if (listInfos == null || listInfos.size() <= 0) {} else {
					new downloadFileThread().start();//下载文件
				}
			}

		});
		wsoAnnouncementAttachmentList.setHandler(handler);
		wsoAnnouncementAttachmentList.request(info.getId());

	}


	@Override
	protected int getLayoutId() {
		return R.layout.act_attachmentdetail;
	}
	
	class downloadFileThread extends Thread{
		
		@Override
		public void run() {
			HttpDownloader httpDownLoader = new HttpDownloader();
			// Downloads run one after another on this thread, keeping network work off the UI
			// thread; each file is saved under the attachment's own file name.
			for(int i = 0; i < listInfos.size(); i++){
				httpDownLoader.downloadFiles(listInfos.get(i).getFileUrl(),"TJPM",listInfos.get(i).getFileName());
			}
		}
	}
}
