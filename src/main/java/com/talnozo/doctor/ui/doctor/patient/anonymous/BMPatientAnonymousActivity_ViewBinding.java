/*
 * Binds the anonymous-patient activity's four view fields to views looked up by id in the window's
 * decor view or a given root, and clears them again on unbind. Each lookup fails with a message
 * naming the field when its view is missing or has the wrong type.
 */
package com.talnozo.doctor.ui.doctor.patient.anonymous;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPatientAnonymousActivity_ViewBinding implements Unbinder {
  private BMPatientAnonymousActivity target;

  public BMPatientAnonymousActivity_ViewBinding(BMPatientAnonymousActivity target) {
    // Uses the whole window's view tree as the lookup root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public BMPatientAnonymousActivity_ViewBinding(BMPatientAnonymousActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'mRvList'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BMPatientAnonymousActivity target = this.target;
    // unbind works only once; a second call throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mPtrLayout = null;
    target.mRvList = null;
    target.mRlNoData = null;
  }
}
