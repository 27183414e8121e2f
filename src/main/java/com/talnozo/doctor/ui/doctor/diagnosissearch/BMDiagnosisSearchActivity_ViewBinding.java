/*
 * Binds the search activity's title bar, result list, search box, cancel label and pull-to-refresh
 * layout to its view fields by resource id, and clears them again on unbind. The one-argument
 * constructor looks the views up in the window's decor view, so the activity's content view must
 * already be set. A missing or wrongly typed view makes Utils.findRequiredViewAsType throw.
 */
package com.talnozo.doctor.ui.doctor.diagnosissearch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMDiagnosisSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs, and null afterwards marks the binding as
   * released.
   */
  private BMDiagnosisSearchActivity target;

  public BMDiagnosisSearchActivity_ViewBinding(BMDiagnosisSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMDiagnosisSearchActivity_ViewBinding(BMDiagnosisSearchActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.textCancel, "field 'textCancel'", TextView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    BMDiagnosisSearchActivity target = this.target;
    // A second unbind() throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mRecyclerView = null;
    target.editTextSearch = null;
    target.textCancel = null;
    target.mPtrLayout = null;
  }
}
