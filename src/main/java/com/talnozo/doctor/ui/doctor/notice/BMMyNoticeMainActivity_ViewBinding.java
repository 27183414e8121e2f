/*
 * Finds the activity's five bound views by id inside a source view, stores them in its fields, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * the source, so it only works after the content view has been set.
 */
package com.talnozo.doctor.ui.doctor.notice;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMMyNoticeMainActivity_ViewBinding implements Unbinder {
  private BMMyNoticeMainActivity target;

  @UiThread
  public BMMyNoticeMainActivity_ViewBinding(BMMyNoticeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BMMyNoticeMainActivity_ViewBinding(BMMyNoticeMainActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so a mismatch with the
    // layout shows up as soon as the activity binds.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mFabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'mRvList'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BMMyNoticeMainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mPtrLayout = null;
    target.mFabAdd = null;
    target.mRvList = null;
    target.mRlNoData = null;
  }
}
