/*
 * Shows a patient's health care items in a pull-to-refresh list and lets the doctor turn one into
 * a prescription. Every resume and every pull empties the list and asks the presenter to refresh,
 * and bm_onRefreshCompleted fills the shared mData list that the lazily built adapter shows.
 * Tapping an item opens a confirm dialog: going on sends the item id, patient record id and pham
 * lines to bm_buildAgreePrescription, while editing opens BMHealthCareItemEditActivity with the
 * item. A build success asks for the standard prescription, whose result opens
 * BMHealthCareenedActivity and closes this screen.
 */
package com.talnozo.doctor.ui.doctor.care;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.ImmersionBar;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHealthCareBean;
import com.talnozo.doctor.bean.HealthPrescriptionBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMSelectCareItemConfirmDialog;
import com.talnozo.doctor.util.BMAppManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMHealthCareActivity extends BaseActivity implements BMHealthCareContract.View,
                                                                  PtrHandler {

    @Inject
    BMHealthCarePresenter mPresenter;

    @Inject
    BMUserStorage         mUserStorage;

    @BindView(R.id.rlv_reply_list)
    RecyclerView mRlvReplyList;


    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;

    @BindView(R.id.rl_no_data)
    RelativeLayout          mRlNoData;

    @BindView(R.id.vBar)
    View                    mVBar;
    private CommonAdapter<BMHealthCareBean.Rows> mCommonAdapter;
    /**
     * Backing list handed to the adapter by reference, so the list is updated by clearing or
     * appending here and then calling notifyDataSetChanged.
     */
    private final List<BMHealthCareBean.Rows> mData = new ArrayList<>();
    /**
     * Patient record id from the launching intent, or -1 when the extra is absent; it is sent with
     * each prescription build.
     */
    private Integer patientMedicalInfoId;
    private String  patientName;

    @Override
    public void bm_setStatusBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMHealthCareComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_health_care;
    }

    @Override
    protected void bm_initUiAndListener() {
        patientMedicalInfoId = getIntent().getIntExtra("patientMedicalInfoId", -1);
        patientName = getIntent().getStringExtra("patientName");

        // Sizes the spacer view to the status bar height, because bm_setStatusBar makes the bar
        // transparent and the content would otherwise sit under it.
        ConstraintLayout.LayoutParams barParams;
        barParams = (ConstraintLayout.LayoutParams) mVBar.getLayoutParams();
        barParams.height = BarUtils.getStatusBarHeight();
        mVBar.setLayoutParams(barParams);
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Horizontal drags don't start a pull, so sideways swipes in the list are not taken as a
        // refresh.
        mPtrLayout.disableWhenHorizontalMove(true);

        findViewById(R.id.img_go_back).setOnClickListener(view -> finish());
        mRlvReplyList.setLayoutManager(new LinearLayoutManager(getViewContext()));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties the list and redraws before refreshing, so rows from before the pause don't stay
        // on screen while the new request runs.
        mData.clear();
        if (mCommonAdapter != null) {
            mCommonAdapter.notifyDataSetChanged();
        }
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_onError(Throwable e) {
        this.bm_loadError(e);
    }

    @Override
    public void bm_onLoadCompleted(boolean res) {
    }

    @Override
    public void bm_onRefreshCompleted(BMHealthCareBean result, boolean refresh) {
        if ((null != mPtrLayout) && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // true replaces the list and false appends: a refresh with 3 rows over 10 old rows leaves
        // 3, while an append leaves 13.
        if (refresh) {
            mData.clear();
        }
        mData.addAll(result.getRows());

        // The empty placeholder is chosen from the combined list, not from this response alone.
        if (mData.size() == 0) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRlvReplyList.setVisibility(View.GONE);
        } else {

            mRlNoData.setVisibility(View.GONE);
            mRlvReplyList.setVisibility(View.VISIBLE);
        }

        // The adapter is created once, on the first result, around mData itself; later results
        // only notify it.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<BMHealthCareBean.Rows>(getViewContext(), R.layout.recycler_item_health_care_new, mData) {
                @Override
                protected void convert(ViewHolder helper, final BMHealthCareBean.Rows item, int position) {
                    TextView projectName = helper.getView(R.id.tv_project_name);
                    projectName.setText(item.getName());
                    TextView lineKey = helper.getView(R.id.tv_project_des);
                    lineKey.setText("功效：" + item.getEfficacy());
                    TextView suitedMan = helper.getView(R.id.tv_dosage_form);
                    suitedMan.setText(item.getProcessMethodName());

                    TextView proamount = helper.getView(R.id.tv_project_price);
                    proamount.setText(item.getPrice().toString());

                }
            };
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    final BMSelectCareItemConfirmDialog dialog = new BMSelectCareItemConfirmDialog(getViewContext(), R.style.MyDialog);
                    // The position indexes mData directly, which matches the adapter because the
                    // adapter was built on the same list.
                    final BMHealthCareBean.Rows rows = mData.get(position);
                    dialog.setDialogMessage(rows.getName() + " 是否需要调方？");

                    dialog.setListener(new BMSelectCareItemConfirmDialog.onCarItemConfirmClickListener() {
                        @Override
                        public void onGoNextClick() {
                            dialog.cancel();
                            // Same keys and values as onEventGoBuild, so a dialog tap and a posted
                            // event build the same request.
                            Map<String, Object> param = new HashMap<>();

                            param.put("agreedPrescription", rows.getId());
                            param.put("patientMedicalInfoId", patientMedicalInfoId);
                            param.put("phamLines", rows.getPhamLines());

                            mPresenter.bm_buildAgreePrescription(param);

                        }

                        @Override
                        public void onGoEditClick() {
                            dialog.dismiss();
                            Intent intent = new Intent(getViewContext(), BMHealthCareItemEditActivity.class);

                            Bundle mBundle = new Bundle();
                            // The whole row is passed as a Serializable extra under editCareInfo.
                            mBundle.putSerializable("editCareInfo", rows);
                            intent.putExtras(mBundle);
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            mRlvReplyList.setAdapter(mCommonAdapter);
        } else if ((mRlvReplyList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) || !mRlvReplyList.isComputingLayout()) {
            mCommonAdapter.notifyDataSetChanged();
        }
        if ((null != mPtrLayout) && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onBuildSuccess(int id) {
        // A successful build at once requests the standard prescription for the returned id.
        ToastUtil.showToast("生成成功");
        mPresenter.bm_generateStandardPrescription(id);
    }

    @Override
    public void bm_queryPrescriptionSuccess(HealthPrescriptionBean result) {
        // Opens the result screen with the prescription, then finishes the edit screen and this
        // list.
        Intent intent = new Intent(getViewContext(), BMHealthCareenedActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("editCareInfo", result);
        intent.putExtras(mBundle);
        startActivity(intent);
        BMAppManager.getAppManager()
                .bm_finishActivity(BMHealthCareItemEditActivity.class);
        finish();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the list cannot scroll further up, so a pull in the middle of
        // the list scrolls instead of refreshing.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvReplyList, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Same reset as onResume: empty the list, redraw, then request fresh data.
        mData.clear();
        if (mCommonAdapter != null) {
            mCommonAdapter.notifyDataSetChanged();
        }
        mPresenter.bm_onRefresh();
    }

    public void downImage(final String url) {
        //通过多线程方式
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Glide
                            .with(getViewContext())
                            .asBitmap()
                            .load(url)
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    if (bitmap != null) {
                        saveImage(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    //用于保存单张图片
    public void saveImage(Bitmap bitMap) {

        if (bitMap == null) {
            LogUtils.d("bitMap null");
            return;
        }
        // API 29 and up writes through a MediaStore row; older versions use insertImage.
        if (Build.VERSION.SDK_INT >= 29) {
            // Inserts a row with no metadata set, then writes into its content URI.
            Uri imageUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new ContentValues());
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(imageUri, "rw");
                // JPEG at quality 100; the boolean from compress decides which toast shows.
                if (bitMap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                    ToastUtils.showLong("保存成功");
                } else {
                    ToastUtils.showLong("保存失败");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            // Empty title and description; a null or empty returned path counts as failure and
            // shows no toast.
            String barPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitMap, "", "");
            if (!TextUtils.isEmpty(barPath)) {
                ToastUtils.showLong("保存成功");
            }
        }
    }

    public String getPath(Context context) {
        String path;
        // API 29 and up uses the app's own external files folder with a current subfolder; below
        // that, six listed brands, matched ignoring case, get DCIM/Camera and any other brand gets
        // DCIM.
        if (Build.VERSION.SDK_INT >= 29) {
            path = context.getExternalFilesDir("").getAbsolutePath() + "/current/";
        } else if ("Xiaomi".equalsIgnoreCase(Build.BRAND)) {
            //小米默认目录
            path = Environment.getExternalStorageDirectory()
                    .getPath() + "/DCIM/Camera/";
        } else if ("HUAWEI".equalsIgnoreCase(Build.BRAND)) {
            //华为默认目录
            path = Environment.getExternalStorageDirectory()
                    .getPath() + "/DCIM/Camera/";
        } else if ("HONOR".equalsIgnoreCase(Build.BRAND)) {
            //华为荣耀默认目录
            path = Environment.getExternalStorageDirectory()
                    .getPath() + "/DCIM/Camera/";
        } else if ("OPPO".equalsIgnoreCase(Build.BRAND)) {
            //OPPO默认目录
            path = Environment.getExternalStorageDirectory()
                    .getPath() + "/DCIM/Camera/";
        } else if ("vivo".equalsIgnoreCase(Build.BRAND)) {
            //vivo默认目录
            path = Environment.getExternalStorageDirectory()
                    .getPath() + "/DCIM/Camera/";
        } else if ("samsung".equalsIgnoreCase(Build.BRAND)) {
            //三星默认目录
            path = Environment.getExternalStorageDirectory()
                    .getPath() + "/DCIM/Camera/";
        } else {
            //其他手机默认保存在DCIM/
            path = Environment.getExternalStorageDirectory()
                    .getPath() + "/DCIM/";
        }
        // mkdirs returns false when the folder already exists; that result is ignored, and the
        // path is returned either way with a trailing slash.
        new File(path).mkdirs();
        return path;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoBuild(BMHealthCareBean.Rows rows) {
        if (rows != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("agreedPrescription", rows.getId());
            param.put("patientMedicalInfoId", patientMedicalInfoId);
            param.put("phamLines", rows.getPhamLines());
            mPresenter.bm_buildAgreePrescription(param);
        }
    }


}
