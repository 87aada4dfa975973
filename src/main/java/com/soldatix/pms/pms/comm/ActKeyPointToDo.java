/*
 * Shows the user's locally stored to-do key points and local photo folders as swipeable pages.
 * getPagerView picks the pages by the user's rights (report with SGRW, spot check with CX, local
 * photos always) and fills strtitle in the same order for getTitles. onPageSelected maps a
 * position back to one of the inflated views and fills it from the local database or from the
 * image folder. The listView and noDataView fields are shared and point at whichever page was
 * filled last. Tapping a key point opens the matching report, audit or spot screen, and tapping a
 * folder opens ActLocalPhotoList.
 */
package com.soldatix.pms.pms.comm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.local.DBKeyPoint;
import com.soldatix.pms.local.DBUser;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.pms.audit.ActAudit;
import com.soldatix.pms.pms.report.ActReport;
import com.soldatix.pms.pms.spot.ActSpot;
import com.soldatix.pms.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 待办工程部位列表及本地照片
 */
public class ActKeyPointToDo extends ActViewPagerBase {
	private static final String TAG = "ActKeyPointToDo";
	/**
	 * Repointed by loadLocalData and loadLocalPhoto at the page being filled.
	 */
	private ListView listView;
	private List<KeyPoint> list;
	private List<String> phlist = new ArrayList<String>();
	private TextView noDataView = null;
	private KeyPointListAdapter adpater = null;
	private PhotoListAdapter adpater_photo = null;

	/**
	 * Each page is a separate inflation of the same layout, so each has its own list and no-data
	 * view; pagerOne holds type 1 (audit), pagerTwo type 0, pagerThree type 2, pagerFour photos.
	 */
	private View pagerOne = null;
	private View pagerTwo = null;
	private View pagerThree = null;
	private View pagerFour = null;
	private int flowType = 0;
	/**
	 * Page titles, rebuilt by getPagerView in page order.
	 */
	private List<String> strtitle = new ArrayList<String>();
	private Button button_warn;

