/*
 * Binds the views of the doctor profile layout to BMFragmentMine's fields and clears them again.
 * The constructor looks each id up inside the given root view and casts it to the field's type;
 * unbind nulls every field so the fragment keeps no view references once its layout is gone, and
 * it may run only once per binding.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.talnozo.doctor.R;

public class BMFragmentMine_ViewBinding implements Unbinder {
  private BMFragmentMine target;

  public BMFragmentMine_ViewBinding(BMFragmentMine target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the quoted field when the id is
    // absent from source, so a layout lacking any of these ids fails at bind time instead of
    // leaving a null field.
    target.mVBar = Utils.findRequiredView(source, R.id.v_bar, "field 'mVBar'");
    // The AsType variant also casts the found view, so an id attached to a different widget class
    // fails here too; mImageAvatar must be a CircleImageView in the layout.
    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.mImageAvatar, "field 'mImageAvatar'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textDepartment = Utils.findRequiredViewAsType(source, R.id.textDepartment, "field 'textDepartment'", TextView.class);
    target.textJobTitle = Utils.findRequiredViewAsType(source, R.id.textJobTitle, "field 'textJobTitle'", TextView.class);
    target.textHospitalName = Utils.findRequiredViewAsType(source, R.id.textHospitalName, "field 'textHospitalName'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.rlHaveInfo = Utils.findRequiredViewAsType(source, R.id.rl_have_info, "field 'rlHaveInfo'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.rlNoInfo = Utils.findRequiredViewAsType(source, R.id.rl_no_info, "field 'rlNoInfo'", RelativeLayout.class);
    target.tvApplyState = Utils.findRequiredViewAsType(source, R.id.tv_apply_state, "field 'tvApplyState'", TextView.class);
    target.rlNoState = Utils.findRequiredViewAsType(source, R.id.rl_no_state, "field 'rlNoState'", RelativeLayout.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.textHint, "field 'textHint'", TextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.mRlMineMenu = Utils.findRequiredViewAsType(source, R.id.rl_mine_menu, "field 'mRlMineMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMFragmentMine target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail on this check
    // rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVBar = null;
    target.mImageAvatar = null;
    target.textName = null;
    target.textDepartment = null;
    target.textJobTitle = null;
    target.textHospitalName = null;
    target.imgEdit = null;
    target.rlHaveInfo = null;
    target.tvLogin = null;
    target.rlNoInfo = null;
    target.tvApplyState = null;
    target.rlNoState = null;
    target.textHint = null;
    target.mTvSetting = null;
    target.mRlMineMenu = null;
  }
}
