/*
 * Lists the doctor's quick replies and lets the user pick, create, edit or delete one, forwarding
 * each change to BMQuickReplyPresenter. Dagger injects the presenter in bm_initInjector, the view
 * attaches itself, and a LoadMoreWrapper around QuickReplyListAdapter asks the presenter for
 * further pages. Add and edit both open BMEditQuickReplyActivity with request code 1001, and its
 * result is turned into a parameter map and an add or edit call. The presenter answers through the
 * View callbacks: list pages arrive in onQuickReplyListSuccess, paging state in bm_onLoadCompleted
 * and failures in bm_onError.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.talnozo.doctor.R;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMCommonDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.adapter.QuickReplyListAdapter;
import com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.model.QuickReplyInfoBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * @description: 快捷回复语列表
 */
public class BMQuickReplyActivity extends BaseActivity implements BMQuickReplyContract.View {
    @Inject
    BMQuickReplyPresenter mPresenter;

    @BindView(R.id.tvRightEnd)
    TextView mTvAddNewReply; //添加新回复语

    @BindView(R.id.rlv_reply_list)
    RecyclerView mRlvReplyList; //回复语列表

    /**
     * The wrapper below holds this adapter, so data changes are announced through the wrapper, not
     * through the adapter itself.
     */
    private QuickReplyListAdapter mAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Only one loading dialog is referenced at a time; see bm_showLoading.
     */
    private BMLoadingDialog mLoadingDialog;

    @Override
    protected void bm_initInjector() {
        DaggerBMQuickReplyComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached before any listener can reach the presenter, because the presenter's callbacks
        // call into this view.
        mPresenter.attachView(this);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvAddNewReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BMQuickReplyActivity.this, BMEditQuickReplyActivity.class);
                intent.putExtra("isNew", true);
                // Uses the same request code as editing; the returned "isNew" flag tells
                // onActivityResult which call to make.
                startActivityForResult(intent, 1001);
            }
        });
        mRlvReplyList.setLayoutManager(new LinearLayoutManager(this));
        // Built only when no adapter exists, so a repeat call keeps the existing list and
        // listeners.
        if (null == mAdapter) {
            mAdapter = new QuickReplyListAdapter();
            mAdapter.setOnReplyItemClickListener(new QuickReplyListAdapter.onReplyItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Picking a row ends this screen and hands the chosen Rows object to the
                    // caller under "data".
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) mAdapter.getInfoList().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onEditClick(int position) {
                    Intent intent = new Intent(BMQuickReplyActivity.this, BMEditQuickReplyActivity.class);
                    intent.putExtra("isNew", false);
                    intent.putExtra("data", (Serializable) mAdapter.getInfoList().get(position));
                    startActivityForResult(intent, 1001);
                }

                @Override
                public void onDeleteClick(int position) {
                    final BMCommonDialog commonDialog = new BMCommonDialog(BMQuickReplyActivity.this, "确认删除？", R.style.dialog_physician_certification);
                    commonDialog.getWindow().getDecorView().setSystemUiVisibility(2);
                    commonDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            commonDialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                        }
                    });
                    commonDialog.setOnItemClickListener(new BMCommonDialog.ItemClickListener() {
                        @Override
                        public void bm_cancel() {
                            commonDialog.dismiss();
                        }

                        @Override
                        public void bm_save() {
                            commonDialog.dismiss();
                            // The id is read from the list when the user confirms, using the
                            // position from when the dialog opened; on success the presenter
                            // reloads page 1.
                            mPresenter.delQuickReply(((QuickReplyInfoBean.Rows) mAdapter.getInfoList().get(position)).getId());
                        }
                    });
                    commonDialog.show();
                }
            });
        }

        if (null == loadMoreWrapper) {
            // Wraps the adapter so a footer view is shown, and reaching it calls
            // onLoadMoreRequested.
            loadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
            loadMoreWrapper.setLoadMoreView(LayoutInflater.from(this).inflate(R.layout.footer_view_load_more, mRlvReplyList, false));
            loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Advances the presenter's page counter and fetches that page.
                    mPresenter.bm_onLoadMore();
                }
            });
        }
        // The RecyclerView gets the wrapper, not the raw adapter.
        mRlvReplyList.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void onQuickReplyListSuccess(QuickReplyInfoBean replyInfoBean, int page) {
        // Page 1 comes from a reload after add, edit or delete, so the old rows are cleared before
        // the new ones are set; for other pages the existing list is left in place before
        // setInfoData.
        if (page == 1) {
            mAdapter.getInfoList().clear();
        }
        mAdapter.setInfoData(replyInfoBean.getRows());
        loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results without data.
        if (resultCode == RESULT_OK && requestCode == 1001 && null != data) {
            QuickReplyInfoBean.Rows info = (QuickReplyInfoBean.Rows) data.getSerializableExtra("data");
            LogUtils.d("编辑：" + data.getBooleanExtra("isNew", false));
            // A new reply sends only "textContent"; an edit also sends the row's "id" so the edit
            // call names the row to change.
            if (data.getBooleanExtra("isNew", false)) { //如果是新建，则调用添加接口，否则则是编辑接口
                LogUtils.d("编辑1：" + data.getBooleanExtra("isNew", false));
                Map<String, Object> map = new HashMap<>();
                map.put("textContent", info.getTextContent());
                mPresenter.addNewQuickReply(map);
            } else {
                LogUtils.d("编辑2：" + data.getBooleanExtra("isNew", false));
                Map<String, Object> map = new HashMap<>();
                map.put("textContent", info.getTextContent());
                map.put("id", info.getId());
                mPresenter.editNewQuickReply(map);
            }
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        // Passes the presenter's flag straight to the wrapper.
        loadMoreWrapper.setLoadAll(isLoadAll);
    }

    @Override
    public void bm_showLoading() {
        // Dismisses a dialog that is still showing before creating a new one, so two never stack.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only when the dialog was showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_quick_reply_list;
    }
}
