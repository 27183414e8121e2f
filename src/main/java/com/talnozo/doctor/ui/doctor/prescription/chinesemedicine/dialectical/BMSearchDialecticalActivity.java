/*
 * Lets the user search for dialectical entries and add one to a running selection, shown in a
 * horizontal list above the results. The current selection arrives through forward as a serialized
 * event, and each keystroke asks the presenter for matches, which come back through
 * onSearchResultSuccess. Tapping a result that is not yet selected (compared by id) appends it,
 * posts the whole selection on EventBus, and closes the screen. Removing a chip through the
 * selected-list adapter also posts the adapter's list, so whichever screen listens always receives
 * the complete current selection.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDialecticalSearchResultBean;
import com.talnozo.doctor.eventbus.BMChangeSelectDialecticalEvent;
import com.talnozo.doctor.inter.OnItemClickListener;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical.adapter.BMSearchResultAdapter;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical.adapter.BMSelectResultAdapter;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索辨证
 */

public class BMSearchDialecticalActivity extends BaseActivity implements BMSearchDialecticalContract.View {

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.rl_select_result)
    RecyclerView mRlSelectResult;
    @BindView(R.id.rv_search_result)
    RecyclerView mRlSearchResult;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    @Inject
    BMSearchDialecticalPresenter mPresenter;

    private BMSelectResultAdapter selectResultAdapter;
    private BMSearchResultAdapter searchResultAdapter;
    /**
     * Chosen entries, seeded from the launch extra; isSelect checks against it and each accepted
     * tap appends to it.
     */
    private List<BMDialecticalSearchResultBean> selectResultList;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_search_dialectical;
    }

    /**
     * Stores the event under the "SelectData" key that bm_initUiAndListener reads back; a null
     * event or list simply opens the screen with nothing selected.
     */
    public static void forward(Context context, BMChangeSelectDialecticalEvent event) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SelectData", event);
        final Intent intent = new Intent(context, BMSearchDialecticalActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Fills mPresenter and the base fields through the component; bm_initUiAndListener
     * dereferences mPresenter at once, so injection must already have happened.
     */
    @Override
    protected void bm_initInjector() {
        DaggerBMSearchDialecticalComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attaching first lets the presenter's callbacks reach onSearchResultSuccess and
        // bm_onError.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> finish());
        selectResultList = new ArrayList<>();
        // Both the extra and its list may be absent, so the selection starts empty unless both are
        // present.
        BMChangeSelectDialecticalEvent dialecticalEvent = (BMChangeSelectDialecticalEvent) getIntent().getSerializableExtra("SelectData");
        if (dialecticalEvent != null && dialecticalEvent.selectResultList != null) {
            selectResultList.addAll(dialecticalEvent.selectResultList);
        }

        mRlSearchResult.setLayoutManager(new LinearLayoutManager(getViewContext()));
        if (searchResultAdapter == null) {
            searchResultAdapter = new BMSearchResultAdapter();
            searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored.
                    if (position < 0) {
                        return;
                    }

                    BMDialecticalSearchResultBean resultBean = searchResultAdapter.getListData().get(position);
                    // Duplicates by id only raise a toast, and the screen stays open for another
                    // pick.
                    if (isSelect(resultBean)) {
                        ToastUtil.showToast("已添加该辨证");
                        return;
                    }

                    selectResultList.add(resultBean);
                    selectResultAdapter.setListData(selectResultList);
                    // Clearing the box fires afterTextChanged with empty text, which clears the
                    // results before the screen closes.
                    mEtSearch.setText("");
                    // Posts the full selection rather than just the new item: launched with [A],
                    // tapping B posts [A, B].
                    EventBus.getDefault().post(new BMChangeSelectDialecticalEvent(selectResultList));
                    finish();
                }
            });
        }
        mRlSearchResult.setAdapter(searchResultAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getViewContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlSelectResult.setLayoutManager(manager);
        if (selectResultAdapter == null) {
            selectResultAdapter = new BMSelectResultAdapter();
            selectResultAdapter.setOnDeleteCallBack(new BMSelectResultAdapter.onDeleteCallBack() {
                @Override
                public void onDeleteChange() {
                    // Reads the adapter's list after the deletion, so listeners get the reduced
                    // selection.
                    EventBus.getDefault().post(new BMChangeSelectDialecticalEvent(selectResultAdapter.getListData()));
                }
            });
        }
        mRlSelectResult.setAdapter(selectResultAdapter);
        // Shows the launch selection before any search is typed.
        selectResultAdapter.setListData(selectResultList);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears results without a request; any other text starts a search that
                // replaces the presenter's previous pending one.
                if (TextUtils.isEmpty(s.toString())) {
                    searchResultAdapter.clearData();
                } else {
                    mPresenter.loadSearch(s.toString());
                }
            }
        });

        // Focus is requested after a 200 ms delay rather than immediately.
        mEtSearch.postDelayed(() -> mEtSearch.requestFocus(), 200);
    }

    @Override
    public void bm_onError(Throwable e) {
        // Errors from the search go to the base activity's shared handler.
        bm_loadError(e);
    }

    @Override
    public void onSearchResultSuccess(List<BMDialecticalSearchResultBean> result) {
        // Old rows are cleared before the new rows are set, so the list reflects the latest
        // response.
        searchResultAdapter.clearData();
        searchResultAdapter.setListData(result);
    }

    /**
     * Linear scan over the selection using equals on ids, so resultBean.getId() must not be null;
     * it returns true on the first matching id and false for an empty selection.
     */
    private boolean isSelect(BMDialecticalSearchResultBean resultBean) {
        for (int i = 0; i < selectResultList.size(); i++) {
            if (resultBean.getId().equals(selectResultList.get(i).getId())) {
                return true;
            }
        }

        return false;
    }
}
