/*
 * Lets the user build a list of materials with quantities for a work order and warehouse, then
 * return it to the calling screen. initUI reads the ids and any earlier selection from the intent
 * and requests the available materials. Two lists are kept in parallel and matched by index:
 * selectMaterial for display and submitList for submission. The response handler fills the picker
 * and, for type 2, rebuilds the selection from a previous result. Dialogs add ticked materials and
 * edit one row's quantity, and the OK button validates quantities and returns result code 102 with
 * serialized lists and a text summary.
 */
package com.soldatix.pms.pms.replenishmaterial.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.replenishmaterial.adapter.SMaterialAdapter;
import com.soldatix.pms.pms.replenishmaterial.adapter.SMaterialNumAdapter;
import com.soldatix.pms.pms.replenishmaterial.bean.MaterialItem;
import com.soldatix.pms.pms.replenishmaterial.wso.WSOGetMaterialList;
import com.soldatix.pms.pms.sendorder.bean.SubmitBean;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择物料
 */
public class ActSelectMaterial extends ActBase {
    /**
     * Main list showing the selected materials with their quantities; bound from the layout.
     */
    ListView wl;


    /**
     * Adapter for wl; stays null until setList runs, and each setList call creates a new one.
     */
    private SMaterialNumAdapter adapter;

    /**
     * Parallel to selectMaterial: entry i holds the code, id and quantity for selectMaterial entry
     * i, so every addition or removal must touch both lists at the same index.
     */
    private List<SubmitBean> submitList = new ArrayList<>();

    /**
     * Last search terms, kept so that reopening the add dialog pre-fills them.
     */
    private String wlName = "";


    private String wlModel = "";


    private String wlSupplier = "";

    private String gdID;
    private String warehouseID;
    /**
     * Mode taken from the intent; 2 means submitList is restored from the "result" extra and the
     * selection is rebuilt from the fetched material list.
     */
    private int type;

    /**
     * List inside the add dialog; null until the dialog first opens, which is why the response
     * handler checks it before use.
     */
    private ListView lv_material;
    private SMaterialAdapter materialAdapter;

    private List<MaterialItem> selectMaterial = new ArrayList<MaterialItem>();
    /**
     * Materials returned by the last request; also the picker's data, where isSelect marks the
     * ticked rows.
     */
    private List<MaterialItem> materialList = new ArrayList<MaterialItem>();

    /**
     * Shared by the initial load and by every dialog search; each response goes to
     * materialHandler.
     */
    private WSOGetMaterialList wsoMaterialList = new WSOGetMaterialList();


    Button btnOk;

