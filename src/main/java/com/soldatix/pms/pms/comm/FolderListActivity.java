/*
 * Lets the user pick up to a maximum number of images from the device's media store, first by
 * folder and then by image, with every view built in code. onCreate reads the earlier selection
 * and the limit from the intent, loadImages groups all images by bucket name once, and initUI
 * stacks a folder list and an image grid in one frame so that only one shows at a time. Tapping an
 * image toggles it in mSelectList, whose order is the selection order, and Done returns that list.
 * Both inner adapters read the activity's fields directly, so they must be notified after those
 * fields change.
 */
package com.soldatix.pms.pms.comm;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.soldatix.pms.entity.ImageFolderBean;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册选图：先列出图片文件夹（名称、张数），点进文件夹后勾选图片，最多maxNum张。
 * 点“完成”后以extra "list"（ArrayList<ImageFolderBean>）返回已选图片，selectPosition为选择顺序（从1起）。
 */
public class FolderListActivity extends Activity {

	/**
	 * Starts from the caller's selection and is sent back whole on Done; its order is the order of
	 * picking.
	 */
	private ArrayList<ImageFolderBean> mSelectList;
	private int mMaxNum;
	/**
	 * Bucket name to its images, in the order folders were first met; with the query's sort, the
	 * folder holding the newest image comes first.
	 */
	private Map<String, List<ImageFolderBean>> mFolders = new LinkedHashMap<String, List<ImageFolderBean>>();
	/**
	 * Folder names in the same order as mFolders, indexed by row position in the folder list.
	 */
	private List<String> mFolderNames = new ArrayList<String>();
	/**
	 * Images of the folder on screen; showFolder points it at the list held in mFolders.
	 */
	private List<ImageFolderBean> mImages = new ArrayList<ImageFolderBean>();

	private TextView mTitle;
	private Button mBtnDone;
	private ListView mFolderView;
	private GridView mImageView;
	private BaseAdapter mImageAdapter;
	/**
	 * Edge of each grid cell, a third of the screen width; folder thumbnails use half of it.
	 */
	private int mItemSize;

	/**
	 * @param selectList 已选的图片，进入后保持勾选
	 * @param maxNum     最多可选张数
	 */
	public static void startFolderListActivity(Activity activity, int requestCode, ArrayList<ImageFolderBean> selectList, int maxNum) {
		// The result comes back to the caller's onActivityResult under this requestCode.
		Intent intent = new Intent(activity, FolderListActivity.class);
		intent.putExtra("list", selectList);
		intent.putExtra("max", maxNum);
		activity.startActivityForResult(intent, requestCode);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSelectList = (ArrayList<ImageFolderBean>) getIntent().getSerializableExtra("list");
		if (mSelectList == null) {
			mSelectList = new ArrayList<ImageFolderBean>();
		}
		// Without a max extra the limit is 9.
		mMaxNum = getIntent().getIntExtra("max", 9);
		mItemSize = getResources().getDisplayMetrics().widthPixels / 3;
		loadImages();
		initUI();
	}

