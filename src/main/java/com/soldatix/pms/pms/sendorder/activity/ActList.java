/*
 * Shows one of two read-only lists for an id passed in the intent, chosen by the intent's int
 * "flag": 1 loads safety items, 2 loads quality items, and any other value loads nothing. initUI()
 * builds both adapters, then attaches the matching handler to its web-service object, sends the
 * request, and sets the list's adapter and title. Each handler's doSuccess fills its adapter from
 * the service object's list and toggles the no-data text. Pull-to-refresh resends the same request
 * through the handler already attached.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.sendorder.bean.QualityBean;
import com.soldatix.pms.pms.sendorder.bean.SafetyBean;
import com.soldatix.pms.pms.sendorder.wso.WSOGetQualityList;
import com.soldatix.pms.pms.sendorder.wso.WSOGetSafetyList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActList extends ActBase {
    @BindView(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.lv_List)
    MyListView listView;
    @BindView(R.id.txt_nodata)
    TextView noDataView;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * Read once in initUI(); the refresh listener checks it again so that refreshes follow the
     * same branch as the first load.
     */
    private int flag;
    private String id;

    /**
     * Declared before its handler, so it is already set when the field initializer below passes it
     * to LoadingDialogHandler.
     */
    private WSOGetSafetyList wsoGetSafetyList = new WSOGetSafetyList();
    private SimpleHandler handlerSafety = new SimpleHandler(new LoadingDialogHandler(this,
            wsoGetSafetyList) {

        // After a request has run, tells the list that the refresh has finished, so a
        // pull-to-refresh started in onRefresh ends.
        @Override
        public void doAfterExec() {
            super.doAfterExec();
            listView.onRefreshComplete();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                List<SafetyBean> list = new ArrayList<>();
                if (wsoGetSafetyList.getList() == null) {
                    noDataView.setVisibility(View.VISIBLE);
                    adapterSafety.setListData(list);
                    adapterSafety.notifyDataSetChanged();
                    return;
                } else {
                    if (wsoGetSafetyList.getList().size() > 0) {
                        list = wsoGetSafetyList.getList();
                        noDataView.setVisibility(View.GONE);
                        adapterSafety.setListData(list);
                        adapterSafety.notifyDataSetChanged();
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                        adapterSafety.setListData(list);
                        adapterSafety.notifyDataSetChanged();
                    }
                }
            } catch (Exception ex) {
                // Any exception while updating the views ends in a short wso_error toast instead
                // of propagating.
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }
    });

    /**
     * Assigned in initUI() before any request is sent, so doSuccess finds it set.
     */
    private BaseListAdapter<SafetyBean> adapterSafety;

    private WSOGetQualityList wsoGetQualityList = new WSOGetQualityList();
    /**
     * Follows the same flow as handlerSafety, for wsoGetQualityList and adapterQuality.
     */
    private SimpleHandler handlerQuality = new SimpleHandler(new LoadingDialogHandler(this,
            wsoGetQualityList) {

        @Override
        public void doAfterExec() {
            super.doAfterExec();
            listView.onRefreshComplete();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                List<QualityBean> list = new ArrayList<>();
                if (wsoGetQualityList.getList() == null) {
                    noDataView.setVisibility(View.VISIBLE);
                    adapterQuality.setListData(list);
                    adapterQuality.notifyDataSetChanged();
                    return;
                } else {
                    if (wsoGetQualityList.getList().size() > 0) {
                        list = wsoGetQualityList.getList();
                        noDataView.setVisibility(View.GONE);
                        adapterQuality.setListData(list);
                        adapterQuality.notifyDataSetChanged();
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                        adapterQuality.setListData(list);
                        adapterQuality.notifyDataSetChanged();
                    }
                }
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }
    });

    private BaseListAdapter<QualityBean> adapterQuality;


    @Override
    protected int getLayoutId() {
        return R.layout.act_list;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The add button from the shared layout is hidden; this screen only displays lists.
        btnAdd.setVisibility(View.GONE);
        // A missing flag reads as 0, which matches neither branch below: no request is sent, no
        // adapter is set and refresh does nothing.
        flag = getIntent().getIntExtra("flag", 0);
        id = getIntent().getStringExtra("id");

        // Both adapters are built whatever the flag, before either request is sent; each safety
        // row shows its number and measures.
        adapterSafety = new BaseListAdapter<SafetyBean>(this, R.layout.item_safety) {
            @Override
            protected void refreshView(int position, SafetyBean t, View convertView) {
                TextView tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
                TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                tvNumber.setText(t.getNumber());
                tvContent.setText(t.getMeasures());
            }
        };
        // Quality rows also show a code between the number and the description.
        adapterQuality = new BaseListAdapter<QualityBean>(this, R.layout.item_quality) {
            @Override
            protected void refreshView(int position, QualityBean t, View convertView) {
                TextView tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
                TextView tvCode = (TextView) convertView.findViewById(R.id.tv_code);
                TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                tvNumber.setText(t.getNumber());
                tvCode.setText(t.getCode());
                tvContent.setText(t.getDescription());
            }
        };

        //1：安全交底；2：质量交底
        if (flag == 1) {
            // The handler is attached once here; later refresh requests reuse it.
            wsoGetSafetyList.setHandler(handlerSafety);
            wsoGetSafetyList.request(id);

            listView.setAdapter(adapterSafety);
            mTitleBar.mSetTitle("班前安全教育");
        } else if (flag == 2) {
            wsoGetQualityList.setHandler(handlerQuality);
            wsoGetQualityList.request(id);

            listView.setAdapter(adapterQuality);
            mTitleBar.mSetTitle("质量标准");
        }

        // Refresh resends the request with the same id, and its result comes back through the same
        // doSuccess path as the first load.
        listView.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (flag == 1) {
                    wsoGetSafetyList.request(id);
                } else if (flag == 2) {
                    wsoGetQualityList.request(id);
                }
            }
        });

    }
}
