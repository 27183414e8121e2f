/*
 * Connects the patient-management activity's view fields to views in its layout and releases them
 * again. The constructor looks up each view by id under a root view and assigns it to the
 * activity, and unbind clears the same fields. unbind must run after binding, and only once for
 * each binding object.
 */
package com.talnozo.doctor.ui.doctor.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPatientManageActivity_ViewBinding implements Unbinder {
  private BMPatientManageActivity target;

  /**
   * Uses the window's decor view as the lookup root, so a view anywhere in the activity's window
   * can be found.
   */
  public BMPatientManageActivity_ViewBinding(BMPatientManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMPatientManageActivity_ViewBinding(BMPatientManageActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent under the root or the view has another type. The
    // quoted field name appears in that error message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
    target.mNestedSc = Utils.findRequiredViewAsType(source, R.id.nestedSc, "field 'mNestedSc'", NestedScrollView.class);
    target.mLlAddNewByPhone = Utils.findRequiredViewAsType(source, R.id.ll_add_new_by_phone, "field 'mLlAddNewByPhone'", LinearLayout.class);
    target.mLlAddNewByWechat = Utils.findRequiredViewAsType(source, R.id.ll_add_new_by_wechat, "field 'mLlAddNewByWechat'", LinearLayout.class);
    target.mTvVisitingClinic = Utils.findRequiredViewAsType(source, R.id.tv_visiting_clinic, "field 'mTvVisitingClinic'", TextView.class);
  }

  @Override
  public void unbind() {
    BMPatientManageActivity target = this.target;
    // A second call finds the target already nulled and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.editTextSearch = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.missTu = null;
    target.mNestedSc = null;
    target.mLlAddNewByPhone = null;
    target.mLlAddNewByWechat = null;
    target.mTvVisitingClinic = null;
  }
}
