/*
 * Binds the fragment's three view fields to views looked up by id in the given root, and sets them
 * to null again on unbind. Binding fails if an id is missing or has the wrong type. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imagedai;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMImageDiagnoseDaiFragment_ViewBinding implements Unbinder {
  private BMImageDiagnoseDaiFragment target;

  public BMImageDiagnoseDaiFragment_ViewBinding(BMImageDiagnoseDaiFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMImageDiagnoseDaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.missTu = null;
  }
}
