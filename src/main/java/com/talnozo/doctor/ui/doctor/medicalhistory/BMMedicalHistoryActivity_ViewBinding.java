/*
 * Binds six views of the medical-history screen into the activity's fields with ButterKnife, and
 * nulls them again on unbind. The one-argument constructor looks the views up under the window's
 * decor view, and the two-argument one searches any given root view.
 */
package com.talnozo.doctor.ui.doctor.medicalhistory;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMMedicalHistoryActivity_ViewBinding implements Unbinder {
  private BMMedicalHistoryActivity target;

  public BMMedicalHistoryActivity_ViewBinding(BMMedicalHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMMedicalHistoryActivity_ViewBinding(BMMedicalHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has another type. The layout must therefore contain all six ids.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mNestedSc = Utils.findRequiredViewAsType(source, R.id.nestedSc, "field 'mNestedSc'", NestedScrollView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnAccept'", Button.class);
  }

  @Override
  public void unbind() {
    BMMedicalHistoryActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.uniteTitle = null;
    target.textName = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.mNestedSc = null;
    target.btnAccept = null;
  }
}
