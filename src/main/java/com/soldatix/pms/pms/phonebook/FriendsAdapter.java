/*
 * Backs a sectioned contact list: rows are counted from the flat result list but each row's
 * PhoneBook is read from the map of section title to entries, using the section start positions to
 * find the row's place inside its section. Each row shows its own header only when it is the first
 * row of a section, and onScroll hands the first visible position to PinnedHeaderListView so the
 * floating header can follow. The state and title of the pinned header come from
 * getPinnedHeaderState and configurePinnedHeader. Both of these, and getView, rely on
 * getSectionForPosition and getPositionForSection agreeing on one sorted list of section starts.
 */
package com.soldatix.pms.pms.phonebook;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.entity.PhoneBook;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 *******************************************************
 * 文件名：FriendsAdapter.java
 *******************************************************
 */

public class FriendsAdapter extends BaseAdapter implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {

	private Context					mContext;
	private List<PhoneBook>			mFriendsResults;
	private Map<String, List<PhoneBook>> mFriendsMap;
	private Map<String, Integer>	mFriendsIndexer;
	private List<String>			mFriendsSections;
	/**
	 * Flat position where each section begins, indexed by section; must be ascending because
	 * getSectionForPosition binary-searches it.
	 */
	private List<Integer>			mFriendsPositions;
	/**
	 * Row count captured once in the constructor and used as the bound in getSectionForPosition,
	 * while getCount reads the live list size.
	 */
	private int						mCount;
	private boolean					mLocation;
	/**
	 * -1 means no marked position; getPinnedHeaderState resets it to -1 together with mLocation.
	 */
	private int						mLocationPosition	= -1;

	public FriendsAdapter(Context context, List<PhoneBook> friendsResults, Map<String, List<PhoneBook>> friendsMap, Map<String, Integer> friendsIndexer, List<String> friendsSections, List<Integer> friendsPositions) {
		mContext = context;
		mFriendsResults = friendsResults;
		mFriendsMap = friendsMap;
		mFriendsIndexer = friendsIndexer;
		mFriendsSections = friendsSections;
		mFriendsPositions = friendsPositions;
		mCount = mFriendsResults.size();
	}

	public int getCount() {
		return mFriendsResults.size();
	}

	public Object getItem(int position) {
		return mFriendsResults.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows keep their ViewHolder in the tag, so child lookups run only when a row is
		// first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.friends_item, null);
			holder = new ViewHolder();
			holder.mHeaderParent = (LinearLayout) convertView.findViewById(R.id.friends_item_header_parent);
			holder.mHeaderText = (TextView) convertView.findViewById(R.id.friends_item_header_text);
			holder.mInfo = (LinearLayout) convertView.findViewById(R.id.friends_item_info);
			holder.mName = (TextView) convertView.findViewById(R.id.friends_item_name);
			holder.phone = (TextView) convertView.findViewById(R.id.txt_friends_item_phone);
			holder.unit = (TextView) convertView.findViewById(R.id.txt_friends_item_unit);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		int section = getSectionForPosition(position);
		// With section starts [0,3,7], position 5 falls in section 1, so this reads item 5-3=2 of
		// that section's list.
		final PhoneBook result = mFriendsMap.get(mFriendsSections.get(section)).get(position - getPositionForSection(section));
		holder.mName.setText(result.getA_UserName());
		holder.phone.setText(result.getA_Phone());
		holder.unit.setText(result.getA_Unit());
		// 设置标题的内容
		holder.mHeaderText.setText(mFriendsSections.get(section));
		// 设置标题的显示与隐藏
		if (getPositionForSection(section) == position) {
			holder.mHeaderParent.setVisibility(View.VISIBLE);
		} else {
			holder.mHeaderParent.setVisibility(View.GONE);
		}
		// 条目信息
		holder.mInfo.setOnClickListener(new View.OnClickListener() {

			// The row's entry is captured as final and sent as the PBOOK extra for the detail
			// screen.
			public void onClick(View v) {
				Intent i = new Intent(mContext, ActFriendsDetail.class);
				i.putExtra("PBOOK", result);
				mContext.startActivity(i);
			}
		});

		return convertView;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	// 决定悬浮头的状态：0 隐藏，1 显示，2 被推上去
	public int getPinnedHeaderState(int position) {
		// Position 0 is the first row of the first section and already shows its inline header, so
		// the pinned one stays hidden.
		if (position == 0) {
			return 0;
		}
		if (mLocation && mLocationPosition != -1) {
			if (mLocationPosition == position)
				return 0;
		}
		// Any position other than the marked one clears the marker, so a match hides the header
		// only until the list moves on.
		mLocation = false;
		mLocationPosition = -1;
		int realPosition = position;
		int section = getSectionForPosition(realPosition);
		int nextSectionPosition = getPositionForSection(section + 1);
		// State 2 is the last row of a section: with starts [0,3,7], position 6 is in section 1
		// and the next start is 7, so the header is pushed up. In the last section the next start
		// is -1 and the state stays 1.
		if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
			return 2;
		}
		return 1;
	}

	// 配置悬浮头的显示文字
	public void configurePinnedHeader(View header, int position, int alpha) {
		int realPosition = position;
		int section = getSectionForPosition(realPosition);
		String title = (String) getSections()[section];
		((TextView) header.findViewById(R.id.friends_list_header_text)).setText(title);
	}

	public Object[] getSections() {
		return mFriendsSections.toArray();
	}

	public int getPositionForSection(int section) {
		// A section past the end gives -1, which getPinnedHeaderState treats as having no next
		// section.
		if (section < 0 || section >= mFriendsSections.size()) {
			return -1;
		}
		return mFriendsPositions.get(section);
	}

	public int getSectionForPosition(int position) {
		if (position < 0 || position >= mCount) {
			return -1;
		}
		// A first row of a section is found directly. Otherwise binarySearch returns -(insertion
		// point)-1, and -index-2 picks the section before that point: position 5 in [0,3,7] gives
		// -3, then 1.
		int index = Arrays.binarySearch(mFriendsPositions.toArray(), position);
		return index >= 0 ? index : -index - 2;
	}

	/**
	 * Holds a row's child views so recycled rows skip findViewById.
	 */
	class ViewHolder {
		LinearLayout	mHeaderParent;		// 设置分类
		TextView		mHeaderText;
		LinearLayout	mInfo;				// 条目信息
		TextView		mName;				// 姓名
		TextView phone;
		TextView unit;
	}

}
