/*
 * Asks the doctor to pick the institution they are currently visiting from a record list, and
 * reports that pick through a listener. The adapter is created in onCreate, so setRecordList works
 * only after the dialog has been created. Confirm reads the adapter's checked item and passes it
 * to the listener when one is set. When nothing is checked, it shows a toast prompt instead.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMCheckRecord;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.doctor.adapter.BMRecordAdapter;

import java.util.List;

public class BMCheckRecordDialog extends Dialog {
    private Context mContext;
    private TextView mTvConfirmVisit;
    private RecyclerView mRvInfoList;
    private BMRecordAdapter mAdapter;
    /**
     * Set through setOnDialogConfirmClickListener and may remain null, in which case confirming
     * with a checked item does nothing.
     */
    private onDialogConfirmClickListener mOnDialogConfirmClickListener;

    public BMCheckRecordDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public BMCheckRecordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected BMCheckRecordDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * Sets the location flag before handing over the list. mAdapter is null until onCreate has
     * run, so calling this earlier throws NullPointerException.
     */
    public void setRecordList(List<BMCheckRecord.MechanismListDTO> list, boolean hasLocation) {
        mAdapter.setHasLocation(hasLocation);
        mAdapter.setData(list);
    }

    public void setOnDialogConfirmClickListener(onDialogConfirmClickListener onDialogConfirmClickListener) {
        this.mOnDialogConfirmClickListener = onDialogConfirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_record);
        mTvConfirmVisit = findViewById(R.id.tv_confirm_visit);
        mRvInfoList = findViewById(R.id.rv_date_info);
        mRvInfoList.setLayoutManager(new LinearLayoutManager(mContext));
        if (mAdapter == null) {
            mAdapter = new BMRecordAdapter(mContext);
            mRvInfoList.setAdapter(mAdapter);
        }

        mTvConfirmVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BMCheckRecord.MechanismListDTO checkItem = mAdapter.getCheckItem();
                // With no checked item the dialog stays open and shows a prompt. A checked item is
                // passed on, but the dialog is not dismissed here, which leaves that step to the
                // listener.
                if (checkItem != null) {
                    if (mOnDialogConfirmClickListener != null) {
                        mOnDialogConfirmClickListener.onConfirmClick(checkItem);
                    }
                } else {
                    ToastUtil.showToast("请选择当前出诊机构");
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public interface onDialogConfirmClickListener {
        public void onConfirmClick(BMCheckRecord.MechanismListDTO currentMechanism);
    }
}
