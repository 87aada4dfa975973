/*
 * Lets the user pick a car from the logged-in user's car list and returns it to the calling
 * screen. initUI wires the views and a loading handler to WSOGetCarsList and requests the list,
 * and pull-to-refresh repeats that request. On success the adapter contents are replaced with the
 * new list. A tap sends the chosen Car back under the extra "car" with RESULT_OK and closes the
 * screen.
 */
package com.soldatix.pms.pms.logs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.Car;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.webservice.service.WSOGetCarsList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

/**
 * 选择车辆
 */
public class ActSelectCar extends ActBase implements AdapterView.OnItemClickListener {
    private TextView tvNoData;
    private MyListView lv;
    private ListPageAdapter<Car> adapter;

    private WSOGetCarsList wsoGetCarsList = new WSOGetCarsList();
    private SimpleHandler handler;
    private List<Car> items;

    @Override
    protected void initUI() {
        super.initUI();
        findViewById();
        initHandler();
        wsoGetCarsList.setHandler(handler);
        wsoGetCarsList.reqList(getLoginUserId());

        mTitleBar.mSetTitle("选择车辆");
    }

    void findViewById() {
        tvNoData = findViewById(R.id.txt_nodata);
        lv = findViewById(R.id.lv_logs);
        lv.setOnItemClickListener(this);
        // Each row shows the car number, or an empty string when the number is null.
        adapter = new ListPageAdapter<Car>(this, R.layout.comm_list_item) {
            @Override
            protected void refreshView(int position, Car data, View view) {
                ((TextView) view.findViewById(R.id.name)).setText(data.getCarNumber() == null ? "" : data.getCarNumber());
            }
        };
        lv.setAdapter(adapter);
        lv.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                wsoGetCarsList.reqList(getLoginUserId());
            }
        });
    }

    /**
     * doAfterExec ends the refresh indicator after every call, and doSuccess fills the list.
     */
    void initHandler() {
        handler = new SimpleHandler(new LoadingDialogHandler(this,
                wsoGetCarsList) {

            @Override
            public void doAfterExec() {
                super.doAfterExec();
                lv.onRefreshComplete();
            }

            @Override
            protected void doSuccess(WSOResponse<?> resultIntence) {
                items = wsoGetCarsList.getList();
                // A null or empty list shows the no-data text.
                if (items != null && items.size() > 0) {
                    adapter.clearListData();
                    adapter.setListData(items);
                    adapter.notifyDataSetChanged();
                    tvNoData.setVisibility(View.GONE);
                } else {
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
        // The Car travels back as an Intent extra, so it must be Serializable or Parcelable for
        // putExtra to accept it.
        Car car = (Car) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("car", car);
        setResult(RESULT_OK, intent);
        finish();
    }
}