	@Override
	protected void initUI() {
		super.initUI();
		// 传递活动对象属性
		pv = getPageValue();
		
		LayoutInflater mInflater = getLayoutInflater();
		pagerOne = mInflater.inflate(R.layout.keypoint_todo_list, null);
		pagerTwo = mInflater.inflate(R.layout.keypoint_todo_list, null);
		pagerThree = mInflater.inflate(R.layout.keypoint_todo_list, null);
		pagerFour = mInflater.inflate(R.layout.keypoint_todo_list, null);

		button_warn = (Button) findViewById(R.id.btn_warn);
		button_warn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows a warning dialog; its button only closes it.
				new AlertDialog.Builder(ActKeyPointToDo.this).setTitle("\u8b66\u544a\uff01").setMessage("\u5220\u9664\u672c\u5730\u7167\u7247\u4e4b\u524d\u4e00\u5b9a\u8981\u628a\u5ba1\u6838\u548c\u62bd\u67e5\u5217\u8868\u4e2d\u7684\u7167\u7247\u4e0a\u4f20\u6210\u529f\uff01")
						.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
			}
		});

		// Position 1 is the spot page when the user holds both rights, otherwise the photo page;
		// the photo page is filled here directly.
		viewPager.setCurrentItem(1);
		loadLocalPhoto();

	}

	protected void loadLocalData(final int type) {
		// Rows come from the local database for this user and type: 0 report, 1 audit, 2 spot.
		list = DBKeyPoint.getMyKeyPointList(getLoginUserId(), type);
		// A new adapter on each call means rows from an earlier load never pile up.
		adpater = new KeyPointListAdapter(this, 0);

			// Any type other than 0, 1 or 2 fills the photo page.
			if (type == 1) {
				//审核
				noDataView = (TextView) pagerOne.findViewById(R.id.txt_nodata);
				listView = (ListView) pagerOne.findViewById(R.id.lv_keypoint);
			} else if (type == 0) {
				//上报
				noDataView = (TextView) pagerTwo.findViewById(R.id.txt_nodata);
				listView = (ListView) pagerTwo.findViewById(R.id.lv_keypoint);
			} else if (type == 2) {
				//抽查
				noDataView = (TextView) pagerThree.findViewById(R.id.txt_nodata);
				listView = (ListView) pagerThree.findViewById(R.id.lv_keypoint);
			} else {
				//照片
				noDataView = (TextView) pagerFour.findViewById(R.id.txt_nodata);
				listView = (ListView) pagerFour.findViewById(R.id.lv_keypoint);
			}


		listView.setAdapter(adpater);
		// A null or empty result leaves the new adapter empty and shows the no-data text.
		if (list != null && list.size() > 0) {
			adpater.setListData(list);
			adpater.notifyDataSetChanged();
			noDataView.setVisibility(View.GONE);
		} else {
			noDataView.setVisibility(View.VISIBLE);
		}

		// The listener keeps the type it was built with; jump type 1 marks an entry from this
		// to-do list.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					KeyPoint entity = (KeyPoint) parent.getItemAtPosition(position);
					if (entity != null) {
						// 设置跳转类型
						pv.setJumpType(1);

						//设置整体部位
						pv.setKeyPoint(entity);

						//按类型跳转
						if (type == 0) {
							pmsTransfer(ActReport.class, pv);
						} else if (type == 1) {
							pmsTransfer(ActAudit.class, pv);
						} else if (type == 2) {
							pmsTransfer(ActSpot.class, pv);
						}
					}
				} catch (Exception e) {
					doToast("\u8be5\u529f\u80fd\u5c1a\u672a\u5f00\u53d1,\u656c\u8bf7\u671f\u5f85");
				}
			}
		});
	}

	/**
	 * Each row reads "project->site->key point"; the int argument is ignored.
	 */
	public class KeyPointListAdapter extends ListPageAdapter<KeyPoint> {
		public KeyPointListAdapter(Context cx, int i) {
			super(cx, R.layout.keypoint_list_item);
		}

		@Override
		protected void refreshView(int position, KeyPoint t, View view) {
			TextView txt = (TextView) view.findViewById(R.id.txt_keypoint);
			txt.setText(t.getPrjName() + "->" + t.getSiteName() + "->" + t.getKeyName());
		}

		@Override
		protected boolean isDisplayIntervalColor() {
			return false;
		}
	}

	/**
	 * 查询根目录下子文件详情：返回根目录下的子文件夹
	 */
	private List<String> getAllFiles(File root){
		File files[]=root.listFiles();
		List<String> list = new ArrayList<String>();
		// listFiles returns null when root is not a readable folder, which yields an empty list.
		if(files!=null){
			for(File f:files){

				if(f.isDirectory()){

					getAllFiles(f);
					list.add(f.getName());
				}
			}
		}

		return list;
	}

	/**
	 * Always fills the fourth page, whatever page is shown.
	 */
	protected void loadLocalPhoto() {

			noDataView = (TextView) pagerFour.findViewById(R.id.txt_nodata);
			listView = (ListView) pagerFour.findViewById(R.id.lv_keypoint);

		String file = FileUtil.getSDImagePath();

		// Each direct subfolder of the image path becomes one row.
		phlist = getAllFiles(new File(file));
		adpater_photo = new PhotoListAdapter(this, 0);


		listView.setAdapter(adpater_photo);
		if (phlist != null && phlist.size() > 0) {
			adpater_photo.setListData(phlist);
			adpater_photo.notifyDataSetChanged();
			noDataView.setVisibility(View.GONE);
		} else {
			noDataView.setVisibility(View.VISIBLE);
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					String entity = (String) parent.getItemAtPosition(position);
					Intent i = new Intent(ActKeyPointToDo.this, ActLocalPhotoList.class);
					//数据传输
					i.putExtra("projectname",entity);
					ActKeyPointToDo.this.startActivity(i);//启动
				} catch (Exception e) {
					doToast("\u8be5\u529f\u80fd\u5c1a\u672a\u5f00\u53d1,\u656c\u8bf7\u671f\u5f85");
				}
			}
		});
	}

	/**
	 * Rows show the folder name as it is.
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
		return R.layout.keypoint_todo_main;
	}

	@Override
	protected String[] getTitles() {
		// Copies strtitle, which stays empty until getPagerView has run.
		String[] title = new String[strtitle.size()];
		for(int i=0;i<strtitle.size();i++){
			title[i] = strtitle.get(i);
		}
		return title;
	}

	@Override
	protected List<View> getPagerView() {
		List<View> pvs = new ArrayList<View>();
		// Cleared first so repeated calls do not add titles twice; the same page views are
		// returned each time.
		strtitle.clear();

		// Page order is report, spot, then photos, which is always last.
		if (isHaveRights("SGRW")) {
			pvs.add(pagerTwo);
			strtitle.add("\u4e0a\u62a5");
		}
		if (isHaveRights("CX")) {
			pvs.add(pagerThree);
			strtitle.add("\u62bd\u67e5");
		}

		pvs.add(pagerFour);
		strtitle.add("\u672c\u5730\u7167\u7247");

		return pvs;
	}

	/**
	 * Whether the user's rights list holds the code.
	 */
	private boolean isHaveRights(String code){
		List<String> rights = DBUser.getRights();
		return rights.contains(code);
	}

	@Override
	public void onPageSelected(int position) {
		// Pages are [上报?, 抽查?, 本地照片] as getPagerView builds them.
		View page = getPagerView().get(position);
		if (page == pagerTwo) {//上报
			loadLocalData(0);
		} else if (page == pagerThree) {//抽查
			loadLocalData(2);
		} else {//本地照片
			loadLocalPhoto();
		}

		// With the CX right the spot list is reloaded after every page change, which leaves the
		// shared fields pointing at the spot page.
		if (isHaveRights("CX")) {
			//弹出当前抽查列表
			loadLocalData(2);
		}
	}
}
