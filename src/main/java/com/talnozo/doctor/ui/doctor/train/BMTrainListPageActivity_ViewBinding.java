package com.talnozo.doctor.ui.doctor.train;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

/**
 * Finds the training home screen's title bar, both RecyclerViews, both section title rows and both
 * more buttons by id, and assigns them to the activity's fields. unbind later nulls every one of
 * those fields. All lookups happen in the constructor. Because unbind clears the stored target, it
 * can succeed only once.
 */
public class BMTrainListPageActivity_ViewBinding implements Unbinder {
  private BMTrainListPageActivity target;

  public BMTrainListPageActivity_ViewBinding(BMTrainListPageActivity target) {
    // With only the activity given, the window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BMTrainListPageActivity_ViewBinding(BMTrainListPageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class. The quoted field name appears in the error message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mRvPremiumList = Utils.findRequiredViewAsType(source, R.id.rv_premium_list, "field 'mRvPremiumList'", RecyclerView.class);
    target.mRvSpecialList = Utils.findRequiredViewAsType(source, R.id.rv_special_list, "field 'mRvSpecialList'", RecyclerView.class);
    target.mRlTitlePremium = Utils.findRequiredViewAsType(source, R.id.rl_title_premium, "field 'mRlTitlePremium'", RelativeLayout.class);
    target.mRlTitleSpecial = Utils.findRequiredViewAsType(source, R.id.rl_title_special, "field 'mRlTitleSpecial'", RelativeLayout.class);
    target.mTvMorePremium = Utils.findRequiredViewAsType(source, R.id.tv_more_premium, "field 'mTvMorePremium'", TextView.class);
    target.mTvMoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_more_special, "field 'mTvMoreSpecial'", TextView.class);
  }

  @Override
  public void unbind() {
    BMTrainListPageActivity target = this.target;
    // A null target means the fields were already cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; after this, any code that
    // touches them will hit null.
    target.uniteTitle = null;
    target.mRvPremiumList = null;
    target.mRvSpecialList = null;
    target.mRlTitlePremium = null;
    target.mRlTitleSpecial = null;
    target.mTvMorePremium = null;
    target.mTvMoreSpecial = null;
  }
}
