/*
 * Lets the doctor search herbs by name, build a duplicate-free list of chosen herbs and send that
 * list back to the calling screen. Typing in the search box asks the presenter to search. The
 * presenter answers through bm_onLoadDataSuccess, which fills the result list. Tapping a result
 * adds it to mSelectedData, which the selected-herbs adapter shows. Both the add and delete paths
 * notify that adapter and then refresh the empty-state text. The presenter is attached first in
 * bm_initUiAndListener and detached in onDestroy before the base class tears down.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.addherbs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDrugBean;
import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 添加药材（旧版中药处方）：搜索药材并加入已选列表，保存时以 "herbsList"
 * （ArrayList&lt;BMDrugBean.RowsBean&gt;）返回给调用方。
 */
public class BMChineseMedicineMedicalAddHerbsActivity extends BaseActivity implements BMChineseMedicineMedicalAddHerbsContract.View {

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.et_search_herbs)
    EditText mEtSearchHerbs;
    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;
    @BindView(R.id.rv_selected_herbs)
    RecyclerView mRvSelectedHerbs;
    @BindView(R.id.tv_no_selected)
    TextView mTvNoSelected;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    @Inject
    BMChineseMedicineMedicalAddHerbsPresenter mPresenter;

    private BMChineseMedicineMedicalAddHerbsSearchAdapter mSearchAdapter;
    private CommonAdapter<BMDrugBean.RowsBean> mSelectedAdapter;
    /**
     * The list handed to mSelectedAdapter; the add and delete paths change it and then notify that
     * adapter.
     */
    private final ArrayList<BMDrugBean.RowsBean> mSelectedData = new ArrayList<>();

    @Override
    public int bm_initContentView() {
        return R.layout.activity_chinese_medicine_medical_add_herbs;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMChineseMedicineMedicalAddHerbsComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void bm_initUiAndListener() {
        // Attached before any listener is set, so searches started from the text watcher below
        // have a view to report to.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> finish());

        mRvSearchResult.setLayoutManager(new LinearLayoutManager(getViewContext()));
        mSearchAdapter = new BMChineseMedicineMedicalAddHerbsSearchAdapter();
        mSearchAdapter.setOnItemClickListener((view, position) -> {
            List<BMDrugBean.RowsBean> list = mSearchAdapter.getList();
            // Ignores a position outside the current results, so a click that lands while the list
            // changes cannot throw.
            if (position < 0 || position >= list.size()) {
                return;
            }
            BMDrugBean.RowsBean bean = list.get(position);
            // Herbs are matched by getId(), so the same herb found by a different keyword is still
            // refused; selecting id 12 twice shows the toast the second time and leaves one entry.
            for (BMDrugBean.RowsBean selected : mSelectedData) {
                if (selected.getId() == bean.getId()) {
                    ToastUtil.showToast("请勿重复添加相同的药材");
                    return;
                }
            }
            mSelectedData.add(bean);
            mSelectedAdapter.notifyDataSetChanged();
            updateSelectedState();
            // Clearing the text also clears the results (see the watcher below).
            mEtSearchHerbs.setText("");
        });
        mRvSearchResult.setAdapter(mSearchAdapter);

        mRvSelectedHerbs.setLayoutManager(new LinearLayoutManager(getViewContext()));
        // Each row shows the alias name when one is set and the plain name otherwise, followed by
        // the spec.
        mSelectedAdapter = new CommonAdapter<BMDrugBean.RowsBean>(getViewContext(), R.layout.item_medical_selected_herb, mSelectedData) {
            @Override
            protected void convert(ViewHolder holder, BMDrugBean.RowsBean bean, int position) {
                holder.<TextView>getView(R.id.tv_herb_name).setText(
                        TextUtils.isEmpty(bean.getPhamAliasName()) ? bean.getPhamName() : bean.getPhamAliasName());
                holder.<TextView>getView(R.id.tv_herb_spec).setText(bean.getPhamSpec());
                holder.getView(R.id.tv_herb_delete).setOnClickListener(v -> {
                    // The position is read at click time rather than at bind time, because earlier
                    // deletions shift the rows after them.
                    int index = holder.getBindingAdapterPosition();
                    if (index < 0 || index >= mSelectedData.size()) {
                        return;
                    }
                    mSelectedData.remove(index);
                    notifyDataSetChanged();
                    updateSelectedState();
                });
            }
        };
        mRvSelectedHerbs.setAdapter(mSelectedAdapter);
        // Run once here so the empty-state text is correct before anything is added.
        updateSelectedState();

        mEtSearchHerbs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty: it clears and hides the results instead
                // of searching. Any other change starts a new search with a null departmentId, so
                // no pharmacy filter is applied.
                String key = s.toString().trim();
                if (TextUtils.isEmpty(key)) {
                    mSearchAdapter.setList(new ArrayList<>());
                    mRvSearchResult.setVisibility(View.GONE);
                } else {
                    mPresenter.bm_loadData(key, null);
                }
            }
        });

        mTvSave.setOnClickListener(v -> {
            // Saving with nothing selected shows a toast and keeps the screen open, so the caller
            // never gets an empty list with RESULT_OK.
            if (mSelectedData.isEmpty()) {
                ToastUtil.showToast("请添加药材");
                return;
            }
            Intent intent = new Intent();
            // Passes a new ArrayList so edits to mSelectedData after this point do not reach the
            // extra; the caller reads it back under "herbsList".
            intent.putExtra("herbsList", new ArrayList<>(mSelectedData));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Shows the empty-state text exactly when no herb is selected.
     */
    private void updateSelectedState() {
        mTvNoSelected.setVisibility(mSelectedData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bm_onLoadDataSuccess(BMDrugBean bMDrugBean) {
        // A result for text that has since been cleared is dropped.
        if (TextUtils.isEmpty(mEtSearchHerbs.getText().toString().trim())) {
            return;
        }
        // A null response or null rows become an empty list. The result list is still made
        // visible, and a not-found toast appears.
        List<BMDrugBean.RowsBean> rows = bMDrugBean != null && bMDrugBean.getRows() != null
                ? bMDrugBean.getRows() : new ArrayList<>();
        mSearchAdapter.setList(rows);
        mRvSearchResult.setVisibility(View.VISIBLE);
        if (rows.isEmpty()) {
            ToastUtil.showToast("没有找到该药材");
        }
    }

    @Override
    public void bm_onRefreshCompleted(BMPrescriptionTemplateBean template) {
        // 本界面不显示处方模板
    }

    @Override
    public void bm_onError(Throwable t) {
        // Errors from both the search and the template load end up in the base class's
        // bm_loadError.
        bm_loadError(t);
    }

    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
