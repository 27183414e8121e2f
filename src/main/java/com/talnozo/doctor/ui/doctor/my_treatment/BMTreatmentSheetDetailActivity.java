/*
 * Shows the details of one treatment sheet, read from the "sheetDetail" Serializable extra of the
 * launching intent. Text views are bound to layout ids by annotation, bm_initContentView names the
 * layout, and bm_initInjector sets the back button and fills each field, so it needs the views
 * bound first. When the extra is absent, only the back listener is set and every field keeps its
 * layout default.
 */
package com.talnozo.doctor.ui.doctor.my_treatment;

import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.MyTreatmentSheetInfoBean;
import com.talnozo.doctor.library.util.TimeUtils;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMTreatmentSheetDetailActivity extends BaseActivity {

    @BindView(R.id.uniteTitle)
    UniteTitle mUniteTitle;

    @BindView(R.id.tv_physical_code)
    TextView mTvPhysicalCode;

    @BindView(R.id.tv_physical_date)
    TextView mTvPhysicalDate;

    @BindView(R.id.tv_patient_name)
    TextView mTvPatientName;

    @BindView(R.id.tv_patient_sex)
    TextView mTvPatientSex;

    @BindView(R.id.tv_patient_age)
    TextView mTvPatientAge;

    @BindView(R.id.tv_doctor_department)
    TextView mTvDoctorDepartment;

    @BindView(R.id.tv_diagnostic_results)
    TextView mTvDiagnosticResults;

    @BindView(R.id.tv_treatment_plan)
    TextView mTvTreatmentPlan;

    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;

    @Override
    protected void bm_initUiAndListener() {

    }

    @Override
    protected void bm_initInjector() {
        // Tapping back closes this screen.
        mUniteTitle.setBackListener(-1, v -> finish());

        MyTreatmentSheetInfoBean.Rows sheetDetail =
                (MyTreatmentSheetInfoBean.Rows) getIntent().getSerializableExtra("sheetDetail");

        if (sheetDetail != null) {
            mTvPhysicalCode.setText(sheetDetail.getPhysiotherapyNo());

            mTvPhysicalDate.setText(TimeUtils.getSimplifyDate(sheetDetail.getCreateTime()));

            mTvPatientName.setText(sheetDetail.getPatientName());

            mTvPatientSex.setText(sheetDetail.getPatientGenderName());

            // Appends the 岁 suffix to the age; for example, 35 shows as "35岁".
            mTvPatientAge.setText(String.format("%s岁", sheetDetail.getPatientAge()));

            mTvDoctorDepartment.setText(sheetDetail.getDeptName());

            mTvDiagnosticResults.setText(sheetDetail.getDiagnosisName());
            // Builds the plan as name*count次 items joined by 、; for example, program A with 3
            // sessions and B with 2 gives "A*3次、B*2次", and an empty details list leaves the text
            // empty.
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < sheetDetail.getDetailsList().size(); i++) {
                temp.append(sheetDetail.getDetailsList().get(i).getPhysiotherapyProgramName());
                temp.append("*");
                temp.append(sheetDetail.getDetailsList().get(i).getPayNumber());
                temp.append("次");

                // Adds the separator only between items, so nothing trails the last one.
                if (i < sheetDetail.getDetailsList().size() - 1) {
                    temp.append("、");
                }
            }
            mTvTreatmentPlan.setText(temp.toString());

            // Prefixes the price with ￥; for example, 120 shows as "￥120".
            mTvTotalPrice.setText(String.format("￥%s", sheetDetail.getTotalPrice()));

            LogUtils.d(sheetDetail.toString());
        }
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_my_treatment_detail;
    }
}
