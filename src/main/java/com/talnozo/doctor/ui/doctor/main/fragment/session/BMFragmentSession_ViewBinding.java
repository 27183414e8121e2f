/*
 * Binds the consultation list layout to BMFragmentSession's fields and releases them. The
 * constructor resolves each id within source, casting to the declared widget type; unbind drops
 * the stored target and then nulls every field so the fragment no longer references views of a
 * destroyed layout.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.session;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMFragmentSession_ViewBinding implements Unbinder {
  private BMFragmentSession target;

  public BMFragmentSession_ViewBinding(BMFragmentSession target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if its id is missing or,
    // for the AsType calls, if the view has a different class, so a layout mismatch fails during
    // binding.
    target.viewStateBar = Utils.findRequiredView(source, R.id.view_state_bar, "field 'viewStateBar'");
    target.mTvActionBar = Utils.findRequiredViewAsType(source, R.id.tv_action_bar, "field 'mTvActionBar'", TextView.class);
    // mPtrLayout must be a MyPtrClassicFrameLayout, or a subclass of it, in the layout for this
    // cast to succeed.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
    target.mRlSessionWait = Utils.findRequiredViewAsType(source, R.id.rl_session_wait, "field 'mRlSessionWait'", FrameLayout.class);
    target.mRlSessionIng = Utils.findRequiredViewAsType(source, R.id.rl_session_ing, "field 'mRlSessionIng'", RelativeLayout.class);
    target.mRlSessionEnd = Utils.findRequiredViewAsType(source, R.id.rl_session_end, "field 'mRlSessionEnd'", RelativeLayout.class);
    target.mRlVideoWait = Utils.findRequiredViewAsType(source, R.id.rl_video_wait, "field 'mRlVideoWait'", FrameLayout.class);
    target.mTvWaitNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_num, "field 'mTvWaitNum'", TextView.class);
    target.mTvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'mTvVideoNum'", TextView.class);
    target.mRlvSession = Utils.findRequiredViewAsType(source, R.id.rlv_session, "field 'mRlvSession'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMFragmentSession target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStateBar = null;
    target.mTvActionBar = null;
    target.mPtrLayout = null;
    target.missTu = null;
    target.mRlSessionWait = null;
    target.mRlSessionIng = null;
    target.mRlSessionEnd = null;
    target.mRlVideoWait = null;
    target.mTvWaitNum = null;
    target.mTvVideoNum = null;
    target.mRlvSession = null;
  }
}
