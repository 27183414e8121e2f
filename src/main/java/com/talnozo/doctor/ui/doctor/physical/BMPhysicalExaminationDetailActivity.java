/*
 * Shows one package's details from a serializable intent extra and can return that same object to
 * the caller as the result. It reads the extras, shows or hides the send bar, and closes with a
 * toast if no detail object arrived. Otherwise it fills in the title, the subtitle, a joined
 * suitable-people line and a column of images loaded with Glide. Pressing send returns RESULT_OK
 * with the object under the same key it arrived with.
 */
package com.talnozo.doctor.ui.doctor.physical;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.PhysicalExaminationDetailBean;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.List;

/**
 * 体检详情
 */
public class BMPhysicalExaminationDetailActivity extends BaseActivity {
    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.tv_package_name)
    TextView mTvPackageName;
    @BindView(R.id.tv_package_dec)
    TextView mTvPackageDec;
    @BindView(R.id.tv_suitability_people)
    TextView mTvSuitabilityPeople;
    @BindView(R.id.ll_detail_image)
    LinearLayout mLlDetailImage;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_physicale_examination_detail;
    }

    /**
     * Nothing is injected; this screen works only from intent data.
     */
    @Override
    protected void bm_initInjector() {

    }

    @Override
    protected void bm_initUiAndListener() {
        PhysicalExaminationDetailBean detailBean = (PhysicalExaminationDetailBean) getIntent().getSerializableExtra("detailBean");
        // Defaults to true, so callers that omit the flag get the send bar.
        boolean showSendMenu = getIntent().getBooleanExtra("showSendMenu", true);
        View sendView = findViewById(R.id.rl_send_root);
        sendView.setVisibility(showSendMenu ? View.VISIBLE : View.GONE);
        uniteTitle.setBackListener(-1, v -> {
            finish();
        });
        // Without the bean, the screen shows a toast and finishes. The return stops the remaining
        // setup from reading detailBean.
        if (null == detailBean) {
            ToastUtil.showToast("详情数据异常");
            finish();
            return;
        }
        // detailBean is effectively final, so the click handler can capture it and return it under
        // the key detailBean with RESULT_OK.
        findViewById(R.id.btn_send).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("detailBean", detailBean);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mTvPackageName.setText(detailBean.getProductTitle());
        mTvPackageDec.setText(detailBean.getProductSubtitle());
        // Entries are joined with a bar and no trailing bar. For the list [A, B, C] the text ends
        // in A|B|C, and an empty list leaves just the label.
        StringBuilder sb = new StringBuilder("适合人群：");
        for (int i = 0; i < detailBean.getSuitableCrowd().size(); i++) {
            sb.append(detailBean.getSuitableCrowd().get(i));
            if (i < detailBean.getSuitableCrowd().size() - 1) {
                sb.append("|");
            }
        }
        mTvSuitabilityPeople.setText(sb.toString());
        // Cleared first so the column holds only this bean's images.
        mLlDetailImage.removeAllViews();
        List<String> iamgeList = detailBean.getImageDetail().getProductIntroduceImgList();
        // Each URL gets its own ImageView, added at once in list order. Glide fills each view
        // later, so the column keeps the list order rather than the order in which images finish
        // loading.
        if (!iamgeList.isEmpty()) {
            for (int i = 0; i < iamgeList.size(); i++) {
                ImageView imageView = new ImageView(getViewContext());
                // adjustViewBounds lets the view resize its bounds to keep the bitmap's aspect
                // ratio, and FIT_XY then stretches the bitmap to fill those bounds.
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Loading into a CustomTarget means the bitmap is set by hand in onResourceReady.
                // The placeholder goes to the target's onLoadStarted, which this target does not
                // override, and onLoadCleared leaves the current bitmap in place.
                Glide.with(getViewContext()).asBitmap().load(iamgeList.get(i)).placeholder(R.drawable.icon_image_loading).into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
                mLlDetailImage.addView(imageView);
            }
        }
    }
}
