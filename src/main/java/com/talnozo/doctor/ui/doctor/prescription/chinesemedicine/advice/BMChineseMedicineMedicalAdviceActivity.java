/*
 * Collects a herbal prescription's instructions. When to take it and what to avoid are each chosen
 * from a fixed label list in a TagFlowLayout, and free-text advice comes with a live character
 * count. Nothing is returned until save, which reads the current selections by position, turns
 * them into label text and puts them in the result Intent. The back button finishes without
 * calling setResult, so the caller gets RESULT_CANCELED. The presenter is attached at setup and
 * detached in onDestroy.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.advice;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 医嘱（旧版中药处方）：选择服药时间、用药禁忌并填写医嘱。保存时返回
 * "time"、"taboo"（选中的标签按顺序用 ";" 连接）和 "advice"。
 */
public class BMChineseMedicineMedicalAdviceActivity extends BaseActivity implements BMChineseMedicineMedicalAdviceContract.View {

    /** 医嘱最多字数，与布局中的 maxLength 一致 */
    private static final int ADVICE_MAX_LENGTH = 200;

    /**
     * The flow layout reports selections as positions into the list its adapter was built from.
     * joinSelected turns those positions back into text using a list passed separately, so each
     * layout's adapter and its joinSelected call must use the same list.
     */
    private static final List<String> TIME_LABELS = Arrays.asList(
            "饭前1小时服", "饭后1小时服", "饭前半小时服", "饭后半小时服", "空腹服", "晨起服", "睡前服");
    private static final List<String> TABOO_LABELS = Arrays.asList(
            "备孕禁服", "经期停服", "怀孕禁服", "感冒停服", "忌与西药同服", "忌甜食", "忌辛辣", "忌油腻",
            "忌生冷", "忌发物", "忌荤腥", "忌烟酒", "忌浓茶", "忌酸涩", "忌难消化食物", "忌刺激性食物", "忌光敏性食物");

    @BindView(R.id.flowLayoutTime)
    TagFlowLayout flowLayoutTime;
    @BindView(R.id.flowLayoutTaboo)
    TagFlowLayout flowLayoutTaboo;
    @BindView(R.id.editTextAdvice)
    EditText editTextAdvice;
    @BindView(R.id.textViewAdvice)
    TextView textViewAdvice;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Inject
    BMChineseMedicineMedicalAdvicePresenter mPresenter;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_chinese_medicine_medical_advice;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMChineseMedicineMedicalAdviceComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        tvBack.setOnClickListener(v -> finish());

        // No preselection is set here, so saving without tapping any tag returns empty strings for
        // time and taboo.
        flowLayoutTime.setAdapter(new LabelAdapter(TIME_LABELS));
        flowLayoutTaboo.setAdapter(new LabelAdapter(TABOO_LABELS));

        // Shows 0/200 before the first keystroke; from then on the watcher updates the counter on
        // every edit.
        updateAdviceCount(0);
        editTextAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw length, spaces included, while save trims the text. For example,
                // "  abc " shows 6 in the counter but saves 3 characters.
                updateAdviceCount(s.length());
            }
        });

        tvSave.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("time", joinSelected(flowLayoutTime, TIME_LABELS));
            intent.putExtra("taboo", joinSelected(flowLayoutTaboo, TABOO_LABELS));
            intent.putExtra("advice", editTextAdvice.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void updateAdviceCount(int length) {
        // For 37 typed characters the counter reads "37/200".
        textViewAdvice.setText(String.format("%s/%s", length, ADVICE_MAX_LENGTH));
    }

    /**
     * Selected labels in list order, joined with ";"; empty when none is selected.
     */
    private static String joinSelected(TagFlowLayout flowLayout, List<String> labels) {
        // Output follows list order, not the order tags were tapped: selected positions {4, 0}
        // give label 0, then ";", then label 4. Selected positions at or beyond labels.size() are
        // never checked, so they are left out.
        Set<Integer> selected = flowLayout.getSelectedList();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < labels.size(); i++) {
            if (selected.contains(i)) {
                if (builder.length() > 0) {
                    builder.append(";");
                }
                builder.append(labels.get(i));
            }
        }
        return builder.toString();
    }

    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * One tag per label; selecting or unselecting a tag switches its background and text colour.
     */
    private static class LabelAdapter extends TagAdapter<String> {

        LabelAdapter(List<String> labels) {
            super(labels);
        }

        @Override
        public View getView(FlowLayout parent, int position, String label) {
            // Inflates with attachToRoot false and casts the root to TextView, so the tag layout's
            // root view must be a TextView.
            TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_medical_advice_tag, parent, false);
            textView.setText(label);
            return textView;
        }

        @Override
        public void onSelected(int position, View view) {
            // Called by TagFlowLayout when a tag's state changes; the background and text colour
            // are set on the tag view itself.
            view.setBackgroundResource(R.drawable.bg_add_use_medicine_selected);
            ((TextView) view).setTextColor(Color.parseColor("#E8443A"));
        }

        @Override
        public void unSelected(int position, View view) {
            view.setBackgroundResource(R.drawable.bg_add_use_medicine_unselected);
            ((TextView) view).setTextColor(Color.parseColor("#666666"));
        }
    }
}
