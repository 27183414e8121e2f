/*
 * Asks the user to confirm a phone number by typing a verification code. onCreate shows mPhone,
 * wires the close icon and the submit button to onClick, and adds a watcher that enables submit as
 * the code grows long enough. It then sizes the window to full width and content height, centred
 * on a transparent background. onClick sends close to bm_cancel and a non-empty trimmed code to
 * bm_submit on the listener set through setOnItemClickListener. Nothing here dismisses the dialog.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.inter.MyTextWatcher;
import com.talnozo.doctor.library.util.ToastUtil;

public class BMVerifiedPhoneDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String mPhone;
    private ItemClickListener mItemClickListener;

    private TextView textPhone;
    private EditText etCode;
    private EditText etName;

    /**
     * This is the only constructor that stores a phone number; the others leave mPhone null, so
     * the phone line shows no text.
     */
    public BMVerifiedPhoneDialog(Context context,String phone) {
        super(context);
        this.mContext=context;
        this.mPhone=phone;
    }
    public BMVerifiedPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BMVerifiedPhoneDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_verified_phone);
        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        textPhone = (TextView) findViewById(R.id.textPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        // Until the first text change fires the watcher below, the submit button keeps whatever
        // enabled state the layout gives it.
        Button btnSubmit=findViewById(R.id.btnSubmit);
        etName = (EditText) findViewById(R.id.et_name);
        textPhone.setText(mPhone);
        imgClose.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // Submit is enabled only once the code has at least 4 characters
        etCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // The length check counts untrimmed text, so "123" disables submit and "12  "
                // enables it. onClick then trims that second code to "12" before passing it on.
                if (TextUtils.isEmpty(s.toString())){
                    btnSubmit.setEnabled(false);
                }else {
                    if (s.toString().length()>=4){
                        btnSubmit.setEnabled(true);
                    }else {
                        btnSubmit.setEnabled(false);
                    }
                }
            }
        });

        // Both locals hold the same Window returned by getWindow().
        Window dialogWindow = this.getWindow();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置Dialog宽度适应全屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 让Dialog的背景色为透明色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This height change only lands in the window once the attributes are written back through
        // setAttributes.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER | Gravity.CENTER);
        // 获取窗口属性
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // The x and y offsets are measured from the centre gravity, so zero keeps the dialog
        // exactly centred.
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                if (mItemClickListener != null)
                    mItemClickListener.bm_cancel();
                break;
            case R.id.btnSubmit:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                if (mItemClickListener != null)
                    mItemClickListener.bm_submit(code);
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the two actions; the dialog calls them and leaves the follow-up work to the
     * implementer.
     */
    public interface ItemClickListener {
        void bm_cancel();

        void bm_submit(String code);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
