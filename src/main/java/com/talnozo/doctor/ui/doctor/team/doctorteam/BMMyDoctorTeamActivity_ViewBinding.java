/*
 * Binds the team screen's views to fields of the activity by resource id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root, so the layout must already be set before binding.
 * Every lookup is required: a missing id or a view of the wrong class throws at once, naming the
 * field in the message. A binding instance can be unbound only once.
 */
package com.talnozo.doctor.ui.doctor.team.doctorteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMMyDoctorTeamActivity_ViewBinding implements Unbinder {
  /**
   * This is held until unbind, and null afterwards marks the binding as cleared.
   */
  private BMMyDoctorTeamActivity target;

  public BMMyDoctorTeamActivity_ViewBinding(BMMyDoctorTeamActivity target) {
    // The lookup searches the whole window decor, so calling this before the content view is set
    // makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public BMMyDoctorTeamActivity_ViewBinding(BMMyDoctorTeamActivity target, View source) {
    this.target = target;

    // Lookups run in declaration order and stop at the first failure, leaving the later fields
    // unset; the quoted string is used only in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.ImageAvatar = Utils.findRequiredViewAsType(source, R.id.ImageAvatar, "field 'ImageAvatar'", ImageView.class);
    target.textTeamName = Utils.findRequiredViewAsType(source, R.id.textTeamName, "field 'textTeamName'", TextView.class);
    target.textInvite = Utils.findRequiredViewAsType(source, R.id.textInvite, "field 'textInvite'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.textEdit, "field 'textEdit'", TextView.class);
    target.textTeamIntroduce = Utils.findRequiredViewAsType(source, R.id.textTeamIntroduce, "field 'textTeamIntroduce'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.tvTu = Utils.findRequiredViewAsType(source, R.id.tv_tu, "field 'tvTu'", TextView.class);
    target.switchTu = Utils.findRequiredViewAsType(source, R.id.switch_tu, "field 'switchTu'", Switch.class);
    // view1 and view2 are taken as plain View with no type check, so any widget with that id is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvPriceDes = Utils.findRequiredViewAsType(source, R.id.tv_price_des, "field 'tvPriceDes'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.ImageDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.ImageDoctorAvatar, "field 'ImageDoctorAvatar'", ImageView.class);
    target.textDoctorName = Utils.findRequiredViewAsType(source, R.id.textDoctorName, "field 'textDoctorName'", TextView.class);
    target.textOffice = Utils.findRequiredViewAsType(source, R.id.textOffice, "field 'textOffice'", TextView.class);
    target.textJob = Utils.findRequiredViewAsType(source, R.id.textJob, "field 'textJob'", TextView.class);
    target.textHospital = Utils.findRequiredViewAsType(source, R.id.textHospital, "field 'textHospital'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.textExit = Utils.findRequiredViewAsType(source, R.id.textExit, "field 'textExit'", TextView.class);
    target.textTeamCount = Utils.findRequiredViewAsType(source, R.id.textTeamCount, "field 'textTeamCount'", TextView.class);
    target.llExit = Utils.findRequiredViewAsType(source, R.id.llExit, "field 'llExit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMMyDoctorTeamActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding drops its own reference while the local
    // copy is used to null the fields.
    this.target = null;

    // Nulling every field lets the views be collected while the activity object lives on; any
    // later access fails with a NullPointerException instead of reaching stale views.
    target.title = null;
    target.ImageAvatar = null;
    target.textTeamName = null;
    target.textInvite = null;
    target.text1 = null;
    target.textEdit = null;
    target.textTeamIntroduce = null;
    target.text2 = null;
    target.tvTu = null;
    target.switchTu = null;
    target.view1 = null;
    target.tvPriceDes = null;
    target.textPrice = null;
    target.text3 = null;
    target.ImageDoctorAvatar = null;
    target.textDoctorName = null;
    target.textOffice = null;
    target.textJob = null;
    target.textHospital = null;
    target.view2 = null;
    target.mRecyclerView = null;
    target.textExit = null;
    target.textTeamCount = null;
    target.llExit = null;
  }
}