    @Override
    protected int getLayoutId() {
        return R.layout.act_material_num;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // data holds a JSON list of MaterialItem from an earlier selection.
        String data = getIntent().getStringExtra("data");
        gdID = getIntent().getStringExtra("gdId");
        warehouseID = getIntent().getStringExtra("warehouseId");
        type = getIntent().getIntExtra("type", 0);
        // Both ids are needed for the material request below.
        if (TextUtils.isEmpty(gdID) || TextUtils.isEmpty(warehouseID)) {
            doToast("数据错误");
            finish();
        }
        if (!TextUtils.isEmpty(data)) {
            selectMaterial = GsonUtil.deser(data, new TypeToken<List<MaterialItem>>() {
            }.getType());
        }
        // Each restored item produces a SubmitBean with the same quantity, code and id, so the two
        // lists start aligned.
        if (selectMaterial != null) {
            setList();
            for (int i = 0; i < selectMaterial.size(); i++) {
                SubmitBean submitBean = new SubmitBean();
                submitBean.setNum(selectMaterial.get(i).getNum());
                submitBean.setCode(selectMaterial.get(i).getDeviceCode());
                submitBean.setDeviceID(selectMaterial.get(i).getDeviceID());
                submitList.add(submitBean);
            }
        }
        // For type 2 the submit list is replaced from "result"; selectMaterial only gets the
        // matching items when the material response arrives.
        if (type == 2) {
            String result = getIntent().getStringExtra("result");
            submitList = GsonUtil.deser(result, new TypeToken<List<SubmitBean>>() {
            }.getType());
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, the caller still gets result 102, with empty submit and
                // show extras and the current selection.
                if (submitList.size() == 0 || selectMaterial.size() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("submit", "");
                    intent.putExtra("show", "");
                    intent.putExtra("select", GsonUtil.ser(selectMaterial));
                    setResult(102, intent);
                    finish();
                } else {
                    String show = "";
                    for (int j = 0; j < submitList.size(); j++) {
                        SubmitBean bean = submitList.get(j);
                        // An empty or zero quantity stops the return and keeps the screen open;
                        // for quantities "2" and "0", the toast fires on the second entry.
                        if (TextUtils.isEmpty(bean.getNum()) || Double.parseDouble(bean.getNum()) == 0) {
                            doToast("请输入物料数量");
                            return;
                        }
                        // Adds one summary line per material, taking the name from selectMaterial
                        // at the same index; a material named Cable with quantity 3 adds "Cable *
                        // 3" and a newline.
                        show += selectMaterial.get(j).getDevicetName() + " * " + bean.getNum() + "\n";
                    }
                    Intent intent = new Intent();
                    intent.putExtra("submit", GsonUtil.ser(submitList));
                    intent.putExtra("show", show);
                    intent.putExtra("select", GsonUtil.ser(selectMaterial));
                    setResult(102, intent);
                    finish();
                }
            }
        });
        mTitleBar.mGetBtnRight().setText("添加");
        mTitleBar.mGetBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加
                showWlDialog();
            }
        });
        // The handler is set before the first request so the initial load with empty filters
        // reports back.
        wsoMaterialList.setHandler(materialHandler);
        wsoMaterialList.request(gdID, warehouseID, "", "", "");
    }

    // 物料列表请求处理器
    private SimpleHandler materialHandler = new SimpleHandler(new LoadingDialogHandler(this,
            wsoMaterialList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> result) {
            try {
                // A null or empty result clears materialList in place and shows a toast.
                if (wsoMaterialList.getList() == null || wsoMaterialList.getList().size() == 0) {
                    materialList.clear();
                    doToast("暂无物料");
                } else {
                    materialList = wsoMaterialList.getList();
                    // For type 2, each returned item whose code matches a saved SubmitBean takes
                    // that bean's quantity and id and joins the selection.
                    if (type == 2) {
                        for (SubmitBean bean : submitList) {
                            for (MaterialItem item : materialList) {
                                if (bean.getCode().equals(item.getDeviceCode())) {
                                    item.setNum(bean.getNum());
                                    item.setDeviceID(bean.getDeviceID());
                                    selectMaterial.add(item);
                                }
                            }
                        }
                        setList();
                    }
                }
                // A new picker adapter is built each time because materialList may now be a
                // different list object.
                materialAdapter = new SMaterialAdapter(mActivity, materialList);
                if (lv_material != null) {
                    lv_material.setAdapter(materialAdapter);
                }
            } catch (Exception e) {
                doToast("数据加载失败");
            }

        }
    });

    /**
     * Edits the quantity of the selected row at position and writes the new value into tv.
     */
    private void showWlNumDialog(final int position, final TextView tv) {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_wl_sum);
        dialog.show();
        final EditText et_xmmc = (EditText) dialog.getWindow().findViewById(R.id.et_wl_num);
        Button btnSs = (Button) dialog.getWindow().findViewById(R.id.btn_ok);
        btnSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String num = et_xmmc.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    // The entered amount must not exceed the item's remaining total: with 5
                    // remaining and 7 entered, 5 − 7 = −2 < 0, so the input is rejected and the
                    // dialog stays open. BigDecimal keeps the subtraction exact.
                    String currentNum = selectMaterial.get(position).getCurrentTotalNum();
                    BigDecimal bd = new BigDecimal(currentNum).subtract(new BigDecimal(num));
                    double bdv = bd.doubleValue();
                    if (bdv < 0) {
                        doToast("不能超过剩余数量！");
                        return;
                    }
                    // Updates both parallel lists and the row text directly, without refreshing
                    // the adapter.
                    submitList.get(position).setNum(num);
                    selectMaterial.get(position).setNum(num);
                    tv.setText(num);
                }
                // An empty input only closes the dialog and leaves the quantity unchanged.
                dialog.dismiss();
            }
        });

        Button btn_cancel = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Removes the same index from both lists to keep them aligned, then refreshes the main list;
     * does nothing when the selection is empty.
     */
    private void delete(int position) {
        if (selectMaterial != null && selectMaterial.size() > 0) {
            selectMaterial.remove(position);
            submitList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Search-and-pick dialog. The search button re-requests materials with the entered name, model
     * and supplier filters, and materialHandler then refreshes lv_material with the response.
     */
    private void showWlDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_wl_search2);
        dialog.show();
        final EditText et_xmmc = (EditText) dialog.getWindow().findViewById(R.id.et_wlmc);
        final EditText et_wlxh = (EditText) dialog.getWindow().findViewById(R.id.et_wlxh);
        final EditText et_ghcj = (EditText) dialog.getWindow().findViewById(R.id.et_ghcj);
        et_xmmc.setText(wlName);
        et_wlxh.setText(wlModel);
        et_ghcj.setText(wlSupplier);

        Button btnSs = (Button) dialog.getWindow().findViewById(R.id.btn_ss);
        btnSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                wlName = et_xmmc.getText().toString();
                wlModel = et_wlxh.getText().toString();
                wlSupplier = et_ghcj.getText().toString();
                wsoMaterialList.request(gdID, warehouseID, wlName, wlModel, wlSupplier);
            }
        });

        lv_material = (ListView) dialog.getWindow().findViewById(R.id.lv_wl);
        // Ticks are cleared each time the dialog opens, so picks from an earlier dialog are not
        // added again.
        for (MaterialItem item : materialList) {
            item.isSelect = false;
        }
        materialAdapter = new SMaterialAdapter(this, materialList);
        lv_material.setAdapter(materialAdapter);

        lv_material.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row toggles its tick.
                if (materialList.get(position).isSelect) {
                    materialList.get(position).isSelect = false;
                } else {
                    materialList.get(position).isSelect = true;
                }
                materialAdapter.notifyDataSetChanged();
            }
        });


        Button btnOk = (Button) dialog.getWindow().findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Each ticked item is added, along with a new SubmitBean holding its code and id
                // but no quantity, unless its device code is already selected. The add happens
                // when the loop reaches the last selected entry without a match: with selected
                // codes A and B and ticked C, neither matches, so C is appended at i = 1.
                for (MaterialItem items : materialList) {
                    if (items.isSelect) {
                        SubmitBean submitBean = new SubmitBean();
                        submitBean.setCode(items.getDeviceCode());
                        submitBean.setDeviceID(items.getDeviceID());
                        if (selectMaterial.size() > 0) {
                            for (int i = 0; i < selectMaterial.size(); i++) {
                                MaterialItem m = selectMaterial.get(i);
                                if (m.getDeviceCode().equals(items.getDeviceCode())) {
                                    break;
                                } else {
                                    if (i == selectMaterial.size() - 1) {
                                        if (!m.getDeviceCode().equals(items.getDeviceCode())) {
                                            selectMaterial.add(items);
                                            submitList.add(submitBean);
                                        }
                                    }
                                }
                            }
                        } else {
                            selectMaterial.add(items);
                            submitList.add(submitBean);
                        }
                    }
                }
                // The main list is rebuilt only when something is selected.
                if (selectMaterial.size() > 0) {
                    setList();
                }
                dialog.dismiss();
            }
        });
        Button btnCancel = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Recreates the main adapter over selectMaterial, sending row quantity taps to showWlNumDialog
     * and delete taps to delete.
     */
    private void setList() {
        //设置物料
        adapter = new SMaterialNumAdapter(this, selectMaterial, new SMaterialNumAdapter.MyListener() {
            @Override
            public void myClick(int position, TextView v) {
                //修改设备数量
                showWlNumDialog(position, v);
            }

            @Override
            public void myDel(int position) {
                //删除
                delete(position);
            }
        });
        wl.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
