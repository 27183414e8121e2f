/*
 * Edits one half-day of a doctor's schedule: whether the doctor sees patients that morning or
 * afternoon, how many slots there are, and the registration fee. onCreate binds the views, so the
 * dialog must have been shown before updateDate fills them from a DateSetList and stores the
 * doctor, mechanism and entry ids. When visiting is selected, Save builds a parameter map and
 * passes it to onSave. When not visiting is selected and the stored half-day had status "0", Save
 * calls onShowTellPhone instead. reSetDefault clears the stored ids and fields so one instance can
 * be reused for another half-day.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMReservationSetDataBean;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.util.BMWeekUtil;
import com.talnozo.doctor.util.CashierInputFilter;

import java.util.HashMap;
import java.util.Map;

public class BMEditReservationInfoDialog extends Dialog {
    private TextView mTvDate;
    private RadioGroup mRgCheck;
    private EditText mEtSourceSize;
    private EditText mEtSourcePrice;
    private Button mBtSave;
    /**
     * editTimeType and timeType both receive the same type from updateDate; 1 means morning, and
     * any other value means afternoon.
     */
    private Integer editTimeType;
    private BMReservationSetDataBean.Rows.DateSetList editDateSetBean;
    private Integer mechanismId;
    private Integer doctorId;
    private Integer timeType;
    private RadioButton rbYes;
    private RadioButton rbNo;
    /**
     * Id of the existing morning or afternoon entry. It stays null for a half-day with no saved
     * entry, and in that case no "id" key is sent.
     */
    private Integer id;

    public void setOnSaveCallBack(onSaveCallBack onSaveCallBack) {
        this.onSaveCallBack = onSaveCallBack;
    }

    private onSaveCallBack onSaveCallBack;

    public BMEditReservationInfoDialog(Context context) {
        super(context);
    }

    public BMEditReservationInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BMEditReservationInfoDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    //展示数据
    public void updateDate(BMReservationSetDataBean.Rows.DateSetList data, int type, Integer doctorId, Integer mechanismId) {
        editDateSetBean = data;
        editTimeType = type;
        this.doctorId = doctorId;
        timeType=type;
        this.mechanismId = mechanismId;
        // Builds the heading from the weekday, two spaces, the visit date, and the morning or
        // afternoon label; type 1 appends the morning label.
        String week = BMWeekUtil.bm_getWeekOfString(data.getVisitDate()) + "  " + data.getVisitDate() + (type == 1 ? "上午" : "下午");
        mTvDate.setText(week);
        // Only the half-day chosen by type is read. If that half-day is null, the fields and id
        // keep whatever the last updateDate or reSetDefault left.
        if (type == 1) {
            if (null != data.getAm()) {
                id = data.getAm().getId();
                mEtSourceSize.setText(String.valueOf(data.getAm().getNumberSource()));
                mEtSourcePrice.setText(data.getAm().getRegistrationFee().toString());
                // clearCheck fires the radio listener with -1, which disables both inputs.
                // Checking rbYes then re-enables them. If visitDate is empty or the status is
                // neither "0" nor "1", nothing gets checked and the inputs stay disabled.
                mRgCheck.clearCheck();
                mRgCheck.findFocus();
                if (!TextUtils.isEmpty(data.getAm().getVisitDate())) {
                    if (data.getAm().getVisitStatus().equals("0")) {
                        rbYes.setChecked(true);
                    } else if (data.getAm().getVisitStatus().equals("1")) {
                        rbNo.setChecked(true);
                    }
                }
            }
        } else {
            if (null != data.getPm()) {
                id = data.getPm().getId();
                mEtSourceSize.setText(String.valueOf(data.getPm().getNumberSource()));
                mEtSourcePrice.setText(data.getPm().getRegistrationFee().toString());
                mRgCheck.clearCheck();
                mRgCheck.findFocus();
                if (!TextUtils.isEmpty(data.getPm().getVisitDate())) {
                    if (data.getPm().getVisitStatus().equals("0")) {
                        rbYes.setChecked(true);
                    } else if (data.getPm().getVisitStatus().equals("1")) {
                        rbNo.setChecked(true);
                    }
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_reservation_info);

        mTvDate = findViewById(R.id.tv_edit_date);
        mRgCheck = findViewById(R.id.rg_root);
        rbYes = findViewById(R.id.rb_yes);
        rbNo = findViewById(R.id.rb_no);
        mEtSourceSize = findViewById(R.id.et_source_size);
        mEtSourcePrice = findViewById(R.id.et_source_price);
        mBtSave = findViewById(R.id.btn_save);

        // Caps the slot count at 30. Typing "45" replaces the text with "30". That setText calls
        // this watcher again, but 30 is not above 30, so it stops there.
        mEtSourceSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (Integer.parseInt(s.toString()) > 30) {
                        mEtSourceSize.setText("30");
                        //修改光标位置
                        mEtSourceSize.postDelayed(() -> mEtSourceSize.setSelection(mEtSourceSize.length()), 200);
                    }
                }
            }
        });

        // Only the "yes" button makes the count and fee editable. Any other id, including the -1
        // sent by clearCheck, disables both fields.
        mRgCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_yes) {
                    mEtSourceSize.setEnabled(true);
                    mEtSourcePrice.setEnabled(true);
                } else {
                    mEtSourceSize.setEnabled(false);
                    mEtSourcePrice.setEnabled(false);
                }
            }
        });

        mEtSourcePrice.setFilters(new InputFilter[]{new CashierInputFilter(20000)});//设置输入小数
        //注册监听事件
        mBtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, Save does nothing and the dialog stays open.
                if (onSaveCallBack != null) {
                    // When visiting is selected, the trimmed count and fee must both be non-empty.
                    // Otherwise a toast is shown and the method returns before cancel(), so the
                    // dialog stays open.
                    if (mRgCheck.getCheckedRadioButtonId() == R.id.rb_yes) {
                        if (TextUtils.isEmpty(mEtSourceSize.getText().toString().trim())) {
                            ToastUtil.showToast("请输入号源");
                            return;
                        }
                        if (TextUtils.isEmpty(mEtSourcePrice.getText().toString().trim())) {
                            ToastUtil.showToast("请输入挂号费");
                            return;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("doctorId", doctorId);
                        if (id != null) {
                            params.put("id", id);
                        }
                        params.put("mechanismId", mechanismId);
                        // Count and fee are sent as the raw field text without trimming, timeType
                        // as a string, and visitDate from the stored DateSetList rather than the
                        // heading.
                        params.put("numberSource", mEtSourceSize.getText().toString());
                        params.put("registrationFee", mEtSourcePrice.getText().toString());
                        params.put("timeType", String.valueOf(editTimeType));
                        params.put("visitDate", editDateSetBean.getVisitDate());
                        params.put("visitStatus", mRgCheck.getCheckedRadioButtonId() == R.id.rb_yes ? 0 : 1);
                        onSaveCallBack.onSave(params);
                    } else {//没出诊
                        // In the not-visiting branch no parameters are built. The phone prompt
                        // appears only when the selected half-day already has an entry whose
                        // stored status is "0".
                        if (timeType == 1) {//上午
                            //当前有没有设置出诊时间
                            if (editDateSetBean.getAm() != null) {
                                //这个日期上午出诊时间已经设置成功且已经预约人才提示
                                if (editDateSetBean.getAm().getVisitStatus().equals("0")) {
                                    onSaveCallBack.onShowTellPhone();
                                }
                            }
                        } else {
                            if (editDateSetBean.getPm() != null) {
                                if (editDateSetBean.getPm().getVisitStatus().equals("0")) {
                                    onSaveCallBack.onShowTellPhone();
                                }
                            }
                        }
                    }
                    // Reached after either branch, so the dialog closes whenever a callback exists
                    // and validation passed, even if neither callback method was called.
                    cancel();
                }
            }
        });
    }

    /**
     * onSave receives the request parameters, and onShowTellPhone signals that a visiting half-day
     * is being turned off.
     */
    public interface onSaveCallBack {
        void onShowTellPhone();

        void onSave(Map<String, Object> buildParams);
    }

    //重置
    public void reSetDefault() {
        // Clears every value updateDate stored so a later save cannot reuse the previous
        // half-day's ids. rbYes is checked last, so the inputs end up enabled after clearCheck has
        // disabled them.
        editDateSetBean = null;
        editTimeType = null;
        doctorId = null;
        mechanismId = null;
        timeType = null;
        mTvDate.setText("");
        id = null;
        mEtSourceSize.setText("");
        mEtSourcePrice.setText("");
        mRgCheck.clearCheck();
        rbYes.setChecked(true);
    }
}
