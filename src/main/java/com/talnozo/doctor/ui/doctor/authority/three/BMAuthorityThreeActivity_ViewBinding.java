/*
 * Binds five views of BMAuthorityThreeActivity's layout to its fields and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set when it runs.
 */
package com.talnozo.doctor.ui.doctor.authority.three;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMAuthorityThreeActivity_ViewBinding implements Unbinder {
  private BMAuthorityThreeActivity target;

  public BMAuthorityThreeActivity_ViewBinding(BMAuthorityThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMAuthorityThreeActivity_ViewBinding(BMAuthorityThreeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not of the given class, and
    // it names the field in the message. Lookups after a failing one do not run.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    BMAuthorityThreeActivity target = this.target;
    // unbind may run only once. A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.btnNext = null;
  }
}
