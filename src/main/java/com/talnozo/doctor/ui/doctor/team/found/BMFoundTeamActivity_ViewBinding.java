/*
 * Binds the views of BMFoundTeamActivity with ButterKnife. The constructor looks up each required
 * view by id under the source view and stores it, cast to its type, in the activity's fields.
 * unbind() clears those fields again and may run only once.
 */
package com.talnozo.doctor.ui.doctor.team.found;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMFoundTeamActivity_ViewBinding implements Unbinder {
  private BMFoundTeamActivity target;

  public BMFoundTeamActivity_ViewBinding(BMFoundTeamActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMFoundTeamActivity_ViewBinding(BMFoundTeamActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // field name is used in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editIntroduce = Utils.findRequiredViewAsType(source, R.id.editIntroduce, "field 'editIntroduce'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.ImageDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.ImageDoctorAvatar, "field 'ImageDoctorAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    BMFoundTeamActivity target = this.target;
    // A second unbind() fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the bound views.
    target.title = null;
    target.editName = null;
    target.editIntroduce = null;
    target.text3 = null;
    target.ImageDoctorAvatar = null;
    target.textName = null;
    target.text4 = null;
    target.mRecyclerView = null;
    target.btnSave = null;
  }
}
