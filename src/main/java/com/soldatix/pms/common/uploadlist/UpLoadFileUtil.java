/*
 * Runs a persistent upload queue, one file at a time: upLoad stores a record with status "1" in
 * DBUpLoadFile, and upLoadRecord picks the next record, marks it "2" and hands it to upLoadItem,
 * which posts the file as multipart data through an UploadFileTask. Each outcome is written back
 * to the record ("4" done, "3" failed, "6" skipped) and sent as an ordered
 * com.soldatix.pms.UPLOAD_FILE broadcast whose STATUS extra matches it. UpLoadReceiver answers
 * most of these by calling upLoadRecord again, which keeps the queue moving. The static isLoading
 * flag stops a second upload from starting, and each path that ends an attempt clears it before
 * broadcasting. Failed records are retried up to three times each, tracked by the static map and
 * current index.
 */
package com.soldatix.pms.common.uploadlist;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.common.task.GenericTask;
import com.soldatix.pms.common.task.SimpleTaskListener;
import com.soldatix.pms.common.task.TaskResult;
import com.soldatix.pms.common.task.UploadFileTask;
import com.soldatix.pms.entity.UploadImage;
import com.soldatix.pms.local.DBUploadImage;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.NetworkUtil;
import com.soldatix.pms.util.TextUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class UpLoadFileUtil {
    /**
     * Fixed notification id, so each showNotification call replaces the previous upload notice
     * instead of adding another.
     */
    public static final int NOTIFICATION_UPLOAD = 0x79;
    /**
     * Set when upLoadRecord claims a record; cleared by the task callbacks, the skip branch, the
     * no-network branch, the end-of-queue branches or cancel. While it is true, upLoadRecord
     * returns at once.
     */
    public static boolean isLoading = false;
    /**
     * When false, showNotification does nothing.
     */
    public static boolean isShowNotification = true;
    /**
     * Task now running, kept so cancel can stop it.
     */
    private static UploadFileTask task;
    /**
     * Index into the list of status "3" records used for retries; it only grows, and once it is
     * past the end of that list, retrying ends with UPLOAD_FINISH_FAIL.
     */
    private static int current = 0;
    /**
     * Retry attempts per record id, counted only when a record is taken from the failed list.
     */
    private static Map<String, Integer> map = new HashMap<String, Integer>();

    /**
     * True when any record has status "2", "1" or "3", checked in the same order upLoadRecord
     * uses; false when all three lookups return null or empty lists.
     */
    public static boolean isNeedStartUpLoad() {
        UpLoadEntity item = null;
        List<UpLoadEntity> list = DBUpLoadFile.getDataByStatus("2");
        if (list != null && list.size() > 0) {
            item = list.get(0);
        }

        if (item == null) {
            list = DBUpLoadFile.getDataByStatus("1");
            if (list != null && list.size() > 0) {
                item = list.get(0);
            }
        }

        if (item == null) {
            list = DBUpLoadFile.getDataByStatus("3");
            if (list != null && list.size() > 0) {
                item = list.get(0);
            }
        }

        if (item == null) {
            return false;
        }

        return true;
    }

    /**
     * True while the network-polling thread runs, so a second poller is not started; clearing it
     * ends that thread's loop after its current 5 second sleep.
     */
    public static boolean isTestNetWork = false;

    /**
     * 开始上传：同一时刻上传一个文件;如果网络已经断掉，开辟一个线程查看网络;
     */
    public static void upLoadRecord(final Context context) {

        // The flag is set before a record is chosen, so a broadcast that arrives meanwhile cannot
        // start a second upload.
        if (isLoading) {
            return;
        }
        isLoading = true;

        UpLoadEntity item = null;
        // Priority order: a record already marked uploading ("2"), then a queued one ("1"), then a
        // failed one ("3").
        List<UpLoadEntity> list = DBUpLoadFile.getDataByStatus("2");
        if (list != null && list.size() > 0) {
            item = list.get(0);
        }

        if (item == null) {
            list = DBUpLoadFile.getDataByStatus("1");
            if (list != null && list.size() > 0) {
                item = list.get(0);
            }
        }

        if (item == null) {
            list = DBUpLoadFile.getDataByStatus("3");
            if (list != null && list.size() > 0) {
                // The retry index has passed every failed record, so the queue ends with the
                // failure broadcast instead of the finished one.
                if (current > list.size() - 1) {
                    isLoading = false;
                    context.sendBroadcast(new Intent("com.soldatix.pms.UPLOAD_FINISH_FAIL"));
                    return;
                }

                item = list.get(current);

                // 超过3次失败，则取下一个
                String entityId = item.getId();
                // Example: each time failed record A is taken, its count rises by one (0 to 1, 1
                // to 2, 2 to 3); on the fourth pass the count is 3, so current advances and the
                // next failed record is taken.
                if (map.get(entityId) == null) {
                    map.put(entityId, 0);
                }
                int count = map.get(entityId);
                if (count >= 3) {
                    current++;

                    if (current > list.size() - 1) {
                        isLoading = false;
                        context.sendBroadcast(new Intent("com.soldatix.pms.UPLOAD_FINISH_FAIL"));
                        return;
                    }
                    item = list.get(current);
                }
                // 第一次失败，初始化到map中
                if (item != null) {
                    if (map.get(item.getId()) == null) {
                        map.put(item.getId(), 0);
                    }
                }
                // The attempt is counted before the upload starts, so the count reflects tries
                // made.
                count = map.get(item.getId());// 失败的统计
                count++;
                map.put(item.getId(), count);
            }
        }

        // 都上传完成
        if (item == null) {
            isLoading = false;
            showNotification(context, "文件上传已完成");
            context.sendBroadcast(new Intent("com.soldatix.pms.UPLOAD_FINISH"));
            return;
        }


        // The record is claimed as uploading with zero progress before the network check, so if
        // the attempt must wait it stays first in line as status "2".
        item.setProgress("0");
        item.setStatus("2");
        DBUpLoadFile.upDate(item);

        final UpLoadEntity item_tmp = item;

        // With no network, STATUS "7" is broadcast (the receiver ignores it) and a thread checks
        // every 5 seconds. When the network is back, it sends STATUS "8", and the receiver then
        // calls upLoadRecord again.
        if (!NetworkUtil.isNetworkAvailable()) {
            isLoading = false;
            showNotification(context, "等待网络...");


            Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
            intent.putExtra("STATUS", "7");
            context.sendOrderedBroadcast(intent, null);
            if (isTestNetWork) {
                return;
            }

            new Thread(){
                @Override
                public void run() {
                    isTestNetWork = true;
                    while (isTestNetWork) {
                        SystemClock.sleep(5000);
                        if (NetworkUtil.isNetworkAvailable()) {
                            Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
                            intent.putExtra("STATUS", "8");
                            context.sendOrderedBroadcast(intent, null);
                            isTestNetWork = false;
                        }
                    }
                }
            }.start();

            return;
        }
        // The network is up, so any running poller stops after its next sleep.
        isTestNetWork = false;

        showNotification(context, item_tmp.getFileName() + "上传中...");

        // STATUS "2" only tells listeners to refresh; the receiver takes no action on it.
        Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
        intent.putExtra("STATUS", "2");
        context.sendOrderedBroadcast(intent, null);

        upLoadItem(context, item_tmp);
    }

    /**
     * Uploads the record to TJUpFile.ashx on the configured host only if its file exists and
     * DBUploadImage has an entry for its entity id. Otherwise it marks the record "6" and moves on
     * without retrying.
     */
    private static void upLoadItem(final Context context, final UpLoadEntity item) {

        if (item == null) {
            isLoading = false;
            return;
        }

        String HOST = SystemEnv.getHost() + "TJUpFile.ashx";
        System.out.print("ImageUp-------HOST---------->" + HOST);

        String fileExt = item.getEntityExt();
        String EntityId = item.getEntityId();
        String EntityType = item.getEntityType();
        final UploadImage image = DBUploadImage.find(EntityId);
        String typeMedia = item.getTypeMedia();

        String EntityPath = item.getEntityPath();
        boolean isExsitable = FileUtil.isExist(EntityPath);
        boolean isImage_NULL = image == null;

        if (isExsitable && !isImage_NULL) {

            MultipartEntity reqEntity = new MultipartEntity();
            // Form fields are added only for media type "1"; for any other type, the request is
            // posted with no parts.
            if ("1".equals(typeMedia)) {
                try {
                    // Optional fields are sent only when non-empty; the project, site, key point
                    // and TName values are encoded explicitly as UTF-8.
                    if (!image.getId().equals("")) {

                        reqEntity.addPart("ID", new StringBody(image.getId()));
                    }
                    reqEntity.addPart("Type", new StringBody(EntityType));
                    reqEntity.addPart("Ext", new StringBody(fileExt));


                    if (!image.getLng().equals("")) {

                        reqEntity.addPart("Lng", new StringBody(image.getLng()));
                    }
                    if (!image.getLat().equals("")) {

                        reqEntity.addPart("Lat", new StringBody(image.getLat()));
                    }
                    if (!image.getTakeTime().equals("")) {

                        reqEntity.addPart("TakeTime", new StringBody(image.getTakeTime()));
                    }
                    if (!image.getUserCode().equals("")) {

                        reqEntity.addPart("UserCode", new StringBody(image.getUserCode()));
                    }
                    if (image.getProjectName() != null && !image.getProjectName().equals("")) {

                        reqEntity.addPart("ProjectName",
                                new StringBody(image.getProjectName(), Charset.forName("UTF-8")));
                    }
                    if (image.getSite_CodeTitle() != null && !image.getSite_CodeTitle().equals("")) {

                        reqEntity.addPart("Site_CodeTitle",
                                new StringBody(image.getSite_CodeTitle(), Charset.forName("UTF-8")));
                    }
                    if (image.getSiteName() != null && !image.getSiteName().equals("")) {

                        reqEntity.addPart("SiteName",
                                new StringBody(image.getSiteName(), Charset.forName("UTF-8")));
                    }
                    if (image.getKeyPointName() != null && !image.getKeyPointName().equals("")) {

                        reqEntity.addPart("KeyPointName",
                                new StringBody(image.getKeyPointName(), Charset.forName("UTF-8")));
                    }
                    if (image.getTName() != null && !image.getTName().equals("")) {

                        reqEntity.addPart("TName",
                                new StringBody(image.getTName(), Charset.forName("UTF-8")));
                    }
                    if (image.getSKID() != null && !image.getSKID().equals("")) {

                        reqEntity.addPart("SKID", new StringBody(image.getSKID()));
                    }
                    reqEntity.addPart("UUID", new StringBody(image.getUUID()));

                    reqEntity.addPart("ImageId", new StringBody(image.getImageId()));
                    reqEntity.addPart("IsPicture", new StringBody(item.getIsPicture()));
                    reqEntity.addPart("Media", new FileBody(new File(EntityPath)));

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Each callback saves the record and broadcasts its new status. The receiver treats
            // "3" and "4" as a cue to start the next upload, so isLoading is cleared before those
            // broadcasts.
            task = new UploadFileTask(HOST, reqEntity, new SimpleTaskListener(context) {
                @Override
                public void onProgressUpdate(GenericTask task, Object param, Object progress) {
                    // param holds the progress value, saved in the record as text; progress is
                    // only logged.
                    int count = (Integer) param;
                    // 刷新UI
                    item.setProgress("" + count);
                    item.setStatus("2");
                    DBUpLoadFile.upDate(item);
                    Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
                    intent.putExtra("STATUS", "2");
                    context.sendOrderedBroadcast(intent, null);
                    Log.d("uploadTask", "进度:" + count + ",tag:" + progress);

                }

                @Override
                protected void onSuccess(TaskResult.TaskResultItem item_Result, Object tag) {

                    isLoading = false;
                    // The completion-time pattern ends with a space, and that space is stored with
                    // the time.
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ").format(new Date(System.currentTimeMillis()));

                    item.setProgress("100");
                    // Status "4" with isNeedUpLoad "2" marks the record done, and the matching
                    // DBUploadImage row is deleted by its pId.
                    item.setStatus("4");
                    item.setIsNeedUpLoad("2");
                    item.setCompleteTime(time);
                    DBUpLoadFile.upDate(item);
                    System.out.print("-------------------ImageUP----SUCCESS____");
                    DBUploadImage.delete(image.getpId());
                    Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
                    intent.putExtra("STATUS", "4");
                    context.sendOrderedBroadcast(intent, null);
                }

                @Override
                protected void onNetworkError(Object tag) {
                    isLoading = false;
                    // Network, server and local errors all reset the record to failed ("3") with
                    // zero progress. The "3" broadcast makes the receiver call upLoadRecord, which
                    // retries failed records only when none are queued or uploading.
                    item.setProgress("0");
                    item.setStatus("3");
                    DBUpLoadFile.upDate(item);
                    Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
                    intent.putExtra("STATUS", "3");
                    context.sendOrderedBroadcast(intent, null);

                }

                @Override
                protected void onServerError(Object tag) {
                    isLoading = false;
                    item.setProgress("0");
                    item.setStatus("3");
                    DBUpLoadFile.upDate(item);
                    Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
                    intent.putExtra("STATUS", "3");
                    context.sendOrderedBroadcast(intent, null);

                }

                @Override
                protected void onLocalError(Integer param, String caller, Object lparam) {
                    isLoading = false;
                    item.setProgress("0");
                    item.setStatus("3");
                    DBUpLoadFile.upDate(item);
                    Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
                    intent.putExtra("STATUS", "3");
                    context.sendOrderedBroadcast(intent, null);
                }
            });
            task.execute();

        } else {

            // 失败直接跳过 无需重新尝试
            isLoading = false;
            item.setStatus("6");
            item.setIsNeedUpLoad("2");
            DBUpLoadFile.upDate(item);

            Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
            intent.putExtra("STATUS", "6");
            context.sendOrderedBroadcast(intent, null);
            return;
        }
    }

    /**
     * Clears isLoading, then up to three times asks the task to cancel without interrupting it,
     * waiting 200 ms between tries. It stops early once the task is finished or cancelled, or if a
     * call throws, so the caller is blocked for about 600 ms at most.
     */
    public static void cancel() {
        isLoading = false;

        if (task != null) {
            int count = 0;
            // 循环三次，确保任务停止
            while (++count <= 3) {
                try {
                    AsyncTask.Status taskStatus = task.getStatus();
                    if (taskStatus.equals(AsyncTask.Status.FINISHED) || task.isCancelled()) {
                        break;
                    }
                    task.cancel(false);
                } catch (final Exception e) {
                    break;
                }

                // still not finishing, wait and try again
                try {
                    Thread.sleep(200);

                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
            }
            task = null;
        }
    }

    /* 添加上传项目 */
    public static void upLoad(Context context, String entityType, String entityId, String entityPath, String typeMedia,
                              String isPicture) {

        // A null path, or one with no "/", shows a short toast and stores nothing.
        if (entityPath == null) {
            Toast.makeText(context, "路径为空", 0).show();
            return;
        }

        // 文件路径合法性验证
        int index = entityPath.lastIndexOf("/");
        if (index == -1) {
            Toast.makeText(context, "上传文件路径不正确", 0).show();
            return;
        }
        // Example: for "/sdcard/pms/pic.jpg" the last "/" is at 11, so the name starts at 12,
        // giving "pic.jpg" and the extension ".jpg", dot included.
        index += 1;

        // 根据路径截取出文件名称
        String fileName = entityPath.substring(index);
        String fileExt = "";
        try {
            // With no "." in the path, lastIndexOf returns -1 and substring throws; the empty
            // catch swallows this and leaves the extension empty.
            int dix = entityPath.lastIndexOf(".");
            fileExt = entityPath.substring(dix, entityPath.length());
        } catch (Exception e) {
        }

        // 取文件大小
        String size = TextUtil.FormetFileSize(new File(entityPath).length());
        // 封装数据
        UpLoadEntity item = new UpLoadEntity();
        item.setEntityType(entityType);
        item.setEntityId(entityId);
        item.setEntityPath(entityPath);
        item.setEntityExt(fileExt);
        item.setTypeMedia(typeMedia);
        // The new record starts queued ("1") with zero progress and no completion time;
        // isNeedUpLoad "1" marks it as still to be sent.
        item.setProgress("0");
        item.setStatus("1");
        item.setFileName(fileName);
        item.setCompleteTime("");
        item.setSize(size);
        item.setIsPicture(isPicture);
        item.setIsNeedUpLoad("1");
        // 插入数据库
        DBUpLoadFile.insert(item);

        // STATUS "0" makes the receiver call upLoadRecord, which starts at once unless an upload
        // is already running.
        Intent intent = new Intent("com.soldatix.pms.UPLOAD_FILE");
        intent.putExtra("STATUS", "0");
        context.sendOrderedBroadcast(intent, null);
    }

    /**
     * Shows msg in the single upload notification, which opens ActUpLoadList when tapped and is
     * then dismissed; the ticker is always the fixed in-progress text, whatever msg says.
     */
    public static void showNotification(Context context, String msg) {

        if (!isShowNotification) {
            return;
        }

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int icon = R.drawable.logo_32;
        CharSequence tickerText = "";

        String cs_tmp = "文件上传中...";
        tickerText = cs_tmp;

        Notification notice = new Notification();
        notice.icon = icon;
        notice.defaults = Notification.DEFAULT_LIGHTS;
        notice.flags = notice.flags | Notification.FLAG_AUTO_CANCEL;
        long when = System.currentTimeMillis();
        notice.when = when;
        notice.tickerText = tickerText;

        Intent intent = new Intent();
        intent.setClass(context, ActUpLoadList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent intent_tmp = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        notice.setLatestEventInfo(context, "上传提示", msg, intent_tmp);
        nm.notify(NOTIFICATION_UPLOAD, notice);

    }
}
