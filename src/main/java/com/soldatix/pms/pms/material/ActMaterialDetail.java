/*
 * Shows one site's material record across three swipeable pages (base info with a remark,
 * inventory-supplied materials and non-inventory materials) and submits the edits back. initUI
 * builds the pages and requests the record by D_ID. When the record arrives, initInfo fills the
 * first page and inflates one editable row per material; methodAddView wires each row to
 * MyTextWatcher instances that copy every edit straight into the shared listStore and
 * listnoninventory entries. Rows can be appended to the third page from the material picker and
 * removed from its end. doSubmit checks both lists, copies them and the remark into material and
 * sends the edit, and success returns RESULT_OK and closes the screen.
 */
package com.soldatix.pms.pms.material;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.Material;
import com.soldatix.pms.entity.MaterialNameSpec;
import com.soldatix.pms.entity.MaterialStorage;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.webservice.service.WSOMaterialsBySiteEdit;
import com.soldatix.pms.webservice.service.WSOMaterialsBySiteMsg;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 单站材料详细
 */
public class ActMaterialDetail extends ActViewPagerBase implements View.OnClickListener {

    /**
     * The three page views in tab order, handed to the pager by getPagerView and filled once by
     * findViewById.
     */
    private List<View> views = new ArrayList<>();

    private TextView tvBaseMsg;
    private TextView tvResultMsg;
    private EditText etRemark;
    private LinearLayout layoutTwo;
    private LinearLayout layoutThree;
    private Button btnAdd;
    private Button btnDel;

    /**
     * The record returned by the info request; it stays null until the response arrives, and
     * doSubmit does nothing while it is null.
     */
    private Material material = null;
    /**
     * Record ID taken from the launching intent; doSubmit writes it back into material before
     * sending.
     */
    private String D_ID;
    /**
     * Rows of the second page, position-aligned with the child views of layoutTwo that follow its
     * first child; initInfo replaces this list with the record's list.
     */
    private List<MaterialStorage> listStore = new ArrayList<>();
    /**
     * Rows of the third page, aligned the same way with layoutThree; the picker result appends
     * rows and doDelete removes them from the end.
     */
    private List<MaterialStorage> listnoninventory = new ArrayList<>();

    private WSOMaterialsBySiteMsg wsoMaterialsBySiteMsg = new WSOMaterialsBySiteMsg();
    private SimpleHandler handlerGetInfo;

    private WSOMaterialsBySiteEdit wsoMaterialsBySiteEdit = new WSOMaterialsBySiteEdit();
    private SimpleHandler handlerEdit;

    /**
     * Controls whether the remark is editable and whether the submit, add and delete buttons are
     * shown; it is read once in findViewById.
     */
    private boolean isPass = true;

    @Override
    protected String[] getTitles() {
        // Tab titles; their order must match the order in which findViewById adds the page views.
        return new String[]{"基本信息", "库供材料", "非库供材料"};
    }

    @Override
    protected List<View> getPagerView() {
        return views;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The list screen passes the chosen Material under the key "item"; only its D_ID is used
        // here, and the full record comes from the server.
        Material materialTemp = (Material) getIntent().getSerializableExtra("item");
        D_ID = materialTemp.D_ID;
        // The pages are built before the adapter is notified, so the pager picks up all three of
        // them.
        findViewById();
        pagerAdapter.notifyDataSetChanged();
        // The handlers are created here because setHandler below needs them to exist already.
        initHandler();
        wsoMaterialsBySiteMsg.setHandler(handlerGetInfo);
        // Asynchronous; handlerGetInfo fills the UI when the response arrives.
        wsoMaterialsBySiteMsg.reqInfo(materialTemp.D_ID);
        wsoMaterialsBySiteEdit.setHandler(handlerEdit);
    }

