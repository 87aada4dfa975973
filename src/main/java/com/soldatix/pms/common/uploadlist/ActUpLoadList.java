/*
 * Shows upload records read from DBUpLoadFile as a list: rows waiting for upload come first, then
 * rows whose source file was deleted (status 6), then finished rows (status 4). Each row shows a
 * status text, a progress bar or an action button for its status. A long press switches every row
 * to a checkbox for multi-select delete. The inner adapter reads the activity's fields list,
 * isShowBottom, isCkll and isNetWorkOk. Row buttons write the new status to the database and send
 * the "com.soldatix.pms.UPLOAD_FILE" broadcast, and MyReciver gets that same action and rebuilds
 * the list with initList. onResume turns UpLoadFileUtil notifications off, and onPause and
 * onDestroy turn them back on.
 */
package com.soldatix.pms.common.uploadlist;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.NetworkUtil;
import com.soldatix.pms.util.UIUtil;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件列表
 */
public class ActUpLoadList extends Activity {
    /**
     * Read once when the activity object is built. Afterwards only MyReciver changes it. The
     * adapter uses it to choose, for an uploading (status 2) row, between a live progress bar and
     * a "waiting for network" pause button.
     */
    private boolean isNetWorkOk = NetworkUtil.isNetworkAvailable();
    protected MyCustomTitleBar mTitleBar;
    private ListView listView;
    private UpLoadAdapter adapter;
    private TextView txtNodata;
    /**
     * initList replaces it with a new ArrayList on each reload. Select-all, delete and row clicks
     * work on the checked flags of the items in this list and then push the same list back into
     * the adapter.
     */
    private List<UpLoadEntity> list;
    private LinearLayout layoutBottom;
    /**
     * True while in selection mode: the bottom bar is visible, rows show checkboxes and row action
     * buttons are hidden. A long press sets it, and only initList clears it.
     */
    private boolean isShowBottom = false;
    private Button btnCkall, btnDelete;
    /**
     * Tracks whether btnCkall currently reads "deselect all" (true) or "select all" (false). The
     * button toggles it, and every row click in selection mode recomputes it through testCkall.
     */
    private boolean isCkll = false;
    private MyReciver reciver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so App and the web service URL are set up even when the
        // activity starts in a fresh process.
        resetSystemEnv();
        setContentView(R.layout.upload_list);
        mTitleBar = (MyCustomTitleBar) this.findViewById(R.id.title_bar);
        mTitleBar.mSetOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtNodata = (TextView) findViewById(R.id.txt_nodata);
        layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        // The bottom bar starts hidden. Only a long press on a row shows it.
        layoutBottom.setVisibility(View.GONE);
        /**
         * 全选/全不选
         */
        btnCkall = (Button) findViewById(R.id.btn_ckall);
        btnCkall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets every item to the same checked value, then hands the list back to the
                // adapter so each checkbox is redrawn from its item's flag.
                if (!isCkll) {
                    //点全选，所有复选框都为选中状态
                    for (UpLoadEntity item : list) {
                        item.setChecked(true);
                    }
                    isCkll = true;
                    btnCkall.setText("全不选");
                } else {
                    //点全不选，所有复选框都为未选中状态
                    for (UpLoadEntity item : list) {
                        item.setChecked(false);
                    }
                    isCkll = false;
                    btnCkall.setText("全选");
                }
                adapter.clearListData();
                adapter.setListData(list);
                adapter.notifyDataSetChanged();
            }
        });
        /**
         * 删除
         */
        btnDelete = (Button) findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取得选中框为选中状态的所有项
                List<UpLoadEntity> deleteList = new ArrayList<UpLoadEntity>();
                for (UpLoadEntity item : list) {
                    if (item.isChecked()) {
                        deleteList.add(item);
                    }
                }
                // An empty selection shows a toast instead of the confirm dialog.
                if (deleteList.size() > 0) {
                    //执行删除
                    doDelete(deleteList);
                } else {
                    Toast.makeText(ActUpLoadList.this, "请选择要删除的列表项", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //列表
        listView = (ListView) findViewById(R.id.listview);
        adapter = new UpLoadAdapter(this, R.layout.upload_list_item);
        listView.setAdapter(adapter);
        // Must run after the adapter, layoutBottom and txtNodata are assigned, because initList
        // writes to all three.
        initList();
        //注册动态广播
        IntentFilter filter = new IntentFilter();
        // The priority only orders receivers of an ordered broadcast. The row buttons send this
        // action with sendOrderedBroadcast.
        filter.setPriority(200);
        filter.addAction("com.soldatix.pms.UPLOAD_FILE");
        // Registered on every onCreate and unregistered in onDestroy.
        registerReceiver(reciver = new MyReciver(), filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetSystemEnv();
        setCurrentAct();
        //不显示notif
        UpLoadFileUtil.isShowNotification = false;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes any notification already posted with id 121, so it doesn't stay while this
        // screen is in front.
        notificationManager.cancel(121);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(reciver);
        UpLoadFileUtil.isShowNotification = true;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Turns notifications back on as soon as the screen leaves the front, even if the activity
        // is not destroyed. onResume turns them off again.
        UpLoadFileUtil.isShowNotification = true;
        super.onPause();
    }

    private void resetSystemEnv() {
        final App app = (App) getApplication();
        // Re-initialises App's static state only when App.isInit is false. This method runs in
        // both onCreate and onResume, so after the first call it does nothing.
        if (app == null || !App.isInit) {
            App.setInstance(app);
            App.isInit = true;
            SystemEnv.setWebServiceURL();
        }
    }

    /**
     * 设置当前界面
     */
    private void setCurrentAct() {
        UIUtil.setCurrent(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In selection mode, releasing Back leaves selection mode through initList and consumes
        // the key, so the activity doesn't finish. Only ACTION_UP with repeat count 0 is caught,
        // so the matching ACTION_DOWN still goes to super.
        if (isShowBottom) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                    && event.getRepeatCount() == 0) {
                //执行隐藏所有复选框操作
                initList();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void doDelete(final List<UpLoadEntity> deleteList) {
        // Nothing is deleted until the user confirms. "yes" deletes each selected row by id and
        // reloads the list, which also leaves selection mode. "no" keeps the current selection.
        DialogUtil.confirm(this, "确定删除选中项?", new DialogUtil.ConfirmListener() {
            @Override
            public void yes() {
                //删数据库
                for (UpLoadEntity item : deleteList) {
                    DBUpLoadFile.delete(item.getId());
                }
                initList();
            }

            @Override
            public void no() {
            }
        });
    }

    /**
     * Reloads the list from the database and leaves selection mode. Null result lists count as
     * empty and null entries are skipped. Order: records still to upload, then status 6, then
     * status 4. The no-data text is shown only when all three groups are empty.
     */
    private void initList() {
        isShowBottom = false;
        layoutBottom.setVisibility(View.GONE);
        list = new ArrayList<UpLoadEntity>();
        List<UpLoadEntity> needupLoadList = DBUpLoadFile.getNeedUpLoad();
        if (needupLoadList != null && needupLoadList.size() > 0) {
            for (UpLoadEntity item : needupLoadList) {
                if (item != null) {
                    list.add(item);
                }
            }
        }
        //源文件已删除
        List<UpLoadEntity> list6 = DBUpLoadFile.getDataByStatus("6");
        if (list6 != null && list6.size() > 0) {
            for (UpLoadEntity item : list6) {
                if (item != null) {
                    list.add(item);
                }
            }
        }
        //已完成
        List<UpLoadEntity> list4 = DBUpLoadFile.getDataByStatus("4");
        if (list4 != null && list4.size() > 0) {
            for (UpLoadEntity item : list4) {
                if (item != null) {
                    list.add(item);
                }
            }
        }

        adapter.clearListData();
        adapter.setListData(list);
        adapter.notifyDataSetChanged();
        //判断列表是否有数据
        if (list != null && list.size() > 0) {
            txtNodata.setVisibility(View.GONE);
        } else {
            txtNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false at the first unchecked item. An empty list returns true.
     */
    private boolean testCkall() {
        for (UpLoadEntity item : list) {
            if (item.isChecked() == false) {
                return false;
            }
        }
        return true;
    }


    /**
     * A non-static inner class, so its listeners read and change the activity's isShowBottom,
     * isCkll, list, btnCkall and isNetWorkOk directly.
     */
    public class UpLoadAdapter extends ListPageAdapter<UpLoadEntity> {
        private Context context;

        public UpLoadAdapter(Context context, int layoutResource) {
            super(context, layoutResource);
            this.context = context;
        }

        @Override
        protected void refreshView(int position, final UpLoadEntity item, final View listItemView) {
            // Enters selection mode once and redraws every row so checkboxes appear. Returning
            // false leaves the long press unconsumed, so the release can also fire the row's click
            // listener, which then toggles this row because selection mode is already on.
            listItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!isShowBottom) {
                        layoutBottom.setVisibility(View.VISIBLE);
                        isShowBottom = true;
                        adapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
            listItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside selection mode a row click does nothing. Example: three items all
                    // checked with isCkll true. Clicking one clears isCkll and unchecks that item,
                    // testCkall returns false, and the button reads "select all". Clicking it
                    // again checks it, testCkall returns true, and the button reads "deselect
                    // all".
                    if (isShowBottom) {
                        if (isCkll) {
                            isCkll = false;
                            btnCkall.setText("全选");
                        }
                        item.setChecked(!item.isChecked());
                        if (testCkall()) {
                            isCkll = true;
                            btnCkall.setText("全不选");
                        }
                        adapter.clearListData();
                        adapter.setListData(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            TextView txtFileName = (TextView) listItemView.findViewById(R.id.txt_filename);
            txtFileName.setText(item.getFileName());
            ImageView imgType = (ImageView) listItemView.findViewById(R.id.img_type);
            // Media type "1" gets the image icon. Any other value gets the video icon.
            if (item.getTypeMedia().equals("1")) {
                imgType.setImageResource(R.drawable.uploadfile_image);
            } else {
                imgType.setImageResource(R.drawable.uploadfile_video);
            }
            RelativeLayout layoutPro = (RelativeLayout) listItemView.findViewById(R.id.layout_pro);
            final ProgressBar pb = (ProgressBar) listItemView.findViewById(R.id.pb);
            final TextView txtPro = (TextView) listItemView.findViewById(R.id.txt_pro);
            // Defaults are set first: progress hidden, description visible, button shown and
            // enabled, checkbox hidden. The status blocks below change only what differs.
            layoutPro.setVisibility(View.GONE);
            final TextView txtDes = (TextView) listItemView.findViewById(R.id.txt_des);
            txtDes.setVisibility(View.VISIBLE);
            final Button btn = (Button) listItemView.findViewById(R.id.btn);
            btn.setVisibility(View.VISIBLE);
            btn.setEnabled(true);
            CheckBox ckBox = (CheckBox) listItemView.findViewById(R.id.ckbox);
            ckBox.setVisibility(View.GONE);
            final String status = item.getStatus();
            final String id = item.getId();
            // Tags built from the record id let the click handlers find this row's button and text
            // with findViewWithTag.
            final String txtTag = "txt" + id;
            final String btnTag = "btn" + id;
            txtDes.setTag(txtTag);
            btn.setTag(btnTag);
            //等待
            if ("1".equals(status)) {
                txtDes.setText("正在等待...");
                btn.setBackgroundResource(R.drawable.uploadfile_pause);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setStatus("5");
                        item.setProgress("0");
                        DBUpLoadFile.upDate(item);
                        final Button btn = (Button) listItemView.findViewWithTag(btnTag);
                        final TextView txt = (TextView) listItemView.findViewWithTag(txtTag);
                        txt.setText("暂停上传");
                        btn.setBackgroundResource(R.drawable.uploadfile_reupload);
                        btn.setEnabled(false);
                        Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
                        intent.putExtra("STATUS", "5");
                        context.sendOrderedBroadcast(intent, null);
                    }
                });
            }
            //完成
            if ("4".equals(status)) {
                txtDes.setText("已完成    " + item.getCompleteTime());
                btn.setVisibility(View.GONE);
            }
            //失败
            if ("3".equals(status)) {
                txtDes.setText("上传失败");
                btn.setBackgroundResource(R.drawable.uploadfile_reupload);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setStatus("1");
                        DBUpLoadFile.upDate(item);
                        final Button btn = (Button) listItemView.findViewWithTag(btnTag);
                        final TextView txt = (TextView) listItemView.findViewWithTag(txtTag);
                        txt.setText("正在等待");
                        btn.setBackgroundResource(R.drawable.uploadfile_pause);
                        btn.setEnabled(false);
                        Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
                        intent.putExtra("STATUS", "1");
                        context.sendOrderedBroadcast(intent, null);
                    }
                });
            }
            //源文件已删除
            if ("6".equals(status)) {
                txtDes.setText("源文件已删除");
                btn.setVisibility(View.GONE);
            }
            //暂停
            if ("5".equals(status)) {
                txtDes.setText("暂停上传");
                btn.setBackgroundResource(R.drawable.uploadfile_reupload);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setStatus("1");
                        DBUpLoadFile.upDate(item);
                        final Button btn = (Button) listItemView.findViewWithTag(btnTag);
                        final TextView txt = (TextView) listItemView.findViewWithTag(txtTag);
                        txt.setText("正在等待...");
                        btn.setBackgroundResource(R.drawable.uploadfile_pause);
                        btn.setEnabled(false);
                        Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
                        intent.putExtra("STATUS", "1");
                        context.sendOrderedBroadcast(intent, null);
                    }
                });
            }
            // With the network up, an uploading row shows its stored progress string both as text
            // and parsed as an int: "45" becomes "45%" and the bar is set to 45. Without the
            // network, the row shows a pause button instead. That button also calls
            // UpLoadFileUtil.cancel() before saving status 5.
            if (isNetWorkOk) {
                //上传中
                if ("2".equals(status)) {
                    txtDes.setVisibility(View.GONE);
                    layoutPro.setVisibility(View.VISIBLE);
                    btn.setVisibility(View.GONE);
                    txtPro.setText(item.getProgress() + "%");
                    pb.setProgress(Integer.parseInt(item.getProgress()));
                }
            } else {
                //上传中
                if ("2".equals(status)) {
                    txtDes.setText("等待网络...");
                    btn.setBackgroundResource(R.drawable.uploadfile_pause);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.setStatus("5");
                            item.setProgress("0");
                            DBUpLoadFile.upDate(item);
                            UpLoadFileUtil.cancel();
                            final Button btn = (Button) listItemView.findViewWithTag(btnTag);
                            final TextView txt = (TextView) listItemView.findViewWithTag(txtTag);
                            txt.setText("暂停上传");
                            btn.setBackgroundResource(R.drawable.uploadfile_reupload);
                            btn.setEnabled(false);
                            Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
                            intent.putExtra("STATUS", "5");
                            context.sendOrderedBroadcast(intent, null);
                        }
                    });
                }
            }
            //处理列表是否删除
            if (isShowBottom) {
                ckBox.setVisibility(View.VISIBLE);
                ckBox.setChecked(item.isChecked());
                ckBox.setClickable(false);
                btn.setVisibility(View.GONE);
            }
        }

        @Override
        protected boolean isDisplayIntervalColor() {
            return false;
        }
    }

    /**
     * STATUS "7" clears the network flag, and "8" or "2" sets it. Every broadcast of this action,
     * with any status or none, reloads the list with initList, which also ends selection mode.
     */
    private class MyReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.soldatix.pms.UPLOAD_FILE".equals(intent.getAction())) {
                String status = intent.getStringExtra("STATUS");
                if ("7".equals(status)) {
                    isNetWorkOk = false;
                }
                if ("8".equals(status)) {
                    isNetWorkOk = true;
                }
                if ("2".equals(status)) {
                    isNetWorkOk = true;
                }
                initList();
            }
        }
    }
}
