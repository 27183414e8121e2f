/*
 * Looks up the work-setting screen's views by resource id, stores them in the activity's fields,
 * and clears those fields when unbind is called. The picture and video sections each get a
 * container, an open label, a switch and three description and price pairs (offline, first and
 * follow-up). The video section also gets a time label, and the report section gets an open label
 * and a switch.
 */
package com.talnozo.doctor.ui.doctor.worksetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMWorkSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the bindings as cleared and
   * makes a second unbind fail.
   */
  private BMWorkSettingActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set and must hold every id looked up below.
   */
  public BMWorkSettingActivity_ViewBinding(BMWorkSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is missing from source or the
   * view is not of the given class, and puts the quoted field text in the message. A layout change
   * that drops or retypes any of these ids therefore fails here, at bind time, rather than later
   * when the field is used.
   */
  public BMWorkSettingActivity_ViewBinding(BMWorkSettingActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.llPicSetting = Utils.findRequiredViewAsType(source, R.id.llTuSetting, "field 'llPicSetting'", LinearLayout.class);
    target.mTvPicOpen = Utils.findRequiredViewAsType(source, R.id.tv_tu_open, "field 'mTvPicOpen'", TextView.class);
    target.switchPic = Utils.findRequiredViewAsType(source, R.id.switch_tu, "field 'switchPic'", SwitchCompat.class);
    target.mTvPicOfflineDes = Utils.findRequiredViewAsType(source, R.id.tv_tu_offline_price_des, "field 'mTvPicOfflineDes'", TextView.class);
    target.mTvPicOfflinePrice = Utils.findRequiredViewAsType(source, R.id.tv_tu_offline_price, "field 'mTvPicOfflinePrice'", TextView.class);
    target.mTvPicFirstDes = Utils.findRequiredViewAsType(source, R.id.tv_tu_first_price_des, "field 'mTvPicFirstDes'", TextView.class);
    target.mTvPicFirstPrice = Utils.findRequiredViewAsType(source, R.id.tv_tu_first_price, "field 'mTvPicFirstPrice'", TextView.class);
    target.mTvPicFollowDes = Utils.findRequiredViewAsType(source, R.id.tv_tu_price_des, "field 'mTvPicFollowDes'", TextView.class);
    target.mTvPicFollowPrice = Utils.findRequiredViewAsType(source, R.id.tv_tu_price, "field 'mTvPicFollowPrice'", TextView.class);
    target.llVideoSetting = Utils.findRequiredViewAsType(source, R.id.llVideoSetting, "field 'llVideoSetting'", LinearLayout.class);
    target.mTvVideoOpen = Utils.findRequiredViewAsType(source, R.id.tv_video_open, "field 'mTvVideoOpen'", TextView.class);
    target.switchVideo = Utils.findRequiredViewAsType(source, R.id.switch_video, "field 'switchVideo'", SwitchCompat.class);
    target.mTvVideoOfflineDes = Utils.findRequiredViewAsType(source, R.id.tv_video_offline_price_des, "field 'mTvVideoOfflineDes'", TextView.class);
    target.mTvVideoOfflinePrice = Utils.findRequiredViewAsType(source, R.id.tv_video_offline_price, "field 'mTvVideoOfflinePrice'", TextView.class);
    target.mTvVideoFirstDes = Utils.findRequiredViewAsType(source, R.id.tv_video_first_price_des, "field 'mTvVideoFirstDes'", TextView.class);
    target.mTvVideoFirstPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_first_price, "field 'mTvVideoFirstPrice'", TextView.class);
    target.mTvVideoFollowDes = Utils.findRequiredViewAsType(source, R.id.tv_video_price_des, "field 'mTvVideoFollowDes'", TextView.class);
    target.mTvVideoFollowPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'mTvVideoFollowPrice'", TextView.class);
    target.textViewVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'textViewVideoTime'", TextView.class);
    target.mTvReportOpen = Utils.findRequiredViewAsType(source, R.id.tv_report_open, "field 'mTvReportOpen'", TextView.class);
    target.switchReport = Utils.findRequiredViewAsType(source, R.id.switch_report, "field 'switchReport'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are released, so a
    // repeat call sees null and throws instead of running a second time.
    BMWorkSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the activity keeps no view references after
    // unbinding; any field added to the constructor needs a matching line here.
    target.title = null;
    target.llPicSetting = null;
    target.mTvPicOpen = null;
    target.switchPic = null;
    target.mTvPicOfflineDes = null;
    target.mTvPicOfflinePrice = null;
    target.mTvPicFirstDes = null;
    target.mTvPicFirstPrice = null;
    target.mTvPicFollowDes = null;
    target.mTvPicFollowPrice = null;
    target.llVideoSetting = null;
    target.mTvVideoOpen = null;
    target.switchVideo = null;
    target.mTvVideoOfflineDes = null;
    target.mTvVideoOfflinePrice = null;
    target.mTvVideoFirstDes = null;
    target.mTvVideoFirstPrice = null;
    target.mTvVideoFollowDes = null;
    target.mTvVideoFollowPrice = null;
    target.textViewVideoTime = null;
    target.mTvReportOpen = null;
    target.switchReport = null;
  }
}
