/*
 * Shows one health-care item passed in the launching Intent and lets the user change the amount of
 * each medicinal line, then posts the edited item on the EventBus. bm_initUiAndListener reads the
 * item and copies its lines into the list that backs the RecyclerView adapter. Every amount
 * change, whether typed or made with the plus and minus buttons, is written straight into those
 * line objects. Tapping the build button sets the list back on the item and posts that same
 * object, so subscribers receive the edited amounts.
 */
package com.talnozo.doctor.ui.doctor.care;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHealthCareBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc : 保健项目编辑页面
 */
public class BMHealthCareItemEditActivity extends BaseActivity {

    /**
     * Spacer view resized to the status bar height so content sits below the transparent bar.
     */
    @BindView(R.id.vBar)
    View mVBar;

    @Override
    public void bm_setStatusBar() {
        //透明状态栏
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_health_care_item_edit;
    }

    @Override
    protected void bm_initInjector() {

    }

    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;

    @BindView(R.id.tv_project_des)
    TextView mTvProjectDes;

    @BindView(R.id.tv_dosage_form)
    TextView mTvDosageForm;

    @BindView(R.id.tv_project_price)
    TextView mTvProjectPrice;

    @BindView(R.id.rv_medicinal_list)
    RecyclerView mRvMedicinalList;


    @BindView(R.id.tv_medicinal_unit)
    TextView mTvMedicinalUnit;

    @BindView(R.id.bt_go_build)
    Button mBtGoBuild;

    /**
     * Item read from the Intent extra; this same object is changed and then posted.
     */
    private BMHealthCareBean.Rows editDetail;
    /**
     * Backing list for the adapter; the rows and the build button use this one instance, so edits
     * made in rows reach the posted item.
     */
    private final List<BMHealthCareBean.Rows.PhamLines> phamLines = new ArrayList<>();


