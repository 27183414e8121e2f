/*
 * Binds six views of BMAspirationVerifiedChooseActivity to its fields through ButterKnife: the
 * constructor looks each one up by id in the given root and stores it on the activity. unbind
 * later nulls those fields and releases the activity. Binding must run after the layout is set,
 * and unbind may run only once.
 */
package com.talnozo.doctor.ui.doctor.verified.choose;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMAspirationVerifiedChooseActivity_ViewBinding implements Unbinder {

  private BMAspirationVerifiedChooseActivity target;

  public BMAspirationVerifiedChooseActivity_ViewBinding(BMAspirationVerifiedChooseActivity target) {
        // With no root given, lookups search the activity window's decor view, which contains the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
  }

  public BMAspirationVerifiedChooseActivity_ViewBinding(BMAspirationVerifiedChooseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing or the view has another type; the string is used only in that message.
        target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
        target.imageNoneTag = Utils.findRequiredViewAsType(source, R.id.imageNoneTag, "field 'imageNoneTag'", ImageView.class);
        target.rlAspirationNone = Utils.findRequiredViewAsType(source, R.id.rl_aspiration_none, "field 'rlAspirationNone'", RelativeLayout.class);
        target.imageHaveTag = Utils.findRequiredViewAsType(source, R.id.imageHaveTag, "field 'imageHaveTag'", ImageView.class);
        target.rlAspirationHave = Utils.findRequiredViewAsType(source, R.id.rl_aspiration_have, "field 'rlAspirationHave'", RelativeLayout.class);
        target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
    }
  
  @Override
  public void unbind() {
        BMAspirationVerifiedChooseActivity target = this.target;
        // Because target is cleared on the first call, a second unbind fails loudly instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from keeping references to views after unbinding.
        target.uniteTitle = null;
        target.imageNoneTag = null;
        target.rlAspirationNone = null;
        target.imageHaveTag = null;
        target.rlAspirationHave = null;
        target.buttonSubmit = null;
  }
}
