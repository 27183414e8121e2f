/*
 * Binds six views of BMVerifiedChooseActivity to its fields through ButterKnife: two selectable
 * rows, their tag images, the title and the submit button are found by id and stored on the
 * activity. unbind clears them and drops the activity, and may run only once after binding.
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

public class BMVerifiedChooseActivity_ViewBinding implements Unbinder {

  private BMVerifiedChooseActivity target;

  public BMVerifiedChooseActivity_ViewBinding(BMVerifiedChooseActivity target) {
        // Searches the whole window through its decor view when the caller gives no root view.
        this(target, target.getWindow().getDecorView());
  }

  public BMVerifiedChooseActivity_ViewBinding(BMVerifiedChooseActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view has another type, so a layout mismatch fails at binding instead of later.
        target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
        target.verifiedByPhone = Utils.findRequiredViewAsType(source, R.id.verifiedByPhone, "field 'verifiedByPhone'", RelativeLayout.class);
        target.verifiedByFace = Utils.findRequiredViewAsType(source, R.id.verifiedByFace, "field 'verifiedByFace'", RelativeLayout.class);
        target.imagePhoneTag = Utils.findRequiredViewAsType(source, R.id.imagePhoneTag, "field 'imagePhoneTag'", ImageView.class);
        target.imageFaceTag = Utils.findRequiredViewAsType(source, R.id.imageFaceTag, "field 'imageFaceTag'", ImageView.class);
        target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
    }
  
  @Override
  public void unbind() {
        BMVerifiedChooseActivity target = this.target;
        // target becomes null after the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity no longer points at its views.
        target.uniteTitle = null;
        target.verifiedByPhone = null;
        target.verifiedByFace = null;
        target.imagePhoneTag = null;
        target.imageFaceTag = null;
        target.buttonSubmit = null;
  }
}
