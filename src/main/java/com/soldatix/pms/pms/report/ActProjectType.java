/*
 * Shows the project types available to the logged-in user, with a year spinner and a pv spinner,
 * and passes the chosen type, year and pv on to `ActProjectList`. `initUI` builds the year choices
 * locally and persists each pv choice through `ShareData`. It then binds the service to the
 * handler and requests the types. The handler's `doSuccess` fills the type list, with an extra
 * "all" entry at the top, and fills the pv spinner, restoring the saved pv only when it still
 * matches. Tapping a type reads both spinners at that moment, so the year and pv act as navigation
 * parameters, not as filters on the type request.
 */
package com.soldatix.pms.pms.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.CodeAdapter;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.Code;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.util.ShareData;
import com.soldatix.pms.webservice.service.WSOProTypeProvince_N;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ActProjectType extends ActBase {

    private MyListView listView = null;

    private TextView noDataView = null;

    private TypeListAdapter adpater = null;

    private List<Code> list;
    private Spinner spinner_year;
    private Spinner spinner_pv;
    private int pvId=0;
    private String mYear = "";

    private WSOProTypeProvince_N wsoSiteList = new WSOProTypeProvince_N();

    private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(
            this, wsoSiteList) {

        @Override
        public void doAfterExec() {
            super.doAfterExec();
            listView.onRefreshComplete();
        }

        @Override
        public void doCancel() {

        }

        @Override
        protected void doSuccess(WSOResponse<?> wr) {
            try {
            	
            	//获取工程分类列表
            	list = wsoSiteList.getTypeList();
                // If `getTypeList` returns null, the exception thrown here lands in the catch
                // below, and the pv spinner is not filled either.
                if (list.size() <= 0) {
                    noDataView.setVisibility(View.VISIBLE);
                    adpater.clearListData();
                    adpater.notifyDataSetChanged();
                } else {
                    noDataView.setVisibility(View.GONE);
                    adpater.clearListData();
                    listView.setAdapter(adpater);
                    //添加全部选项
                    Code code=new Code("0", "全部");
                    // A code "0" is put at index 0, so the first row selects all types and passes
                    // "0" as the type id.
                    list.add(0, code);
                    adpater.setListData(list);
                    adpater.notifyDataSetChanged();
                }
                //填充片区spinner
                List<Code> pvList = wsoSiteList.getPVList();
                if(pvList != null && pvList.size() > 0) {
                	CodeAdapter pvAdapter = new CodeAdapter(mActivity, pvList);
                	spinner_pv.setAdapter(pvAdapter);
                	int shareIntData = ShareData.getShareIntData("pvid");//获取上次选择的片区位置
                    String shareStringData = ShareData.getShareStringData("pvnow");//获取上次选择的片区内容
                    //校验上次选择的片区
                    if(pvList.size() > shareIntData && pvList.get(shareIntData).getCodeString().equals(shareStringData)) {
                    	spinner_pv.setSelection(shareIntData);
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.wso_error,
                        Toast.LENGTH_SHORT).show();
            }
				
				
            
            }
    });

    protected void initUI() {
        super.initUI();
        pv = getPageValue();

        mTitleBar.mSetTitle("工程分类");
        
        // `ShareData` must be initialized before the pv listener or `doSuccess` read or write the
        // saved pv values.
        ShareData.init(this);
        //将当前用户的在线标识存入isOnline变量
        isOnline = getLoginUser().getIsOnLine()==1;
        
        //实例化年度spinner
        spinner_year = (Spinner) findViewById(R.id.spinner_year);
        String year = getLoginUser().getYear();//当前登入人年度
        mYear = year;
        if (TextUtils.isEmpty(mYear)) {
            mYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        }
        // A year that is not a number throws `NumberFormatException` here, before any view below
        // is wired.
        int yearInt = Integer.parseInt(mYear);
        List<Code> listYear = new ArrayList<Code>();
        // Builds eight entries, newest first. For a year N that is N down to N-7.
        for(int i = yearInt;i>= yearInt-7;i--) {
        	Code code = new Code(""+i, ""+i);
        	listYear.add(code);
        }
        CodeAdapter yAdapter = new CodeAdapter(mActivity, listYear);
        spinner_year.setAdapter(yAdapter);
        //根据当前登入人所在年度默认选择
        Calendar calendar = Calendar.getInstance();
        if (TextUtils.isEmpty(mYear)) {
            mYear = String.valueOf(calendar.get(Calendar.YEAR));
        }
        int size = listYear.size();
        // The entries start at `mYear` itself, so the match found is index 0.
        for (int i = 0; i < size; i++) {
            Code code = listYear.get(i);
            if (mYear.equals(code.getCode())) {
                spinner_year.setSelection(i);
            }

        }
        //实例化片区spinner
        spinner_pv = (Spinner) findViewById(R.id.spinner_pv);
        spinner_pv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                // The position and text are saved on every selection, including the one Android
                // reports when an adapter is attached. The next `doSuccess` compares against these
                // values.
                pvId = position;
                ShareData.setShareIntData("pvid", pvId);
                ShareData.setShareStringData("pvnow", ((Code) (parent.getItemAtPosition(position))).getCodeString());
                
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        
        noDataView = (TextView) findViewById(R.id.txt_nodata);
        listView = (MyListView) findViewById(R.id.lv);
        adpater = new TypeListAdapter(this, 0);
        listView.setAdapter(adpater);

        initListListener();

        wsoSiteList.setHandler(handler);

        requestService();
    }

    private void initListListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                try {
                    Code code = (Code) parent.getItemAtPosition(position);
                    if (code != null) {
                        pv.setPrjTypeID(code.getCode());
                        pv.setPrjTypeName(code.getCodeString());
                        // Both spinners are read at tap time. If the pv spinner was never filled,
                        // `getSelectedItem` returns null, the call below throws, and the catch
                        // shows a toast instead of navigating.
                        Code codeYear = (Code) spinner_year.getSelectedItem();
                        pv.setYear(codeYear.getCode());
                        Code codePv = (Code) spinner_pv.getSelectedItem();
                        // The pv is passed by its display text, not its code.
                        pv.setPv(codePv.getCodeString());
                        pmsTransfer(ActProjectList.class, pv);
                    }
                } catch (Exception e) {
                    doToast("该功能尚未开发,敬请期待");
                }
            }
        });

        listView.setonRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestService();
            }
        });

        listView.doRequestService(new MyListView.OnGetNextPageListener() {
            @Override
            public void doGetNextPage() {

            }
        });
    }

    /**
     * Only the user id is sent. Year and pv do not change which types are returned; they only
     * travel to the next screen.
     */
    protected void requestService() {
        wsoSiteList.request(getLoginUserId());
    }

    /**
     * Renders each `Code` by its display text in a plain `comm_list_item` row, without alternating
     * colors.
     */
    public class TypeListAdapter extends ListPageAdapter<Code> {

        public TypeListAdapter(Context context, int visibility) {
            super(context, R.layout.comm_list_item);
        }

        @Override
        protected boolean isDisplayIntervalColor() {
            return false;
        }

        @Override
        protected void refreshView(int pos, Code item, View root) {
            TextView txt_name = (TextView) root.findViewById(R.id.name);
            txt_name.setText(item.getCodeString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.project_type;
    }
}
