/*
 * Shows one classic herbal prescription template passed in through the intent and lets the doctor
 * choose it. The template arrives as a serialized ClassicTemplateBean.RowsDTO under the
 * "templateDetail" key. Its name, effect, major disease and revision fill the title and text
 * views, and each herb becomes a TextView inside the WordWrapView flow layout. Pressing the use
 * button posts that same template object on the default EventBus and closes the screen, so a
 * subscriber elsewhere receives the choice.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.ClassicTemplateBean;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.WordWrapView;
import com.talnozo.doctor.view.title.UniteTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * @description:经典方
 */
public class BMClassicsTemplateDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.tv_template_function)
    TextView mTvTemplateFunction; //功效
    @BindView(R.id.tv_template_treatment)
    TextView mTvTemplateTreatment;//主治
    @BindView(R.id.mFlowLayout)
    WordWrapView flowLayout;//药品流式布局
    @BindView(R.id.tv_template_change)
    TextView mTvTemplateChange;//变化
    @BindView(R.id.btn_use)
    Button mBtUse;
    @Override
    public int bm_initContentView() {
        return R.layout.activity_classics_template_detail;
    }


    @Override
    protected void bm_initInjector() {

    }

    @Override
    protected void bm_initUiAndListener() {
        // The extra is read before anything else. A missing template shows an error toast and
        // finishes the screen before any view is filled.
        ClassicTemplateBean.RowsDTO templateDetail = (ClassicTemplateBean.RowsDTO) getIntent().getSerializableExtra("templateDetail");
        if (templateDetail == null) {
            ToastUtil.showToast("明细异常");
            finish();
            return;
        }

        title.setBackListener(-1, v -> finish());
        title.setTitleName(templateDetail.getName());
        mTvTemplateFunction.setText(templateDetail.getEffect());
        mTvTemplateTreatment.setText(templateDetail.getMajorDisease());
        mTvTemplateChange.setText(templateDetail.getRevision());
        // Clearing first means the flow layout only ever holds the herbs of this one template.
        flowLayout.removeAllViews();
        if (templateDetail.getHerbInfoList().size() > 0) {
            for (int i = 0; i < templateDetail.getHerbInfoList().size(); i++) {
                ClassicTemplateBean.RowsDTO.HerbInfoListDTO req = templateDetail.getHerbInfoList().get(i);
                // Each label is the name, a space, then the count and unit with no space between
                // them. For example, a herb with count 10 and unit g reads "<name> 10g".
                String str = req.getName() + " " + req.getUnitCount() + req.getUnit();
                TextView textView = new TextView(getViewContext());
                textView.setTextSize(14);
                textView.setTextColor(getViewContext().getResources().getColor(R.color.sanSanBlack));
                // Every herb except the last gets a trailing 、 separator. Three herbs read A、 B、
                // C, with no mark after C.
                if ((i < templateDetail.getHerbInfoList().size() - 1)) {
                    String format = String.format("%s、", str);
                    textView.setText(format);
                } else {
                    textView.setText(str);
                }
                flowLayout.addView(textView);

            }
        }

        mBtUse.setOnClickListener(v -> {
            // The posted object is the deserialized template itself, and EventBus hands it to
            // subscribers of the matching type.
            EventBus.getDefault().post(templateDetail);
            finish();
        });


    }
}
