/*
 * Restarts the upload queue whenever an UPLOAD_FILE broadcast reports that a record was added,
 * finished, failed or skipped, or that the network came back, so UpLoadFileUtil's uploads run one
 * after another.
 */
package com.soldatix.pms.common.uploadlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpLoadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("com.soldatix.pms.UPLOAD_FILE".equals(intent.getAction())) {

            String status = intent.getStringExtra("STATUS");

            if ("0".equals(status)) {
                // 添加上传项
                UpLoadFileUtil.upLoadRecord(context);
            }
            if ("1".equals(status)) {
                UpLoadFileUtil.upLoadRecord(context);
            }
            // Status "2" only reports progress, so it does not start another upload.
            if ("2".equals(status)) {
            }
            if ("3".equals(status)) {
                // 上传失败
                UpLoadFileUtil.upLoadRecord(context);
            }
            if ("4".equals(status)) {
                // 上传成功
                UpLoadFileUtil.upLoadRecord(context);
            }
            if ("5".equals(status)) {
                UpLoadFileUtil.upLoadRecord(context);
            }
            if ("6".equals(status)) {
                // 文件丢失下一个
                UpLoadFileUtil.upLoadRecord(context);
            }
            // The polling thread in UpLoadFileUtil sends "8" once the network is back, and that
            // restarts the queue.
            if ("7".equals(status)) {
                // 网络不通
            }
            if ("8".equals(status)) {
                // 网络恢复，重新上传
                UpLoadFileUtil.upLoadRecord(context);
            }

        }

    }
}
