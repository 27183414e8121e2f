/*
 * Shows a paged, pull-to-refresh list of examination packages and hands the chosen package back to
 * whatever screen is listening. The presenter fetches pages and calls back into this view:
 * bm_onRefreshCompleted fills the shared mData list and builds the adapter chain on its first
 * call, bm_onLoadCompleted tells the load-more footer whether pages remain, and
 * bm_onDetailInfoSuccess opens the detail screen. A choice comes either from a row's send button,
 * carrying only the id, or from the detail screen's OK result. Both paths end in postChooseResult,
 * which posts the bean on the default EventBus and finishes the host activity.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.PhysicalExaminationDetailBean;
import com.talnozo.doctor.bean.PhysicalPackageBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.physical.BMPhysicalExaminationComponent;
import com.talnozo.doctor.ui.doctor.physical.BMPhysicalExaminationDetailActivity;
import com.talnozo.doctor.ui.doctor.physical.fragment.adapter.MultiplePhysicalShowAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BMPhysicalPackageFragment extends BaseFragment implements PtrHandler, BMPhysicalPackageContract.View, LoadMoreWrapper.OnLoadMoreListener {
    /**
     * Filled in bm_initInjector and attached in bm_initUI; every refresh, load-more and detail
     * request from this screen goes through it.
     */
    @Inject
    BMPhysicalPackagePresenter mPresenter;

    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;

    @BindView(R.id.rlv_medicine)
    RecyclerView mRlvList;

    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    /**
     * Rows shown by the adapter, which reads this same list, and read by position in the item
     * click; a refresh clears it and each later page appends to it.
     */
    private List<PhysicalPackageBean.RowsDTO> mData = new ArrayList<>();
    /**
     * Stays null until the first result arrives, which is why onRefreshBegin checks it before
     * notifying; once built it wraps mCommonAdapter with the load-more footer.
     */
    private LoadMoreWrapper<PhysicalPackageBean.RowsDTO> mLoadMoreWrapper;
    private CommonAdapter<PhysicalPackageBean.RowsDTO> mCommonAdapter;

    /**
     * At most one dialog is tracked: showing a new one first dismisses a dialog that is still
     * showing.
     */
    private BMLoadingDialog mLoadingDialog;

    @Override
    public void bm_initInjector() {
        // mPresenter is null until this injection runs, and bm_initUI dereferences it.
        getComponent(BMPhysicalExaminationComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        mPresenter.attachView(this);

        // The fragment handles its own pulls, and horizontal drags do not start a pull.
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);

        mRlvList.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the return from the detail screen; because the
        // page is 1, the result replaces mData instead of appending to it.
        mPresenter.bm_onRefresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the list itself is scrolled to its top; the list is checked
        // instead of the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvList, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Empties the screen at once, before the request returns; the wrapper is null if no result
        // has arrived yet.
        mData.clear();
        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_onError(Throwable throwable) {
        // The pull header is closed on failure too, so it does not keep spinning.
        bm_loadError(throwable);

        if (mPtrLayout != null && mPtrLayout.isRefreshing()){
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        // Receives page < total from the presenter, e.g. page 2 with a total of 5 passes true, and
        // hands the value to the footer unchanged.
        mLoadMoreWrapper.setLoadAll(isLoadAll);
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null){
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getActivity(), "");
    }

    /**
     * Only a showing dialog is dismissed and forgotten; a dialog closed some other way keeps its
     * reference until the next show replaces it.
     */
    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onRefreshCompleted(PhysicalPackageBean modeBeans, boolean isPull) {
        // Closes the pull header before the list is rebuilt.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()){
            mPtrLayout.refreshComplete();
        }

        // isPull is true when the presenter's page is 1, so a refresh replaces the rows and a
        // later page is appended after them.
        if (isPull){
            mData.clear();
        }

        mData.addAll(modeBeans.getRows());

        // The empty view shows only when no rows are held at all, not when a later page comes back
        // empty.
        if (mData.size() == 0){
            mRlNoData.setVisibility(View.VISIBLE);
            mRlvList.setVisibility(View.GONE);
        }else {
            mRlNoData.setVisibility(View.GONE);
            mRlvList.setVisibility(View.VISIBLE);
        }

        // The adapter chain is built on the first result only; later results just notify the
        // wrapper, since the adapter already reads mData.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<PhysicalPackageBean.RowsDTO>(getActivity(), R.layout.recycler_item_physical_package, mData) {

                @Override
                protected void convert(ViewHolder holder, PhysicalPackageBean.RowsDTO bean, int position) {
                    TextView tv_package_name = holder.getView(R.id.tv_package_name);
                    TextView tv_suitability_people = holder.getView(R.id.tv_suitability_people);
                    TextView tv_send_package = holder.getView(R.id.tv_send_package);
                    RecyclerView rv_suitability_symptom = holder.getView(R.id.rv_suitability_symptom);

                    tv_package_name.setText(bean.getProductTitle());

                    StringBuilder builder = new StringBuilder();
                    // Joins the crowd entries with the Chinese enumeration comma and no separator
                    // after the last, e.g. [A, B, C] becomes A、B、C; an empty list leaves the text
                    // empty.
                    for (int i = 0; i < bean.getSuitableCrowd().size(); i++) {
                        builder.append(bean.getSuitableCrowd().get(i));
                        if (i < bean.getSuitableCrowd().size() - 1) {
                            builder.append("、");
                        }
                    }
                    tv_suitability_people.setText(builder.toString());

                    // A new layout manager and tag adapter are set on every bind, so a recycled
                    // row shows only its current bean's tags; tags wrap onto new rows.
                    rv_suitability_symptom.setLayoutManager(new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP){
                        @Override
                        public boolean canScrollVertically() {
                            //禁止纵向滑动
                            return false;
                        }
                    });

                    rv_suitability_symptom.setAdapter(new MultiplePhysicalShowAdapter(getActivity(), bean.getSuitableCaseCrowd()));

                    // The send button skips the detail request: a bean with only the id set is
                    // returned to the caller straight away.
                    tv_send_package.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhysicalExaminationDetailBean detailBean = new PhysicalExaminationDetailBean();
                            detailBean.setId(bean.getId());
                            postChooseResult(detailBean);
                        }
                    });


                    // Touches on the tag list are passed to the row's own view, and its result
                    // decides whether the event is consumed, so the row can react to taps that
                    // land on the tags.
                    rv_suitability_symptom.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return holder.itemView.onTouchEvent(event);
                        }
                    });
                }

            };
            // A row tap asks the presenter for the full detail by id; the detail screen opens only
            // when bm_onDetailInfoSuccess is called back.
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    mPresenter.bm_loadDetailById(mData.get(position).getId());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            // The footer is inflated with the list as parent but not attached; the wrapper calls
            // onLoadMoreRequested when it needs the next page.
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_load_more, mRlvList, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRlvList.setAdapter(mLoadMoreWrapper);

        } else {
            if (mRlvList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRlvList.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }

        if (mPtrLayout != null && mPtrLayout.isRefreshing()){
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onDetailInfoSuccess(PhysicalExaminationDetailBean detailBean) {
        Bundle bundle = new Bundle();
        // Sends the bean under the key detailBean with request code 1001, the same key and code
        // onActivityResult reads back.
        bundle.putSerializable("detailBean", detailBean);

        Intent intent = new Intent(getActivity(), BMPhysicalExaminationDetailActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onLoadMoreRequested() {
        // The footer can ask for more while the list is empty, e.g. right after a pull cleared it;
        // no page is requested then.
        if (mData.size() == 0){
            return;
        }
        mPresenter.bm_onLoadMore();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_physical_package;
    }

    @Override
    public void bm_initData() {

    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data counts as a choice; any other result keeps this screen
        // open.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                PhysicalExaminationDetailBean detailBean = (PhysicalExaminationDetailBean)data.getSerializableExtra("detailBean");
                postChooseResult(detailBean);
            }
        }
    }

    /**
     * Both choice paths end here: the bean goes to subscribers of the default EventBus and the
     * host activity closes, taking this fragment with it.
     */
    private void postChooseResult(PhysicalExaminationDetailBean detailBean){
        EventBus.getDefault().post(detailBean);
        getActivity().finish();
    }
}
