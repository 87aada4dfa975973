/*
 * Lets the user pick a workload item for a project and site, with an optional keyword search, and
 * returns it to the calling screen. initUI reads projectId, siteId and type from the starting
 * Intent, wires the views and a loading handler to a WSOGetFixedList service, and loads the list
 * with an empty keyword. The search button and pull-to-refresh send the same request, one with the
 * typed keyword and one with an empty keyword. A tap sends the chosen LogsWork back under
 * "logsWork" with RESULT_OK.
 */
package com.soldatix.pms.pms.logs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.LogsWork;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.webservice.service.WSOGetFixedList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

/**
 * 选择工作量
 */
public class ActSelectWork extends ActBase implements AdapterView.OnItemClickListener {
    private TextView tvNoData;
    private MyListView lv;
    private ListPageAdapter<LogsWork> adapter;
    private Button btnSearch;
    private EditText etSearch;

    private WSOGetFixedList wsoGetCarsList = new WSOGetFixedList();
    private SimpleHandler handler;
    private List<LogsWork> items;
    /**
     * Read once from the starting Intent and reused unchanged by every request. A missing extra
     * stays null.
     */
    private String projectId;
    private String SiteId;
    private String type;

    @Override
    protected void initUI() {
        super.initUI();
        // The extras are read before the first request below because that request passes them
        // straight on.
        Intent intent = getIntent();
        projectId = intent.getStringExtra("projectId");
        SiteId = intent.getStringExtra("siteId");
        type = intent.getStringExtra("type");
        findViewById();
        initHandler();
        wsoGetCarsList.setHandler(handler);
        wsoGetCarsList.reqList(projectId, SiteId, "", type, 1, 5000);

        mTitleBar.mSetTitle("选择工作量");
    }

    void findViewById() {
        // Turns on the search bar, which this screen uses on top of the shared list layout.
        LinearLayout layout_search = findViewById(R.id.layout_search);
        layout_search.setVisibility(View.VISIBLE);
        btnSearch = findViewById(R.id.btn_search);
        etSearch = findViewById(R.id.et_search);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strSearch = etSearch.getText().toString();
                // An empty keyword does nothing. Pull-to-refresh is the way back to the unfiltered
                // list.
                if (TextUtils.isEmpty(strSearch)) {
                    return;
                }
                // Sends the same arguments as the initial load, except that the typed text
                // replaces the empty keyword.
                wsoGetCarsList.reqList(projectId, SiteId, strSearch, type, 1, 5000);
            }
        });
        tvNoData = findViewById(R.id.txt_nodata);
        lv = findViewById(R.id.lv_logs);
        lv.setOnItemClickListener(this);
        adapter = new ListPageAdapter<LogsWork>(this, R.layout.comm_list_item) {
            @Override
            protected void refreshView(int position, LogsWork data, View view) {
                ((TextView) view.findViewById(R.id.name)).setText(data.KeyName == null ? "" : data.KeyName);
            }
        };
        lv.setAdapter(adapter);
        lv.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always drops the keyword and reloads with an empty one, even though the
                // typed text stays in the box.
                wsoGetCarsList.reqList(projectId, SiteId, "", type, 1, 5000);
            }
        });
    }

    void initHandler() {
        handler = new SimpleHandler(new LoadingDialogHandler(this,
                wsoGetCarsList) {

            @Override
            public void doAfterExec() {
                super.doAfterExec();
                lv.onRefreshComplete();
            }

            // An empty result also clears the adapter, so rows from an earlier search do not stay
            // on screen under the no-data text.
            @Override
            protected void doSuccess(WSOResponse<?> resultIntence) {
                items = wsoGetCarsList.getList();
                if (items != null && items.size() > 0) {
                    adapter.clearListData();
                    adapter.setListData(items);
                    adapter.notifyDataSetChanged();
                    tvNoData.setVisibility(View.GONE);
                } else {
                    adapter.clearListData();
                    adapter.notifyDataSetChanged();
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.logs_list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        LogsWork work = (LogsWork) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("logsWork", work);
        setResult(RESULT_OK, intent);
        finish();
    }
}
