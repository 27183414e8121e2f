/*
 * Binds the add button and the reply list of the quick reply screen to the activity's fields, and
 * clears them again in unbind. The one-argument constructor looks up views in the window decor
 * view, and a missing or mistyped view throws. Calling unbind twice throws IllegalStateException.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMQuickReplyActivity_ViewBinding implements Unbinder {
  private BMQuickReplyActivity target;

  public BMQuickReplyActivity_ViewBinding(BMQuickReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMQuickReplyActivity_ViewBinding(BMQuickReplyActivity target, View source) {
    this.target = target;

    target.mTvAddNewReply = Utils.findRequiredViewAsType(source, R.id.tvRightEnd, "field 'mTvAddNewReply'", TextView.class);
    target.mRlvReplyList = Utils.findRequiredViewAsType(source, R.id.rlv_reply_list, "field 'mRlvReplyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMQuickReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind is detected.
    this.target = null;

    target.mTvAddNewReply = null;
    target.mRlvReplyList = null;
  }
}
