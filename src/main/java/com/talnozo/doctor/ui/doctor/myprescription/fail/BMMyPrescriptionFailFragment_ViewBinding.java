/*
 * Connects a BMMyPrescriptionFailFragment to its inflated layout. The constructor looks up three
 * views in the source view by id and stores them in the fragment's fields, and unbind sets those
 * fields back to null. Each binding object can be unbound only once, because a second call finds
 * target already null and throws.
 */
package com.talnozo.doctor.ui.doctor.myprescription.fail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMMyPrescriptionFailFragment_ViewBinding implements Unbinder {
  private BMMyPrescriptionFailFragment target;

  public BMMyPrescriptionFailFragment_ViewBinding(BMMyPrescriptionFailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // another type, so all three ids must exist.
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    BMMyPrescriptionFailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.missTu = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
  }
}
