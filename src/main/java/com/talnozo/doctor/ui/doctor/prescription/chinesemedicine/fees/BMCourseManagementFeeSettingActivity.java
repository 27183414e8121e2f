/*
 * Shows the drug cost and the course management fee for one prescription, lets the doctor switch
 * the fee on or off through the presenter, and reports each successful switch over EventBus. On
 * start the switch is disabled and the current state is loaded; bm_onCmfStateSuccess then enables
 * the switch and sets it without sending a request. Later taps go to bm_setCmfState: success
 * recomputes the fee from the drug cost, and failure flips the switch back. The isSettingSwitch
 * flag is the shared state that tells changes made by code apart from the doctor's taps.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.fees;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMCmfSettingResultEvent;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 疗程管理费设置：开关医生的疗程管理费，并按本次药费显示应收的管理费。
 * 每次开关成功后发出 BMCmfSettingResultEvent（是否开启、管理费），开方界面据此更新费用。
 */
public class BMCourseManagementFeeSettingActivity extends BaseActivity implements BMCourseManagementFeeSettingContract.View {

    /**
     * Intent extra keys: forward writes them, and bm_initUiAndListener reads them back with 0.0 as
     * the default.
     */
    private static final String EXTRA_TOTAL_DRUG_COST = "totalDrugCost";
    private static final String EXTRA_MANAGE_GOLD = "manageGold";

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.switch_cmf_state)
    SwitchCompat mSwitchCmfState;
    @BindView(R.id.tv_drug_cost)
    TextView mTvDrugCost;
    @BindView(R.id.tv_manage_gold)
    TextView mTvManageGold;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @Inject
    BMCourseManagementFeeSettingPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    private BMLoadingDialog mLoadingDialog;
    /** 本次处方的药费 */
    private double totalDrugCost;
    /** 当前的管理费 */
    private double manageGold;
    /** 界面设置开关时不触发请求 */
    private boolean isSettingSwitch = false;

    /**
     * 打开设置页：totalDrugCost 为本次药费，manageGold 为开方界面当前的管理费。
     */
    public static void forward(Context context, double totalDrugCost, double manageGold) {
        Intent intent = new Intent(context, BMCourseManagementFeeSettingActivity.class);
        intent.putExtra(EXTRA_TOTAL_DRUG_COST, totalDrugCost);
        intent.putExtra(EXTRA_MANAGE_GOLD, manageGold);
        context.startActivity(intent);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_course_management_fee_setting;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMCourseManagementFeeSettingComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Must run first, because bm_loadCmfState below calls mView.bm_showLoading without a null
        // check.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> finish());
        // A missing extra reads as 0.0 and shows as ￥0.00; for the drug cost, it also makes
        // calculateManageGold return 0.
        totalDrugCost = getIntent().getDoubleExtra(EXTRA_TOTAL_DRUG_COST, 0.0);
        manageGold = getIntent().getDoubleExtra(EXTRA_MANAGE_GOLD, 0.0);
        mTvDrugCost.setText(String.format("￥%s", formatMoney(totalDrugCost)));
        mTvManageGold.setText(String.format("￥%s", formatMoney(manageGold)));

        // The switch stays disabled until the current state is known.
        mSwitchCmfState.setEnabled(false);
        // Fires both for taps and for setChecked calls made by code. The flag drops the second
        // kind, so loading or restoring a state never sends another set request.
        mSwitchCmfState.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isSettingSwitch) {
                return;
            }
            mPresenter.bm_setCmfState(isChecked);
        });
        mTvConfirm.setOnClickListener(v -> finish());

        // Issued last, after the listener is in place and the switch is disabled, so a fast reply
        // finds the switch ready to be set.
        mPresenter.bm_loadCmfState();
    }

    /**
     * 管理费规则（与开方界面一致）：药费为 0 时不收；低于 50 元收 15 元；
     * 50 元及以上按药费的 30% 收取，有余数时向上取到 5 的整数倍，例如药费 120 元收 40 元。
     */
    public static double calculateManageGold(double totalDrugCost) {
        // Only an exact 0 returns 0. Any other value below 50, including a negative one, takes the
        // 15 branch, so 49.99 gives 15.
        if (totalDrugCost == 0.0) {
            return 0.0;
        } else if (totalDrugCost < 50) {
            return 15.0;
        }
        // Trace for 120: 120 × 0.3 = 36, and 36 % 5 = 1, so floor(36 / 5) = 7 and (7 + 1) × 5 =
        // 40. For 200 the product is 60 with no remainder, so 60 is returned unchanged.
        double tempManageGold = totalDrugCost * 0.3;
        if (tempManageGold % 5 != 0) {
            return (Math.floor(tempManageGold / 5) + 1) * 5;
        }
        return tempManageGold;
    }

    /**
     * The BigDecimal holds the double's exact binary value, and DecimalFormat rounds it in its
     * default half-even mode to two decimals with at least one integer digit. So 40 gives "40.00"
     * and 0.5 gives "0.50".
     */
    private static String formatMoney(double value) {
        return new DecimalFormat("#0.00").format(new BigDecimal(value));
    }

    /**
     * setChecked calls the listener synchronously, so raising the flag around it makes the
     * listener skip this change. If the value does not change, the listener is not called at all.
     */
    private void setSwitchChecked(boolean checked) {
        isSettingSwitch = true;
        mSwitchCmfState.setChecked(checked);
        isSettingSwitch = false;
    }

    @Override
    public void bm_onCmfStateSuccess(boolean isOpen) {
        // This is the only place the switch is enabled. A failed load goes to bm_onError and
        // leaves the switch disabled.
        mSwitchCmfState.setEnabled(true);
        setSwitchChecked(isOpen);
        // When closed, the fee shows 0. When open, a nonzero fee passed in by the caller is kept;
        // otherwise the fee is computed, for example a drug cost of 30 with manageGold 0 gives 15.
        if (!isOpen) {
            manageGold = 0.0;
        } else if (manageGold == 0.0) {
            manageGold = calculateManageGold(totalDrugCost);
        }
        mTvManageGold.setText(String.format("￥%s", formatMoney(manageGold)));
    }

    @Override
    public void bm_onSetCmfStateSuccess(boolean isOpen) {
        // Unlike the load path, this always recomputes, replacing any fee passed in. The text is
        // updated before the post, so subscribers get the same value shown here.
        manageGold = isOpen ? calculateManageGold(totalDrugCost) : 0.0;
        mTvManageGold.setText(String.format("￥%s", formatMoney(manageGold)));
        EventBus.getDefault().post(new BMCmfSettingResultEvent(isOpen, manageGold));
    }

    @Override
    public void bm_onSetCmfStateFail(boolean isOpen, Throwable e) {
        // The server kept the old state, so the switch goes back to it.
        setSwitchChecked(!isOpen);
        bm_loadError(e);
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void bm_showLoading() {
        // Reuses a dialog that is still showing, so repeated calls do not stack dialogs.
        if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
            mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
        }
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next bm_showLoading always creates
        // a fresh one.
        mLoadingDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Closes any open loading dialog and detaches the presenter, which drops pending requests,
        // before the activity is torn down.
        bm_hideLoading();
        mPresenter.detachView();
        super.onDestroy();
    }
}
