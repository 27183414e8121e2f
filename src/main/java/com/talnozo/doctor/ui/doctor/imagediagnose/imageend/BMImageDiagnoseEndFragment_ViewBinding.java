/*
 * Looks up the fragment's list, pull-to-refresh layout and empty placeholder by id in the given
 * root view and assigns them to its fields; unbind clears them again.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imageend;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMImageDiagnoseEndFragment_ViewBinding implements Unbinder {
  private BMImageDiagnoseEndFragment target;

  public BMImageDiagnoseEndFragment_ViewBinding(BMImageDiagnoseEndFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMImageDiagnoseEndFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.missTu = null;
  }
}