    @Override
    protected void bm_initUiAndListener() {
        //重新设置控制栏目高度
        ConstraintLayout.LayoutParams layoutParamsStatusBar = (ConstraintLayout.LayoutParams) mVBar.getLayoutParams();
        layoutParamsStatusBar.height = BarUtils.getStatusBarHeight();
        mVBar.setLayoutParams(layoutParamsStatusBar);

        findViewById(R.id.img_go_back).setOnClickListener(v -> finish());

        findViewById(R.id.cl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击属性设置页面，取消键盘及editText焦点
                v.clearFocus();
            }
        });


        // A missing extra closes the page at once, and the return stops the rest of setup from
        // dereferencing null.
        editDetail = (BMHealthCareBean.Rows) getIntent().getSerializableExtra("editCareInfo");
        if (editDetail == null) {
            finish();
            ToastUtil.showToast("数据异常");
            return;
        }

        // The list is final, so the item's lines are added into it; the line objects themselves
        // are shared with the item.
        phamLines.addAll(editDetail.getPhamLines());

        mTvProjectName.setText(editDetail.getName());
        mTvProjectDes.setText("功效：" + editDetail.getEfficacy());
        mTvDosageForm.setText(editDetail.getProcessMethodName());
        mTvProjectPrice.setText(editDetail.getPrice().toString());
        mBtGoBuild.setOnClickListener(v -> {
            // The lines are set back before posting so the event carries the list that was shown
            // and edited on screen.
            editDetail.setPhamLines(phamLines);
            EventBus.getDefault().post(editDetail);
        });

        // Change animations are turned off below so rows do not flash each time notifyItemChanged
        // rebinds them after an amount change.
        mRvMedicinalList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        //是否在刷新的时候禁用动画
        ((SimpleItemAnimator) mRvMedicinalList.getItemAnimator()).setSupportsChangeAnimations(false);
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<BMHealthCareBean.Rows.PhamLines>(getViewContext(), R.layout.recycler_item_care_item_edit, phamLines) {
                @Override
                protected void convert(ViewHolder holder, BMHealthCareBean.Rows.PhamLines care, final int positions) {

                    holder.getView(R.id.ll_item_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击item，取消键盘及editText焦点
                            v.clearFocus();
                        }
                    });

                    TextView mTvMedicinalName = holder.getView(R.id.tv_item_name);
                    mTvMedicinalName.setText(care.getPhamName());
                    //商品数量
                    TextView mTvShopQty = holder.getView(R.id.tv_shop_qty);
                    // Rows are recycled, so any watcher stored on this view by an earlier bind is
                    // removed before setText; otherwise that watcher would write the new text into
                    // the previous line.
                    Object oldWatcher = mTvShopQty.getTag(R.id.tv_shop_qty);
                    if (oldWatcher instanceof TextWatcher) {
                        mTvShopQty.removeTextChangedListener((TextWatcher) oldWatcher);
                    }
                    try {
                        mTvShopQty.setText(String.valueOf(care.getAmount()));
                    } catch (Exception e) {
                        mTvShopQty.setText(String.valueOf(0));
                    }

                    //商品数量
                    EditText mEtQty = holder.getView(R.id.tv_shop_qty);
                    // mEtQty has the same id as mTvShopQty, so this is the same widget, reached as
                    // an EditText.
                    mEtQty.setText(String.valueOf(care.getAmount()));

                    TextWatcher textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!TextUtils.isEmpty(s.toString())) {
                                // Text is parsed through BigDecimal and truncated, so typed text
                                // such as 12.7 stores 12.
                                int itemAmount = new BigDecimal(s.toString()).intValue();
                                // Values above 999 are clamped: typing 1500 rewrites the field to
                                // 999, moves the cursor to the end and stores 999; the nested
                                // change event then sees 999 and takes the else branch.
                                if (itemAmount > 999) {
                                    mEtQty.setText("999");
                                    mEtQty.setSelection(mEtQty.getText().toString().length());
                                    care.setAmount(999);
                                } else {
                                    care.setAmount(itemAmount);
                                }
                            }
                        }
                    };
                    // The watcher is remembered on the view so the next bind of this recycled view
                    // can detach it.
                    mEtQty.setTag(R.id.tv_shop_qty, textWatcher);
                    // The watcher is attached only while the field has focus, so the setText calls
                    // made during binding do not write back into the line.
                    if (mEtQty.hasFocus()) {
                        mEtQty.addTextChangedListener(textWatcher);
                    }
                    //获取焦点的时候重新绑定textWatcher
                    mEtQty.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            mEtQty.addTextChangedListener(textWatcher);
                            // Selecting all after a short delay lets new typing replace the
                            // current amount.
                            mEtQty.postDelayed(mEtQty::selectAll, 200);
                        } else {
                            //其它时候解绑textWatcher
                            mEtQty.removeTextChangedListener(textWatcher);

                            // On focus loss an empty field stores 0; otherwise the text is parsed
                            // and truncated the same way, and the row is rebound to show the
                            // stored value.
                            if (TextUtils.isEmpty(mEtQty.getText().toString())) {
                                care.setAmount(0);
                            } else {
                                care.setAmount(new BigDecimal(mEtQty.getText().toString()).intValue());
                            }
                            mCommonAdapter.notifyItemChanged(positions);
                        }
                    });

                    //增加数量
                    ImageView mIvAdd = holder.getView(R.id.img_shop_add);
                    mIvAdd.setOnClickListener(v -> {
                        Integer itemAmount = care.getAmount();
                        // A null or zero amount becomes 1, otherwise it goes up by one; the 999
                        // cap used for typed input is not applied here.
                        if (itemAmount == null || itemAmount == 0) {
                            care.setAmount(1);
                        } else {
                            care.setAmount(itemAmount + 1);
                        }
                        mCommonAdapter.notifyItemChanged(positions);
                    });

                    ImageView mIvReduce = holder.getView(R.id.img_shop_reduce);
                    mIvReduce.setOnClickListener(v -> {
                        // Null counts as 0 and the result is floored at 0: from 0 or null it stays
                        // 0, and from 3 it becomes 2.
                        Integer itemAmount = (care.getAmount() == null ? 0 : care.getAmount()) - 1;
                        care.setAmount(itemAmount < 0 ? 0 : itemAmount);
                        mCommonAdapter.notifyItemChanged(positions);
                    });
                }
            };
        }
        mRvMedicinalList.setAdapter(mCommonAdapter);
    }

    private CommonAdapter<BMHealthCareBean.Rows.PhamLines> mCommonAdapter;

}