    private void initHandler() {
        handlerGetInfo = new SimpleHandler(new LoadingDialogHandler(this, wsoMaterialsBySiteMsg) {

            @Override
            protected boolean getCancelable() {
                return false;
            }

            @Override
            protected void doSuccess(WSOResponse<?> res) {
                // Only a non-null record fills the views; with a null record the pages keep their
                // empty layouts and material stays null, which blocks submit.
                material = wsoMaterialsBySiteMsg.getInfo();
                if (material != null) {
                    initInfo();
                }
            }
        });

        handlerEdit = new SimpleHandler(new LoadingDialogHandler(this, wsoMaterialsBySiteEdit) {

            @Override
            protected boolean getCancelable() {
                return false;
            }

            @Override
            protected void doSuccess(WSOResponse<?> res) {
                // After the base success handling, RESULT_OK makes the list screen reload page 1,
                // and then this screen closes.
                super.doSuccess(res);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initInfo() {
        tvBaseMsg.setText(material.ProjectMsg == null ? "" : material.ProjectMsg);
        tvResultMsg.setText(material.CheckedResult == null ? "" : material.CheckedResult);
        // The record's lists replace the initial empty lists; every row position used later refers
        // to these.
        listStore = material.DM_S_List;
        listnoninventory = material.DM_nonS_List;
        etRemark.setText(material.D_DESC1==null?"":material.D_DESC1);
        // One row is added per inventory material. The new child is read back at i + 1 because the
        // layout is expected to hold one child before the rows; for example, the third material
        // sits at child index 3.
        for (int i = 0; i < listStore.size(); i++) {
            View childView = View.inflate(getBaseContext(), R.layout.material_page_list_item, null);
            layoutTwo.addView(childView);
            childView = layoutTwo.getChildAt(i + 1);
            methodAddView(childView, i, 0);
        }
        // The same is done for the non-inventory page, with rows tagged as type 1.
        for (int i = 0; i < listnoninventory.size(); i++) {
            View childView = View.inflate(getBaseContext(), R.layout.material_page_list_item, null);
            layoutThree.addView(childView);
            childView = layoutThree.getChildAt(i + 1);
            methodAddView(childView, i, 1);
        }
    }

    /**
     * Binds one row view to the list entry at position (type 0 means listStore, type 1 means
     * listnoninventory), then attaches watchers that write edits back into that entry.
     */
    private void methodAddView(final View v, final int position, final int type) {

        MaterialStorage materialTemp;
        if (type == 0) {
            materialTemp = listStore.get(position);
        } else {
            materialTemp = listnoninventory.get(position);
        }

        // Rows are editable unless DM_IsJXSB is exactly "N"; a null or any other value leaves them
        // editable.
        boolean isJX = true;
        if (materialTemp.DM_IsJXSB != null) {
            // N 表示不可再填写
            if (materialTemp.DM_IsJXSB.equals("N")) {
                isJX = false;
            }
        }
        TextView tvName = (TextView) v.findViewById(R.id.tv_material_name);
        EditText etBranch = (EditText) v.findViewById(R.id.et_material_branch);
        EditText etMeter = (EditText) v.findViewById(R.id.et_material_meter);
        EditText etStart = (EditText) v.findViewById(R.id.et_material_start);
        EditText etEnd = (EditText) v.findViewById(R.id.et_material_end);
        EditText etWaste = (EditText) v.findViewById(R.id.et_material_waste);
        EditText etSurplus = (EditText) v.findViewById(R.id.et_material_surplus);

        etBranch.setEnabled(isJX);
        etEnd.setEnabled(isJX);
        etMeter.setEnabled(isJX);
        etStart.setEnabled(isJX);
        etWaste.setEnabled(isJX);
        etSurplus.setEnabled(isJX);
        // A locked row still reacts to taps, showing a toast that the material has been fully
        // collected.
        if (!isJX) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActBase.doToast("此材料已经全部领完\n不能再填写");
                }
            });
        }
//        (DM_MType)材料类型，1=ERP供货，2=甲方供货
        String xzlx = materialTemp.DM_MType.equals("1")? "[ERP供货]":materialTemp.DM_MType.equals("2")? "[甲方供货]":"";
        // The supply-type tag from DM_MType is appended to the name; for example, "1" adds
        // [ERP供货], and values other than "1" or "2" add nothing.
        tvName.setText(materialTemp.M_Name == null ? "" : materialTemp.M_Name+xzlx);
        // An empty or "0" value for branch, meter, start or end shows as a blank field, so a
        // stored "0" reads as not filled in; waste and surplus below show "0" as it is.
        etBranch.setText(TextUtils.isEmpty(materialTemp.DM_Group) || "0".equals(materialTemp.DM_Group) ? "" : materialTemp.DM_Group);
        etMeter.setText(TextUtils.isEmpty(materialTemp.DM_Num) || "0".equals(materialTemp.DM_Num) ? "" : materialTemp.DM_Num);
        etStart.setText(TextUtils.isEmpty(materialTemp.DM_DXLY1) || "0".equals(materialTemp.DM_DXLY1) ? "" : materialTemp.DM_DXLY1);
        etEnd.setText(TextUtils.isEmpty(materialTemp.DM_DXLY2) || "0".equals(materialTemp.DM_DXLY2) ? "" : materialTemp.DM_DXLY2);
        etWaste.setText(TextUtils.isEmpty(materialTemp.DM_FL) ? "" : materialTemp.DM_FL);
        etSurplus.setText(TextUtils.isEmpty(materialTemp.DM_JY) ? "" : materialTemp.DM_JY);

        // The watchers are added after setText, so the initial values do not trigger writes back
        // into the entry.
        etBranch.addTextChangedListener(new MyTextWatcher(etBranch, position, type));
        etMeter.addTextChangedListener(new MyTextWatcher(etMeter, position, type));
        etEnd.addTextChangedListener(new MyTextWatcher(etEnd, position, type));
        etStart.addTextChangedListener(new MyTextWatcher(etStart, position, type));
        etWaste.addTextChangedListener(new MyTextWatcher(etWaste, position, type));
        etSurplus.addTextChangedListener(new MyTextWatcher(etSurplus, position, type));
    }

