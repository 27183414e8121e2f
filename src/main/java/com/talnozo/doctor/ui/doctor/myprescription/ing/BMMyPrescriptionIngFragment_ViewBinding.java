/*
 * Connects a BMMyPrescriptionIngFragment to its layout. The constructor looks up the empty view,
 * the list and the refresh layout by id and writes them into the fragment. unbind clears the same
 * three fields and can succeed once per binding object; a second call throws.
 */
package com.talnozo.doctor.ui.doctor.myprescription.ing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMMyPrescriptionIngFragment_ViewBinding implements Unbinder {
  private BMMyPrescriptionIngFragment target;

  public BMMyPrescriptionIngFragment_ViewBinding(BMMyPrescriptionIngFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    BMMyPrescriptionIngFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.missTu = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
  }
}
