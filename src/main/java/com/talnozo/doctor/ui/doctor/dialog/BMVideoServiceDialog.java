/*
 * Builds a full-screen dialog for setting the price of consultation type 2, the video service.
 * onCreate sizes the window and fills the title. It then scans titleInfoBean's rows for the hint
 * and bounds, installs the money filter and a bounded text watcher, and builds the refund tip from
 * the video accept rule in the app config. onClick sends a non-empty trimmed price to bm_save, or
 * the cancel tap to bm_cancel, on the listener set through setOnItemClickListener. The dialog
 * never closes itself.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMTitleInfoBean;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.util.BMEditTextWatch;
import com.talnozo.doctor.util.BMMoneyValueFilter;

public class BMVideoServiceDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    private String title;
    private EditText etNumber;
    private static final int MAX =20000;
    private static final int MIN = 0;

    private double minAmount=-1;
    private double maxmount=-1;
    private BMTitleInfoBean titleInfoBean;
    public BMVideoServiceDialog(Context context) {
        super(context);
        this.mContext=context;
    }

    public BMVideoServiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BMVideoServiceDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext=context;
    }

    /**
     * Unlike the type 1 dialog, the theme comes before the title here. onCreate needs
     * titleInfoBean, so this is the constructor to use before show().
     */
    public BMVideoServiceDialog(Context context, int themeResId, String mTitle, BMTitleInfoBean titleInfoBean) {
        super(context, themeResId);
        this.mContext = context;
        this.title=mTitle;
        this.titleInfoBean = titleInfoBean;
    }

    public interface ItemClickListener {
        void bm_cancel();

        void bm_save(String price);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_service_dialog);
        // The window size is set inside onCreate, right after the content view, rather than in an
        // overridden show().
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv_tile = (TextView) findViewById(R.id.tv_tile);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_save = (TextView) findViewById(R.id.tv_save);
        TextView tv_video_price_tip = (TextView) findViewById(R.id.tv_video_price_tip);
        etNumber = (EditText) findViewById(R.id.et_number);
        // The title is set unconditionally, so a null title clears the layout's text instead of
        // keeping it.
        tv_tile.setText(title);

        // Show the suggested price range of consultation type 2 as the hint
        for(int i=0;i<titleInfoBean.getRows().size();i++){
            BMTitleInfoBean.RowsBean bean = titleInfoBean.getRows().get(i);
            // When several rows are type 2, each match overwrites the hint and the bounds, so the
            // last one wins.
            if(bean.getConsultationTypeId()==2){
                etNumber.setHint("建议"+bean.getMinAmount()+"-"+bean.getMaxAmount()+"元");
                minAmount=bean.getMinAmount();
                maxmount=bean.getMaxAmount();
            }
        }

        etNumber.setFilters(new InputFilter[] { new BMMoneyValueFilter() });
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNumber.addTextChangedListener(new BMEditTextWatch(etNumber,MAX,MIN));

        // MyApplication.configInfoBean must be loaded before onCreate; its video accept rule sits
        // between the two fixed parts of the message as a number of hours.
        tv_video_price_tip.setText("提示：超过预约开始时间或用户下单付款后"+ MyApplication.configInfoBean.getSysVideoAcceptRule() +"小时未接诊，费用自动退给患者。");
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
