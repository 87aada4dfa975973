/*
 * Lets the user choose materials for an order, set a quantity for each, and hand the choice back
 * to the calling screen. initUI reads the intent extras, rebuilds the already chosen materials,
 * and starts a material-list request. The response fills materialList, which the add dialog shows;
 * confirming that dialog appends the checked items to selectMaterial and submitList. The code
 * relies on those two lists staying index-aligned: the quantity dialog, delete and the OK button
 * all use one position for both. OK checks every quantity and returns result code 102 with the
 * serialized submit list, a readable summary and the selection.
 */
package com.soldatix.pms.pms.sendorder.activity;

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
import com.soldatix.pms.pms.sendorder.adapter.MaterialAdapter;
import com.soldatix.pms.pms.sendorder.adapter.MaterialNumAdapter;
import com.soldatix.pms.pms.sendorder.bean.MaterialBean;
import com.soldatix.pms.pms.sendorder.bean.SubmitBean;
import com.soldatix.pms.pms.sendorder.wso.WSOGetMaterialList;
import com.soldatix.pms.pms.sendorder.wso.WSOGetMaterialList2;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:物料择选页面
 */

public class ActMaterialNum extends ActBase  {
    ListView wl;
    Button btnOk;

    private MaterialNumAdapter adapter;
    /**
     * Holds one entry per row of selectMaterial, at the same index, carrying the code, device ID
     * and quantity that are returned under "submit".
     */
    private List<SubmitBean> submitList = new ArrayList<>();//提交使用的list
    private String wlName = "";
    private List<MaterialBean> selectMaterial = new ArrayList<>();//下单的物料
    private String projectID;
    private String warehouseID;
    /**
     * Candidates shown in the add dialog; each successful response replaces or clears it.
     */
    private List<MaterialBean> materialList = new ArrayList<>();//备选物料
    private MaterialAdapter materialAdapter;
    private ListView lv_material;
    /**
     * Makes the type 2 step of copying submitted entries into selectMaterial run only on the first
     * successful response, so later searches don't add them again.
     */
    private boolean isFirst = true;//是否首次进入

    /**
     * Read from the "type" extra (default 0); 2 selects the second request class and matching by
     * device ID, any other value the first class and matching by code.
     */
    private int type;

