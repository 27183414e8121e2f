/*
 * Dialog where the doctor types a patient's phone number, with a list of existing patients shown
 * under it. The dialog only checks the number's format; looking it up is left to the listener. The
 * caller passes the lookup result back through setPatientList, which also controls whether the
 * list is visible. Editing the number clears the list, so a row position always refers to patients
 * found for the number currently typed.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMPhonePatientInfoBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机号添加患者：输入患者手机号，点“下一步”交给 onAddPhoneClick 查询。该手机号下已有患者时，调用方用
 * setPatientList 把他们列出来：点一位患者回调 onListItemClick(位置)，点“为新患者开方”回调
 * onListItemClick(-1)。
 */
public class InvitePatientInputPhoneDialog extends Dialog {

    /**
     * May be null; every call site checks it, so with no listener the buttons and rows do nothing
     * beyond the format toasts.
     */
    private final onDialogClick mListener;
    /**
     * Owned by the dialog and shared by reference with the adapter, so changing it and calling
     * notifyDataSetChanged updates the rows.
     */
    private final List<BMPhonePatientInfoBean.UserPatientDtoListDTO> mPatientList = new ArrayList<>();

    private EditText mEtPhone;
    private LinearLayout mLlPatientList;
    private CommonAdapter<BMPhonePatientInfoBean.UserPatientDtoListDTO> mAdapter;

    public InvitePatientInputPhoneDialog(Context context, onDialogClick listener) {
        super(context, R.style.CustomDialog);
        this.mListener = listener;
        // The views are built here, so the list methods work before show().
        setContentView(R.layout.dialog_invite_patient_input_phone);
        initView(context);
    }

    private void initView(Context context) {
        mEtPhone = findViewById(R.id.et_phone);
        mLlPatientList = findViewById(R.id.ll_patient_list);
        RecyclerView recyclerView = findViewById(R.id.rv_patient_list);

        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        // The number is trimmed first, so surrounding spaces are accepted. Empty input and a bad
        // format get different toasts and never reach the listener.
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            String phone = getPhoneInputData();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入患者手机号");
                return;
            }
            // Exactly 11 digits with a leading 1; a 10- or 12-digit number, or one starting with
            // another digit, fails.
            if (!phone.matches("^1\\d{10}$")) {
                ToastUtil.showToast("请输入正确的手机号");
                return;
            }
            if (mListener != null) {
                mListener.onAddPhoneClick(phone);
            }
        });
        // Reported as -1 whether or not any patients are listed.
        findViewById(R.id.tv_new_patient).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onListItemClick(-1);
            }
        });

        // The listed patients belong to the number they were found with, so editing the number
        // hides them until the next lookup.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check skips a redundant notify on every keystroke while the list is already
                // empty.
                if (!mPatientList.isEmpty()) {
                    setPatientList(null);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CommonAdapter<BMPhonePatientInfoBean.UserPatientDtoListDTO>(context, R.layout.recycler_item_invite_patient, mPatientList) {
            @Override
            protected void convert(ViewHolder holder, BMPhonePatientInfoBean.UserPatientDtoListDTO patient, int position) {
                holder.<TextView>getView(R.id.tv_patient_name).setText(patient.getPatientName());
                // Sex code 1 shows 男 and 2 shows 女; any other value leaves an empty sex before the
                // two spaces and the age.
                String sex = patient.getPatientSex() == 1 ? "男" : (patient.getPatientSex() == 2 ? "女" : "");
                holder.<TextView>getView(R.id.tv_patient_info).setText(sex + "  " + patient.getPatientAge() + "岁");
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only positions inside the current list are passed on, so the listener can index
                // getPatientList directly.
                if (mListener != null && position >= 0 && position < mPatientList.size()) {
                    mListener.onListItemClick(position);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Starts hidden; setPatientList shows it only when it gets a non-empty list.
        mLlPatientList.setVisibility(View.GONE);

        Window window = getWindow();
        if (window != null) {
            // Set once at construction from the screen width at that time. For example, 1080 px
            // wide gives (int)(1080 × 0.85) = 918 px, and the height wraps the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 输入的手机号（去掉首尾空格）
     */
    public String getPhoneInputData() {
        return mEtPhone.getText().toString().trim();
    }

    /**
     * The patients shown under the number; positions passed to onListItemClick index this list.
     */
    public List<BMPhonePatientInfoBean.UserPatientDtoListDTO> getPatientList() {
        // Returns the live list, not a copy; it changes with each setPatientList and each edit of
        // the number.
        return mPatientList;
    }

    /**
     * Shows the patients found for the typed number; null or empty hides the list.
     */
    public void setPatientList(List<BMPhonePatientInfoBean.UserPatientDtoListDTO> list) {
        // The entries are copied into the owned list, so later changes to the caller's list do not
        // show until this is called again.
        mPatientList.clear();
        if (list != null) {
            mPatientList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        mLlPatientList.setVisibility(mPatientList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public interface onDialogClick {
        /**
         * “下一步”：查询该手机号下的患者
         */
        void onAddPhoneClick(String phone);

        /**
         * 选中列表中的患者；-1 表示为该手机号的新患者开方
         */
        void onListItemClick(int position);
    }
}
