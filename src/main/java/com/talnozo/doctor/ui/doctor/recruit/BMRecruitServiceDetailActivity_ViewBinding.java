/*
 * Connects the detail activity's view fields to its layout. The constructor finds each id under a
 * root view, checks its type and stores it in the matching field, and unbind clears them again.
 * The one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set. Binding must happen before any field is used, and unbind works only once.
 */
package com.talnozo.doctor.ui.doctor.recruit;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.WordWrapView;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMRecruitServiceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. A null value marks the bindings as cleared.
     */
    private BMRecruitServiceDetailActivity target;

    public BMRecruitServiceDetailActivity_ViewBinding(BMRecruitServiceDetailActivity target) {
        // The decor view holds the whole window hierarchy, so every id in the activity layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public BMRecruitServiceDetailActivity_ViewBinding(BMRecruitServiceDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type. A layout that drops one of these ids therefore fails at bind time.
        target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
        target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
        target.mTvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'mTvJobSalary'", TextView.class);
        target.mTvLabelLocation = Utils.findRequiredViewAsType(source, R.id.tv_label_location, "field 'mTvLabelLocation'", TextView.class);
        target.mTvLabelExperience = Utils.findRequiredViewAsType(source, R.id.tv_label_experience, "field 'mTvLabelExperience'", TextView.class);
        target.mTvLabelEducation = Utils.findRequiredViewAsType(source, R.id.tv_label_education, "field 'mTvLabelEducation'", TextView.class);
        target.mTvRecruitmentCompanies = Utils.findRequiredViewAsType(source, R.id.tv_recruitment_companies, "field 'mTvRecruitmentCompanies'", TextView.class);
        target.mWrapView = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mWrapView'", WordWrapView.class);
        target.mTvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'mTvJobAddress'", TextView.class);
        target.mTvNavigationGo = Utils.findRequiredViewAsType(source, R.id.tv_navigation_go, "field 'mTvNavigationGo'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mTbCommunicate = Utils.findRequiredViewAsType(source, R.id.btn_communicate, "field 'mTbCommunicate'", Button.class);
        target.mFlVideoContainer = Utils.findRequiredViewAsType(source, R.id.web_video_container, "field 'mFlVideoContainer'", FrameLayout.class);
        target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", NestedScrollView.class);
        target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", CardView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is set to null, so a second call finds null
        // and throws.
        BMRecruitServiceDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is set back to null, so code that reads the views after unbind gets null.
        target.uniteTitle = null;
        target.mTvJobName = null;
        target.mTvJobSalary = null;
        target.mTvLabelLocation = null;
        target.mTvLabelExperience = null;
        target.mTvLabelEducation = null;
        target.mTvRecruitmentCompanies = null;
        target.mWrapView = null;
        target.mTvJobAddress = null;
        target.mTvNavigationGo = null;
        target.mWebView = null;
        target.mTbCommunicate = null;
        target.mFlVideoContainer = null;
        target.mScrollLayout = null;
        target.cardBottom = null;
    }
}
