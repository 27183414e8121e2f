/*
 * Builds and shows a full-screen dialog in which a doctor types a price for consultation type 1.
 * onCreate inflates the layout and scans the rows of titleInfoBean to fill the hint and the
 * suggested bounds. It also fits the field with a money filter and a text watcher, and fills the
 * refund tip from the app-wide config. Taps go through onClick to the ItemClickListener registered
 * with setOnItemClickListener. Neither button dismisses the dialog here, so closing it is up to
 * the listener.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMTitleInfoBean;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.util.BMEditTextWatch;
import com.talnozo.doctor.util.BMMoneyValueFilter;

public class BMTuServiceDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String mTitle;
    private EditText etNumber;
    private ItemClickListener mItemClickListener;
    /**
     * MAX and MIN are handed to BMEditTextWatch together with the price field in onCreate.
     */
    private static final int MAX =20000;
    private static final int MIN = 0;

    /**
     * Both bounds start at -1 and are overwritten only when a row with consultation type 1 is
     * found, so -1 remains whenever no row matches.
     */
    private double minAmount=-1;
    private double maxmount=-1;
    private BMTitleInfoBean titleInfoBean;

    public BMTuServiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * onCreate walks titleInfoBean's rows, so the dialog must be built with this constructor
     * before show(); the other constructors leave titleInfoBean null.
     */
    public BMTuServiceDialog(Context context, String mTitle, int themeResId,BMTitleInfoBean titleInfoBean) {
        super(context, themeResId);
        this.mContext = context;
        this.mTitle = mTitle;
        this.titleInfoBean=titleInfoBean;
    }

    public BMTuServiceDialog(Context context, String mTitle, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.mTitle = mTitle;
    }

    protected BMTuServiceDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public interface ItemClickListener {
        void bm_cancel();

        void bm_save(String price);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tu_service_dialog);
        TextView tv_tile = (TextView) findViewById(R.id.tv_tile);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_save = (TextView) findViewById(R.id.tv_save);
        TextView tv_price_tip = (TextView) findViewById(R.id.tv_price_tip);
        etNumber = (EditText) findViewById(R.id.et_number);
        // Show the suggested price range of consultation type 1 as the hint
        for(int i=0;i<titleInfoBean.getRows().size();i++){
            BMTitleInfoBean.RowsBean rowsBean= titleInfoBean.getRows().get(i);
            // When several rows carry type 1, each match overwrites the hint and bounds, so the
            // last matching row wins.
            if(rowsBean.getConsultationTypeId()==1){
                etNumber.setHint("建议"+rowsBean.getMinAmount()+"-"+rowsBean.getMaxAmount()+"元");
                minAmount=rowsBean.getMinAmount();
                maxmount=rowsBean.getMaxAmount();
            }
        }
        // Replaces any input filters declared in the layout with the single money filter.
        etNumber.setFilters(new InputFilter[] { new BMMoneyValueFilter() });
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        // With a null or empty title, the title view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(mTitle)) {
            tv_tile.setText(mTitle);
        }
        etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNumber.addTextChangedListener(new BMEditTextWatch(etNumber,MAX,MIN));
        // MyApplication.configInfoBean must already be loaded before the dialog is created; its
        // accept-rule value fills the %s slot as the number of hours.
        tv_price_tip.setText(String.format("提示：%s小时不答复，费用自动退给患者",MyApplication.configInfoBean.getSysTextAcceptRule()));
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                String price = etNumber.getText().toString().trim();
                if(TextUtils.isEmpty(price)){
                    ToastUtil.showToast("请输入价格");
                    return;
                }
                if (mItemClickListener != null) {
                    mItemClickListener.bm_save(price);
                }
                break;
            case R.id.tv_cancel:
                if (mItemClickListener != null) {
                    mItemClickListener.bm_cancel();
                }
                break;
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
