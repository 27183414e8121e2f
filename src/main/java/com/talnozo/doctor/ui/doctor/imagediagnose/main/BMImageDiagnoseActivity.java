/*
 * Hosts the waiting, in-consultation and ended lists in a ViewPager, with tab labels above it. The
 * Dagger component built in bm_initInjector is kept and handed out through getComponent, which is
 * how the fragments inject themselves. Search text is pushed into all three fragments, and for
 * assistants a horizontal doctor strip posts BMChangeDoctorIdEvent on EventBus to set the doctor
 * filter. The presenter supplies tab counts on every resume and, for assistants, the bound
 * doctors, which update the tab labels and the doctor strip.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.main;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.count.BMDiagnoseCountBean;
import com.talnozo.doctor.eventbus.BMChangeDoctorIdEvent;
import com.talnozo.doctor.injector.HasComponent;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMBindHisDoctorBean;
import com.talnozo.doctor.ui.assistant.main.fragment.home.adapter.BMAssistantDiagnoseTabAdapter;
import com.talnozo.doctor.ui.doctor.adapter.BMImagePageAdapter;
import com.talnozo.doctor.ui.doctor.imagediagnose.imagedai.BMImageDiagnoseDaiFragment;
import com.talnozo.doctor.ui.doctor.imagediagnose.imageend.BMImageDiagnoseEndFragment;
import com.talnozo.doctor.ui.doctor.imagediagnose.imageing.BMImageDiagnoseIngFragment;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 问诊管理：待接诊 / 咨询中 / 已结束 三个列表
 * <p>
 * extras：defaultShowPage（0 待接诊，1 咨询中，2 已结束，默认 0）；isDoctor（默认 true，助理进入时为
 * false，此时显示关联医生的筛选栏）
 */
