/*
 * Lets a doctor pick offline physiotherapy items for one patient from two categories and submit
 * them as one service. On start it reads the patient from the Intent and asks the presenter for
 * both categories. bm_onRefreshCompleted stores each batch in its own cache and copies the active
 * one into mData, which backs the main list. Quantity edits on list rows go through
 * editShopCarData into a per-category cart, and refreshShopCarData recomputes count, total and
 * discount. The cart popup edits the same row objects and pushes changes back with
 * updateProjectList. Submitting rebuilds the cart from mData, fills line totals and hands a map to
 * the presenter, whose share-URL callback opens the completion screen.
 */
package com.talnozo.doctor.ui.doctor.offline;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMOfflinePhysiotherapyShopDataBean;
import com.talnozo.doctor.bean.OfflinePhysiotherapyInfoBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.DensityUtil;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, the pull-to-refresh handler and the load-more listener; the
 * classType field decides which category every cart helper reads and writes.
 */
public class BMOfflinePhysiotherapyActivity extends BaseActivity implements BMOfflinePhysiotherapyContract.View, PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    /**
     * Filled by bm_initInjector and attached to this view in bm_initUiAndListener before the first
     * bm_loadData call.
     */
    @Inject
    BMOfflinePhysiotherapyPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    /**
     * Underline markers under the two category tabs; changeClassType keeps exactly one of them
     * visible.
     */
    @BindView(R.id.v_gynaecology_selected)
    View vGynaecologySelected;
    @BindView(R.id.v_chinese_medicine_selected)
    View vChineseMedicineSelected;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.rlv_list)
    RecyclerView mRlvList;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    /**
     * Shows how many distinct rows, not units, are in the active category's cart; set by
     * refreshShopCarData together with its popup twin.
     */
    @BindView(R.id.tv_car_size)
    TextView mTvCarSize;
    @BindView(R.id.tv_car_price)
    TextView mTvCarPrice;
    /**
     * Shows the original total minus the discounted total of the active cart.
     */
    @BindView(R.id.tv_discount_amount)
    TextView mTvDiscountAmount;
    /**
     * Bottom cart bar; tapping it opens the popup, which is placed at this view's on-screen y
     * position.
     */
    @BindView(R.id.cl_shop_car_root)
    ConstraintLayout mClShopCarRoot;
    @BindView(R.id.tv_class_gynaecology)
    TextView mTvClassGynaecology;
    @BindView(R.id.tv_class_chinese_medicine)
    TextView mTvClassChineseMedicine;
    @BindView(R.id.tv_build_physiotherapy)
    TextView mTvBuildPhysiotherapy;
    /**
     * Spacer given the status bar height at runtime, because bm_setStatusBar makes the status bar
     * transparent and content would otherwise start under it.
     */
    @BindView(R.id.vBar)
    View mVBar;

    /**
     * Views inside the inflated popup layout; they are looked up by hand in initPopupWindow
     * because that layout is not part of the activity content bound by ButterKnife.
     */
    ConstraintLayout mPopupClShopCarRoot;
    TextView mTvPopupCarSize;
    TextView mTvPopupCarPrice;
    TextView mTvPopupBuildPhysiotherapy;
    /**
     * The panel that slides in when the popup opens and slides out before it is dismissed.
     */
    ConstraintLayout mRlCarRoot;
    RecyclerView mRlvShopCar;

    /**
     * Inflated once and reused for every showing of the popup.
     */
    private View mVPopupView;

    /**
     * At most one loading dialog is kept; bm_showLoading dismisses any earlier one before showing
     * a new one.
     */
    private BMLoadingDialog mLoadingDialog;
    /**
     * Starts on the first tab; both loads, the tab styling and every cart helper branch on this
     * value.
     */
    private int classType = 2;   // 2妇科 1中医
    private String patientName;
    /**
     * Boxed field; -1 from the Intent default marks a missing record and stops page setup.
     */
    private Integer patientMedicalInfoId;

    private PopupWindow popupWindow;
    /**
     * Bound to mData, so clearing and refilling mData and then notifying is enough to redraw the
     * list.
     */
    private CommonAdapter<OfflinePhysiotherapyInfoBean.Rows> mCommonAdapter;
    /**
     * Bound to mShopCarData for the popup list.
     */
    private CommonAdapter<OfflinePhysiotherapyInfoBean.Rows> mShopCarAdapter;

    /**
     * What the popup shows: a copy of the active category's cart, refilled by checkShopCarData.
     * Its rows are the same objects held in mData, so a quantity change through one list is seen
     * by the other.
     */
    private final List<OfflinePhysiotherapyInfoBean.Rows> mShopCarData = new ArrayList<>();
    /**
     * Per-category carts, so each tab keeps its own selection across tab switches; only rows with
     * a quantity above 0 are kept in them.
     */
    private final List<OfflinePhysiotherapyInfoBean.Rows> mShopCarClassGynaecologyData = new ArrayList<>();
    private final List<OfflinePhysiotherapyInfoBean.Rows> mShopCarClassChineseMedicineData = new ArrayList<>();

    /**
     * Rows of the category on screen, copied from one of the two caches below.
     */
    private final List<OfflinePhysiotherapyInfoBean.Rows> mData = new ArrayList<>();
    /**
     * Caches holding the full row list of each category as last delivered by
     * bm_onRefreshCompleted.
     */
    private final List<OfflinePhysiotherapyInfoBean.Rows> mClassGynaecologyData = new ArrayList<>();
    private final List<OfflinePhysiotherapyInfoBean.Rows> mClassChineseMedicineData = new ArrayList<>();


    @Override
    public void bm_setStatusBar() {
        // Kept in the base-class field; the status bar becomes transparent with dark icons, and
        // mVBar fills the space it no longer reserves.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void bm_initInjector() {
        // Builds the Dagger component from the application and activity modules and injects the
        // fields; mPresenter stays null until this has run.
        DaggerBMOfflinePhysiotherapyComponent
                .builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    /**
     * Reads the patient, wires views and listeners, then requests both categories. The order
     * matters: the popup and the list adapter must exist before changeClassType or the first load
     * result runs, since those touch both.
     */
    @Override
    protected void bm_initUiAndListener() {

        // getIntExtra returns the -1 default when the extra is absent; the value is autoboxed into
        // the Integer field.
        patientMedicalInfoId = getIntent().getIntExtra("patientMedicalInfoId", -1);
        patientName = getIntent().getStringExtra("patientName");
        // With no record id the method returns after the toast, so no listeners, adapters or loads
        // are set up and the page stays inert.
        if (patientMedicalInfoId == -1) {
            ToastUtil.showToast("数据异常，请稍后再试");
            return;
        }

        tvPageTitle.setText("患者：" + patientName + "项目服务");

        // The cast requires mVBar's parent in the layout to be a LinearLayout; any other parent
        // type throws ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mVBar.getLayoutParams();
        linearParams.height = BarUtils.getStatusBarHeight();
        mVBar.setLayoutParams(linearParams);

        // Attached before any request so the presenter has a view to deliver results to.
        mPresenter.attachView(this);
        // 下拉刷新
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Keeps horizontal drags from being taken as a pull.
        mPtrLayout.disableWhenHorizontalMove(true);
        // 返回按钮
        View imgGoBack = findViewById(R.id.img_go_back);
        imgGoBack.setOnClickListener(v -> finish());

        // 项目列表
        mRlvList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        ((SimpleItemAnimator) mRlvList.getItemAnimator()).setSupportsChangeAnimations(false);

        // PopupWindow
        initPopupWindow();

        // The bar opens the cart popup, while the build button submits straight away without
        // showing it.
        mClShopCarRoot.setOnClickListener(v -> showPopupWindow());
        mTvBuildPhysiotherapy.setOnClickListener(v -> goImproveInformationActivity());
        // Tab taps only switch which cached list is shown; nothing is reloaded.
        mTvClassGynaecology.setOnClickListener(v -> {
            classType = 2;
            changeClassType();
        });
        mTvClassChineseMedicine.setOnClickListener(v -> {
            classType = 1;
            changeClassType();
        });

        // Created after initPopupWindow; bm_showListOrNoData and refreshShopCarData need both to
        // exist.
        initPageListAdapter();

        // Both categories are requested up front so a tab switch can show cached rows at once;
        // each result is filed by the categoryId it carries.
        mPresenter.bm_loadData(2);
        mPresenter.bm_loadData(1);
    }

    /**
     * 切换项目类别
     */
    private void changeClassType() {
        // Swaps mData to the cached rows of the chosen category and restyles the tabs: bold text
        // and a visible marker for the active tab, normal text and a hidden marker for the other.
        mData.clear();
        if (classType == 2) {
            mTvClassGynaecology.setTypeface(null, Typeface.BOLD);
            mTvClassChineseMedicine.setTypeface(null, Typeface.NORMAL);
            vGynaecologySelected.setVisibility(View.VISIBLE);
            vChineseMedicineSelected.setVisibility(View.INVISIBLE);
            mData.addAll(mClassGynaecologyData);
        } else {
            mTvClassGynaecology.setTypeface(null, Typeface.NORMAL);
            mTvClassChineseMedicine.setTypeface(null, Typeface.BOLD);
            vChineseMedicineSelected.setVisibility(View.VISIBLE);
            vGynaecologySelected.setVisibility(View.INVISIBLE);
            mData.addAll(mClassChineseMedicineData);
        }

        bm_showListOrNoData();
        // Cart count and totals are per category, so the bar is recomputed for the newly active
        // cart.
        refreshShopCarData();
    }

    /**
     * 刷新列表；当前类别没有项目时显示无数据
     */
    private void bm_showListOrNoData() {
        mCommonAdapter.notifyDataSetChanged();
        // An empty category, including one whose load has not returned yet, shows the no-data view
        // in place of the list.
        if (mData.size() == 0) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRlvList.setVisibility(View.GONE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            mRlvList.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void bm_showLoading() {
        // Replacing rather than reusing the dialog means repeated calls do not stack dialogs.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only after a showing dialog has been dismissed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        bm_hideLoading();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_offline_physiotherapy;
    }

    /**
     * Creates the main list adapter once. Each bound row shows name, description, unit and prices
     * plus an editable quantity, and every quantity change ends in editShopCarData so the active
     * cart follows the list.
     */
    private void initPageListAdapter() {
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<OfflinePhysiotherapyInfoBean.Rows>(getViewContext(), R.layout.recycler_item_offline_physiotherapy, mData) {
                @Override
                protected void convert(ViewHolder viewHolder, OfflinePhysiotherapyInfoBean.Rows item, int position) {
                    ((TextView) viewHolder.getView(R.id.tv_project_name)).setText(item.getPhysiotherapyProgramName());
                    ((TextView) viewHolder.getView(R.id.tv_project_des)).setText(item.getIntroduce() == null ? "暂无描述" : item.getIntroduce());
                    ((TextView) viewHolder.getView(R.id.tv_specifications)).setText("/" + item.getUnitName());
                    ((TextView) viewHolder.getView(R.id.tv_project_price)).setText(String.valueOf(item.getUnitPrice()));

                    // The original price is struck through across the whole string, currency sign
                    // included, to set it off from the unit price.
                    TextView tvOriginalPrice = ((TextView) viewHolder.getView(R.id.tv_original_price));
                    String priceStr = "￥" + item.getOriginalPrice();
                    SpannableString spannableString = new SpannableString(priceStr);
                    StrikethroughSpan span = new StrikethroughSpan();
                    spannableString.setSpan(span, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvOriginalPrice.setText(spannableString);

                    // The text is set before any watcher is attached; the watcher is added only on
                    // focus, so this programmatic setText does not write back into the row.
                    EditText mEtQty = ((EditText) viewHolder.getView(R.id.tv_shop_qty));
                    mEtQty.setText(String.valueOf(item.getPayNumber()));
                    // A new watcher is built on each bind and captured by the focus listener, so
                    // the instance removed on blur is the same one that was added on focus.
                    final TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // An empty field is left alone while typing; the blur handler later
                            // turns it into 0.
                            if (!TextUtils.isEmpty(s.toString())) {
                                // Parsed through BigDecimal and truncated by intValue, e.g. "12"
                                // gives 12 and "1000" gives 1000, which the next check caps.
                                int result = new BigDecimal(s.toString()).intValue();
                                // Caps the quantity at 999: typing 1000 rewrites the field to 999
                                // and moves the cursor to its end. That setText fires this watcher
                                // again with "999", which stores 999 through the else branch
                                // before this branch stores it too.
                                if (result > 999) {
                                    mEtQty.setText("999");
                                    mEtQty.setSelection(mEtQty.getText().toString().length());
                                    // Writes into the mData row at the bound position.
                                    mData.get(position).setPayNumber(new BigDecimal("999").intValue());
                                } else {
                                    mData.get(position).setPayNumber(result);
                                }
                            }
                        }
                    };

                    // 输入框
                    mEtQty.setOnFocusChangeListener((v, hasFocus) -> {
                        // The watcher is live only while focused, so typing updates the row at
                        // once but the cart is synced only on blur.
                        if (hasFocus) {
                            mEtQty.addTextChangedListener(watcher);
                            // selectAll is posted with a 200 ms delay so it runs after the focus
                            // change, and the first keystroke then replaces the old quantity.
                            mEtQty.postDelayed(mEtQty::selectAll, 200);

                        } else {
                            // On blur the text is final: empty means 0, anything else is parsed.
                            // No cap is applied here; values typed while focused were already
                            // capped by the watcher.
                            mEtQty.removeTextChangedListener(watcher);
                            if (TextUtils.isEmpty(mEtQty.getText().toString())) {
                                item.setPayNumber(0);
                            } else {
                                item.setPayNumber(new BigDecimal(mEtQty.getText().toString()).intValue());
                            }

                            // Rebinding redraws the row from the stored value, e.g. a field left
                            // empty shows 0 again.
                            mCommonAdapter.notifyItemChanged(position);
                            editShopCarData(item);
                        }
                    });

                    // 加减
                    ImageView imgAdd = ((ImageView) viewHolder.getView(R.id.img_shop_add));
                    ImageView imgReduce = ((ImageView) viewHolder.getView(R.id.img_shop_reduce));
                    // A null or zero quantity goes to 1, anything else goes up by one; the +
                    // button applies no 999 limit.
                    imgAdd.setOnClickListener(v -> {
                        Integer qty = item.getPayNumber();
                        if (qty == null || qty == 0) {
                            item.setPayNumber(1);

                        } else {
                            item.setPayNumber(qty + 1);
                        }
                        mCommonAdapter.notifyItemChanged(position);
                        editShopCarData(item);
                    });
                    // getPayNumber() is unboxed, so the quantity must be non-null. The result is
                    // floored at 0, e.g. 1 becomes 0 and 0 stays 0, and editShopCarData then takes
                    // a zero row out of the cart.
                    imgReduce.setOnClickListener(v -> {
                        Integer qty = item.getPayNumber() - 1;
                        if (qty < 0) {
                            qty = 0;
                        }
                        item.setPayNumber(qty);

                        mCommonAdapter.notifyItemChanged(position);
                        editShopCarData(item);
                    });
                }
            };

            // Row taps do nothing, and a long press returns false so the event is not consumed.
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            mRlvList.setAdapter(mCommonAdapter);
        }
    }

    /**
     * 初始化PopupWindow
     */
    private void initPopupWindow() {
        // Inflates the popup layout and caches its child views in fields; the null check makes
        // later calls reuse them.
        if (mVPopupView == null) {
            // Inflated with a null parent because the PopupWindow provides the container.
            mVPopupView = LayoutInflater.from(getViewContext()).inflate(R.layout.view_shop_car_list, null);
            mPopupClShopCarRoot = mVPopupView.findViewById(R.id.cl_popup_shop_car_root);
            mTvPopupCarSize = mVPopupView.findViewById(R.id.tv_popup_car_size);
            mTvPopupCarPrice = mVPopupView.findViewById(R.id.tv_popup_car_price);
            mTvPopupBuildPhysiotherapy = mVPopupView.findViewById(R.id.tv_popup_build_physiotherapy);
            mRlCarRoot = mVPopupView.findViewById(R.id.rl_car_root);
            mRlvShopCar = mVPopupView.findViewById(R.id.rlv_shop);
            mRlvShopCar.setLayoutManager(new LinearLayoutManager(getViewContext()));
            ((SimpleItemAnimator) mRlvShopCar.getItemAnimator()).setSupportsChangeAnimations(false);

            // The popup's build button uses the same submit path as the one on the bar.
            mTvPopupBuildPhysiotherapy.setOnClickListener(v -> goImproveInformationActivity());

            mVPopupView.findViewById(R.id.img_pop_close).setOnClickListener(v -> dismissPopupWindow());
        }


        // The last argument makes the popup focusable, which lets its quantity fields take
        // keyboard input.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(mVPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background drawable is set alongside outside-touchable so that taps
            // outside the popup dismiss it.
            ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transparent));
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // Every dismissal, including an outside tap that skips the slide-out animation,
            // restores full window alpha.
            popupWindow.setOnDismissListener(() -> {
                backgroundAlpha(1f);
            });

            // Popup rows edit the same objects as the main list: each change is copied into mData
            // by updateProjectList, and the bar is recomputed by refreshShopCarData.
            if (mShopCarAdapter == null) {
                mShopCarAdapter = new CommonAdapter<OfflinePhysiotherapyInfoBean.Rows>(getViewContext(), R.layout.recycler_item_shop_car_offline_physiotherapy, mShopCarData) {
                    @Override
                    protected void convert(ViewHolder viewHolder, OfflinePhysiotherapyInfoBean.Rows item, int position) {
                        ((TextView) viewHolder.getView(R.id.tv_pop_project_name)).setText(item.getPhysiotherapyProgramName());
                        ((TextView) viewHolder.getView(R.id.tv_pop_project_price)).setText(String.valueOf(item.getUnitPrice()));
                        ((TextView) viewHolder.getView(R.id.tv_project_unit)).setText(item.getUnitName());

                        EditText mEtQty = ((EditText) viewHolder.getView(R.id.tv_pop_shop_qty));
                        mEtQty.setText(String.valueOf(item.getPayNumber()));

                        final TextWatcher watcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Same 999 cap and re-entrant rewrite as the main list, but it
                                // writes to the captured item directly.
                                if (!TextUtils.isEmpty(s.toString())) {
                                    int result = new BigDecimal(s.toString()).intValue();
                                    if (result > 999) {
                                        mEtQty.setText("999");
                                        mEtQty.setSelection(mEtQty.getText().toString().length());
                                        item.setPayNumber(new BigDecimal("999").intValue());
                                    } else {
                                        item.setPayNumber(result);
                                    }
                                }
                            }
                        };

                        // 输入框
                        mEtQty.setOnFocusChangeListener((v, hasFocus) -> {
                            if (hasFocus) {
                                mEtQty.addTextChangedListener(watcher);
                                mEtQty.postDelayed(mEtQty::selectAll, 200);

                            } else {
                                // On blur the quantity is final; a row that ends at 0 is removed
                                // from the category cart and from the popup list.
                                mEtQty.removeTextChangedListener(watcher);

                                if (TextUtils.isEmpty(mEtQty.getText().toString())) {
                                    item.setPayNumber(0);
                                } else {
                                    item.setPayNumber(new BigDecimal(mEtQty.getText().toString()).intValue());
                                }

                                // Copies the quantity to the mData row with the same SKU id and
                                // redraws the main list.
                                updateProjectList(item);
                                if (item.getPayNumber() == 0) {

                                    // classType picks the cart because the popup only ever holds
                                    // the active category's cart, as built by checkShopCarData.
                                    if (classType == 2) {
                                        mShopCarClassGynaecologyData.remove(item);
                                    } else {
                                        mShopCarClassChineseMedicineData.remove(item);
                                    }

                                    mShopCarData.remove(item);
                                }
                                mShopCarAdapter.notifyDataSetChanged();

                                // When the last row of the active cart is removed, the popup
                                // closes with its slide-out animation.
                                if (classType == 2) {
                                    if (mShopCarClassGynaecologyData.size() == 0) {
                                        dismissPopupWindow();
                                    }
                                } else {
                                    if (mShopCarClassChineseMedicineData.size() == 0) {
                                        dismissPopupWindow();
                                    }
                                }

                                refreshShopCarData();
                            }
                        });

                        // 加减
                        ImageView imgAdd = ((ImageView) viewHolder.getView(R.id.img_pop_shop_add));
                        ImageView imgReduce = ((ImageView) viewHolder.getView(R.id.img_pop_shop_reduce));
                        // Same increment rule as the main list; the popup list, the main list and
                        // the bar are then redrawn in that order.
                        imgAdd.setOnClickListener(v -> {
                            Integer qty = item.getPayNumber();
                            if (qty == null || qty == 0) {
                                item.setPayNumber(1);

                            } else {
                                item.setPayNumber(qty + 1);
                            }
                            mShopCarAdapter.notifyDataSetChanged();
                            updateProjectList(item);
                            refreshShopCarData();
                        });
                        imgReduce.setOnClickListener(v -> {

                            // Floored at 0; at zero the row leaves both the category cart and the
                            // popup list, otherwise the new quantity is kept.
                            Integer qty = item.getPayNumber() - 1;
                            if (qty <= 0) {
                                qty = 0;
                            }
                            item.setPayNumber(qty);
                            updateProjectList(item);
                            if (qty == 0) {
                                if (classType == 2) {
                                    mShopCarClassGynaecologyData.remove(item);
                                } else {
                                    mShopCarClassChineseMedicineData.remove(item);
                                }
                                mShopCarData.remove(item);

                            } else {
                                item.setPayNumber(qty);
                            }
                            mShopCarAdapter.notifyDataSetChanged();

                            if (classType == 2) {
                                if (mShopCarClassGynaecologyData.size() == 0) {
                                    dismissPopupWindow();
                                }
                            } else {
                                if (mShopCarClassChineseMedicineData.size() == 0) {
                                    dismissPopupWindow();
                                }
                            }
                            refreshShopCarData();
                        });
                    }
                };
            }

            // The adapter is attached when the popup is first built; later contents come from
            // checkShopCarData refilling mShopCarData.
            mRlvShopCar.setAdapter(mShopCarAdapter);
            mShopCarAdapter.notifyDataSetChanged();
            // Tapping the popup's root view closes it with the slide-out animation.
            mPopupClShopCarRoot.setOnClickListener(v -> dismissPopupWindow());
        }
    }

    /**
     * 更新购物车下方的数据
     */
    private void editShopCarData(OfflinePhysiotherapyInfoBean.Rows item) {
        // Finds the row by SKU id in the active cart. An existing entry takes the new quantity or
        // is removed at 0. A row not yet in the cart is added only with a non-zero quantity, e.g.
        // 0 adds nothing and 3 adds the row.
        OfflinePhysiotherapyInfoBean.Rows row = isInShopCar(item);
        if (row != null) {

            if (item.getPayNumber() == 0) {
                if (classType == 2) {
                    mShopCarClassGynaecologyData.remove(row);
                } else {
                    mShopCarClassChineseMedicineData.remove(row);
                }
            } else {
                // The match is by SKU id rather than identity, so a cart row left from an earlier
                // load of the category still receives the new quantity.
                row.setPayNumber(item.getPayNumber());
            }

        } else {
            if (item.getPayNumber() != 0) {
                if (classType == 2) {
                    mShopCarClassGynaecologyData.add(item);
                } else {
                    mShopCarClassChineseMedicineData.add(item);
                }
            }
        }

        refreshShopCarData();
    }

    /**
     * Linear scan of the active category's cart by SKU id, returning the first match or null; each
     * cart row's SKU id is dereferenced, so it must be non-null.
     */
    private OfflinePhysiotherapyInfoBean.Rows isInShopCar(OfflinePhysiotherapyInfoBean.Rows item) {
        OfflinePhysiotherapyInfoBean.Rows rows;

        if (classType == 2) {
            for (int i = 0; i < mShopCarClassGynaecologyData.size(); i++) {
                rows = mShopCarClassGynaecologyData.get(i);
                if (rows.getPhysiotherapyProgramSkuId().equals(item.getPhysiotherapyProgramSkuId())) {
                    return rows;
                }
            }
        } else {

            for (int i = 0; i < mShopCarClassChineseMedicineData.size(); i++) {
                rows = mShopCarClassChineseMedicineData.get(i);
                if (rows.getPhysiotherapyProgramSkuId().equals(item.getPhysiotherapyProgramSkuId())) {
                    return rows;
                }
            }
        }
        return null;
    }

    /**
     * Recomputes bar and popup from the active cart: the count is the number of distinct rows, the
     * total is the sum of unit price times quantity, and the discount is the original total minus
     * that. Two rows, 2 at 30 (original 40) and 1 at 50 (original 50), give count 2, total 110 and
     * discount 130 - 110 = 20.
     */
    private void refreshShopCarData() {

        BigDecimal totalPrice = BigDecimal.ZERO;
        BigDecimal totalOriginalPrice = BigDecimal.ZERO;

        if (classType == 2) {
            if (mShopCarClassGynaecologyData.size() != 0) {
                for (int i = 0; i < mShopCarClassGynaecologyData.size(); i++) {
                    OfflinePhysiotherapyInfoBean.Rows row = mShopCarClassGynaecologyData.get(i);
                    // new BigDecimal(int) unboxes the quantity, so every cart row needs a non-null
                    // pay number.
                    BigDecimal qty = new BigDecimal(row.getPayNumber());
                    totalPrice = totalPrice.add(row.getUnitPrice().multiply(qty));
                    totalOriginalPrice = totalOriginalPrice.add(row.getOriginalPrice().multiply(qty));
                }
            }

            mTvCarSize.setText(String.valueOf(mShopCarClassGynaecologyData.size()));
            mTvPopupCarSize.setText(String.valueOf(mShopCarClassGynaecologyData.size()));
        } else {
            if (mShopCarClassChineseMedicineData.size() != 0) {
                for (int i = 0; i < mShopCarClassChineseMedicineData.size(); i++) {
                    OfflinePhysiotherapyInfoBean.Rows row = mShopCarClassChineseMedicineData.get(i);
                    BigDecimal qty = new BigDecimal(row.getPayNumber());
                    totalPrice = totalPrice.add(row.getUnitPrice().multiply(qty));
                    totalOriginalPrice = totalOriginalPrice.add(row.getOriginalPrice().multiply(qty));
                }
            }

            mTvCarSize.setText(String.valueOf(mShopCarClassChineseMedicineData.size()));
            mTvPopupCarSize.setText(String.valueOf(mShopCarClassChineseMedicineData.size()));
        }

        // BigDecimal.toString keeps the scale of the prices, and multiplying by an integer
        // quantity leaves it unchanged, so two-decimal prices print with two decimals.
        mTvDiscountAmount.setText(totalOriginalPrice.subtract(totalPrice).toString());

        mTvCarPrice.setText(totalPrice.toString());
        mTvPopupCarPrice.setText(totalPrice.toString());
    }

    /**
     * Slides the cart panel down 330 dp over 300 ms and dismisses only when the animation ends,
     * restoring alpha first; when the popup is not showing, nothing happens.
     */
    private void dismissPopupWindow() {
        // popupWindow is created in initPopupWindow, which runs before any caller can reach this.
        if (popupWindow.isShowing()) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0,
                    0, 0,
                    DensityUtil.dip2px(getViewContext(), 330));
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            translateAnimation.setDuration(300);
            mRlCarRoot.startAnimation(translateAnimation);
        }
    }

    /**
     * 检查购物车数据
     */
    private void checkShopCarData() {
        // Rebuilds the active category's cart from mData, keeping rows with a quantity above 0,
        // then copies it into mShopCarData for the popup. The other category's cart is left
        // untouched. Because it reads mData, it also picks up quantities typed into a
        // still-focused field.
        mShopCarData.clear();
        OfflinePhysiotherapyInfoBean.Rows row;
        if (classType == 2) {
            mShopCarClassGynaecologyData.clear();
            for (int i = 0; i < mData.size(); i++) {
                row = mData.get(i);
                // payNumber is unboxed, so every row in mData needs a non-null quantity.
                if (row.getPayNumber() > 0) {
                    mShopCarClassGynaecologyData.add(row);
                }
            }
            mShopCarData.addAll(mShopCarClassGynaecologyData);

        } else {
            mShopCarClassChineseMedicineData.clear();
            for (int i = 0; i < mData.size(); i++) {
                row = mData.get(i);
                if (row.getPayNumber() > 0) {
                    mShopCarClassChineseMedicineData.add(row);
                }
            }
            mShopCarData.addAll(mShopCarClassChineseMedicineData);
        }
    }

    private void showPopupWindow() {
        // The cart is rebuilt before showing so the popup matches the quantities currently in the
        // list.
        checkShopCarData();
        mShopCarAdapter.notifyDataSetChanged();

        // With an empty cart the popup stays closed.
        if (mShopCarData.size() == 0)
            return;

        ViewGroup.LayoutParams layoutParams = mRlvShopCar.getLayoutParams();
        // More than five rows fix the list height at 330 dp and make it scroll; five or fewer wrap
        // their content.
        if (mShopCarData.size() > 5) {
            layoutParams.height = DensityUtil.dip2px(getViewContext(), 330);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Measured with unspecified specs before showing.
        mVPopupView.measure(0, 0);
        int[] location = new int[2];
        mClShopCarRoot.getLocationOnScreen(location);
        // Placed at x 0 and at the bar's on-screen y position.
        popupWindow.showAtLocation(mClShopCarRoot, Gravity.NO_GRAVITY, 0, location[1]);
        popupWindow.update();
        // Dims the whole activity window to half alpha while the popup is open; the dismiss
        // listener sets it back to 1.
        backgroundAlpha(0.5f);

        // The panel slides up 300 dp into place over 300 ms; the exit animation moves it 330 dp.
        TranslateAnimation translateAnimation = new TranslateAnimation(0,
                0, DensityUtil.dip2px(getViewContext(), 300),
                0);
        translateAnimation.setDuration(300);
        mRlCarRoot.startAnimation(translateAnimation);
    }

    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; FLAG_DIM_BEHIND is added on every call
        // and never cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * 更新项目列表
     */
    private void updateProjectList(OfflinePhysiotherapyInfoBean.Rows item) {
        // Copies the quantity to the first mData row with the same SKU id and then redraws the
        // whole list; when no row matches, only the redraw happens.
        for (int i = 0; i < mData.size(); i++) {
            if (item.getPhysiotherapyProgramSkuId().equals(mData.get(i).getPhysiotherapyProgramSkuId())) {
                mData.get(i).setPayNumber(item.getPayNumber());
                break;
            }
        }
        mCommonAdapter.notifyDataSetChanged();
    }

    /**
     * 去完善信息
     */
    private void goImproveInformationActivity() {
        // Rebuilds the cart from the list so the submission uses the quantities shown. It then
        // sends the record id, the active category and its line items; only the active category is
        // submitted, and an empty cart shows a toast instead.
        checkShopCarData();
        if (mShopCarData.size() == 0) {
            ToastUtil.showToast("请添加理疗项目");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("patientMedicalInfoId", patientMedicalInfoId);
        map.put("physiotherapyCategory", classType);
        map.put("detailsList", getDetailsList());

        // The outcome comes back through the presenter callbacks;
        // bm_onPhysiotherapyShareUrlSuccess is the one that leaves this screen.
        mPresenter.bm_buildService(map);
    }

    private List<OfflinePhysiotherapyInfoBean.Rows> getDetailsList() {
        // Fills each cart row's totals in place, e.g. unit 30, original 40 and quantity 2 give a
        // total of 60 and an original total of 80. It returns the mShopCarData list itself rather
        // than a copy.
        OfflinePhysiotherapyInfoBean.Rows row;
        for (int i = 0; i < mShopCarData.size(); i++) {
            row = mShopCarData.get(i);
            row.setTotalPrice(row.getUnitPrice().multiply(new BigDecimal(row.getPayNumber())));
            row.setOriginalTotalPrice(row.getOriginalPrice().multiply(new BigDecimal(row.getPayNumber())));
        }
        return mShopCarData;
    }

    /**
     * These presenter callbacks take no action in this view.
     */
    @Override
    public void bm_onAddShopCarSuccess() {

    }

    @Override
    public void bm_onEditShopCarQtySuccess() {

    }

    @Override
    public void bm_onBuildServiceSuccess(Integer therapyQrCodeLogId) {

    }

    /**
     * Passes the patient name and share URL to BMProjectCompletedActivity and finishes, so going
     * back does not return to this cart.
     */
    @Override
    public void bm_onPhysiotherapyShareUrlSuccess(String shareUrl) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getViewContext(), BMProjectCompletedActivity.class);

        bundle.putString("patientName", patientName);
        bundle.putString("shareUrl", shareUrl);

        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Ends a running pull refresh, replaces the cache of the delivered category, and refreshes
     * mData only if that category is on screen; any categoryId other than 2 is filed as the second
     * category. With classType 2, a result for category 1 only fills its cache, and
     * bm_showListOrNoData redraws the unchanged list.
     */
    @Override
    public void bm_onRefreshCompleted(OfflinePhysiotherapyInfoBean net, boolean hasNextPage, int categoryId) {

        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }

        if (categoryId == 2) {
            mClassGynaecologyData.clear();
            mClassGynaecologyData.addAll(net.getRows());
        } else {
            mClassChineseMedicineData.clear();
            mClassChineseMedicineData.addAll(net.getRows());
        }

        if (categoryId == classType) {
            mData.clear();
            mData.addAll(categoryId == 2 ? mClassGynaecologyData : mClassChineseMedicineData);
        }

        bm_showListOrNoData();
    }

    @Override
    public void bm_onLoadCompleted(boolean hasNextPage) {

    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Empties the shown list before asking the presenter to refresh; the caches keep their
        // rows until new ones arrive.
        mData.clear();
        mPresenter.bm_onRefresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void bm_onShopCarDataSuccess(BMOfflinePhysiotherapyShopDataBean bmOfflinePhysiotherapyShopDataBean) {

    }
}
