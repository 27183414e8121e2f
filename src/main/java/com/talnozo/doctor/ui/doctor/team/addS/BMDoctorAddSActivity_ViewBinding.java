/*
 * Looks up the activity's five required views by id and stores each one in the matching activity
 * field. unbind later sets those fields back to null. Each lookup throws if the view is missing or
 * has the wrong type, and the message names the field it was meant for. A binding can be unbound
 * only once.
 */
package com.talnozo.doctor.ui.doctor.team.addS;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMDoctorAddSActivity_ViewBinding implements Unbinder {
  private BMDoctorAddSActivity target;

  public BMDoctorAddSActivity_ViewBinding(BMDoctorAddSActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMDoctorAddSActivity_ViewBinding(BMDoctorAddSActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.textCancel, "field 'textCancel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    BMDoctorAddSActivity target = this.target;
    // The first unbind nulls target, so any second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not touch these view fields, because every one of them
    // reads as null.
    target.uniteTitle = null;
    target.editTextSearch = null;
    target.textCancel = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
  }
}
