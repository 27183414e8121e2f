/*
 * Final step of qualification: a page saying the materials await review. Both the title back
 * button and the next button just finish it. The presenter is attached during setup and detached
 * on destroy. The loading and error callbacks manage a single loading dialog, which is dismissed
 * before an error is shown.
 */
package com.talnozo.doctor.ui.doctor.authority.three;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import javax.inject.Inject;

/**
 * 资质认证第三步：材料已提交，等待审核。"完成"或返回关闭本页。
 */
public class BMAuthorityThreeActivity extends BaseActivity implements BMAuthorityThreeContract.View {

    @Inject
    BMAuthorityThreePresenter mPresenter;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.btn_next)
    Button btnNext;

    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_authority_three;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMAuthorityThreeComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, v -> finish());
        // The next button does nothing but close this page, like the back button.
        btnNext.setOnClickListener(v -> finish());
    }

    @Override
    public void bm_showLoading() {
        // Any dialog already showing is dismissed first, so only one is ever tracked in
        // mLoadingDialog.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable t) {
        // The dialog is hidden before the error is shown, so a failure never leaves it on screen.
        bm_hideLoading();
        bm_loadError(t);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops presenter callbacks from reaching a destroyed
        // activity.
        mPresenter.detachView();
        super.onDestroy();
    }
}
