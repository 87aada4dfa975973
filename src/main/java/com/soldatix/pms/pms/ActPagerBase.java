/*
 * Adds a "load more" footer and a no-data label to list screens, and the footer's button calls the
 * subclass's doMore. attachMore, showFooter() and hideFooter() keep one footer attached and only
 * toggle its visibility. The ListView variants instead remove the footer, or inflate and add a new
 * one, and use a null footView to mean that none is attached. The no-data label is looked up on
 * first show, so hiding it before that does nothing.
 */
package com.soldatix.pms.pms;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;

public abstract class ActPagerBase extends ActBase {
	private Button btnMore = null;
	private View footView = null;
	private TextView noDataView = null;

	public abstract void doMore();

	public void attachMore(ListView list) {
		// 加载更多视图
		footView = getLayoutInflater().inflate(R.layout.comm_list_foot, null);
		btnMore = (Button) footView.findViewById(R.id.list_more);
		btnMore.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				doMore();
			}
		});
		list.addFooterView(footView);

	}

	public void showFooter() {
		footView.setVisibility(View.VISIBLE);
	}

	public void hideFooter() {
		footView.setVisibility(View.GONE);
	}

	public void hideFooter(ListView list) {
		if (footView != null) {
			list.removeFooterView(footView);
			footView = null;
		}
	}

	public void showFooter(ListView list) {
		if (footView == null) {
			// 加载更多视图
			footView = getLayoutInflater().inflate(R.layout.comm_list_foot, null);
			btnMore = (Button) footView.findViewById(R.id.list_more);
			btnMore.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View view) {
					doMore();
				}
			});
			list.addFooterView(footView);
		}
	}

	public void hideNoDataView() {
		if (noDataView != null) {
			noDataView.setVisibility(View.GONE);
		}
	}

	public void showNoDataView() {
		if (noDataView == null) {
			noDataView = (TextView) findViewById(R.id.txt_nodata);
		}
		noDataView.setVisibility(View.VISIBLE);
	}
}