public class BMImageDiagnoseActivity extends BaseActivity implements BMImageDiagnoseContract.View,
        HasComponent<BMImageDiagnoseComponent>, View.OnClickListener {

    @Inject
    BMImageDiagnosePresenter mPresenter;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_dai)
    TextView tvDai;
    @BindView(R.id.tv_ing)
    TextView tvIng;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rl_search_root)
    RelativeLayout mRlSearchRoot;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rlv_doctor_group)
    RecyclerView mRlvDoctorGroup;

    /**
     * Kept because the fragments fetch it later through getComponent for their own injection.
     */
    private BMImageDiagnoseComponent mComponent;

    private boolean isDoctor;

    private BMImageDiagnoseDaiFragment mDaiFragment;
    private BMImageDiagnoseIngFragment mIngFragment;
    private BMImageDiagnoseEndFragment mEndFragment;
    private final List<BaseFragment> fragments = new ArrayList<>();

    private BMAssistantDiagnoseTabAdapter mDoctorTabAdapter;
    private BMDiagnoseCountBean mCountBean;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_image_diagnose;
    }

    @Override
    protected void bm_initInjector() {
        // getComponent returns null until this has run; the module is given this activity.
        mComponent = DaggerBMImageDiagnoseComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .bMImageDiagnoseModule(new BMImageDiagnoseModule(this))
                .build();
        mComponent.bm_inject(this);
    }

    @Override
    public BMImageDiagnoseComponent getComponent() {
        return mComponent;
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, v -> finish());

        isDoctor = getIntent().getBooleanExtra("isDoctor", true);
        int defaultShowPage = getIntent().getIntExtra("defaultShowPage", 0);
        // An out-of-range page, such as 5 or -1, falls back to the first tab.
        if (defaultShowPage < 0 || defaultShowPage > 2) {
            defaultShowPage = 0;
        }

        tvDai.setOnClickListener(this);
        tvIng.setOnClickListener(this);
        tvEnd.setOnClickListener(this);

        // All three fragments get the same isDoctor flag, so rows show doctor names only for
        // assistants.
        mDaiFragment = new BMImageDiagnoseDaiFragment(isDoctor);
        mIngFragment = new BMImageDiagnoseIngFragment(isDoctor);
        mEndFragment = new BMImageDiagnoseEndFragment(isDoctor);
        fragments.add(mDaiFragment);
        fragments.add(mIngFragment);
        fragments.add(mEndFragment);
        viewpager.setAdapter(new BMImagePageAdapter(getSupportFragmentManager(), fragments));
        // 三页都保留，切换时不重建
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabSelected(position);
                if (mDoctorTabAdapter != null) {
                    // The strip shows counts for the newly selected list, using the last counts
                    // received, which stay null until the first count reply.
                    mDoctorTabAdapter.setShowType(position, mCountBean);
                }
            }
        });
        // Switches without animation. setTabSelected is called directly because the pager does not
        // report selecting the page it is already on, such as page 0.
        viewpager.setCurrentItem(defaultShowPage, false);
        setTabSelected(defaultShowPage);

        // 搜索患者姓名：点键盘搜索时查询，清空输入框时恢复全部
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's search action or a hardware Enter, reacting only to key down
            // so that one press searches once.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                hideKeyboard();
                // The trimmed text is sent, so a name typed with spaces around it still matches.
                changeSearch(mEtSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field, or leaving only spaces, reloads every list without a name
                // filter, without a separate press of search.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    changeSearch("");
                }
            }
        });

        // 助理：按关联医生筛选
        if (!isDoctor) {
            mRlvDoctorGroup.setVisibility(View.VISIBLE);
            mRlvDoctorGroup.setLayoutManager(new LinearLayoutManager(getViewContext(), RecyclerView.HORIZONTAL, false));
            mDoctorTabAdapter = new BMAssistantDiagnoseTabAdapter();
            // Each doctor tab posts its id; the subscribed lists store it as their filter and
            // reload page 1.
            mDoctorTabAdapter.setOnDoctorItemClickListener(doctorBean ->
                    EventBus.getDefault().post(new BMChangeDoctorIdEvent(doctorBean.getId())));
            mRlvDoctorGroup.setAdapter(mDoctorTabAdapter);
            // The reply arrives in bm_onBindDoctorInfoBack, which fills this strip; only this
            // branch creates the adapter that method uses.
            mPresenter.bm_getBindDoctor();
        } else {
            mRlvDoctorGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are fetched again on every resume, so the tab labels are updated whenever the
        // screen comes back.
        mPresenter.bm_getCountMap();
    }

    private void changeSearch(String name) {
        // All three fragments get the name, not only the visible one, because the pager keeps them
        // all alive.
        mDaiFragment.changeSearch(name);
        mIngFragment.changeSearch(name);
        mEndFragment.changeSearch(name);
        // 按姓名搜索时不再按医生筛选：医生标签回到“全部”，各列表的医生 id 也回到 -1
        if (mDoctorTabAdapter != null && mDoctorTabAdapter.getItemCount() > 0
                && !mDoctorTabAdapter.getData().get(0).isSelect) {
            // Only reset when another doctor is selected, so a search while All is already
            // selected posts no extra event.
            mDoctorTabAdapter.setSelect(0);
            EventBus.getDefault().post(new BMChangeDoctorIdEvent(-1));
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dai) {
            viewpager.setCurrentItem(0);
        } else if (id == R.id.tv_ing) {
            viewpager.setCurrentItem(1);
        } else if (id == R.id.tv_end) {
            viewpager.setCurrentItem(2);
        }
    }

    /**
     * 选中的标签蓝色加粗，其余深灰
     */
    private void setTabSelected(int position) {
        TextView[] tabs = {tvDai, tvIng, tvEnd};
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == position;
            tabs[i].setTextColor(Color.parseColor(selected ? "#0E7AFA" : "#191919"));
            tabs[i].setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    @Override
    public void bm_showLoading() {
    }

    @Override
    public void bm_hideLoading() {
    }

    @Override
    public void bm_setDiagnoseCount(BMDiagnoseCountBean bmCountBean) {
        // Kept so that page changes and the bound-doctor reply can pass the latest counts to the
        // doctor strip.
        mCountBean = bmCountBean;
        tvDai.setText(tabText("待接诊", bmCountBean.getWaitList()));
        tvIng.setText(tabText("咨询中", bmCountBean.getIngList()));
        tvEnd.setText(tabText("已结束", bmCountBean.getEndList()));
        if (mDoctorTabAdapter != null) {
            mDoctorTabAdapter.setShowType(viewpager.getCurrentItem(), bmCountBean);
        }
    }

    private String tabText(String name, int count) {
        // A count of zero shows the bare name; a count of 3 for the waiting list gives 待接诊(3).
        return count > 0 ? name + "(" + count + ")" : name;
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void bm_onBindDoctorInfoBack(List<BMBindHisDoctorBean> bmUserBindDoctors) {
        // The strip is rebuilt on each reply, with All (id -1, selected) first and then the bound
        // doctors in the order received; a null reply leaves only All.
        List<BMBindHisDoctorBean> list = new ArrayList<>();
        // 第一项“全部”，医生 id 为 -1（不按医生筛选）
        BMBindHisDoctorBean all = new BMBindHisDoctorBean();
        all.setId(-1);
        all.setName("全部");
        all.isSelect = true;
        list.add(all);
        if (bmUserBindDoctors != null) {
            list.addAll(bmUserBindDoctors);
        }
        // mDoctorTabAdapter is set at this point because only the assistant branch asks for bound
        // doctors.
        mDoctorTabAdapter.setData(list);
        mDoctorTabAdapter.setShowType(viewpager.getCurrentItem(), mCountBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
