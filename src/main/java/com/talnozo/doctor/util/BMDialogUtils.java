/*
 * Builds and shows an AlertDialog in one call, either with two buttons or with one button and a
 * recoloured message.
 */
package com.talnozo.doctor.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * 通用提示对话框
 */
public class BMDialogUtils {

    /**
     * 标题、内容与两个按钮的对话框
     *
     * @param cancelable 能否点返回键或对话框外关闭
     */
    public static void showDialog(Context context, String title, String message, boolean cancelable,
                                  String positiveText, DialogInterface.OnClickListener positiveListener,
                                  String negativeText, DialogInterface.OnClickListener negativeListener) {
        // A null listener still shows its button, and tapping it only dismisses the dialog, which
        // is how callers pass null for 取消.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    /**
     * 标题、指定颜色的内容与一个按钮的对话框
     *
     * @param cancelable   能否点返回键或对话框外关闭
     * @param messageColor 内容文字颜色
     */
    public static void showDialog(Context context, String title, String message, boolean cancelable,
                                  int messageColor, String positiveText,
                                  DialogInterface.OnClickListener positiveListener) {
        // The dialog is shown before the colour is set, because its message view exists only once
        // the dialog is showing.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .show();
        // android.R.id.message is the id of the dialog's message TextView.
        TextView messageView = dialog.findViewById(android.R.id.message);
        // If the view is not found, the message keeps its default colour.
        if (messageView != null) {
            messageView.setTextColor(messageColor);
        }
    }
}
