/*
 * Finds the activity's three bound views in a root view and stores them in its fields; unbind
 * clears them. The one-argument constructor uses the window's decor view as the root, so the
 * content layout must already be set.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMPharmacySelectionActivity_ViewBinding implements Unbinder {
    private BMPharmacySelectionActivity target;

    public BMPharmacySelectionActivity_ViewBinding(BMPharmacySelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BMPharmacySelectionActivity_ViewBinding(BMPharmacySelectionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent or the
        // view has another type.
        target.mRlvTypeGroup = Utils.findRequiredViewAsType(source, R.id.rlv_type_group, "field 'mRlvTypeGroup'", RecyclerView.class);
        target.mRlvSupplierInfo = Utils.findRequiredViewAsType(source, R.id.rlv_supplier_info, "field 'mRlvSupplierInfo'", RecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        BMPharmacySelectionActivity target = this.target;
        // Clears target before nulling the fields, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlvTypeGroup = null;
        target.mRlvSupplierInfo = null;
        target.mTvNoData = null;
    }
}
