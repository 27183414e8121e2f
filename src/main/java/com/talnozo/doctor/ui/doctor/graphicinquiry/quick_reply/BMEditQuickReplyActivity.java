/*
 * Edits the text of one quick reply, either new or existing, and returns it to the caller as an
 * activity result. The caller sets the boolean extra "isNew"; when it is false it must also pass a
 * serializable QuickReplyInfoBean.Rows under "data", whose text fills the field. A text watcher
 * keeps a character counter beside the field. The confirm button refuses blank input, then sends
 * back "isNew" and the filled Rows object under "data" with RESULT_OK.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.model.QuickReplyInfoBean;

/**
 * @description: 编辑快捷回复语
 */
public class BMEditQuickReplyActivity extends BaseActivity {
    @BindView(R.id.textTitle)
    TextView mTvTitle; //标题

    @BindView(R.id.et_quick_reply)
    EditText mEtQuickReply; //回复语内容

    @BindView(R.id.tv_reply_length)
    TextView mTvReplyLength; //回复语字数

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm; //按钮

    /**
     * Holds the row being edited; in new mode it stays null until confirm creates a fresh one.
     */
    private QuickReplyInfoBean.Rows replyInfoBean;
    private boolean isNew = false;

    @Override
    protected void bm_initUiAndListener() {
        mEtQuickReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed length, so "hi " shows "3/500".
                mTvReplyLength.setText(s.length() + "/500");
            }
        });
        isNew = getIntent().getBooleanExtra("isNew", false);
        if (isNew) {
            mTvTitle.setText("新建快捷回复语");
            mBtnConfirm.setText("确认");
        } else {
            // The cast relies on the caller passing a Rows instance, and this extra is read only
            // in edit mode.
            replyInfoBean = (QuickReplyInfoBean.Rows) getIntent().getSerializableExtra("data");
            mTvTitle.setText("编辑快捷回复语");
            mBtnConfirm.setText("确认修改");
            mEtQuickReply.setText(replyInfoBean.getTextContent());
            // Places the cursor after the prefilled text.
            mEtQuickReply.setSelection(mEtQuickReply.getText().toString().length());
        }
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed only for the emptiness test, so input of only spaces is
                // rejected, while the untrimmed text is what gets stored below.
                String replyContent = mEtQuickReply.getText().toString().trim();
                if (TextUtils.isEmpty(replyContent)) {
                    mEtQuickReply.requestFocus();
                    ToastUtil.showToast("回复语不能为空");
                } else {
                    Intent intent = new Intent();
                    // Echoing the mode back lets the list screen choose between its add and edit
                    // calls.
                    intent.putExtra("isNew", isNew);
                    if (isNew) {
                        // In edit mode the existing row is reused, so its id travels back together
                        // with the new text.
                        replyInfoBean = new QuickReplyInfoBean.Rows();
                    }
                    replyInfoBean.setTextContent(mEtQuickReply.getText().toString());
                    intent.putExtra("data", replyInfoBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void bm_initInjector() {

    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_edit_quick_reply;
    }
}
