/*
 * Connects the four views of the edit screen to the activity's fields and clears them again on
 * unbind. Both constructors bind at once: the one-argument form searches the activity's window
 * decor view, and the other searches any given root. unbind may run only once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMEditQuickReplyActivity_ViewBinding implements Unbinder {
  private BMEditQuickReplyActivity target;

  public BMEditQuickReplyActivity_ViewBinding(BMEditQuickReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMEditQuickReplyActivity_ViewBinding(BMEditQuickReplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the searched views or the view is not of the
    // expected type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTvTitle'", TextView.class);
    target.mEtQuickReply = Utils.findRequiredViewAsType(source, R.id.et_quick_reply, "field 'mEtQuickReply'", EditText.class);
    target.mTvReplyLength = Utils.findRequiredViewAsType(source, R.id.tv_reply_length, "field 'mTvReplyLength'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    BMEditQuickReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtQuickReply = null;
    target.mTvReplyLength = null;
    target.mBtnConfirm = null;
  }
}
