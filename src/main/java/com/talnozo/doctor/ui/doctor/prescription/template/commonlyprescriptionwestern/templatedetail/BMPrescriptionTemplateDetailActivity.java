/*
 * Shows one prescription template taken from the intent: its name, then a list of either herbs or
 * drugs. bm_initUiAndListener reads the template, adds an edit button when allowed, fills the
 * title and picks showHerbs or showDrugs, each of which binds a one-off adapter over the
 * template's own list using the same row layout. When the editor opened from here answers
 * RESULT_OK, the screen closes.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.templatedetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.prescription.template.add.BMAddCommonlyTempalteActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方模板详情：模板名和药品（西药模板显示用法用量，中药模板显示药材和剂量）。
 * Extras: "templateInfo" (BMPrescriptionTemplateBean.Rows), "canEdit" (shows 编辑, which opens the
 * template editor; the detail closes once the template is saved).
 */
public class BMPrescriptionTemplateDetailActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to recognise the editor's answer.
     */
    private static final int REQUEST_EDIT = 100;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.textResult)
    TextView textResult;
    @BindView(R.id.textViewPatientTitle)
    TextView textViewPatientTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private BMPrescriptionTemplateBean.Rows mTemplate;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_prescription_template_detail;
    }

    /**
     * Nothing is injected; the screen works only from its intent.
     */
    @Override
    protected void bm_initInjector() {

    }

    @Override
    protected void bm_initUiAndListener() {
        uniteTitle.setBackListener(-1, view -> finish());
        mTemplate = (BMPrescriptionTemplateBean.Rows) getIntent().getSerializableExtra("templateInfo");
        // Without a template there is nothing to show, so the screen closes; the return keeps the
        // code below from dereferencing null.
        if (mTemplate == null) {
            finish();
            return;
        }
        // Defaults to false, so a caller that leaves canEdit out gets a read-only screen.
        if (getIntent().getBooleanExtra("canEdit", false)) {
            uniteTitle.setRightButtonColor(ContextCompat.getColor(this, R.color.text_color_right_menu));
            uniteTitle.setRightButton("编辑", view -> {
                Intent intent = new Intent(getViewContext(), BMAddCommonlyTempalteActivity.class);
                // The editor receives the same template under the same key.
                intent.putExtra("templateInfo", mTemplate);
                startActivityForResult(intent, REQUEST_EDIT);
            });
        }

        String name = mTemplate.getTemplateName();
        // The process method is appended in full-width brackets, e.g. name X with method Y shows
        // X（Y）; an empty method leaves the name alone.
        if (!TextUtils.isEmpty(mTemplate.getProcessMethodName())) {
            name = name + "（" + mTemplate.getProcessMethodName() + "）";
        }
        textResult.setText(name);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list scrolls with the page.
        mRecyclerView.setNestedScrollingEnabled(false);

        List<BMPrescriptionTemplateBean.HisTcmPrescriptionTemplateDetails> herbs = mTemplate.getHisTcmPrescriptionTemplateDetails();
        // A 中草药 template carries herbs; any other template carries drugs.
        if (herbs != null && !herbs.isEmpty()) {
            showHerbs(herbs);
        } else {
            // An empty herb list also lands here; a null drug list becomes an empty one so the
            // header still reads 共0种药品.
            List<BMPrescriptionTemplateBean.HisPrescriptionTemplateDetailDtos> drugs = mTemplate.getHisPrescriptionTemplateDetailDtos();
            showDrugs(drugs == null ? new ArrayList<>() : drugs);
        }
    }

    private void showDrugs(List<BMPrescriptionTemplateBean.HisPrescriptionTemplateDetailDtos> drugs) {
        // The header counts entries, e.g. three drugs give Rp（共3种药品）.
        textViewPatientTitle.setText("Rp（共" + drugs.size() + "种药品）");
        mRecyclerView.setAdapter(new CommonAdapter<BMPrescriptionTemplateBean.HisPrescriptionTemplateDetailDtos>(this,
                R.layout.item_my_prescription_detail_west_item, drugs) {
            @Override
            protected void convert(ViewHolder holder, BMPrescriptionTemplateBean.HisPrescriptionTemplateDetailDtos drug, int position) {
                String drugName = TextUtils.isEmpty(drug.getPhamAliasName()) ? drug.getPhamName() : drug.getPhamAliasName();
                holder.<TextView>getView(R.id.textName).setText(drugName);
                // Spec in full-width brackets, or blank when absent.
                holder.<TextView>getView(R.id.textSpec).setText(TextUtils.isEmpty(drug.getPhamSpec()) ? "" : "（" + drug.getPhamSpec() + "）");
                // Quantity as x, amount and units, e.g. amount 2 with units 盒 shows x2盒; empty
                // units are left off.
                holder.<TextView>getView(R.id.textSize).setText("x" + drug.getAmount() + (TextUtils.isEmpty(drug.getUnits()) ? "" : drug.getUnits()));
                // Missing usage parts print as empty text through text(), so the fixed punctuation
                // stays in place.
                holder.<TextView>getView(R.id.textSpecification).setText("用法用量：" + text(drug.getAdministration())
                        + "，每次" + text(drug.getDosage()) + text(drug.getDosageUnits()) + "，" + text(drug.getFrequency()));
            }
        });
    }

    private void showHerbs(List<BMPrescriptionTemplateBean.HisTcmPrescriptionTemplateDetails> herbs) {
        textViewPatientTitle.setText("Rp（共" + herbs.size() + "味药材）");
        mRecyclerView.setAdapter(new CommonAdapter<BMPrescriptionTemplateBean.HisTcmPrescriptionTemplateDetails>(this,
                R.layout.item_my_prescription_detail_west_item, herbs) {
            @Override
            protected void convert(ViewHolder holder, BMPrescriptionTemplateBean.HisTcmPrescriptionTemplateDetails herb, int position) {
                holder.<TextView>getView(R.id.textName).setText(herb.getPhamName());
                // Herbs have no spec or usage line, so the shared row's spec is blanked and its
                // usage line hidden.
                holder.<TextView>getView(R.id.textSpec).setText("");
                // A null amount prints nothing, leaving only the unit.
                holder.<TextView>getView(R.id.textSize).setText((herb.getAmount() == null ? "" : String.valueOf(herb.getAmount())) + text(herb.getUnits()));
                holder.getView(R.id.textSpecification).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Turns null into an empty string so concatenation never prints the word null.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved template is shown by the list, which reloads when it comes back to the front.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            // Only a saved edit closes the screen; a cancelled edit leaves the detail showing.
            finish();
        }
    }
}
