/*
 * Binds eight view fields of the message center activity to views found by id, and clears them
 * again later. The one-argument constructor searches the window's decor view, so the activity's
 * content must already be set when it runs. The two-argument form accepts any root view. unbind
 * works only once: it nulls the stored target first, so a second call fails.
 */
package com.talnozo.doctor.ui.doctor.messagecenter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMMessageCenterActivity_ViewBinding implements Unbinder {
  private BMMessageCenterActivity target;

  public BMMessageCenterActivity_ViewBinding(BMMessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMMessageCenterActivity_ViewBinding(BMMessageCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field. A layout without one of these ids therefore fails here at bind time.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.cbAllChoose = Utils.findRequiredViewAsType(source, R.id.cbAllChoose, "field 'cbAllChoose'", CheckBox.class);
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.buttonDelete, "field 'buttonDelete'", Button.class);
    target.rlAllChoose = Utils.findRequiredViewAsType(source, R.id.rlAllChoose, "field 'rlAllChoose'", RelativeLayout.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMMessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which marks the binding as used. The null check
    // above relies on this to reject a repeated unbind.
    this.target = null;

    target.imgBack = null;
    target.tvRight = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.cbAllChoose = null;
    target.buttonDelete = null;
    target.rlAllChoose = null;
    target.missTu = null;
  }
}
