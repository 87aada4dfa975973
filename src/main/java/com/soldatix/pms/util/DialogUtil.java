/*
 * Builds and immediately shows modal dialogs for plain alerts, yes/no confirmation, a text prompt,
 * single-choice lists and a custom IosAlertDialog. Button presses and cancellation are turned into
 * calls on small listener interfaces. Overloads taking a resource id look the text up through the
 * application context's resources and delegate to the String versions, while the builder itself
 * uses the context passed in. Every method returns as soon as its dialog is shown, and results
 * arrive only through the listeners. Only showIosDialog hands the dialog back to the caller.
 */
package com.soldatix.pms.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.soldatix.pms.R;
import com.soldatix.pms.widget.IosAlertDialog;

/**
 * 对话框工具类
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    /**
     * 信息提示对话框(使用字符串显示)
     *
     * @param context 上下文
     * @param msg     字符串
     */
    public static void alert(Context context, String msg) {
        // Passing null leaves the OK button with no callback beyond closing the dialog.
        alert(context, msg, null);
    }

    /**
     * 信息提示对话框(使用资源文件)
     *
     * @param context 上下文
     * @param msgId   资源文件
     */
    public static void alert(Context context, int msgId) {
        alert(context, msgId, null);
    }

    /**
     * 信息提示对话框(使用资源文件)
     *
     * @param context             上下文
     * @param msgId               资源文件
     * @param onClickListener 回调事件
     */
    public static void alert(Context context, int msgId, DialogInterface.OnClickListener onClickListener) {
        // The id is resolved to text first, so an unknown id throws before any dialog is built.
        alert(context, context.getApplicationContext().getResources().getString(msgId), onClickListener);
    }

    /**
     * 信息提示对话框
     *
     * @param context             上下文
     * @param msg                 字符串
     * @param onClickListener 回调事件
     */
    public static void alert(Context context, String msg, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog is not cancelable, so back or outside taps do not close it; only the single
        // positive button dismisses the alert.
        builder.setMessage(msg)
                .setPositiveButton("确  定", onClickListener)
                .setCancelable(false)
                .setTitle(R.string.dialog_sysprompt);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * 信息确认对话框
     *
     * @param context
     * @param msgId
     * @param listener
     */
    public static void confirm(Context context, int msgId, ConfirmListener listener) {
        confirm(context, context.getApplicationContext().getResources().getString(msgId), listener);
    }

    /**
     * 信息确认对话框
     *
     * @param context
     * @param msg
     * @param listener 包含是和否
     */
    public static void confirm(Context context, String msg, final ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The listener is called without a null check, so it must be non-null. no() fires both for
        // the negative button and when the dialog is cancelled, so callers cannot tell those two
        // apart.
        builder.setMessage(msg)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.yes();
                    }
                }).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                listener.no();
            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                listener.no();
            }
        }).setTitle("系统提示");
        builder.setIcon(android.R.drawable.ic_dialog_info);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * 信息确认对话框
     *
     * @param context               上下文
     * @param msgId                 资源文件
     * @param defaultPromptText     默认答案
     * @param promptYesNoListener 回调事件
     */
    public static void prompt(Context context, int msgId, String defaultPromptText,
                              PromptListener promptYesNoListener) {
        prompt(context, context.getApplicationContext().getResources().getString(msgId), defaultPromptText,
                promptYesNoListener);
    }

    /**
     * 带输入框的提问对话框
     *
     * @param context               上下文
     * @param msg                   字符串
     * @param defaultPromptText     默认答案
     * @param promptYesNoListener   回调事件
     */
    public static void prompt(Context context, String msg, String defaultPromptText,
                              final PromptListener promptYesNoListener) {
        // The field is created before the builder so the click handler can read its text at the
        // moment yes is pressed, rather than the default passed in.
        final EditText et = new EditText(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        et.setLayoutParams(lp);
        et.setText(defaultPromptText);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // As with confirm, the listener must be non-null; cancelling or pressing no calls no() and
        // discards whatever was typed.
        builder.setMessage(msg)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String eString = et.getText().toString();
                        promptYesNoListener.yes(eString);
                    }
                }).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                promptYesNoListener.no();
            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                promptYesNoListener.no();
            }
        }).setTitle(R.string.dialog_sysprompt).setView(et);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * 单选对话框
     *
     * @param context             上下文
     * @param title               标题
     * @param currentItem         当前选中项
     * @param itemsId             资源文件
     * @param dialogSelectListener 回调事件
     */
    public static void select(Context context, String title, int currentItem, int itemsId,
                              final SelectItemListener dialogSelectListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Items come from a string-array resource; the array is final so the click handler can map
        // the tapped index back to its text.
        final String[] items = context.getApplicationContext().getResources().getStringArray(itemsId);
        // currentItem marks the pre-checked row, and -1 checks none. Tapping any row reports its
        // index and text and dismisses at once, so there is no separate confirm button; for
        // example, tapping the third row calls select(2, items[2]).
        builder.setSingleChoiceItems(items, currentItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String item = items[which];
                // The listener is optional here, unlike in confirm and prompt; with null the
                // dialog still dismisses on tap.
                if (dialogSelectListener != null) {
                    dialogSelectListener.select(which, item);
                }
                dialog.dismiss();
            }
        }).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if (dialogSelectListener != null) {
                    dialogSelectListener.no();
                }
            }
        }).setTitle(title);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * 单选对话框
     *
     * @param context             上下文
     * @param title               标题
     * @param currentItem         当前选中项
     * @param items               资源文件
     * @param dialogSelectListener 回调事件
     */
    public static void select(Context context, String title, int currentItem, final String[] items,
                              final SelectItemListener dialogSelectListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Behaves the same as the resource version, but the caller supplies the array, which is
        // read at tap time.
        builder.setSingleChoiceItems(items, currentItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String item = items[which];
                if (dialogSelectListener != null) {
                    dialogSelectListener.select(which, item);
                }
                dialog.dismiss();
            }
        }).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if (dialogSelectListener != null) {
                    dialogSelectListener.no();
                }
            }
        }).setTitle(title);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * 标准提示回调对话框
     */
    public interface ConfirmListener {

        void yes();

        void no();
    }

    /**
     * 带选项序号的回调接口
     */
    public interface DialogAddSelectListener {

        void yes(int mode);

        void no();
    }

    /**
     * 带输入框的回调对话框
     */
    public interface PromptListener {

        void yes(String eString);

        void no();
    }

    /**
     * 选择回调接口
     */
    public interface SelectItemListener {
        /**
         * position is the zero-based row index and item is the text at that index in the same
         * array.
         */
        void select(int position, String item);

        void no();
    }

    /**
     * 自定义输入框对话框回调接口
     */
    public interface DialogSelectListener {
        /**
         * showIosDialog always passes null here, so mode carries no data from that dialog.
         */
        void yes(String mode);

        void no();
    }

    /**
     * 自定义IOS对话框
     *
     * @param act
     * @param msg
     * @param yesMsg
     * @param noMsg
     * @param isShowEditText
     * @param isShowMsg
     * @param dialogSelectListener
     */
    public static IosAlertDialog showIosDialog(Activity act, int msg, final String yesMsg, final String noMsg,
                                               boolean isShowEditText, boolean isShowMsg, final DialogSelectListener dialogSelectListener) {
        IosAlertDialog builder = new IosAlertDialog(act).builder();
        builder.setTitle("系统提示");
        // msg is a resource id handed to setMsg; the two flags set whether the message and an edit
        // field are shown.
        builder.setMsg(msg);
        builder.setCancelable(true);
        builder.setIsShowEditText(isShowEditText);
        builder.setIsShowMsg(isShowMsg);
        // A button is added only when its label is non-null, so passing null for both leaves no
        // buttons. When either label is given, dialogSelectListener must be non-null because it is
        // called without a check.
        if (noMsg != null) {
            builder.setNegativeButton(noMsg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelectListener.no();
                }
            });
        }
        if (yesMsg != null) {
            builder.setPositiveButton(yesMsg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // yes() always receives null, not any text typed into the edit field.
                    dialogSelectListener.yes(null);
                }
            });
        }

        builder.show();
        // The dialog is returned after show() so callers keep a handle to the open dialog.
        return builder;
    }
}
