/*
 * Binds four views of a BMPrescriptionTemplateDetailActivity layout to the activity's fields with
 * ButterKnife, and clears them again. The constructor looks up each view by id under a root view
 * and fails at once if one is missing or has the wrong type. unbind nulls the fields a single time
 * and rejects any second call.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.templatedetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

@SuppressWarnings("unchecked")
public class BMPrescriptionTemplateDetailActivity_ViewBinding implements Unbinder {
    private BMPrescriptionTemplateDetailActivity target;

    public BMPrescriptionTemplateDetailActivity_ViewBinding(BMPrescriptionTemplateDetailActivity target) {
        // With no root given, the lookup runs over the window's decor view, so the activity's
        // content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BMPrescriptionTemplateDetailActivity_ViewBinding(BMPrescriptionTemplateDetailActivity target, View source) {
        this.target = target;

        target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
        target.textResult = Utils.findRequiredViewAsType(source, R.id.textResult, "field 'textResult'", TextView.class);
        target.textViewPatientTitle = Utils.findRequiredViewAsType(source, R.id.textViewPatientTitle, "field 'textViewPatientTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BMPrescriptionTemplateDetailActivity target = this.target;
        // The target field also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uniteTitle = null;
        target.textResult = null;
        target.textViewPatientTitle = null;
        target.mRecyclerView = null;
    }
}
