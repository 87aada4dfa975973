/*
 * Lists the files, not folders, in one subfolder of the image path, named by the "projectname"
 * extra, and shows the full folder path in the title bar. Tapping a file opens ActPhotoDetail with
 * that file's full path in the "photourl" extra.
 */
package com.soldatix.pms.pms.comm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.ActPhotoDetail;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.widget.MyListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地照片列表
 */
public class ActLocalPhotoList extends ActBase {
	private MyListView listView;
	private List<String> list = new ArrayList<String>();
	private TextView noDataView = null;
	private PhotoListAdapter adpater_photo ;
	/**
	 * Folder path ending in "/", so a file name can be appended to get the full path.
	 */
	private String url = "";

	@Override
	protected void initUI() {
		super.initUI();
		noDataView = (TextView) findViewById(R.id.txt_nodata);
		listView = (MyListView) findViewById(R.id.lv_site);

		String file = FileUtil.getSDImagePath();
		// Ensures one slash between the base path and the folder: base "img" with folder "P1"
		// gives "img/P1/".
		if (!file.endsWith("/")) {
			file += "/";
		}
		//传递过来的文件夹名称
		String fn = getIntent().getStringExtra("projectname");
		url = file + fn + "/";

		txtNav.setText("\u5f53\u524d\u7167\u7247\u5b58\u50a8\u8def\u5f84\uff1a"+url);
		// File names only; folders are left out.
		list = getAllFiles(new File(url));
		adpater_photo = new PhotoListAdapter(this, 0);


		listView.setAdapter(adpater_photo);
		if (list != null && list.size() > 0) {
			adpater_photo.setListData(list);
			adpater_photo.notifyDataSetChanged();
			noDataView.setVisibility(View.GONE);
		} else {
			noDataView.setVisibility(View.VISIBLE);
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					String f = (String) parent.getItemAtPosition(position);
					// The full path is handed to the detail screen as "photourl".
					String photoUrl = url + f;

					Intent item = new Intent(ActLocalPhotoList.this, ActPhotoDetail.class);
					item.putExtra("photourl",photoUrl);
					ActLocalPhotoList.this.startActivity(item);//启动
				} catch (Exception e) {
					doToast("\u8be5\u529f\u80fd\u5c1a\u672a\u5f00\u53d1,\u656c\u8bf7\u671f\u5f85");
				}
			}
		});
	}

	/**
	 * 查询目录下子文件详情：返回目录下的文件名（不含文件夹）
	 */
	private List<String> getAllFiles(File root){
		File files[]=root.listFiles();
		List<String> list = new ArrayList<String>();
		if(files!=null){
			for(File f:files){

				// Subfolders are skipped, so only files are listed.
				if(!f.isDirectory()){

					list.add(f.getName());
				}
			}
		}

		return list;
	}

	/**
	 * Rows show the file name as it is; the int argument is ignored.
	 */
	public class PhotoListAdapter extends ListPageAdapter<String> {
		public PhotoListAdapter(Context cx, int i) {
			super(cx, R.layout.keypoint_list_item);
		}

		@Override
		protected void refreshView(int position, String t, View view) {
			TextView txt = (TextView) view.findViewById(R.id.txt_keypoint);
			txt.setText(t);
		}

		@Override
		protected boolean isDisplayIntervalColor() {
			return false;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_local_photo_list;
	}
}