	/**
	 * 从媒体库读出全部图片，按所在文件夹分组，新的在前
	 */
	private void loadImages() {
		// Newest first by modification time; the columns are read below by index 0, 1 and 2, so
		// their order here must match.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		// A null cursor leaves no folders, and the folder list then shows its empty text.
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			ImageFolderBean bean = new ImageFolderBean();
			bean._id = cursor.getInt(0);
			bean.path = cursor.getString(1);
			// The full image path doubles as the thumbnail path; no separate thumbnail is looked
			// up.
			bean.thumbnailsPath = bean.path;
			// fileName receives the bucket name and is the grouping key below.
			bean.fileName = cursor.getString(2);
			List<ImageFolderBean> list = mFolders.get(bean.fileName);
			if (list == null) {
				list = new ArrayList<ImageFolderBean>();
				mFolders.put(bean.fileName, list);
				mFolderNames.add(bean.fileName);
			}
			// Index within its folder: the third image met for a folder gets 2.
			bean.position = list.size();
			list.add(bean);
		}
		cursor.close();
	}

	private void initUI() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);

		LinearLayout bar = new LinearLayout(this);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(Color.parseColor("#3399ff"));
		mTitle = new TextView(this);
		mTitle.setTextColor(Color.WHITE);
		mTitle.setTextSize(18);
		mTitle.setPadding(24, 0, 0, 0);
		bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		mBtnDone = new Button(this);
		mBtnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("list", mSelectList);
				setResult(RESULT_OK, data);
				finish();
			}
		});
		bar.addView(mBtnDone);
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		FrameLayout content = new FrameLayout(this);
		mFolderView = new ListView(this);
		mFolderView.setAdapter(new FolderAdapter());
		mFolderView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row position maps into mFolderNames, which is the order the folder adapter
				// shows.
				showFolder(mFolderNames.get(position));
			}
		});
		TextView empty = new TextView(this);
		empty.setText("没有找到图片");
		empty.setGravity(Gravity.CENTER);
		// The empty text is added to the frame as well, so the list can switch to it when there
		// are no folders.
		mFolderView.setEmptyView(empty);
		content.addView(empty);
		content.addView(mFolderView);

		mImageView = new GridView(this);
		mImageView.setNumColumns(3);
		mImageAdapter = new ImageAdapter();
		mImageView.setAdapter(mImageAdapter);
		mImageView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				doSelect(mImages.get(position));
			}
		});
		// The grid starts hidden; showFolder and onBackPressed swap which of the two views is
		// visible.
		mImageView.setVisibility(View.GONE);
		content.addView(mImageView);
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		setContentView(root);
		mTitle.setText("选择相册");
		// Setting the label here shows the count before any tap.
		updateDone();
	}

	private void showFolder(String name) {
		// mImages now refers to the folder's own list in mFolders, which the grid adapter reads
		// directly.
		mImages = mFolders.get(name);
		mTitle.setText(name);
		mImageAdapter.notifyDataSetChanged();
		mFolderView.setVisibility(View.GONE);
		mImageView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// 在文件夹内时先退回文件夹列表
		if (mImageView.getVisibility() == View.VISIBLE) {
			// Only the visible view changes; the selection is kept.
			mImageView.setVisibility(View.GONE);
			mFolderView.setVisibility(View.VISIBLE);
			mTitle.setText("选择相册");
			return;
		}
		super.onBackPressed();
	}

	/**
	 * 勾选或取消一张图片；取消后其余图片的选择顺序重新从1编号
	 */
	private void doSelect(ImageFolderBean bean) {
		int index = indexOfSelect(bean.path);
		if (index >= 0) {
			// Removal renumbers the rest: with A, B and C picked, removing B leaves A at 1 and C
			// at 2.
			mSelectList.remove(index);
			for (int i = 0; i < mSelectList.size(); i++) {
				mSelectList.get(i).selectPosition = i + 1;
			}
		} else if (mSelectList.size() >= mMaxNum) {
			// Only a new pick reaches this; removing an image is handled first, even when the list
			// is full.
			Toast.makeText(this, "最多只能选择" + mMaxNum + "张图片", Toast.LENGTH_SHORT).show();
			return;
		} else {
			// Every newly picked image gets pisNum 1.
			bean.pisNum = 1;
			bean.selectPosition = mSelectList.size() + 1;
			mSelectList.add(bean);
		}
		mImageAdapter.notifyDataSetChanged();
		updateDone();
	}

	private int indexOfSelect(String path) {
		// Selection is matched by path, not by object, so entries passed in through the intent are
		// recognised when the same image is shown; the scan is linear and runs for each grid cell
		// drawn.
		for (int i = 0; i < mSelectList.size(); i++) {
			if (mSelectList.get(i).path.equals(path)) {
				return i;
			}
		}
		return -1;
	}

	private void updateDone() {
		// Shows the count over the limit, e.g. (3/9) after three picks with the default limit.
		mBtnDone.setText("完成(" + mSelectList.size() + "/" + mMaxNum + ")");
	}

	private class FolderAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mFolderNames.size();
		}

		@Override
		public Object getItem(int position) {
			return mFolderNames.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are built once and recycled; children are reached by index, 0 the thumbnail and
			// 1 the label, so the order of the addView calls matters.
			LinearLayout row = (LinearLayout) convertView;
			if (row == null) {
				row = new LinearLayout(FolderListActivity.this);
				row.setGravity(Gravity.CENTER_VERTICAL);
				row.setPadding(16, 16, 16, 16);
				ImageView iv = new ImageView(FolderListActivity.this);
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				row.addView(iv, new LinearLayout.LayoutParams(mItemSize / 2, mItemSize / 2));
				TextView tv = new TextView(FolderListActivity.this);
				tv.setTextSize(16);
				tv.setPadding(24, 0, 0, 0);
				row.addView(tv);
			}
			String name = mFolderNames.get(position);
			List<ImageFolderBean> list = mFolders.get(name);
			// A folder name is added only together with its first image, so get(0) always finds
			// one.
			Glide.with(FolderListActivity.this).load(new File(list.get(0).thumbnailsPath)).centerCrop().into((ImageView) row.getChildAt(0));
			((TextView) row.getChildAt(1)).setText(name + "（" + list.size() + "）");
			return row;
		}
	}

	private class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mImages.size();
		}

		@Override
		public Object getItem(int position) {
			return mImages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FrameLayout item = (FrameLayout) convertView;
			if (item == null) {
				item = new FrameLayout(FolderListActivity.this);
				// Full column width and a height of mItemSize make the cells roughly square in
				// three columns.
				item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemSize));
				item.setPadding(2, 2, 2, 2);
				ImageView iv = new ImageView(FolderListActivity.this);
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				item.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				TextView tick = new TextView(FolderListActivity.this);
				tick.setGravity(Gravity.CENTER);
				tick.setTextColor(Color.WHITE);
				// Badge a fifth of a cell wide and tall, pinned to the top right corner.
				item.addView(tick, new FrameLayout.LayoutParams(mItemSize / 5, mItemSize / 5, Gravity.TOP | Gravity.RIGHT));
			}
			ImageFolderBean bean = mImages.get(position);
			Glide.with(FolderListActivity.this).load(new File(bean.path)).centerCrop().into((ImageView) item.getChildAt(0));
			// 已选的显示选择顺序，未选的显示空框
			TextView tick = (TextView) item.getChildAt(1);
			int index = indexOfSelect(bean.path);
			// The number comes from the live index in mSelectList, so it follows renumbering
			// without reading selectPosition.
			tick.setText(index >= 0 ? String.valueOf(index + 1) : "");
			tick.setBackgroundColor(index >= 0 ? Color.parseColor("#3399ff") : Color.parseColor("#66000000"));
			return item;
		}
	}
}
