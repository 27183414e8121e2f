/*
 * Butter Knife binder that finds five views of the patient comment screen, including the list and
 * its pull-to-refresh container, and writes them into the activity's fields. Unbind sets the same
 * five fields back to null.
 */
package com.talnozo.doctor.ui.doctor.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPatientCommentActivity_ViewBinding implements Unbinder {
  private BMPatientCommentActivity target;

  public BMPatientCommentActivity_ViewBinding(BMPatientCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and type-checked. A layout that lacks any of these ids, or uses
   * another view class for one of them, fails here while the activity is being bound.
   */
  public BMPatientCommentActivity_ViewBinding(BMPatientCommentActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.textEvaluate = Utils.findRequiredViewAsType(source, R.id.textEvaluate, "field 'textEvaluate'", TextView.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMPatientCommentActivity target = this.target;
    // Unbind is single-use: the target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.textEvaluate = null;
    target.missTu = null;
  }
}
