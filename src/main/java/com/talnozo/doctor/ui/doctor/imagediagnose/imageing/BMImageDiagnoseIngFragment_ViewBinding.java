/*
 * View binding for the in-consultation fragment. The constructor finds the recycler, the
 * pull-to-refresh layout and the empty placeholder in the inflated view and assigns them to the
 * fragment's fields.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imageing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

/**
 * Binds the three layout views to the fragment's fields and clears them again on unbind.
 */
public class BMImageDiagnoseIngFragment_ViewBinding implements Unbinder {
  private BMImageDiagnoseIngFragment target;

  public BMImageDiagnoseIngFragment_ViewBinding(BMImageDiagnoseIngFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type, so the layout must
    // contain all three views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMImageDiagnoseIngFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.missTu = null;
  }
}
