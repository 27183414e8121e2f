/*
 * ButterKnife binding that finds six child views in the fragment's inflated layout by resource id
 * and stores them in the fragment's fields. unbind clears those fields again. The target reference
 * also acts as the bound flag, so each binding can be unbound only once after construction.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

/**
 * 会诊费
 */
public class BMConsultationOrderFragment_ViewBinding implements Unbinder {
    private BMConsultationOrderFragment target;

    public BMConsultationOrderFragment_ViewBinding(BMConsultationOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into the message. A layout that no longer matches therefore fails
        // at bind time, not later at first use.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
        target.textAmount = Utils.findRequiredViewAsType(source, R.id.textAmount, "field 'textAmount'", TextView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
        target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        BMConsultationOrderFragment target = this.target;
        // A second unbind finds target already null and throws, rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the fragment
        // once unbind returns.
        this.target = null;

        target.recyclerView = null;
        target.textTime = null;
        target.textAmount = null;
        target.mPtrLayout = null;
        target.missTu = null;
        target.imgArrow = null;
    }
}
