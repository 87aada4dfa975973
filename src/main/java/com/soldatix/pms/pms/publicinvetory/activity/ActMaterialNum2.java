/*
 * Lets the user build a list of materials with quantities for the warehouse given in the
 * "warehouseId" extra, and returns it with result code 102. The flag extra picks the material
 * service: 1 queries WSOGetInMaterialList and 2 queries WSOGetMaterialList2. Both services report
 * to nearly identical handlers that fill materialList. selectMaterial holds the rows shown on
 * screen, and submitList holds the code and quantity pairs sent back. The add, delete and
 * quantity-edit paths change both lists at the same index, because rows are matched by position. A
 * search dialog picks materials from materialList, a quantity dialog edits one row, and the OK
 * button checks the quantities and serialises everything into the result Intent.
 */
package com.soldatix.pms.pms.publicinvetory.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.publicinvetory.wso.WSOGetInMaterialList;
import com.soldatix.pms.pms.publicinvetory.wso.WSOGetMaterialList2;
import com.soldatix.pms.pms.sendorder.adapter.MaterialAdapter;
import com.soldatix.pms.pms.sendorder.adapter.MaterialNumAdapter;
import com.soldatix.pms.pms.sendorder.bean.MaterialBean;
import com.soldatix.pms.pms.sendorder.bean.SubmitBean;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ActMaterialNum2 extends ActBase {

    @BindView(R.id.lv_wl)
    ListView wl;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Replaced on every setList call and null until the first one; delete refreshes whichever
     * adapter is current.
     */
    private MaterialNumAdapter adapter;
    /**
     * Entry i describes the same material as selectMaterial entry i; the OK handler and the
     * quantity dialog both index the two lists together.
     */
    private List<SubmitBean> submitList = new ArrayList<>();
    private String warehouseID;
    /**
     * The last search text, kept so the search dialog reopens with it.
     */
    private String wlName = "";
    /**
     * The rows shown in the main list, each carrying its quantity in num. It is returned as the
     * "select" extra.
     */
    private List<MaterialBean> selectMaterial = new ArrayList<>();

    /**
     * flag 1入库  2出库
     */
    private int flag, type;

    @Override
    protected void initUI() {
        super.initUI();
        String result = getIntent().getStringExtra("data");
        warehouseID = getIntent().getStringExtra("warehouseId");
        flag = getIntent().getIntExtra("flag", 0);
        type = getIntent().getIntExtra("type", 0);
        // A missing warehouse id shows an error toast and closes the screen.
        if (TextUtils.isEmpty(warehouseID)) {
            doToast("数据错误");
            finish();
        }
        // Earlier picks arrive as a JSON array of MaterialBean. Each one yields a SubmitBean with
        // the same code and quantity, in the same order, so the two lists start aligned.
        if (!TextUtils.isEmpty(result)) {
            selectMaterial = GsonUtil.deser(result, new TypeToken<List<MaterialBean>>() {
            }.getType());
        }
        if (selectMaterial != null) {
            setList();
            for (MaterialBean bean : selectMaterial) {
                SubmitBean bean1 = new SubmitBean();
                bean1.setNum(bean.getNum());
                bean1.setCode(bean.getDeviceCode());
                submitList.add(bean1);
            }
        }

        // For type 2 the code and quantity pairs come from the separate "result" extra, replacing
        // the list built above. The matching material rows are added to selectMaterial when the
        // server list arrives in doSuccess.
        if (type == 2) {
            submitList = GsonUtil.deser(getIntent().getStringExtra("result"), new TypeToken<List<SubmitBean>>() {
            }.getType());
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, the caller still gets code 102, with empty submit and show
                // strings plus the serialised selection.
                if (submitList.size() == 0 || selectMaterial.size() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("submit", "");
                    intent.putExtra("show", "");
                    intent.putExtra("select", GsonUtil.ser(selectMaterial));
                    setResult(102, intent);
                    finish();
                } else {
                    String result = "";
                    for (int i = 0; i < submitList.size(); i++) {
                        SubmitBean bean = submitList.get(i);
                        // Every quantity must be present and non-zero. The first row that fails
                        // stops the loop with a toast, and the screen stays open.
                        if (TextUtils.isEmpty(bean.getNum()) || Double.parseDouble(bean.getNum()) == 0) {
                            doToast("请输入物料数量");
                            return;
                        } else {
                            // Builds one display line per row. For example, a material named Cable
                            // with quantity 3 gives "Cable * 3" and a newline. The name is taken
                            // from selectMaterial at the same index.
                            result += selectMaterial.get(i).getDevicetName() + " * " + bean.getNum() + "\n";
                        }
                    }

                    Intent intentt = new Intent();
                    // submit carries the JSON code and quantity pairs, show the readable summary,
                    // and select the full chosen rows.
                    intentt.putExtra("submit", GsonUtil.ser(submitList));
                    intentt.putExtra("show", result);
                    intentt.putExtra("select", GsonUtil.ser(selectMaterial));
                    setResult(102, intentt);
                    finish();
                }
            }
        });

        mTitleBar.mGetBtnRight().setText("添加");
        mTitleBar.mGetBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWlDialog();
            }
        });

        // Loads the whole material list for the warehouse, using empty search text, so the add
        // dialog already has data. Later searches reuse the same handler.
        if (flag == 1) {
            wsoInMaterialList.setHandler(materialInHandler);
            wsoInMaterialList.request(warehouseID, "");
        } else if (flag == 2) {
            wsoMaterialList.setHandler(materialHandler);
            wsoMaterialList.request(warehouseID, "");
        }
    }

    /**
     * Null until the add dialog first opens; afterwards it still points at that dialog's list, so
     * later responses rebind into it.
     */
    private ListView lv_material;
    private List<MaterialBean> materialList = new ArrayList<>();//服务器数据源
    private MaterialAdapter materialAdapter;
    private WSOGetMaterialList2 wsoMaterialList = new WSOGetMaterialList2();
    /**
     * Handles responses from WSOGetMaterialList2. On results it replaces materialList with the
     * service's list and rebinds the dialog list, if there is one.
     */
    private SimpleHandler materialHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoMaterialList) {

        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                if (wsoMaterialList.getList() == null || wsoMaterialList.getList().size() == 0) {
                    materialList.clear();
                    doToast("暂无物料");
                } else {
                    materialList = wsoMaterialList.getList();
                    // For type 2, each returned material whose device code matches a submitted
                    // code takes that quantity and is added to selectMaterial. The outer loop
                    // follows submitList order, so submitList codes [B, A] against server
                    // materials [A, B, C] give selectMaterial [B, A], which lines up by index.
                    if (type == 2) {
                        for (SubmitBean submitBean : submitList) {
                            for (MaterialBean materialBean : materialList) {
                                if (submitBean.getCode().equals(materialBean.getDeviceCode())) {
                                    materialBean.setNum(submitBean.getNum());
                                    selectMaterial.add(materialBean);
                                }
                            }
                        }
                        setList();
                    }
                }
                // A new adapter is built because materialList may now be a different list object
                // from the one the old adapter holds.
                materialAdapter = new MaterialAdapter(mActivity, materialList);
                if (lv_material != null) {
                    lv_material.setAdapter(materialAdapter);
                }
            } catch (Exception e) {
                doToast("数据加载失败");
            }
        }
    });

    private WSOGetInMaterialList wsoInMaterialList = new WSOGetInMaterialList();
    /**
     * Same handling as materialHandler, but it reads its results from wsoInMaterialList.
     */
    private SimpleHandler materialInHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoInMaterialList) {

        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                if (wsoInMaterialList.getList() == null || wsoInMaterialList.getList().size() == 0) {
                    materialList.clear();
                    doToast("暂无物料");
                } else {
                    materialList = wsoInMaterialList.getList();
                    if (type == 2) {
                        for (SubmitBean submitBean : submitList) {
                            for (MaterialBean materialBean : materialList) {
                                if (submitBean.getCode().equals(materialBean.getDeviceCode())) {
                                    materialBean.setNum(submitBean.getNum());
                                    selectMaterial.add(materialBean);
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
            } catch (Exception e) {
                doToast("数据加载失败");
            }
        }
    });

    /**
     * Edits the quantity of one row; tv is that row's text view, passed in by the adapter
     * callback. Empty input just closes the dialog. Otherwise the value is written to both lists
     * at position and shown in tv.
     */
    private void showWlNumDialog(int position, TextView tv) {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_wl_sum);
        dialog.show();
        final EditText et_xmmc = (EditText) dialog.getWindow().findViewById(R.id.et_wl_num);
        Button btn_ok = (Button) dialog.getWindow().findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = et_xmmc.getText().toString();
                if (!TextUtils.isEmpty(str)) {

                    //如果是出库，需要与当前单号数量比较下
                    if (flag == 2) {
                        String yyNum = selectMaterial.get(position).getCurrentNum();
                        // BigDecimal subtraction is exact for decimal text. For example, remaining
                        // 5 with input 5.5 gives -0.5 and is rejected, while input 5 gives 0 and
                        // passes.
                        if (new BigDecimal(yyNum).subtract(new BigDecimal(str)).doubleValue() < 0) {
                            doToast("不能超过剩余数量！");
                            return;
                        }
                    }

                    submitList.get(position).setNum(str);
                    selectMaterial.get(position).setNum(str);
                    tv.setText(str);
                }
                dialog.dismiss();
            }
        });
        Button btn_cancel = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Removes the same index from both lists so they stay aligned, then refreshes the adapter
     * built by setList.
     */
    private void delete(int position) {
        if (selectMaterial != null && selectMaterial.size() > 0) {
            selectMaterial.remove(position);
            submitList.remove(position);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * The search button re-queries the service chosen by flag with the typed name. Tapping a row
     * toggles its select flag on materialList. OK copies the ticked materials that are not yet
     * chosen into both lists.
     */
    private void showWlDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_wl_search);
        dialog.show();

        final EditText et_xmmc = (EditText) dialog.getWindow().findViewById(R.id.et_wlmc);
        et_xmmc.setText(wlName);
        Button btn_ss = (Button) dialog.getWindow().findViewById(R.id.btn_ss);
        btn_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wlName = et_xmmc.getText().toString();


                if (flag == 1) {
                    // Results arrive in the matching handler, which rebinds lv_material to the new
                    // materialList while this dialog is open.
                    wsoInMaterialList.request(warehouseID, wlName);
                } else if (flag == 2) {
                    wsoMaterialList.request(warehouseID, wlName);
                }

            }
        });

        lv_material = (ListView) dialog.getWindow().findViewById(R.id.lv_wl);
        // Every select flag is cleared on each open, so the dialog starts with nothing ticked.
        for (MaterialBean bean : materialList) {
            bean.setSelect(false);
        }
        materialAdapter = new MaterialAdapter(this, materialList);
        lv_material.setAdapter(materialAdapter);
        lv_material.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current materialList field, the same list the newest
                // adapter was built from.
                if (materialList.get(position).isSelect()) {
                    materialList.get(position).setSelect(false);
                } else {
                    materialList.get(position).setSelect(true);
                }
                materialAdapter.notifyDataSetChanged();
            }
        });

        Button btn_ok = (Button) dialog.getWindow().findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (MaterialBean materialBean : materialList) {
                    if (materialBean.isSelect()) {
                        // The SubmitBean starts with only a code. Its quantity is set later
                        // through the quantity dialog, and OK refuses an empty quantity.
                        SubmitBean bean = new SubmitBean();
                        bean.setCode(materialBean.getDeviceCode());
                        // A ticked material is added only when no chosen row has its device code.
                        // The scan breaks on a match and appends only on reaching the last row
                        // without one. For example, with chosen codes [A, B], picking C fails at
                        // j=0, and at j=1 (the last row) it differs, so C is added; picking A
                        // breaks at j=0.
                        if (selectMaterial.size() > 0) {
                            ///循环遍历下，是否有相同的
                            for (int j = 0; j < selectMaterial.size(); j++) {
                                MaterialBean bean2 = selectMaterial.get(j);
                                if (bean2.getDeviceCode().equals(materialBean.getDeviceCode())) {
                                    break;
                                } else {
                                    if (j == selectMaterial.size() - 1 && !bean2.getDeviceCode().equals(materialBean.getDeviceCode())) {
                                        selectMaterial.add(materialBean);
                                        submitList.add(bean);
                                        continue;
                                    }
                                }
                            }
                        } else {
                            selectMaterial.add(materialBean);
                            submitList.add(bean);
                        }
                    }
                }
                // The main list is rebuilt only when there is at least one chosen row.
                if (selectMaterial.size() > 0) {
                    setList();
                }
                dialog.dismiss();
            }
        });

        Button btn_cancel = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Binds the main list to a new MaterialNumAdapter over selectMaterial. Its row callbacks open
     * the quantity dialog or delete that row by position.
     */
    private void setList() {
        adapter = new MaterialNumAdapter(3, this, selectMaterial, new MaterialNumAdapter.MyListener() {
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

    @Override
    protected int getLayoutId() {
        return R.layout.act_material_num;
    }
}
