/*
 * Connects the fragment's three view fields to views in the inflated layout, and clears those
 * fields again on unbind.
 */
package com.talnozo.doctor.ui.doctor.myprescription.wait;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMMyPrescriptionWaitFragment_ViewBinding implements Unbinder {
    private BMMyPrescriptionWaitFragment target;

    public BMMyPrescriptionWaitFragment_ViewBinding(BMMyPrescriptionWaitFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // fragment never sees a null or wrongly typed view.
        target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        BMMyPrescriptionWaitFragment target = this.target;
        // unbind can run only once. A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment drop its views when they are destroyed.
        target.missTu = null;
        target.mRecyclerView = null;
        target.mPtrLayout = null;
    }
}
