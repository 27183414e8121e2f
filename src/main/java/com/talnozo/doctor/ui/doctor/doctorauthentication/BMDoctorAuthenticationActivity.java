/*
 * Hosts a two-page doctor authentication screen: a ViewPager holding a basic-info fragment and an
 * authorization fragment, switched either by tapping the two header TextViews or by swiping. Tab
 * taps and page-selection callbacks both recolor the two headers, so the headers stay in step with
 * the visible page. bm_initInjector builds a component that injects the presenter and is returned
 * by getComponent; that component also declares inject methods for both page fragments.
 * bm_initUiAndListener needs injection to have happened first, because it calls
 * mPresenter.attachView. A BMChangeEvent of type 1 triggers a doctor-info reload, and every
 * activity result is passed on to each page.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.eventbus.BMChangeEvent;
import com.talnozo.doctor.injector.HasComponent;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.adapter.BMImagePageAdapter;
import com.talnozo.doctor.ui.doctor.doctorauthentication.auth.BMDoctorAuthenticationAuthFragment;
import com.talnozo.doctor.ui.doctor.doctorauthentication.basic.BMDoctorAuthenticationFragment;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证页面
 */
public class BMDoctorAuthenticationActivity extends BaseActivity implements View.OnClickListener, HasComponent<BMDoctorAuthenticationComponent>, BMDoctorAuthenticationContract.View {

    /**
     * Set by the component's inject call in bm_initInjector and null before it.
     */
    @Inject
    BMDoctorAuthenticationPresenter mPresenter;
    /**
     * Kept after injection so getComponent returns the same instance that injected this activity.
     */
    private BMDoctorAuthenticationComponent mComponent;
    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.basicInfo)
    TextView basicInfo;
    @BindView(R.id.authorizationInfo)
    TextView authorizationInfo;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page list in adapter order. Indexes 0 and 1 here must match the indexes used by onClick and
     * onPageSelected, and onActivityResult walks this list.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private BMImagePageAdapter mAdapter;

    @Override
    protected void bm_initInjector() {
        // All of the presenter's dependencies come from the application component. The builder
        // only null-checks the activity module and the screen module and does not keep them.
        mComponent = DaggerBMDoctorAuthenticationComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .bMDoctorAuthenticationMoudle(new BMDoctorAuthenticationMoudle(BMDoctorAuthenticationActivity.this))
                .build();
        mComponent.inject(this);
    }

    /**
     * Runs on the main thread for each BMChangeEvent delivered to this activity. Only change type
     * 1 is handled, and it asks the presenter to refetch doctor info. Null events and other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMChangeEvent event) {
        if (event != null) {
            switch (event.getChangeType()) {
                case 1:
                    mPresenter.bm_getDoctorInfo();
                    break;
            }
        }
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attaches before anything can trigger bm_getDoctorInfo, whose error path calls back into
        // this view.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());
        basicInfo.setOnClickListener(this);
        authorizationInfo.setOnClickListener(this);
        // Page 0 is the basic info, page 1 the certificates (the second tab).
        BMDoctorAuthenticationFragment fragment = new BMDoctorAuthenticationFragment();
        fragments.add(fragment);
        fragments.add(new BMDoctorAuthenticationAuthFragment());
        // The adapter receives the pages in the order they were added above.
        mAdapter = new BMImagePageAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(mAdapter);
        // A limit of 1 keeps one page on each side of the current one alive, so with two pages the
        // page not shown is kept as well.
        viewpager.setOffscreenPageLimit(1);
        // Swipes reach BMMyOnPageChangeListener, which applies the same header colors that onClick
        // does.
        viewpager.addOnPageChangeListener(new BMMyOnPageChangeListener());
    }

    @Override
    public BMDoctorAuthenticationComponent getComponent() {
        return mComponent;
    }

    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_onError(Throwable e) {
        // Errors from the presenter's reload go to the base class handler bm_loadError.
        bm_loadError(e);
    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_doctor_authentication;
    }

    /**
     * The tapped header gets #0E7AFA and the other gets #191919, then the pager moves. When the
     * page actually changes, setCurrentItem also fires onPageSelected, which applies the same
     * colors again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.basicInfo:
                basicInfo.setTextColor(Color.parseColor("#0E7AFA"));
                authorizationInfo.setTextColor(Color.parseColor("#191919"));
                viewpager.setCurrentItem(0);
                break;
            case R.id.authorizationInfo:
                basicInfo.setTextColor(Color.parseColor("#191919"));
                authorizationInfo.setTextColor(Color.parseColor("#0E7AFA"));
                viewpager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Keeps the header colors matched to the page after a swipe. Only positions 0 and 1 are
     * handled, one for each page.
     */
    public class BMMyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {

            switch (position) {
                case 0:
                    basicInfo.setTextColor(Color.parseColor("#0E7AFA"));
                    authorizationInfo.setTextColor(Color.parseColor("#191919"));
                    break;
                case 1:
                    basicInfo.setTextColor(Color.parseColor("#191919"));
                    authorizationInfo.setTextColor(Color.parseColor("#0E7AFA"));
                    break;
            }
        }
    }

    /**
     * Every result reaches each fragment, including results meant for the other page, so each
     * fragment has to check requestCode itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!fragments.isEmpty()) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onActivityResult(requestCode, resultCode, data);
            }

        }
    }
}
