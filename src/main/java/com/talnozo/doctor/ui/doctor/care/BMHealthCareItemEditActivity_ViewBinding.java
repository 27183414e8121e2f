/*
 * Binds and clears the view fields of the item edit activity. The one-argument constructor
 * searches from the window's decor view; the two-argument one looks up each id and assigns the
 * matching field, failing with the field name in the message if a view is absent or of another
 * type. unbind sets the fields and the stored target to null so the views can be released.
 */
package com.talnozo.doctor.ui.doctor.care;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMHealthCareItemEditActivity_ViewBinding implements Unbinder {
    private BMHealthCareItemEditActivity target;

    @UiThread
    public BMHealthCareItemEditActivity_ViewBinding(BMHealthCareItemEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BMHealthCareItemEditActivity_ViewBinding(BMHealthCareItemEditActivity target, View source) {
        this.target = target;

        // mVBar is taken as a plain View, so no type check is made for it.
        target.mVBar = Utils.findRequiredView(source, R.id.vBar, "field 'mVBar'");
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        target.mTvProjectDes = Utils.findRequiredViewAsType(source, R.id.tv_project_des, "field 'mTvProjectDes'", TextView.class);
        target.mTvDosageForm = Utils.findRequiredViewAsType(source, R.id.tv_dosage_form, "field 'mTvDosageForm'", TextView.class);
        target.mTvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'mTvProjectPrice'", TextView.class);
        target.mTvMedicinalUnit = Utils.findRequiredViewAsType(source, R.id.tv_medicinal_unit, "field 'mTvMedicinalUnit'", TextView.class);
        target.mRvMedicinalList = Utils.findRequiredViewAsType(source, R.id.rv_medicinal_list, "field 'mRvMedicinalList'", RecyclerView.class);
        target.mBtGoBuild = Utils.findRequiredViewAsType(source, R.id.bt_go_build, "field 'mBtGoBuild'", Button.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BMHealthCareItemEditActivity target = this.target;
        // A second unbind call throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVBar = null;
        target.mTvProjectName = null;
        target.mTvProjectDes = null;
        target.mTvDosageForm = null;
        target.mTvProjectPrice = null;
        target.mTvMedicinalUnit = null;
        target.mRvMedicinalList = null;
        target.mBtGoBuild = null;

    }
}
