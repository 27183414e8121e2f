/*
 * Connects the add-herbs activity to the views in its layout. The constructors look up the title
 * bar, the search box, the two lists, the empty-state text and the save button, and store them in
 * the activity's fields. unbind sets those fields back to null. The one-argument constructor
 * searches the activity's window; the two-argument one searches any root it is given. After unbind
 * the binding holds no reference to the activity.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.addherbs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMChineseMedicineMedicalAddHerbsActivity_ViewBinding implements Unbinder {
  private BMChineseMedicineMedicalAddHerbsActivity target;

  public BMChineseMedicineMedicalAddHerbsActivity_ViewBinding(
      BMChineseMedicineMedicalAddHerbsActivity target) {
    // Looks up views from the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is stored before the lookups. If a lookup throws, the fields bound before it keep their
   * views and the rest stay unset.
   */
  public BMChineseMedicineMedicalAddHerbsActivity_ViewBinding(
      BMChineseMedicineMedicalAddHerbsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another type, naming the field in the message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mEtSearchHerbs = Utils.findRequiredViewAsType(source, R.id.et_search_herbs, "field 'mEtSearchHerbs'", EditText.class);
    target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
    target.mRvSelectedHerbs = Utils.findRequiredViewAsType(source, R.id.rv_selected_herbs, "field 'mRvSelectedHerbs'", RecyclerView.class);
    target.mTvNoSelected = Utils.findRequiredViewAsType(source, R.id.tv_no_selected, "field 'mTvNoSelected'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    BMChineseMedicineMedicalAddHerbsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; code in the activity that touches them after
    // unbind gets null.
    target.uniteTitle = null;
    target.mEtSearchHerbs = null;
    target.mRvSearchResult = null;
    target.mRvSelectedHerbs = null;
    target.mTvNoSelected = null;
    target.mTvSave = null;
  }
}
