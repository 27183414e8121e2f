/*
 * Shows one consultation bill, read from the launching intent, in labelled text views. The amount
 * is formatted as a two-decimal figure after the ￥ sign, and the patient's name, sex and age are
 * joined on one line. The error row appears only when the bill carries an error reason. The
 * loading hooks track at most one BMLoadingDialog, replacing any previous one.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultationdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMConsultationBillBean;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 账单详情：类型、订单号、时间、费用、患者、说明、当前状况，有异常时显示异常说明。
 *
 * Shows the bill passed as the "billInfo" extra (BMConsultationBillBean.RowsBean); it makes no
 * request.
 */
public class BMConsultationDetailActivity extends BaseActivity implements BMConsultationDetailContract.View {

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.orderType)
    TextView orderType;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.orderFee)
    TextView orderFee;
    @BindView(R.id.orderPersonInfo)
    TextView orderPersonInfo;
    @BindView(R.id.orderInfoDetail)
    TextView orderInfoDetail;
    @BindView(R.id.orderHappening)
    TextView orderHappening;
    @BindView(R.id.orderError)
    TextView orderError;
    @BindView(R.id.rlError)
    RelativeLayout rlError;

    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_consultation_detail;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMConsultationDetailComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        uniteTitle.setBackListener(-1, v -> finish());
        // The extra must be a serialized RowsBean, since a value of another type makes this cast
        // throw ClassCastException; a missing extra yields null, which is handled below.
        BMConsultationBillBean.RowsBean bill = (BMConsultationBillBean.RowsBean) getIntent().getSerializableExtra("billInfo");
        // Without a bill, every field keeps its layout text and only the error row is hidden.
        if (bill == null) {
            rlError.setVisibility(View.GONE);
            return;
        }
        orderType.setText(bm_orEmpty(bill.getConsultationTypeName()));
        orderNo.setText(bm_orEmpty(bill.getOrderNo()));
        orderTime.setText(bm_orEmpty(bill.getPayTime()));
        // The amount goes through its string form into BigDecimal and is then rounded half-up to
        // two places. For example, 12.5 shows as ￥12.50 and 3.456 as ￥3.46; toPlainString keeps
        // exponent notation out of the label.
        orderFee.setText(bill.getAmount() == null ? "" : String.format("￥%s",
                new BigDecimal(String.valueOf(bill.getAmount())).setScale(2, RoundingMode.HALF_UP).toPlainString()));
        // Sex and age are each added after two spaces, and only when present. A bill with a name,
        // no sex and age 30 shows the name, two spaces, then 30岁.
        StringBuilder person = new StringBuilder(bm_orEmpty(bill.getPatientName()));
        if (!TextUtils.isEmpty(bill.getSexName())) {
            person.append("  ").append(bill.getSexName());
        }
        if (bill.getPatientAge() != null) {
            person.append("  ").append(bill.getPatientAge()).append("岁");
        }
        orderPersonInfo.setText(person);
        orderInfoDetail.setText(bm_orEmpty(bill.getBillDetail()));
        orderHappening.setText(bm_orEmpty(bill.getStateName()));
        // Both null and empty reasons hide the row, so a stale reason never stays visible.
        if (TextUtils.isEmpty(bill.getErrorReason())) {
            rlError.setVisibility(View.GONE);
        } else {
            rlError.setVisibility(View.VISIBLE);
            orderError.setText(bill.getErrorReason());
        }
    }

    private static String bm_orEmpty(String text) {
        return text == null ? "" : text;
    }

    @Override
    public void bm_showLoading() {
        // A dialog still being tracked is dismissed first, so mLoadingDialog never points at more
        // than one dialog.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only after a showing dialog is dismissed. A dialog that is no
        // longer showing stays referenced until the next bm_showLoading replaces it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }
}
