/*
 * Shows the signatures recorded for the work order whose id arrives in the "wId" extra, and opens
 * ActSign to view one or add one. initUI reads the extras, builds the adapter, sets up the buttons
 * and listeners, attaches handlerSign to wsoGetSignList and sends the first request. Each later
 * reload (pull-to-refresh or onNewIntent) calls the same request with the stored id, and
 * handlerSign puts the returned list into the adapter. The buttons shown depend on the login
 * user's role name and on the "type" extra.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.sendorder.bean.SignBean;
import com.soldatix.pms.pms.sendorder.wso.WSOGetSignList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActSignList extends ActBase {
    @BindView(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.lv_List)
    MyListView listView;
    @BindView(R.id.txt_nodata)
    TextView noDataView;

    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_sign)
    Button btnSign;


    /**
     * Created in initUI, so it is null until then; handlerSign only touches it after a request
     * that initUI starts.
     */
    private BaseListAdapter<SignBean> adapterSign;
    /**
     * Work-order id read once in initUI and reused by every later request, including those from
     * onNewIntent.
     */
    private String id;
    private WSOGetSignList wsoGetSignList = new WSOGetSignList();
    /**
     * Callback for wsoGetSignList, which only reaches this handler because initUI calls setHandler
     * before the first request.
     */
    private SimpleHandler handlerSign = new SimpleHandler(new LoadingDialogHandler(this,
            wsoGetSignList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
            // Runs after each request, so the pull-to-refresh indicator stops even when no data
            // comes back.
            listView.onRefreshComplete();

        }

        @Override
        protected void doSuccess(WSOResponse<?> wsoResponse) {
            try {
                List<SignBean> listData  = new ArrayList<>();
                // A null or empty result gives the adapter a fresh empty list and shows the
                // no-data text, so rows from an earlier load don't stay on screen.
                if (wsoGetSignList.getList() == null || wsoGetSignList.getList().size() <= 0) {
                    noDataView.setVisibility(View.VISIBLE);
                    adapterSign.setListData(listData);
                    adapterSign.notifyDataSetChanged();
                    return;
                }
                // The service's own list object is handed to the adapter; nothing here copies it.
                listData = wsoGetSignList.getList();
                noDataView.setVisibility(View.GONE);
                adapterSign.setListData(listData);
                adapterSign.notifyDataSetChanged();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.wso_error,
                        Toast.LENGTH_SHORT).show();
            }
        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.act_list2;
    }

    @Override
    protected void initUI() {
        super.initUI();
        id = getIntent().getStringExtra("wId");
        final int type = getIntent().getIntExtra("type", 0);
        // Each row shows the signer's name and loads the signature image from its URL with Glide,
        // centre-cropped.
        adapterSign = new BaseListAdapter<SignBean>(this, R.layout.item_sign) {
            @Override
            protected void refreshView(int position, SignBean bean, View convertView) {
                TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
                ImageView ivSign = (ImageView) convertView.findViewById(R.id.iv_sign);
                tvName.setText(bean.getSignatureName());
                Glide.with(ActSignList.this).load(bean.getSignatureURL()).centerCrop().into(ivSign);

            }
        };

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // putExtra with a SignBean only compiles if SignBean is Serializable or
                // Parcelable.
                SignBean bean = (SignBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(ActSignList.this, ActSign.class);
                // The item is passed as "info" and "wId" is set to "-1" instead of this order's
                // id.
                intent.putExtra("wId", "-1");
                intent.putExtra("info", bean);
                startActivity(intent);
            }
        });
        listView.setAdapter(adapterSign);

        mTitleBar.mSetTitle("签名列表");
        // The sign button is shown only when the role name equals one of the four listed names.
        if (!"分公司监督检查员".equals(getLoginUser().getRoleName()) && !"专业经理".equals(getLoginUser().getRoleName())
                && !"施工队长".equals(getLoginUser().getRoleName()) && !getLoginUser().getRoleName().equals("外协人员")) {
            btnSign.setVisibility(View.GONE);
        } else {
            btnSign.setVisibility(View.VISIBLE);
        }
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ActSign with only the order id and no "type" extra, unlike the add button.
                Intent intent = new Intent(ActSignList.this, ActSign.class);
                intent.putExtra("wId", id);
                startActivity(intent);

            }
        });
        // The add button works only when the caller passed type 2; for every other value,
        // including the default 0, it is hidden.
        if (type == 2) {
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ActSignList.this, ActSign.class);
                    intent.putExtra("wId", id);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            });
        } else {
            btnAdd.setVisibility(View.GONE);
        }


        listView.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                wsoGetSignList.request(id);
            }
        });

        wsoGetSignList.setHandler(handlerSign);
        // First load, made after setHandler so its result reaches handlerSign.
        wsoGetSignList.request(id);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads with the id from the first intent, because the new intent's extras are never
        // read here.
        wsoGetSignList.request(id);
    }
}
