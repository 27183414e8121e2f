/*
 * Looks up every view the edit-prescription screen needs in a view tree and stores each one on the
 * activity's fields; unbind clears them again. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches any given root. Every lookup is
 * required: a missing id or a view of the wrong class raises an exception whose message names the
 * field. unbind works once, and a second call throws.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMEditPrescriptionActivity_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind; null marks the bindings as already cleared.
     */
    private BMEditPrescriptionActivity target;

    public BMEditPrescriptionActivity_ViewBinding(BMEditPrescriptionActivity target) {
        // The decor view is the root of the whole window, so any view in the content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public BMEditPrescriptionActivity_ViewBinding(BMEditPrescriptionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // quoting the field description in its message.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
        target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
        target.mEtPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'mEtPatientName'", EditText.class);
        target.mTvPatientSex = Utils.findRequiredViewAsType(source, R.id.et_patient_sex, "field 'mTvPatientSex'", TextView.class);
        target.mEtPatientAge = Utils.findRequiredViewAsType(source, R.id.et_patient_age, "field 'mEtPatientAge'", EditText.class);
        // The class passed must match the view type in the layout and the field's declared type,
        // whatever the field's name suggests.
        target.mRlWesternInfo = Utils.findRequiredViewAsType(source, R.id.ll_western_info, "field 'mRlWesternInfo'", LinearLayout.class);
        target.mLlChineseInfo = Utils.findRequiredViewAsType(source, R.id.ll_chinese_info, "field 'mLlChineseInfo'", LinearLayout.class);
        target.mEtRecordSummary = Utils.findRequiredViewAsType(source, R.id.et_record_summary, "field 'mEtRecordSummary'", EditText.class);
        target.mRlvDiagnosisData = Utils.findRequiredViewAsType(source, R.id.rlv_diagnosis_data, "field 'mRlvDiagnosisData'", RecyclerView.class);
        target.mEtHandlingOpinions = Utils.findRequiredViewAsType(source, R.id.et_handling_opinions, "field 'mEtHandlingOpinions'", EditText.class);
        target.mEtPatientDisease = Utils.findRequiredViewAsType(source, R.id.et_disease, "field 'mEtPatientDisease'", EditText.class);
        target.mEtPatientSyndrome = Utils.findRequiredViewAsType(source, R.id.et_syndrome, "field 'mEtPatientSyndrome'", EditText.class);
        // The lookup uses the resource id spelling, which differs from the field name; renaming
        // either side alone breaks the binding.
        target.buttonSaveFramework = Utils.findRequiredViewAsType(source, R.id.buttonSaveFormwork, "field 'buttonSaveFramework'", Button.class);
        target.buttonHistoryPrescription = Utils.findRequiredViewAsType(source, R.id.buttonHistoryPrescription, "field 'buttonHistoryPrescription'", Button.class);
        // Bound to the generic id recyclerView, so the layout must contain exactly this view under
        // that id.
        target.mRlvMedicineData = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRlvMedicineData'", RecyclerView.class);
        target.rlEditTextMoreInfo = Utils.findRequiredViewAsType(source, R.id.rlEditTextMoreInfo, "field 'rlEditTextMoreInfo'", LinearLayout.class);
        target.relativeLayoutAddDrugs = Utils.findRequiredViewAsType(source, R.id.relativeLayoutAddDrugs, "field 'relativeLayoutAddDrugs'", RelativeLayout.class);
        target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
        target.editTextMoreInfo = Utils.findRequiredViewAsType(source, R.id.editTextMoreInfo, "field 'editTextMoreInfo'", EditText.class);
        target.textMoreInfoCount = Utils.findRequiredViewAsType(source, R.id.textMoreInfoCount, "field 'textMoreInfoCount'", TextView.class);
    }

    @Override
    public void unbind() {
        BMEditPrescriptionActivity target = this.target;
        // The target is cleared before its fields are, so a second unbind hits the null check and
        // throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the view references, so the activity does not keep the old
        // view tree after unbind.
        target.mScrollView = null;
        target.uniteTitle = null;
        target.mEtPatientName = null;
        target.mTvPatientSex = null;
        target.mEtPatientAge = null;
        target.mRlWesternInfo = null;
        target.mLlChineseInfo = null;
        target.mEtRecordSummary = null;
        target.mRlvDiagnosisData = null;
        target.mEtHandlingOpinions = null;
        target.mEtPatientDisease = null;
        target.mEtPatientSyndrome = null;
        target.buttonSaveFramework = null;
        target.buttonHistoryPrescription = null;
        target.mRlvMedicineData = null;
        target.rlEditTextMoreInfo = null;
        target.relativeLayoutAddDrugs = null;
        target.buttonSubmit = null;
        target.editTextMoreInfo = null;
        target.textMoreInfoCount = null;
    }
}