    void findViewById() {
        // Besides looking up the views, this sets the title, makes the title bar's right button
        // the submit button, and builds the three pages.
        mTitleBar.mSetTitle("单站材料详细");
        mTitleBar.mGetBtnRight().setOnClickListener(this);
        mTitleBar.mGetBtnRight().setText("提 交");
        LayoutInflater inflater = getLayoutInflater();
        View viewPage1 = inflater.inflate(R.layout.materail_detai_one, null);
        View viewPage2 = inflater.inflate(R.layout.materail_detai_two, null);
        View viewPage3 = inflater.inflate(R.layout.materail_detai_three, null);
        // This order must match getTitles.
        views.add(viewPage1);
        views.add(viewPage2);
        views.add(viewPage3);
        tvBaseMsg = (TextView) viewPage1.findViewById(R.id.tv_materail_base);
        tvResultMsg = (TextView) viewPage1.findViewById(R.id.tv_materail_result);
        etRemark = (EditText) viewPage1.findViewById(R.id.et_material_remark);

        // Row containers for the inventory and non-inventory pages; initInfo and onActivityResult
        // add rows to them.
        layoutTwo = (LinearLayout) viewPage2.findViewById(R.id.layout_materail_store);
        layoutThree = (LinearLayout) viewPage3.findViewById(R.id.layout_materail_non);

        // The add and delete buttons exist only on the third page, so only non-inventory rows can
        // be added or removed.
        btnAdd = (Button) viewPage3.findViewById(R.id.btn_add);
        btnDel = (Button) viewPage3.findViewById(R.id.btn_del);
        btnAdd.setOnClickListener(this);
        btnDel.setOnClickListener(this);

        etRemark.setEnabled(isPass);
        if(isPass){
            mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
            btnDel.setVisibility(View.VISIBLE);
        }else{
            mTitleBar.mGetBtnRight().setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            btnDel.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title bar's right button, registered in findViewById, triggers submit.
            case R.id.bar_btn_right:
                doSubmit();
                break;
            case R.id.btn_add:
                doAdd();
                break;
            case R.id.btn_del:
                doDelete();
                break;
        }
    }

    private void doAdd() {
        Intent i = new Intent(this, ActSelectMaterial.class);
        // Request code 1024 is matched in onActivityResult; the project ID comes from the loaded
        // record.
        i.putExtra("is", true);
        i.putExtra("projectId", material.ProjectID);
        startActivityForResult(i, 1024);
    }

    private void doDelete() {
        // When the list is empty there is nothing to remove, so no dialog appears.
        if(listnoninventory.size() == 0 ){
            return ;
        }
        DialogUtil.confirm(this, "确定要删除最后一条", new DialogUtil.ConfirmListener() {
            @Override
            public void yes() {
                // Only the last row is removed, so every remaining watcher keeps a captured
                // position that still matches its list index; the child index + 1 skips the
                // layout's leading child.
                int index = listnoninventory.size() - 1;
                if (index >= 0) {
                    layoutThree.removeViewAt(index + 1);
                    listnoninventory.remove(index);
                }
            }

            @Override
            public void no() {

            }
        });
    }

