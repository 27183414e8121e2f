/*
 * Looks up the account screen's views by id and assigns them to the activity's bound fields, then
 * clears those fields on unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. A second unbind throws because target is already null.
 */
package com.talnozo.doctor.ui.doctor.mypackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMMyAccountActivity_ViewBinding implements Unbinder {
  private BMMyAccountActivity target;

  public BMMyAccountActivity_ViewBinding(BMMyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMMyAccountActivity_ViewBinding(BMMyAccountActivity target, View source) {
    this.target = target;

    // mVBar is a plain View, so its type is not checked; only its presence is required.
    target.mVBar = Utils.findRequiredView(source, R.id.v_bar, "field 'mVBar'");
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
    target.mTvAccountPrice = Utils.findRequiredViewAsType(source, R.id.tv_account_price, "field 'mTvAccountPrice'", TextView.class);
    // A missing id or a mismatched class makes the lookup throw, which leaves the later fields
    // unset.
    target.mRlvAccountInfo = Utils.findRequiredViewAsType(source, R.id.rlv_account_info, "field 'mRlvAccountInfo'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    BMMyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVBar = null;
    target.mImgBack = null;
    target.mTvAccountPrice = null;
    target.mRlvAccountInfo = null;
    target.mPtrLayout = null;
    target.mTvNoData = null;
  }
}
