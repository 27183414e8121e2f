/*
 * Bottom-anchored, full-width dialog that lists questionnaire templates and passes the single
 * checked template to a send listener. setInfoList only has an effect after onCreate has created
 * the adapter, so it should be called once the dialog is shown. Sending needs both a listener and
 * a checked item; otherwise the dialog stays open.
 */
package com.talnozo.doctor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.QuestionnaireBean;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.doctor.adapter.QuestionnaireTemplateAdapter;

import java.util.List;

/**
 * Describe: 问诊单 选择模板弹窗
 */

public class ChooseQuestionnaireTemplateDialog extends Dialog {
    private Context mContext;
    private RecyclerView mRlvData;
    private QuestionnaireTemplateAdapter mAdapter;

    public void setOnSendTemplateListener(onSendTemplateListener onSendTemplateListener) {
        this.onSendTemplateListener = onSendTemplateListener;
    }

    /**
     * Declared after its setter; when null, the send button is inert.
     */
    private onSendTemplateListener onSendTemplateListener;


    public ChooseQuestionnaireTemplateDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Does nothing before onCreate, because the adapter is null until then.
     */
    public void setInfoList(List<QuestionnaireBean> infoList) {
        if (mAdapter != null) {
            // Old entries are cleared before the new list is set, so the list is replaced, not
            // appended to.
            mAdapter.clearData();
            mAdapter.setInfoList(infoList);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            // WRAP_CONTENT height makes the window only as tall as its content, unlike the
            // full-screen label dialog.
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attrs);
        }

        setContentView(R.layout.dialog_view_questionnaire);

        findViewById(R.id.btn_affirm_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is ignored and the dialog stays open.
                if (onSendTemplateListener == null)
                    return;

                // No checked template shows a toast and keeps the dialog open so the user can pick
                // one.
                if(mAdapter.getCheckItem() == null){
                    ToastUtil.showToast("请选择一个问诊单模板");
                    return;
                }

                onSendTemplateListener.onSend(mAdapter.getCheckItem());
                // cancel() rather than dismiss(), so any cancel listener also runs after a send.
                ChooseQuestionnaireTemplateDialog.this.cancel();

            }
        });

        findViewById(R.id.img_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseQuestionnaireTemplateDialog.this.cancel();
            }
        });
        mRlvData = findViewById(R.id.rlv_data);
        mRlvData.setLayoutManager(new LinearLayoutManager(mContext));
        // Keeps an existing adapter and its data if onCreate runs again.
        if (mAdapter == null) {
            mAdapter = new QuestionnaireTemplateAdapter();
        }
        mRlvData.setAdapter(mAdapter);
    }

    public interface onSendTemplateListener {
        void onSend(QuestionnaireBean item);
    }

}
