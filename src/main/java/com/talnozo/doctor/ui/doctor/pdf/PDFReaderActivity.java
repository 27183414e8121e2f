/*
 * Shows a remote PDF whose URL and display name arrive as intent extras. A pager downloads the
 * file. On success, an adapter over the saved file is attached and the pager is added to the root
 * layout. A loading dialog covers the download and is dismissed on success or failure. The
 * presenter is attached so it can deliver extracted text into a text view.
 */
package com.talnozo.doctor.ui.doctor.pdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.pdf.view.BMPDFViewPager;
import com.talnozo.doctor.util.PDFFileUtil;
import com.talnozo.doctor.view.title.UniteTitle;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import javax.inject.Inject;

public class PDFReaderActivity extends BaseActivity implements BMPDFReaderContract.View {

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.rlRoot)
    RelativeLayout mRlRoot;
    @BindView(R.id.tv_pdf_text)
    TextView mTvPDFText;

    @BindView(R.id.scroll_layout)
    NestedScrollView scrollView;

    private BMLoadingDialog mLoadingDialog;
    private BMPDFViewPager pdfViewPager;
    private PDFPagerAdapter mAdapter;
    private boolean isTextMode = false;

    @Inject
    BMPDFReaderPresenter mPresenter;


    /**
     * The extra keys written here must match the ones read in bm_initUiAndListener, or the screen
     * opens with a null URL and the default title.
     */
    public static void forward(Context context, String pdfUrl, String fileName) {
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", pdfUrl);
        bundle.putString("pdfFileName", fileName);
        Intent intent = new Intent(context, PDFReaderActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void bm_initInjector() {
        // The builder calls can come in any order, but build fails unless applicationComponent was
        // supplied.
        DaggerBMPDFReaderComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);

    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());
        String pdfUrl = getIntent().getStringExtra("pdfUrl");
        String pdfFileName = getIntent().getStringExtra("pdfFileName");
        // An absent or empty file name falls back to a fixed preview label.
        uniteTitle.setTitleName(TextUtils.isEmpty(pdfFileName) ? "预览" : pdfFileName);
        bm_showLoading();
        // The pager is built once per activity instance. Its listener routes a finished download
        // to loadSuccess and a failed one to bm_onError, and ignores progress.
        if (null == pdfViewPager) {
            pdfViewPager = new BMPDFViewPager(this, pdfUrl, new DownloadFile.Listener() {
                @Override
                public void onSuccess(String url, String destinationPath) {
                    loadSuccess(url);
                }

                @Override
                public void onFailure(Exception e) {
                    bm_onError(e);
                }

                @Override
                public void onProgressUpdate(int progress, int total) {

                }
            });
        }
    }

    /**
     * Creates the adapter only once, keyed by the file name taken from the downloaded URL. Any
     * exception while building or attaching the pager is reported as a short toast with its
     * message instead of propagating.
     */
    private void loadSuccess(String url) {
        bm_hideLoading();
        try {
            if (null == mAdapter) {
                mAdapter = new PDFPagerAdapter(this, PDFFileUtil.extractFileNameFromURL(url));
            }

            pdfViewPager.setAdapter(mAdapter);
            mRlRoot.addView(pdfViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            ToastUtil.toastShortMessage("PDF文件异常：" + e.getMessage());
        }
    }


    @Override
    public void bm_showLoading() {
        // Replaces any previous dialog so only the newest is tracked. An earlier dialog that is no
        // longer showing is simply dropped.
        if (null != mLoadingDialog) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only when a showing dialog is dismissed.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        // Reporting goes through the base class before the loading dialog is closed.
        bm_loadError(e);
        bm_hideLoading();
    }

    @Override
    public void bm_onPDFTextSuccess(String data) {
        mTvPDFText.setText(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the pager and any other child views from the root layout.
        mRlRoot.removeAllViews();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_pdf_reader;
    }
}
