/*
 * Shows one health report. forward passes the report as a JSON string extra. Setup parses that
 * string with Gson into a list of BMHealthReportInfoBean, shows the first item's creation time as
 * the report date, and lists every item through BMHealthReportListAdapter.
 */
package com.talnozo.doctor.ui.doctor.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHealthReportInfoBean;
import com.talnozo.doctor.library.util.TimeUtils;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.List;

public class BMHealthReportInfoActivity extends BaseActivity {
    @BindView(R.id.title)
    UniteTitle uniteTitle;
    @BindView(R.id.tv_report_date)
    TextView mTvReportDate;
    @BindView(R.id.rv_date)
    RecyclerView mRvDate;

    /**
     * reportData should be a JSON array of report items. It is stored under the key that
     * bm_initUiAndListener reads back.
     */
    public static void forward(Context context, String reportData) {
        Bundle bundle = new Bundle();
        bundle.putString("reportData", reportData);
        Intent intent = new Intent(context, BMHealthReportInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void bm_initUiAndListener() {
        uniteTitle.setBackListener(-1, view -> finish());
        String reportData = getIntent().getStringExtra("reportData");
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds BMHealthReportInfoBean objects
        // rather than generic maps.
        List<BMHealthReportInfoBean> healthReport = gson.fromJson(reportData, new TypeToken<List<BMHealthReportInfoBean>>() {}.getType());

        // Only the first item's time is shown. With an empty or null list, the date text stays as
        // the layout defines it.
        if (healthReport != null && healthReport.size() > 0) {
            mTvReportDate.setText(TimeUtils.getSimplifyDate(healthReport.get(0).getCreateTime()));
        }

        mRvDate.setLayoutManager(new LinearLayoutManager(getViewContext()));
        // The list may be null here; the adapter then reports zero rows.
        BMHealthReportListAdapter bmHealthReportListAdapter = new BMHealthReportListAdapter(healthReport);
        mRvDate.setAdapter(bmHealthReportListAdapter);
    }

    @Override
    protected void bm_initInjector() {

    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_health_report_info;
    }

}
