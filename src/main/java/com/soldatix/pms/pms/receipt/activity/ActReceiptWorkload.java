/*
 * Lets the user pick workload entries by narrowing three cascading text fields (etMc, etGg, etCs)
 * and returning the chosen items to the caller. Typing in a field or focusing one sends a key-list
 * request built from DicName, DicNorms and DicFormula. That request's handler fills searchList
 * from the list matching the shared type field, and it shows the suggestion popup under that field
 * when isShow is set. Picking a suggestion writes its value back into the field. The search button
 * loads matching workloads into lvGzl, taps toggle rows into selectedWorkloadList, and submit
 * returns that list as JSON and finishes.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.receipt.adapter.SearchResultAdapter;
import com.soldatix.pms.pms.receipt.adapter.WorkloadListAdapter;
import com.soldatix.pms.pms.receipt.bean.WorkloadListBean;
import com.soldatix.pms.pms.receipt.wso.WSOGetWorkloadKeyList;
import com.soldatix.pms.pms.receipt.wso.WSOGetWorkloadList;
import com.soldatix.pms.webservice.service.WSODataResponse;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.ListViewInScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActReceiptWorkload extends ActBase {

    EditText etMc;
    EditText etGg;
    EditText etCs;

    ImageView ivMcClear;
    ImageView ivGgClear;
    ImageView ivCsClear;

    ListViewInScrollView lvGzl;

    Button btnSearch;
    Button btnFilter;
    Button btnHome;
    Button btnSubmit;
    LinearLayout llSearchFilter;

    private PopupWindow popupWindow;
    private ListView searchResultListView;

    private WorkloadListAdapter workloadListAdapter;
    /**
     * Rows shown in lvGzl. workloadListAdapter holds this same list, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<WorkloadListBean> workloadList = new ArrayList<WorkloadListBean>();
    /**
     * Rows the user has ticked. It survives new searches, because a search reply refills only
     * workloadList, and it is what submit serializes.
     */
    private List<WorkloadListBean> selectedWorkloadList = new ArrayList<WorkloadListBean>();

    private SearchResultAdapter searchAdapter;
    /**
     * Suggestions for whichever field type names. The popup adapter holds this same list, so it is
     * also refilled in place.
     */
    private List<String> searchList = new ArrayList<String>();

    private String DicName = "";
    private String DicNorms = "";
    private String DicFormula = "";
    private int type = 1;// 1: DicName, 2: DicNorms, 3: DicFormula

    /**
     * Whether the next key-list reply may open the popup. Typing in a field or focusing one sets
     * it, and picking a suggestion clears it.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_receipt_workload;
    }

    @Override
    protected void initUI() {
        super.initUI();

        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_input_search_layout, null);
        searchResultListView = popupView.findViewById(R.id.popup_lv);
        searchAdapter = new SearchResultAdapter(this, searchList);
        searchResultListView.setAdapter(searchAdapter);
        // Writes the tapped suggestion into the field and Dic value that type names.
        searchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 1) {
                    DicName = searchList.get(position);
                    etMc.setText(DicName);
                } else if (type == 2) {
                    DicNorms = searchList.get(position);
                    etGg.setText(DicNorms);
                } else {
                    DicFormula = searchList.get(position);
                    etCs.setText(DicFormula);
                }

                // Order matters here. The setText above runs that field's watcher, which sets
                // isShow true and requests suggestions again, and clearing isShow afterwards keeps
                // that reply from reopening the popup.
                isShow = false;
                hidePopupWindow();
            }
        });
        // The last argument makes the popup focusable. With outside touches enabled, tapping
        // elsewhere dismisses it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        etMc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text goes through getWorkloadKeyList, which also clears DicNorms and
                // DicFormula. Empty text clears only DicName and hides the popup.
                type = 1;
                if (s.length() > 0) {
                    isShow = true;
                    getWorkloadKeyList(1, s.toString());
                    ivMcClear.setVisibility(View.VISIBLE);
                } else {
                    DicName = "";
                    ivMcClear.setVisibility(View.GONE);
                    hidePopupWindow();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focusing the norms field lists every norm for the current DicName before anything is
        // typed, by sending empty norms and formula filters.
        etGg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isShow = true;
                    type = 2;
                    wsoGetWorkloadKeyList.req(DicName, "", "");
                    ivGgClear.setVisibility(View.VISIBLE);
                }
            }
        });

        etGg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("===test===", "规格修改前");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                type = 2;
                if (s.length() > 0) {
                    isShow = true;
                    getWorkloadKeyList(2, s.toString());
                    ivGgClear.setVisibility(View.VISIBLE);
                } else {
                    DicNorms = "";
                    hidePopupWindow();
                    ivGgClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Works like the norms field's focus handler, but filters by both DicName and DicNorms.
        etCs.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isShow = true;
                    type = 3;
                    wsoGetWorkloadKeyList.req(DicName, DicNorms, "");
                    ivCsClear.setVisibility(View.VISIBLE);
                }
            }
        });

        etCs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                type = 3;
                if (s.length() > 0) {
                    isShow = true;
                    getWorkloadKeyList(3, s.toString());
                    ivCsClear.setVisibility(View.VISIBLE);
                } else {
                    DicFormula = "";
                    hidePopupWindow();
                    ivCsClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        workloadListAdapter = new WorkloadListAdapter(this, workloadList);
        lvGzl.setAdapter(workloadListAdapter);
        // Toggles a row. Selecting appends it to selectedWorkloadList, and deselecting removes
        // every entry there whose QuotaCode matches the row's.
        lvGzl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (workloadList.get(position).isSelect) {
                    workloadList.get(position).isSelect = false;
                    if (selectedWorkloadList.size() > 0) {
                        Iterator<WorkloadListBean> iterator = selectedWorkloadList.iterator();
                        while (iterator.hasNext()) {
                            WorkloadListBean b = iterator.next();
                            if (b.QuotaCode == workloadList.get(position).QuotaCode) {
                                iterator.remove();
                            }
                        }
                    }
                } else {
                    workloadList.get(position).isSelect = true;
                    selectedWorkloadList.add(workloadList.get(position));
                }

                workloadListAdapter.notifyDataSetChanged();
            }
        });


        // The request objects come from field initializers, which run before initUI, so their
        // handlers can be attached here.
        wsoGetWorkloadList.setHandler(wsoGetWorkloadHandler);
        wsoGetWorkloadKeyList.setHandler(wsoGetWorkloadKeyHandler);
    }

    /**
     * Stores s as the value for the field that type gives and clears the values after it (a name
     * clears norms and formula, norms clears formula), then requests suggestions with all three.
     * For example, typing "A" in the name field sends ("A", "", ""). The parameter hides the type
     * field, which callers have already set.
     */
    private void getWorkloadKeyList(int type, String s) {
        if (type == 1) {
            DicName = s;
            DicNorms = "";
            DicFormula = "";
        } else if (type == 2) {
            DicNorms = s;
            DicFormula = "";
        } else {
            DicFormula = s;
        }

        wsoGetWorkloadKeyList.req(DicName, DicNorms, DicFormula);
    }

    /**
     * Places the popup 20 pixels right of and 50 pixels below the top-left corner of the field
     * that type names. For example, a field at screen position (100, 300) puts the popup at (120,
     * 350). A popup that is already showing stays where it is.
     */
    private void showPopupWindow() {
        if (!popupWindow.isShowing()) {
            if (type == 1) {
                int[] etPos = new int[2];
                etMc.getLocationOnScreen(etPos);
                popupWindow.showAtLocation(etMc, Gravity.NO_GRAVITY, etPos[0] + 20, etPos[1] + 50);
            } else if (type == 2) {
                int[] etPos = new int[2];
                etGg.getLocationOnScreen(etPos);
                popupWindow.showAtLocation(etGg, Gravity.NO_GRAVITY, etPos[0] + 20, etPos[1] + 50);
            } else if (type == 3) {
                int[] etPos = new int[2];
                etCs.getLocationOnScreen(etPos);
                popupWindow.showAtLocation(etCs, Gravity.NO_GRAVITY, etPos[0] + 20, etPos[1] + 50);
            }
        }
    }

    private void hidePopupWindow() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Click target for the views bound in ActReceiptWorkload_ViewBinding. Clearing a field goes
     * through its TextWatcher, which empties the matching Dic value and hides the popup.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mc_clear:
                etMc.setText("");
                break;
            case R.id.iv_gg_clear:
                etGg.setText("");
                break;
            case R.id.iv_cs_clear:
                etCs.setText("");
                break;
            case R.id.btn_search:
                // Uses the stored Dic values, which the watchers and suggestion picks keep in step
                // with the fields.
                wsoGetWorkloadList.req(DicName, DicNorms, DicFormula);
                break;
            case R.id.btn_filter:

                break;
            case R.id.btn_submit:
                // Returns the selection under the key selectedWorkloadList as a JSON array of
                // WorkloadListBean, with result code 2224, then closes the screen.
                Intent intent = new Intent();
                intent.putExtra("selectedWorkloadList", new Gson().toJson(selectedWorkloadList));
                setResult(2224, intent);
                finish();
                break;
        }
    }

    /**
     * Declared before its handler because field initializers run in textual order and the handler
     * is built with this object.
     */
    private WSOGetWorkloadList wsoGetWorkloadList = new WSOGetWorkloadList();
    private SimpleHandler wsoGetWorkloadHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetWorkloadList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        // Replaces the shown rows with the reply's list. Any exception while copying shows a
        // load-failure toast instead.
        @Override
        protected void doSuccess(WSOResponse<?> m) {
            try {
                workloadList.clear();
                workloadList.addAll(wsoGetWorkloadList.getDateList());
                workloadListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                doToast("数据加载失败");
            }
        }
    });

    /**
     * The same ordering applies: this request object must exist before the handler that takes it
     * is built.
     */
    private WSOGetWorkloadKeyList wsoGetWorkloadKeyList = new WSOGetWorkloadKeyList();
    private SimpleHandler wsoGetWorkloadKeyHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetWorkloadKeyList, true) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        // Chooses the suggestion list by type as it stands when the reply is handled, so the list
        // matches the field that was edited or focused most recently.
        @Override
        protected void doSuccess(WSODataResponse<?> m) {
            try {
                searchList.clear();
                if (type == 1) {
                    searchList.addAll(wsoGetWorkloadKeyList.getData().getDicNameList());
                } else if (type == 2) {
                    searchList.addAll(wsoGetWorkloadKeyList.getData().getDicNormsList());
                } else {
                    searchList.addAll(wsoGetWorkloadKeyList.getData().getDicFormulaList());
                }
                searchAdapter.notifyDataSetChanged();

                // Opens the popup only when a field that was typed in or focused asked for it. The
                // suggestion click handler clears the flag so that a pick does not reopen it.
                if (isShow) {
                    showPopupWindow();
                }
            } catch (Exception e) {
                doToast("数据加载失败");
            }
        }
    });
}
