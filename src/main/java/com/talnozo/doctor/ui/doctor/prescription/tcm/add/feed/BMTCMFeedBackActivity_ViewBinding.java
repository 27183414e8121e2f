/*
 * Looks up the activity's three bound views by id under a root view and assigns them to its
 * fields; unbind clears those fields again.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.feed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMTCMFeedBackActivity_ViewBinding implements Unbinder {
  private BMTCMFeedBackActivity target;

  public BMTCMFeedBackActivity_ViewBinding(BMTCMFeedBackActivity target) {
    // The one-argument form uses the window's decor view as the root, so the lookup searches the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BMTCMFeedBackActivity_ViewBinding(BMTCMFeedBackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'uniteTitle'", UniteTitle.class);
    target.mTvSendRegistrationRequest = Utils.findRequiredViewAsType(source, R.id.tv_send_registration_request, "field 'mTvSendRegistrationRequest'", TextView.class);
    target.mETRegistrationInput = Utils.findRequiredViewAsType(source, R.id.et_registration_input, "field 'mETRegistrationInput'", EditText.class);
  }

  @Override
  public void unbind() {
    BMTCMFeedBackActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mTvSendRegistrationRequest = null;
    target.mETRegistrationInput = null;
  }
}
