/*
 * Shows a dialog for confirming receipt of a consultation. It fills in patient details from the IM
 * message, and the illness description and a formatted service time from the consultation row,
 * then reports a tap on the receive button to an optional listener. Both data objects are read in
 * onCreate, so the dialog must be built with the three-argument constructor before it is shown.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMIMQuestionMessage;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.util.BMWeekUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认接收问诊的dialog
 */
public class ConfirmReceiveDialog extends Dialog {
    private Context mContext;
    private BMIMQuestionMessage message;  //从IM消息收到的问诊信息

    public void setListener(ConfirmReceiveDialog.onConfirmDialogClickListener listener) {
        this.listener = listener;
    }

    private ConfirmReceiveDialog.onConfirmDialogClickListener listener;
    private BMImageDiagnoseBean.RowsBean mConsultationInfoBean;  //问诊信息

    public ConfirmReceiveDialog(@NonNull Context context, BMIMQuestionMessage message,
            BMImageDiagnoseBean.RowsBean mConsultationInfoBean) {
        super(context);
        this.mContext = context;
        this.message = message;
        this.mConsultationInfoBean = mConsultationInfoBean;
    }

    /**
     * Sets only the context: message and mConsultationInfoBean stay null, and onCreate reads both.
     */
    public ConfirmReceiveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected ConfirmReceiveDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // Replaces the default window background with a transparent one, so only what the layout
        // draws is visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_confirm_receive);

        findViewById(R.id.img_dialog_close).setOnClickListener(v -> cancel());
        // The listener runs before cancel(), while the dialog is still showing. cancel() then
        // fires any cancel listener passed through the protected constructor and dismisses the
        // dialog.
        findViewById(R.id.tv_receive).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirmClick();
            }
            cancel();
        });

        TextView mTvPatient = findViewById(R.id.tv_patient_info);
        mTvPatient.setText(message.getContent().getDetail());

        TextView mTvCondition = findViewById(R.id.tv_patient_condition);
        mTvCondition.setText(mConsultationInfoBean.getIllnessDesc());

        TextView mTvTime = findViewById(R.id.tv_time);
        List<String> periodList = parseTime(mConsultationInfoBean);
        // parseTime always returns four entries, so get(0) to get(3) cannot go out of range. When
        // either time is empty, all four entries are empty strings and the text is just two spaces
        // and a dash.
        mTvTime.setText(String.format("%s %s %s-%s", periodList.get(0), periodList.get(1),periodList.get(2),periodList.get(3)));
    }

    //解析时间段 返回的结构为顺序：日期、周几、开始时间、结束时间
    private List<String> parseTime(BMImageDiagnoseBean.RowsBean mData){
        final List<String> periodList = new ArrayList<>();

        String earliestServiceStartTime = mData.getStartTime();
        String earliestServiceEndTime = mData.getEndTime();
        String timeSlot = "";
        String dayOfWeek = "";
        String openingHours = "";
        String endTime = "";

        //开始和结束时间都有值时才解析
        if(!TextUtils.isEmpty(earliestServiceStartTime) && !TextUtils.isEmpty(earliestServiceEndTime)){
            // Requires a start time of at least ten characters; a shorter non-empty value throws
            // StringIndexOutOfBoundsException. substring(5, 10) keeps the characters at indexes 5
            // through 9, which form the first displayed part.
            timeSlot = earliestServiceStartTime.substring(5, 10);
            // The first ten characters of the start time are passed to BMWeekUtil to get the
            // weekday label.
            dayOfWeek = BMWeekUtil.bm_getWeekOfString(earliestServiceStartTime.substring(0, 10));
            // Each time shows its last five characters. For a 16-character value, length()-5 is
            // 11, so indexes 11 to 15 are kept.
            openingHours = earliestServiceStartTime.substring(earliestServiceStartTime.length()-5);
            endTime = earliestServiceEndTime.substring(earliestServiceEndTime.length()-5);
        }

        periodList.add(timeSlot);
        periodList.add(dayOfWeek);
        periodList.add(openingHours);
        periodList.add(endTime);

        return periodList;
    }

    //确认接收点击监听,回调到外层
    public interface onConfirmDialogClickListener {
        void onConfirmClick();
    }
}
