/*
 * Binds three views of a BMMyPrescriptionSuccessFragment by resource id when constructed, and
 * releases them on unbind. The constructor fails if a view is missing or has another type. unbind
 * may run only once: it nulls target and throws IllegalStateException on a second call.
 */
package com.talnozo.doctor.ui.doctor.myprescription.success;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMMyPrescriptionSuccessFragment_ViewBinding implements Unbinder {
  private BMMyPrescriptionSuccessFragment target;

  public BMMyPrescriptionSuccessFragment_ViewBinding(BMMyPrescriptionSuccessFragment target,
      View source) {
    this.target = target;

    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    BMMyPrescriptionSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the exception instead of touching a
    // released fragment.
    this.target = null;

    target.missTu = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
  }
}
