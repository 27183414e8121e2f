/*
 * Shows classic prescription templates in two panels: a category list with the selected category's
 * templates, and a search panel that replaces them while the search box holds text. bm_initUI
 * attaches the presenter, registers with EventBus and wires the three adapters; bm_initData then
 * requests the groups, whose first child triggers its template load. Choosing a template from
 * either list, or through an EventBus event, returns it to the calling activity and finishes it.
 * onDestroy detaches the presenter and unregisters.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.ClassicTemplateBean;
import com.talnozo.doctor.bean.ClassicsGroup;
import com.talnozo.doctor.inter.MyTextWatcher;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.BMClassicsTemplateDetailActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.BMTCMTemplateComponent;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.adapter.ClassicsTemplateInfoAdapter;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.adapter.ClassicsTemplateTypeAdapter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMClassicsTemplateFragment extends BaseFragment implements BMClassicsTemplateFragmentContract.View{

    @BindView(R.id.tv_search_template)
    EditText mEtSearchTemplate;
    @BindView(R.id.ll_group_root)
    LinearLayout mLlGroupRoot;
    @BindView(R.id.rlv_type_group)
    RecyclerView mRlvTypeGroup;
    @BindView(R.id.rlv_supplier_info)
    RecyclerView mRlvTemplateInfo;
    /**
     * Set by the members injector when bm_initInjector runs; every presenter call in this class
     * needs it set.
     */
    @Inject
    BMClassicTemplateFragmentPresenter mPresenter;
    private ClassicsTemplateTypeAdapter typeAdapter;
    private ClassicsTemplateInfoAdapter templateInfoAdapter;
    /**
     * Kept apart from templateInfoAdapter so search results never replace the category panel's
     * list.
     */
    private ClassicsTemplateInfoAdapter searchTemplateAdapter;
    @BindView(R.id.rl_search_root)
    RelativeLayout mLlSearchRoot;
    @BindView(R.id.rlv_search_template)
    RecyclerView mRvSearchTemplate;
    @BindView(R.id.tv_no_data)
    TextView mTvSearchNoData;

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void bm_initInjector() {
        getComponent(BMTCMTemplateComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        // Attaching first lets presenter callbacks reach this fragment; the EventBus registration
        // lets onClassicsTemplateUse receive posted rows.
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
        mRlvTypeGroup.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The null checks reuse an existing adapter when the view is rebuilt on the same fragment
        // instance, while the RecyclerView still gets a fresh layout manager.
        if (typeAdapter == null) {
            typeAdapter = new ClassicsTemplateTypeAdapter();
            typeAdapter.setOnItemClickListener(new ClassicsTemplateTypeAdapter.onClassicsTypeClickListener() {
                @Override
                public void onItemClick(ClassicsGroup.Children children) {
                    // The result replaces templateInfoAdapter's list in
                    // onClassicTemplateLoadSuccess.
                    mPresenter.bm_loadTemplateWithType(children.getId());
                }
            });
        }
        mRlvTypeGroup.setAdapter(typeAdapter);
        mRlvTemplateInfo.setLayoutManager(new LinearLayoutManager(requireActivity()));
        if (templateInfoAdapter == null) {
            templateInfoAdapter = new ClassicsTemplateInfoAdapter();
            templateInfoAdapter.setOnClassicsTypeClickListener(new ClassicsTemplateInfoAdapter.onClassicsTypeClickListener() {
                @Override
                public void onItemDetailClick(ClassicTemplateBean.RowsDTO rowsDTO) {
                    Intent intent = new Intent(requireActivity(), BMClassicsTemplateDetailActivity.class);
                    // putExtra stores the row in the "templateDetail" extra, so its type must stay
                    // Serializable.
                    intent.putExtra("templateDetail", rowsDTO);
                    requireActivity().startActivity(intent);
                }
                @Override
                public void onItemUseItClick(ClassicTemplateBean.RowsDTO rowsDTO) {
                    onClassicsTemplateUse(rowsDTO);
                }
            });
        }
        mRlvTemplateInfo.setAdapter(templateInfoAdapter);

        mEtSearchTemplate.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the search panel and requests page 1 for the whole
                // current text; an empty box shows the category panel again without touching
                // either list. isShown also checks parent visibility, so the swap runs whenever
                // the target panel is not actually on screen.
                if (s.length() > 0) {
                    if (!mLlSearchRoot.isShown()) {
                        mLlSearchRoot.setVisibility(View.VISIBLE);
                        mLlGroupRoot.setVisibility(View.GONE);
                    }
                    mPresenter.bm_loadTemplateWithSearch(s.toString(),1);
                } else {
                    if (!mLlGroupRoot.isShown()) {
                        mLlSearchRoot.setVisibility(View.GONE);
                        mLlGroupRoot.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mRvSearchTemplate.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (searchTemplateAdapter == null) {
            searchTemplateAdapter = new ClassicsTemplateInfoAdapter();
            searchTemplateAdapter.setOnClassicsTypeClickListener(new ClassicsTemplateInfoAdapter.onClassicsTypeClickListener() {
                @Override
                public void onItemDetailClick(ClassicTemplateBean.RowsDTO rowsDTO) {
                    Intent intent = new Intent(requireActivity(), BMClassicsTemplateDetailActivity.class);
                    intent.putExtra("templateDetail", rowsDTO);
                    requireActivity().startActivity(intent);
                }
                @Override
                public void onItemUseItClick(ClassicTemplateBean.RowsDTO rowsDTO) {
                    onClassicsTemplateUse(rowsDTO);
                }
            });
        }
        mRvSearchTemplate.setAdapter(searchTemplateAdapter);
    }

    @Override
    public void bm_initData() {
        mPresenter.bm_loadTemplateTypeGroup();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_classics_template;
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void onTemplateTypeGroupLoadSuccess(List<ClassicsGroup> groups) {
        // Preselects the first group and its first child and loads that child's templates so the
        // right panel is filled on open. Example: groups [A{a1, a2}, B] marks A and a1 and loads
        // a1.getId(); an empty list, or a first group with no children, loads nothing, yet the
        // list still goes to the adapter.
        if (groups.size() > 0) {
            groups.get(0).setParentSelect(true);
            if (groups.get(0).getChildren().size() > 0) {
                groups.get(0).getChildren().get(0).setItemSelect(true);
                mPresenter.bm_loadTemplateWithType(groups.get(0).getChildren().get(0).getId());
            }
        }
        typeAdapter.setList(groups);
    }

    @Override
    public void onClassicTemplateLoadSuccess(ClassicTemplateBean template) {
        templateInfoAdapter.setList(template.getRows());
    }

    @Override
    public void onDestroy() {
        // Detaching first disposes pending loads so no callback reaches a fragment being
        // destroyed.
        mPresenter.detachView();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reached from the Use buttons of both lists and from EventBus posts of a RowsDTO on the main
     * thread; a null row is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassicsTemplateUse(ClassicTemplateBean.RowsDTO dto) {
        if (dto != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("chooseType", 3);
            bundle.putSerializable("classicsTemplate", dto);
            intent.putExtras(bundle);
            // -1 equals Activity.RESULT_OK; the caller gets chooseType 3 and the row under
            // "classicsTemplate", then the activity closes.
            getActivity().setResult(-1, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onClassicTemplateSearchLoadSuccess(ClassicTemplateBean template) {
        // An empty page shows the no-data label instead of the list; the adapter receives the rows
        // either way.
        if (template.getRows().size() == 0) {
            mTvSearchNoData.setVisibility(View.VISIBLE);
            mRvSearchTemplate.setVisibility(View.GONE);
        } else {
            mTvSearchNoData.setVisibility(View.GONE);
            mRvSearchTemplate.setVisibility(View.VISIBLE);
        }
        searchTemplateAdapter.setList(template.getRows());
    }
}
