/*
 * Screen where the user picks report types from a three-column grid, types a reason and submits
 * it. The screen loads the type list through the presenter, shows it in the adapter, and sends the
 * reason with the adapter's selected positions. The presenter answers through the View callbacks,
 * and a successful submit closes the screen.
 */
package com.talnozo.doctor.ui.doctor.report;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMReportResultBean;
import com.talnozo.doctor.library.util.DensityUtil;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.report.adapter.ReprotAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BMReportActivity extends BaseActivity implements BMReportContract.View {

    ReprotAdapter mReportAdapter;

    @Inject
    BMReportPresenter mPresenter;

    @BindView(R.id.rlv_report_list)
    RecyclerView mRlvReportList;
    @BindView(R.id.et_feedback)
    EditText mEtFeedback;

    @Override
    protected void bm_initInjector() {
        DaggerBMReportComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .BM_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The presenter's callbacks go to the attached view, so it is attached before any request
        // is started.
        mPresenter.attachView(this);

        findViewById(R.id.imgBack).setOnClickListener(view -> finish());

        // The reply comes through the main-thread scheduler after this method has returned, so the
        // adapter created below already exists when bm_getReportTypeListSuccess uses it.
        mPresenter.bm_getReportTypeList();

        //创建一个GridLayoutManager，每行3个，样式为表格形式，也就是宫格
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        //设置布局管理器
        mRlvReportList.setLayoutManager(gridLayoutManager);
        //设置间距
        mRlvReportList.addItemDecoration(new AverageGridSpacingItemDecoration(3, DensityUtil.dip2px(getViewContext(), 20.0F)));

        if (mReportAdapter == null) {
            mReportAdapter = new ReprotAdapter();
        }

        findViewById(R.id.btn_confirm).setOnClickListener(view -> {
            String strReportReason = mEtFeedback.getText().toString().trim();
            // Submission needs a non-blank reason and at least one selected type; otherwise a
            // toast is shown and no request is made.
            if (TextUtils.isEmpty(strReportReason) || mReportAdapter.getSelectedPositions().isEmpty()) {
                ToastUtil.showToast("请填写举报理由和举报内容后再提交");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("consultationId", 0);//咨询ID
            params.put("createBy", "");
            params.put("createTime", "");
            params.put("delFlag", "");
            params.put("enableFlag", "");
            params.put("id", 0);
            params.put("reportContent", strReportReason);
            // The selected positions from the adapter are sent under reportTypeIds.
            params.put("reportTypeIds", mReportAdapter.getSelectedPositions());
            mPresenter.bm_onSubmitReport(params);
        });
    }

    @Override
    public void bm_onError(Throwable e) {

    }

    @Override
    public void bm_onSubmitReportSuccess() {
        ToastUtil.showToast("您的举报内容已提交成功，请注意接听平台来电。");
        finish();
    }

    @Override
    public void bm_getReportTypeListSuccess(List<BMReportResultBean> data) {
        // The adapter is attached only once data has arrived, and it is then filled and refreshed.
        mRlvReportList.setAdapter(mReportAdapter);
        mReportAdapter.setInfoList(data);
        mReportAdapter.notifyDataSetChanged();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_report;
    }
}