    private void doSubmit() {

        if (material == null) {
            return;
        }
        String remark = etRemark.getText().toString().trim();
        // Every non-inventory row and then every inventory row, locked ones included, needs a
        // non-empty surplus (DM_JY) and waste (DM_FL); the first empty value stops submission with
        // a toast.
        if (listnoninventory != null && listnoninventory.size() > 0) {
            for (int i = 0; i < listnoninventory.size(); i++) {
                if (TextUtils.isEmpty(listnoninventory.get(i).DM_JY)) {
                    doToast("结余值不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(listnoninventory.get(i).DM_FL)) {
                    doToast("废料值不能为空！");
                    return;
                }
            }
        }
        if (listStore != null && listStore.size() > 0) {
            for (int i = 0; i < listStore.size(); i++) {
                if (TextUtils.isEmpty(listStore.get(i).DM_JY)) {
                    doToast("结余值不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(listStore.get(i).DM_FL)) {
                    doToast("废料值不能为空！");
                    return;
                }
            }
        }
        // Only inventory rows whose DM_IsJXSB is exactly "Y" are sent, so rows with null are
        // dropped as well as rows with "N".
        List<MaterialStorage> listTemp = new ArrayList<>();

        // 库供材料只提交 DM_IsJXSB 为 Y 的
        for (int i = 0; i < listStore.size(); i++) {
            if("Y".equals(listStore.get(i).DM_IsJXSB)){
                listTemp.add(listStore.get(i));
            }
        }
        // The loaded record is changed in place and sent whole, carrying the remark, both lists
        // and the ID from the intent.
        material.D_ID = D_ID;
        material.DM_nonS_List = listnoninventory;
        material.DM_S_List = listTemp;
        material.D_DESC1 = remark;
        // The response goes to handlerEdit, which closes the screen on success.
        wsoMaterialsBySiteEdit.reqEdit(material);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's result for request code 1024 with RESULT_OK adds a row.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            MaterialNameSpec spec = (MaterialNameSpec) data.getSerializableExtra("MaterialNameSpec");
            // A material whose M_ID is already in the non-inventory list is rejected, so each
            // material appears there at most once.
            for (int i = 0; i < listnoninventory.size(); i++) {
                if (listnoninventory.get(i).M_ID.equals(spec.getM_ID())) {
                    doToast("该材料已经存在");
                    return;
                }
            }

            // The new entry carries only an ID, a name and a type; its surplus and waste start
            // empty, so doSubmit blocks until the user fills them in.
            MaterialStorage m = new MaterialStorage();


            if (spec != null) {
                m.M_ID = spec.getM_ID();
                m.M_Name = spec.getM_Name();
                m.DM_MType = spec.getM_MType();

                listnoninventory.add(m);
            } else {
                doToast("添加失败");
                return;
            }
            View childView = View.inflate(getBaseContext(), R.layout.material_page_list_item, null);
            layoutThree.addView(childView);
            // The new row is the last entry and is bound at child index position + 1, like the
            // rows from initInfo; for example, a third entry has position 2 and child index 3.
            int position = listnoninventory.size() - 1;
            childView = layoutThree.getChildAt(position + 1);
            methodAddView(childView, position, 1);
        }
    }

    /**
     * Copies each text change in one row field into the matching field of the list entry chosen by
     * type and position, both of which are fixed when the row is bound.
     */
    class MyTextWatcher implements TextWatcher {

        EditText eText;
        int position;
        int type;

        public MyTextWatcher(EditText eText, int position, int type) {
            this.eText = eText;
            this.position = position;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The field is identified by the EditText's view ID, which every row shares, so
            // position and type are what select the entry.
            String text = s.toString();
            switch (eText.getId()) {
                case R.id.et_material_branch:
                    if (type == 0) {
                        listStore.get(position).DM_Group = text;
                    } else {
                        listnoninventory.get(position).DM_Group = text;
                    }

                    break;
                case R.id.et_material_meter:
                    if (type == 0) {
                        listStore.get(position).DM_Num = text;
                    } else {
                        listnoninventory.get(position).DM_Num = text;
                    }
                    break;
                case R.id.et_material_end:
                    if (type == 0) {
                        listStore.get(position).DM_DXLY2 = text;
                    } else {
                        listnoninventory.get(position).DM_DXLY2 = text;
                    }

                    break;
                case R.id.et_material_surplus:
                    if (type == 0) {
                        listStore.get(position).DM_JY = text;
                    } else {
                        listnoninventory.get(position).DM_JY = text;
                    }
                    break;
                case R.id.et_material_start:
                    if (type == 0) {
                        listStore.get(position).DM_DXLY1 = text;
                    } else {
                        listnoninventory.get(position).DM_DXLY1 = text;
                    }
                    break;
                case R.id.et_material_waste:
                    if (type == 0) {
                        listStore.get(position).DM_FL = text;
                    } else {
                        listnoninventory.get(position).DM_FL = text;
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.materail_detail;
    }
}
