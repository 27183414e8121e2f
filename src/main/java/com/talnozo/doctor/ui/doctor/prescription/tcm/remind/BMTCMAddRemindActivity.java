/*
 * Shows two wrapping grids of fixed medication labels (seventeen taboo choices and seven timing
 * choices) plus a free-text field, and returns the user's picks to the caller through setResult.
 * mPresenter is dereferenced in bm_initUiAndListener, so bm_initInjector must fill it before that
 * method runs. bm_initUiAndListener attaches the view, builds both grids, pre-ticks labels named
 * in the "orderNote" and "orderTime" extras, and fills the text field from "orderAdded". The
 * confirm button closes the screen only when both adapters report a non-empty checked-label
 * string. It then puts the "taboo", "time" and "replenish" extras on the result.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.remind;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.template.MultipleLabelCheckBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.adapter.MultipleRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class BMTCMAddRemindActivity extends BaseActivity implements BMTCMAddRemindContract.View {

    @Inject
    BMTCMAddRemindPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.rlv_medication_taboo)
    RecyclerView mRlvTaboo;
    @BindView(R.id.rlv_medication_time)
    RecyclerView mRlvTime;
    @BindView(R.id.et_replenish)
    EditText mEtReplenish;

    private BMTCMAddRemindComponent mComponent;
    /**
     * Backing lists handed to the two adapters. Each bean carries its own check flag, which the
     * restore loops below set.
     */
    private final List<MultipleLabelCheckBean> mTabooData = new ArrayList<>();
    private final List<MultipleLabelCheckBean> mTimeData = new ArrayList<>();
    private MultipleRecyclerAdapter mTabooAdapter;
    private MultipleRecyclerAdapter mTimeAdapter;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_tcm_add_remind;
    }

    @Override
    protected void bm_initInjector() {
        // The builder only null-checks the activity module; all bindings come from the application
        // component.
        mComponent = DaggerBMTCMAddRemindComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build();
        mComponent.bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);

        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        // The adapters are assigned further down this method. The lambda reads them only when
        // tapped, by which point both exist.
        findViewById(R.id.tvRightEnd).setOnClickListener(v -> {
            // TextUtils.isEmpty is true for null or "", so a missing selection in either grid
            // shows the toast and keeps the screen open.
            if (TextUtils.isEmpty(mTabooAdapter.getCheckLabel()) || TextUtils.isEmpty(mTimeAdapter.getCheckLabel())) {
                ToastUtil.showToast("请选择用药禁忌、服药时间");
                return;
            }
            Intent returnIntent = new Intent();
            returnIntent.putExtra("taboo", mTabooAdapter.getCheckLabel());
            returnIntent.putExtra("time", mTimeAdapter.getCheckLabel());
            // getText().toString() never yields null, so "replenish" is "" when the field is
            // blank.
            returnIntent.putExtra("replenish", mEtReplenish.getText().toString());
            // Only this path sets RESULT_OK. The back button finishes without setResult, so the
            // caller receives the default canceled result.
            setResult(RESULT_OK, returnIntent);
            finish();
        });

        // ROW with WRAP flows labels left to right onto new lines. Returning false from
        // canScrollVertically stops the grid scrolling on its own.
        FlexboxLayoutManager mTabooLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlvTaboo.setLayoutManager(mTabooLayoutManager);
        if (mTabooAdapter == null) {
            mTabooAdapter = new MultipleRecyclerAdapter(this, mTabooData);
        }
        mRlvTaboo.setAdapter(mTabooAdapter);
        // Insertion order fixes the indexes 0 to 16 that the restore loop below collects.
        mTabooData.add(new MultipleLabelCheckBean("备孕禁服"));
        mTabooData.add(new MultipleLabelCheckBean("经期停服"));
        mTabooData.add(new MultipleLabelCheckBean("怀孕禁服"));
        mTabooData.add(new MultipleLabelCheckBean("感冒停服"));
        mTabooData.add(new MultipleLabelCheckBean("忌与西药同服"));
        mTabooData.add(new MultipleLabelCheckBean("忌甜食"));
        mTabooData.add(new MultipleLabelCheckBean("忌辛辣"));
        mTabooData.add(new MultipleLabelCheckBean("忌油腻"));
        mTabooData.add(new MultipleLabelCheckBean("忌生冷"));
        mTabooData.add(new MultipleLabelCheckBean("忌发物"));
        mTabooData.add(new MultipleLabelCheckBean("忌荤腥"));
        mTabooData.add(new MultipleLabelCheckBean("忌烟酒"));
        mTabooData.add(new MultipleLabelCheckBean("忌浓茶"));
        mTabooData.add(new MultipleLabelCheckBean("忌酸涩"));
        mTabooData.add(new MultipleLabelCheckBean("忌难消化食物"));
        mTabooData.add(new MultipleLabelCheckBean("忌刺激性食物"));
        mTabooData.add(new MultipleLabelCheckBean("忌光敏性食物"));

        // Each ";"-separated piece is compared with equals against every label, so matching is
        // exact. For example, "忌辛辣;忌生冷" checks indexes 6 and 8 and passes {6, 8} to updateCheck.
        // Pieces matching nothing are ignored. An empty extra splits into one empty piece, so
        // updateCheck gets an empty set. A missing extra skips the whole block.
        String orderNote = getIntent().getStringExtra("orderNote");
        if (orderNote != null) {
            String[] orderNotes = orderNote.split(";");
            // A set absorbs a label named twice in the extra.
            Set<Integer> tabooIndexes = new HashSet<>();
            for (String string : orderNotes) {
                for (int i = 0; i < mTabooData.size(); i++) {
                    if (mTabooData.get(i).getLabelName().equals(string)) {
                        mTabooData.get(i).setCheck(true);
                        tabooIndexes.add(i);
                    }
                }
            }
            mTabooAdapter.updateCheck(tabooIndexes);
        }

        FlexboxLayoutManager mTimeLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlvTime.setLayoutManager(mTimeLayoutManager);
        if (mTimeAdapter == null) {
            mTimeAdapter = new MultipleRecyclerAdapter(this, mTimeData);
        }
        mRlvTime.setAdapter(mTimeAdapter);
        // Seven timing labels, indexes 0 to 6, in this order.
        mTimeData.add(new MultipleLabelCheckBean("饭前1小时服"));
        mTimeData.add(new MultipleLabelCheckBean("饭后1小时服"));
        mTimeData.add(new MultipleLabelCheckBean("饭前半小时服"));
        mTimeData.add(new MultipleLabelCheckBean("饭后半小时服"));
        mTimeData.add(new MultipleLabelCheckBean("空腹服"));
        mTimeData.add(new MultipleLabelCheckBean("晨起服"));
        mTimeData.add(new MultipleLabelCheckBean("睡前服"));

        // Same exact-match restore as the taboo grid. For example, "空腹服;睡前服" yields indexes {4,
        // 6}.
        String orderTime = getIntent().getStringExtra("orderTime");
        if (orderTime != null) {
            String[] orderTimes = orderTime.split(";");
            Set<Integer> timeIndexes = new HashSet<>();
            for (String string : orderTimes) {
                for (int i = 0; i < mTimeData.size(); i++) {
                    if (mTimeData.get(i).getLabelName().equals(string)) {
                        mTimeData.get(i).setCheck(true);
                        timeIndexes.add(i);
                    }
                }
            }
            mTimeAdapter.updateCheck(timeIndexes);
        }

        // A missing extra passes null, which leaves the field empty.
        mEtReplenish.setText(getIntent().getStringExtra("orderAdded"));
    }

    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onError(Throwable throwable) {
        // Error display is delegated to BaseActivity's bm_loadError.
        bm_loadError(throwable);
    }

}
