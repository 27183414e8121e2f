/*
 * Looks up five views by id under the given root view and stores them in the fragment's fields,
 * then nulls those fields again on unbind. The target is held only until unbind, so the binding
 * can be cleared once and a second call throws.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMChineseWesternFragment_ViewBinding implements Unbinder {
    private BMChineseWesternFragment target;

    public BMChineseWesternFragment_ViewBinding(BMChineseWesternFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the inflated layout or the view has another
        // type, and the quoted field name appears in that error message.
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
        target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
        target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
    }

    @Override
    public void unbind() {
        BMChineseWesternFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAdd = null;
        target.missTu = null;
        target.mRecyclerView = null;
        target.mPtrLayout = null;
        target.buttonSave = null;
    }
}
