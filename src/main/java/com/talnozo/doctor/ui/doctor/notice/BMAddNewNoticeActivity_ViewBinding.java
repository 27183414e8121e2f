/*
 * Binds the activity's three view fields to views found by id under a root view, and clears those
 * fields again on unbind.
 */
package com.talnozo.doctor.ui.doctor.notice;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMAddNewNoticeActivity_ViewBinding implements Unbinder {
  private BMAddNewNoticeActivity target;

  @UiThread
  public BMAddNewNoticeActivity_ViewBinding(BMAddNewNoticeActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BMAddNewNoticeActivity_ViewBinding(BMAddNewNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field in its message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mEtNoticeMessage = Utils.findRequiredViewAsType(source, R.id.et_notice_message, "field 'mEtNoticeMessage'", EditText.class);
    target.mRvNoticePic = Utils.findRequiredViewAsType(source, R.id.rv_notice_pic, "field 'mRvNoticePic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BMAddNewNoticeActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mEtNoticeMessage = null;
    target.mRvNoticePic = null;
  }
}
