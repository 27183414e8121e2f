/*
 * Binds the activity's view fields to views in its layout by resource id and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. Every lookup is required: a missing id or a view of the wrong type
 * throws during construction, with the quoted field name in the message. unbind may run only once,
 * and afterwards every bound field on the activity is null.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.talnozo.doctor.R;

public class BMGraphicInquiryActivity_ViewBinding implements Unbinder {
  private BMGraphicInquiryActivity target;

  public BMGraphicInquiryActivity_ViewBinding(BMGraphicInquiryActivity target) {
    // Searching the decor view means the content view must already be set before this constructor
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BMGraphicInquiryActivity_ViewBinding(BMGraphicInquiryActivity target, View source) {
    this.target = target;

    // The quoted string is used only to build the exception message when the view is absent or of
    // another class.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.tvRightEnd = Utils.findRequiredViewAsType(source, R.id.tvRightEnd, "field 'tvRightEnd'", TextView.class);
    target.imgPull = Utils.findRequiredViewAsType(source, R.id.imgPull, "field 'imgPull'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.imgClock = Utils.findRequiredViewAsType(source, R.id.imgClock, "field 'imgClock'", ImageView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.textState, "field 'textState'", TextView.class);
    target.textCountDown = Utils.findRequiredViewAsType(source, R.id.textCountDown, "field 'textCountDown'", TextView.class);
    // From here on several layout ids are snake_case while the fields are camelCase, so renaming
    // an id in the layout also needs the matching change here.
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chatLayout, "field 'chatLayout'", ChatLayout.class);
    target.llAcceptsState = Utils.findRequiredViewAsType(source, R.id.ll_accepts_state, "field 'llAcceptsState'", LinearLayout.class);
    target.tvAcceptsHint = Utils.findRequiredViewAsType(source, R.id.tv_accepts_hint, "field 'tvAcceptsHint'", TextView.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btnReject'", Button.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnAccept'", Button.class);
    target.mTvChatRecords = Utils.findRequiredViewAsType(source, R.id.tv_chat_records, "field 'mTvChatRecords'", TextView.class);
    target.mLlVideoTipRoot = Utils.findRequiredViewAsType(source, R.id.ll_video_tip_root, "field 'mLlVideoTipRoot'", LinearLayout.class);
    target.mTvSwitchingConsultations = Utils.findRequiredViewAsType(source, R.id.tv_switching_consultations, "field 'mTvSwitchingConsultations'", TextView.class);
  }

  @Override
  public void unbind() {
    BMGraphicInquiryActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call already dropped
    // the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling each field lets the views be reclaimed even if the activity object lives on; code
    // that reads these fields after unbind sees null.
    target.imgBack = null;
    target.textTitle = null;
    target.tvRightEnd = null;
    target.imgPull = null;
    target.rlHead = null;
    target.imgClock = null;
    target.textState = null;
    target.textCountDown = null;
    target.llHead = null;
    target.chatLayout = null;
    target.llAcceptsState = null;
    target.tvAcceptsHint = null;
    target.btnReject = null;
    target.btnAccept = null;
    target.mTvChatRecords = null;
    target.mLlVideoTipRoot = null;
    target.mTvSwitchingConsultations = null;
  }
}