    @Override
    protected void initUI() {
        super.initUI();
        //获取传过来的物料
        String selectString = getIntent().getStringExtra("data");
        projectID = getIntent().getStringExtra("projectId");
        warehouseID = getIntent().getStringExtra("warehouseId");
        type = getIntent().getIntExtra("type", 0);
        if (TextUtils.isEmpty(projectID) || TextUtils.isEmpty(warehouseID)) {
            doToast("数据错误");
            finish();
        }
        if (!TextUtils.isEmpty(selectString)) {
            selectMaterial = GsonUtil.deser(selectString, new TypeToken<List<MaterialBean>>() {
            }.getType());
        }

        // Builds one SubmitBean per passed-in material so that index i in both lists describes the
        // same material.
        if (selectMaterial != null) {
            setList();
            for (MaterialBean ma : selectMaterial) {
                SubmitBean bb = new SubmitBean();
                bb.setNum(ma.getNum());
                bb.setCode(ma.getDeviceCode());
                bb.setDeviceID(ma.getDeviceID());
                submitList.add(bb);
            }
        }
        // For type 2 the SubmitBeans built above are replaced by the list in the "result" extra,
        // which the first response is matched against.
        if (type == 2) {
            String path = getIntent().getStringExtra("result");
            submitList = GsonUtil.deser(path, new TypeToken<List<SubmitBean>>() {
            }.getType());
            wsoMaterialList2.setHandler(materialHandler2);
            wsoMaterialList2.request(projectID, warehouseID, "");
        } else {
            wsoMaterialList.setHandler(materialHandler);
            wsoMaterialList.request(projectID, warehouseID, "");
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, returns empty "submit" and "show" strings under the same
                // result code 102, so the caller can clear its previous choice.
                if (submitList.size() == 0 || selectMaterial.size() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("submit", "");
                    intent.putExtra("show", "");
                    intent.putExtra("select", GsonUtil.ser(selectMaterial));//传回去选中的物料
                    setResult(102, intent);
                    finish();
                } else {
                    String info = "";
                    // Any entry with an empty or zero quantity stops the whole return with a toast
                    // and keeps the screen open. Otherwise each row adds "name * quantity" plus a
                    // newline; materials A with 2 and B with 1.5 give "A * 2\nB * 1.5\n".
                    for (int i = 0; i < submitList.size(); i++) {
                        SubmitBean bb = submitList.get(i);
                        // parseDouble treats "0", "0.0" and "0.00" alike as zero.
                        if (TextUtils.isEmpty(bb.getNum()) || Double.parseDouble(bb.getNum()) == 0) {
                            doToast("请输入物料数量");
                            return;
                        }
                        String mm = selectMaterial.get(i).getDevicetName();
                        info += mm + " * " + bb.getNum() + "\n";
                    }
                    Intent intent = new Intent();
                    intent.putExtra("submit", GsonUtil.ser(submitList));//真正给后台的人
                    intent.putExtra("show", info);//给别人看的
                    intent.putExtra("select", GsonUtil.ser(selectMaterial));//传回去选中的物料
                    setResult(102, intent);
                    finish();
                }
            }
        });

        // The title bar's right button ("添加", add) opens the search-and-add dialog.
        mTitleBar.mGetBtnRight().setText("添加");
        mTitleBar.mGetBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWlDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_material_num;
    }

    /**
     * Lets the user edit the quantity of one row; tv is that row's TextView, updated directly so
     * the list does not need a refresh.
     */
    private void showWlNumDialog(final int position, final TextView tv) {
        final Dialog wlSumDialog = new Dialog(this, R.style.AlertDialogStyle);
        wlSumDialog.getWindow().setContentView(R.layout.dialog_wl_sum);
        wlSumDialog.show();
        final EditText et_xmmc = (EditText) wlSumDialog.getWindow().findViewById(R.id.et_wl_num);
        ((Button) wlSumDialog.getWindow().findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = et_xmmc.getText().toString();
                // Empty input closes the dialog and leaves the quantity unchanged.
                if (!TextUtils.isEmpty(num)) {
                    String value = selectMaterial.get(position).getSYNum();
                    BigDecimal big1 = new BigDecimal(value);
                    BigDecimal big2 = new BigDecimal(num);

                    // Compares the entry with the material's remaining amount using BigDecimal, so
                    // decimal text is not rounded. With 5 remaining, 5.5 gives -0.5, shows a toast
                    // and keeps the dialog open; 5 gives 0 and is accepted.
                    if (big1.subtract(big2).doubleValue() < 0) {
                        doToast("不能超过剩余数量！");
                        return;
                    }
                    // Writes the quantity to both lists so the returned submit list and the rows
                    // shown agree.
                    submitList.get(position).setNum(num);
                    selectMaterial.get(position).setNum(num);
                    tv.setText(num);
                }
                wlSumDialog.dismiss();
            }
        });
        ((Button) wlSumDialog.getWindow().findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wlSumDialog.dismiss();
            }
        });
    }

    /**
     * Removes the same index from both lists to keep them aligned, then refreshes the row adapter.
     */
    private void delete(int index) {
        if (selectMaterial != null && selectMaterial.size() > 0) {
            selectMaterial.remove(index);
            submitList.remove(index);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens a dialog for searching and adding materials, pre-filled with the last search text.
     * Searching sends a new request whose response swaps the adapter on lv_material. Confirming
     * adds the checked candidates.
     */
    private void showWlDialog() {
        final Dialog wlDialog = new Dialog(this, R.style.AlertDialogStyle);
        wlDialog.getWindow().setContentView(R.layout.dialog_wl_search);
        wlDialog.show();
        final EditText et_xmmc = (EditText) wlDialog.getWindow().findViewById(R.id.et_wlmc);
        et_xmmc.setText(wlName);
        ((Button) wlDialog.getWindow().findViewById(R.id.btn_ss)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wlName = et_xmmc.getText().toString();
                if (type == 2) {
                    wsoMaterialList2.request(projectID, warehouseID, wlName);
                } else {
                    wsoMaterialList.request(projectID, warehouseID, wlName);
                }

            }
        });
        lv_material = (ListView) wlDialog.getWindow().findViewById(R.id.lv_wl);
        // Clears the check marks every time the dialog opens, so items confirmed earlier are not
        // added again by accident.
        for (MaterialBean mm : materialList) {
            mm.setSelect(false);
        }
        materialAdapter = new MaterialAdapter(this, materialList);
        lv_material.setAdapter(materialAdapter);
        lv_material.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (materialList.get(position).isSelect()) {
                    materialList.get(position).setSelect(false);
                } else {
                    materialList.get(position).setSelect(true);
                }
                materialAdapter.notifyDataSetChanged();
            }
        });

        ((Button) wlDialog.getWindow().findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds each checked candidate whose device code is not yet selected. Its new
                // SubmitBean has no quantity, so OK asks for one.
                for (MaterialBean mb : materialList) {
                    if (mb.isSelect()) {
                        SubmitBean bb = new SubmitBean();
                        bb.setCode(mb.getDeviceCode());
                        bb.setDeviceID(mb.getDeviceID());
                        if (selectMaterial.size() > 0) {
                            // The loop stops at a matching code and appends only when it reaches
                            // the last entry without a match. With codes [A, B] and candidate C,
                            // i=1 is last and differs, so C is appended. The list then grows, and
                            // the next pass meets C itself, which matches and ends the loop.
                            for (int i = 0; i < selectMaterial.size(); i++) {
                                MaterialBean ma = selectMaterial.get(i);
                                if (ma.getDeviceCode().equals(mb.getDeviceCode())) {
                                    break;
                                }
                                if (i == selectMaterial.size() - 1 && !ma.getDeviceCode().equals(mb.getDeviceCode())) {
                                    selectMaterial.add(mb);
                                    submitList.add(bb);
                                }
                            }
                        } else {
                            selectMaterial.add(mb);
                            submitList.add(bb);
                        }
                    }
                }
                // Rebuilds the row list only when there is something to show.
                if (selectMaterial.size() > 0) {
                    setList();
                }
                wlDialog.dismiss();
            }
        });
        ((Button) wlDialog.getWindow().findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wlDialog.dismiss();
            }
        });
    }

    /**
     * Creates a fresh row adapter over selectMaterial. A row click opens the quantity dialog for
     * that position and the delete action calls delete, so both use the adapter's positions as
     * list indices.
     */
    private void setList() {
        adapter = new MaterialNumAdapter(this, selectMaterial, new MaterialNumAdapter.MyListener() {
            @Override
            public void myClick(int position, TextView tv) {
                showWlNumDialog(position, tv);
            }

            @Override
            public void myDel(int position) {
                delete(position);
            }
        });
        wl.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Request used when type is not 2; its handler reads the results through getList().
     */
    private WSOGetMaterialList wsoMaterialList = new WSOGetMaterialList();

    private SimpleHandler materialHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoMaterialList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        // On success, an empty or missing result clears the candidates with a toast. Otherwise
        // materialList becomes the returned list. Any exception in this step only shows a
        // load-failure toast.
        @Override
        protected void doSuccess(WSOResponse<?> resp) {
            try {
                if (wsoMaterialList.getList() == null || wsoMaterialList.getList().size() == 0) {
                    materialList.clear();
                    doToast("暂无物料");
                } else {
                    materialList = wsoMaterialList.getList();
                    // On the first response, each submitted entry pulls in every candidate with
                    // the same code, copying over its quantity.
                    if (type == 2 && isFirst) {
                        isFirst = false;
                        for (SubmitBean bb : submitList) {
                            for (MaterialBean ma : materialList) {
                                if (bb.getCode().equals(ma.getDeviceCode())) {
                                    ma.setNum(bb.getNum());
                                    selectMaterial.add(ma);
                                }
                            }
                        }
                        setList();
                    }
                }
                // lv_material stays null until the add dialog has been opened once, so the new
                // adapter is attached only when that list exists.
                materialAdapter = new MaterialAdapter(mActivity, materialList);
                if (lv_material != null) {
                    lv_material.setAdapter(materialAdapter);
                }
            } catch (Exception ex) {
                doToast("数据加载失败");
            }
        }
    });

    /**
     * Request used for type 2, set up with materialHandler2 in initUI.
     */
    private WSOGetMaterialList2 wsoMaterialList2 = new WSOGetMaterialList2();

    private SimpleHandler materialHandler2 = new SimpleHandler(new LoadingDialogHandler(this, wsoMaterialList2) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        // Works like the first handler but reads from wsoMaterialList2.
        @Override
        protected void doSuccess(WSOResponse<?> resp) {
            try {
                if (wsoMaterialList2.getList() == null || wsoMaterialList2.getList().size() == 0) {
                    materialList.clear();
                    doToast("暂无物料");
                } else {
                    materialList = wsoMaterialList2.getList();
                    if (type == 2 && isFirst) {
                        isFirst = false;
                        for (SubmitBean bb : submitList) {
                            for (MaterialBean ma : materialList) {
                                // Matches submitted entries to candidates by device ID rather than
                                // by code.
                                if (bb.getDeviceID().equals(ma.getDeviceID())) {
                                    ma.setNum(bb.getNum());
                                    selectMaterial.add(ma);
                                }
                            }
                        }
                        setList();
                    }
                }
                materialAdapter = new MaterialAdapter(mActivity, materialList);
                if (lv_material != null) {
                    lv_material.setAdapter(materialAdapter);
                }
            } catch (Exception ex) {
                doToast("数据加载失败");
            }
        }
    });
}
