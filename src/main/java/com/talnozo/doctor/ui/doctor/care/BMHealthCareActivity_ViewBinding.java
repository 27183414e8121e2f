/*
 * Binds BMHealthCareActivity's four view fields by id from a source view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the source, so it has to
 * run after the content view is set.
 */
package com.talnozo.doctor.ui.doctor.care;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMHealthCareActivity_ViewBinding implements Unbinder {
    private BMHealthCareActivity target;

    public BMHealthCareActivity_ViewBinding(BMHealthCareActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public BMHealthCareActivity_ViewBinding(BMHealthCareActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, when the id is missing or
        // the view has a different type.
        target.mVBar = Utils.findRequiredView(source, R.id.vBar, "field 'mVBar'");
        target.mRlvReplyList = Utils.findRequiredViewAsType(source, R.id.rlv_reply_list, "field 'mRlvReplyList'", RecyclerView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BMHealthCareActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVBar = null;
        target.mRlvReplyList = null;
        target.mPtrLayout = null;
        target.mRlNoData = null;
    }
}
