/*
 * Drives the doctor's "mine" tab: a header panel, the avatar and a fixed menu list, all based on
 * the token and doctor record in BMUserStorage. On resume and on becoming visible,
 * refreshDoctorInfoUI redraws from stored data. When a token exists, the presenter also fetches
 * fresh info, and its success callback redraws again. eachHandle is the shared gate for most menu
 * entries and for avatar clicks. It sends logged-out users to login and stops doctors whose
 * approval is missing, rejected or pending. EventBus refresh events and the avatar editor's OK
 * result both trigger another fetch.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mine;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMMineMenuBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMChangeStateEvent;
import com.talnozo.doctor.eventbus.BMRefreshInfoEvent;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.assistant.BMStudentAssistantActivity;
import com.talnozo.doctor.ui.doctor.authority.one.BMAuthorityOneActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMPhysicianCertificationDialog;
import com.talnozo.doctor.ui.doctor.doctorauthentication.BMDoctorAuthenticationActivity;
import com.talnozo.doctor.ui.doctor.headimg.BMDoctorHeadActivity;
import com.talnozo.doctor.ui.doctor.login.BMLoginActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainComponent;
import com.talnozo.doctor.ui.doctor.my_treatment.BMMyTreatmentSheetActivity;
import com.talnozo.doctor.ui.doctor.myorder.BMMyOrderActivity;
import com.talnozo.doctor.ui.doctor.mypackage.BMMyAccountActivity;
import com.talnozo.doctor.ui.doctor.myprescription.main.BMMyPrescriptionActivity;
import com.talnozo.doctor.ui.doctor.setting.BMSettingActivity;
import com.talnozo.doctor.util.BMDialogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * “我的”界面
 *
 */
public class BMFragmentMine extends BaseFragment
        implements BMFragmentMineContract.View, View.OnClickListener {
    @BindView(R.id.v_bar)
    View mVBar;
    @BindView((R.id.mImageAvatar))
    CircleImageView mImageAvatar;
    /**
     * Menu entries in display order. The click handler takes the entry at the clicked position and
     * switches on its label, so labels here must match the case strings exactly.
     */
    private List<BMMineMenuBean> mData;
    private CommonAdapter<BMMineMenuBean> mMenuAdapter;

    // 已有资质信息
    @BindView(R.id.rl_have_info)
    RelativeLayout rlHaveInfo;

    // 未登录
    @BindView(R.id.rl_no_info)
    RelativeLayout rlNoInfo;

    // 有状态
    @BindView(R.id.rl_no_state)
    RelativeLayout rlNoState;

    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.rl_mine_menu)
    RecyclerView mRlMineMenu;

    // 科室
    @BindView(R.id.textDepartment)
    TextView textDepartment;

    // 医院
    @BindView(R.id.textHospitalName)
    TextView textHospitalName;

    // 职称
    @BindView(R.id.textJobTitle)
    TextView textJobTitle;

    // 姓名
    @BindView(R.id.textName)
    TextView textName;

    @BindView(R.id.textHint)
    TextView textHint;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    // 状态
    @BindView(R.id.tv_apply_state)
    TextView tvApplyState;

    // 编辑
    @BindView(R.id.img_edit)
    ImageView imgEdit;

    public static BaseFragment newInstance() {
        return new BMFragmentMine();
    }

    /**
     * Set by bm_initInjector through BMMainComponent. It must be present before bm_initUI, which
     * attaches this fragment as the presenter's view.
     */
    @Inject
    BMFragmentMinePresenter mPresenter;

    /**
     * Holds the login token and the cached doctor record. Throughout this class, an empty token
     * means the user is logged out.
     */
    @Inject
    BMUserStorage mUserStorage;

    @Override
    public void bm_initInjector() {
        getComponent(BMMainComponent.class).bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_main_mine;
    }

    @Override
    public void bm_initData() {

    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from cached data only. Unlike onSupportVisible, this makes no request.
        refreshDoctorInfoUI(mUserStorage.getDoctorInfo());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshDoctorInfoUI(mUserStorage.getDoctorInfo());
        // Only this path asks the presenter for fresh data, and only when a token exists. Because
        // onResume also redraws, the header may be drawn twice when the tab returns.
        if (!TextUtils.isEmpty(mUserStorage.getToken())) {
            mPresenter.bm_getDoctorInfo();
        }
    }

    /**
     * Chooses which header panel to show. rlNoInfo is shown when logged out. rlNoState is shown,
     * with matching texts, for approval states 0, 1 and 3. rlHaveInfo is shown, with filled-in
     * fields, for any other state. Example: with a token and state 1, rlNoState shows the
     * under-review texts; with a token and state 2, rlHaveInfo shows and init fills it.
     */
    private void refreshDoctorInfoUI(BMHisDoctorBean doctorInfoBean) {
        if (doctorInfoBean != null) {
            // The URL is read from storage again rather than from the argument; every caller here
            // passes mUserStorage.getDoctorInfo(), so both come from the same source. The current
            // drawable serves as placeholder, so the old picture stays until the new one loads.
            Glide.with(getActivity())
                    .load(mUserStorage.getDoctorInfo().getHeadImgUrl())
                    .placeholder(mImageAvatar.getDrawable())
                    .into(mImageAvatar);
        }

        // If there is no token but a cached record exists, the state branch below runs afterwards
        // and overrides these visibilities. So the logged-out panel stays visible only when the
        // record is also null.
        if (TextUtils.isEmpty(mUserStorage.getToken())) {
            rlNoInfo.setVisibility(View.VISIBLE);
            rlHaveInfo.setVisibility(View.GONE);
            rlNoState.setVisibility(View.GONE);
        }

        if (doctorInfoBean != null) {
            if (doctorInfoBean.getApprovalState() == 0) {
                tvApplyState.setText("请进行资质认证");
                textHint.setText("立即开启您的线上工作室吧～");
                rlNoState.setVisibility(View.VISIBLE);
                rlNoInfo.setVisibility(View.GONE);
                rlHaveInfo.setVisibility(View.GONE);
            } else if (doctorInfoBean.getApprovalState() == 1) {
                tvApplyState.setText("认证审核中 ");
                textHint.setText("请耐心等待资质认证审核哦~");
                rlNoState.setVisibility(View.VISIBLE);
                rlNoInfo.setVisibility(View.GONE);
                rlHaveInfo.setVisibility(View.GONE);
            } else if (doctorInfoBean.getApprovalState() == 3) {
                tvApplyState.setText("认证审核不通过");
                textHint.setText("请修改资料后重新提交");
                rlNoState.setVisibility(View.VISIBLE);
                rlNoInfo.setVisibility(View.GONE);
                rlHaveInfo.setVisibility(View.GONE);
            } else {
                rlNoState.setVisibility(View.GONE);
                rlNoInfo.setVisibility(View.GONE);
                rlHaveInfo.setVisibility(View.VISIBLE);

                init(doctorInfoBean);
            }
        }
    }

    private void init(BMHisDoctorBean doctorInfoBean) {
        if (doctorInfoBean != null) {
            textName.setText(doctorInfoBean.getName());
            textDepartment.setText(doctorInfoBean.getHisSysDeptName());
            // Only the job title falls back to 未填写 when empty. The other fields are set as-is, so
            // a null name or hospital leaves its TextView blank.
            textJobTitle.setText(TextUtils.isEmpty(doctorInfoBean.getDoctorTitleName()) ? "未填写" : doctorInfoBean.getDoctorTitleName());
            textHospitalName.setText(doctorInfoBean.getHospitalName());
        }
    }

    @Override
    public void bm_initUI(View v) {
        mPresenter.attachView(this);
        // Pairs with the unregister call in onDestroy. EventBus throws if a subscriber that is
        // still registered is registered again.
        EventBus.getDefault().register(this);
        // The cast requires mVBar's parent to be a LinearLayout. The spacer's height is set to the
        // system status-bar height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVBar.getLayoutParams();
        params.height = BarUtils.getStatusBarHeight();
        mVBar.setLayoutParams(params);
        rlNoState.setOnClickListener(this);
        rlNoInfo.setOnClickListener(this);
        imgEdit.setOnClickListener(this);
        mTvSetting.setOnClickListener(this);
        mImageAvatar.setOnClickListener(this);
        rlHaveInfo.setOnClickListener(this);
        mRlMineMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list and adapter are built once per fragment instance and reused if the view is
        // recreated. Only setAdapter runs every time.
        if (mMenuAdapter == null) {
            mData = new ArrayList<>();
            mData.add(new BMMineMenuBean(R.drawable.icon_package, "我的账户"));
            mData.add(new BMMineMenuBean(R.drawable.order, "我的订单"));
            mData.add(new BMMineMenuBean(R.drawable.recipe, "我的处方"));
            mData.add(new BMMineMenuBean(R.drawable.icon_treatment, "我的治疗单"));
            mData.add(new BMMineMenuBean(R.drawable.icon_assistant_account, "学生账号"));
            mData.add(new BMMineMenuBean(R.drawable.icon_invite_doctor, "邀请医生进驻"));
            mData.add(new BMMineMenuBean(R.drawable.icon_customer_service, "联系客服"));
            mMenuAdapter = new CommonAdapter<BMMineMenuBean>(getActivity(), R.layout.recycler_item_mine_menu, mData) {
                @Override
                protected void convert(ViewHolder holder, BMMineMenuBean menuBean, int position) {
                    TextView view = holder.getView(R.id.tv_menu);
                    view.setText(menuBean.menuName);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its minimum size before the icon is placed left of the label.
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), menuBean.res);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        view.setCompoundDrawables(drawable, null, null, null);
                    }
                }
            };
            mMenuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Dispatch is by label text. Renaming an entry in mData without changing its
                    // case sends it to the default branch.
                    switch (mData.get(position).menuName) {
                        case "我的账户":
                            // eachHandle returns true once it has opened login or shown an
                            // approval prompt, so the target screen is not opened.
                            if (eachHandle()) return;

                            startActivity(new Intent(getActivity(), BMMyAccountActivity.class));
                            break;
                        case "我的订单":
                            if (eachHandle()) return;
                            startActivity(new Intent(getActivity(), BMMyOrderActivity.class));
                            break;
                        case "我的处方":
                            if (eachHandle()) return;
                            startActivity(new Intent(getActivity(), BMMyPrescriptionActivity.class));
                            break;
                        case "我的治疗单":
                            if (eachHandle()) return;
                            startActivity(new Intent(getActivity(), BMMyTreatmentSheetActivity.class));
                            break;
                        case "学生账号":
                            if (eachHandle()) return;
                            startActivity(new Intent(getActivity(), BMStudentAssistantActivity.class));
                            break;
                        // Not gated: the invite entry shows the same toast whether or not the user
                        // is logged in.
                        case "邀请医生进驻":
                            ToastUtil.showToast("功能建设中，敬请期待");
                            break;
                        case "联系客服":
                            // The hotline dialog needs no login. Choosing to dial opens the dialer
                            // with the number filled in, since ACTION_DIAL does not place the
                            // call. The dialog is cancelled whether or not the dialer started.
                            BMDialogUtils.showDialog(getActivity(), "客服热线", "4001234567", true, "拨打", (dialog, which) -> {
                                // 拨打电话
                                try {
                                    final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getActivity().startActivity(intent);
                                } catch (ActivityNotFoundException ex) { // 如果出现了ActivityNotFoundException，则说明当前设备不能直接拨打电话。
                                    // 提示用户。
                                    ToastUtil.showToast("当前设备不支持拨号");
                                } catch (Exception e) {
                                    ToastUtil.showToast("拨号异常" + e.getMessage());
                                }
                                dialog.cancel();
                            }, "取消", (dialog, which) -> {
                                dialog.cancel();
                            });
                            break;
                        default:
                            ToastUtil.showToast("功能建设中，敬请期待");
                            break;
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
        }
        mRlMineMenu.setAdapter(mMenuAdapter);
    }

    @Override
    public void onClick(View v) {
        // The edit icon and the approved-info panel share one action. Unlike the avatar, they open
        // the authentication screen without going through eachHandle.
        switch (v.getId()) {
            case R.id.img_edit:
            case R.id.rl_have_info:
                startActivity(new Intent(getActivity(), BMDoctorAuthenticationActivity.class));
                break;

            case R.id.mImageAvatar:
                if (eachHandle()) return;
                BMHisDoctorBean info = mUserStorage.getDoctorInfo();
                if (info == null) return;
                Intent intent = new Intent(getActivity(), BMDoctorHeadActivity.class);
                // Stored doctor info is checked for null just above.
                intent.putExtra("headPath", info.getHeadImgUrl());
                // Request code 200 is matched in onActivityResult to refetch doctor info after the
                // avatar editor returns.
                startActivityForResult(intent, 200);
                break;

            case R.id.rl_no_info:
                // 点击进入登录界面
                startActivity(new Intent(getActivity(), BMLoginActivity.class));
                break;

            case R.id.rl_no_state:
                // Clicking this panel only runs the gate, whose login redirect, dialog or toast is
                // the whole effect. For an approved doctor this panel is hidden anyway.
                eachHandle();
                break;

            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), BMSettingActivity.class));
                break;

        }
    }

    /**
     * 收到刷新事件后重新获取医生信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMRefreshInfoEvent event) {
        mPresenter.bm_getDoctorInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and non-OK results are ignored. After an OK result the fragment
        // fetches info itself and also posts BMRefreshInfoEvent. Because this fragment is
        // subscribed to that event, onEventRate fetches a second time.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {

            mPresenter.bm_getDoctorInfo();
            EventBus.getDefault().post(new BMRefreshInfoEvent());
        }

    }

    /**
     * Returns true when the caller must stop. That happens when there is no token (login opened),
     * when the state is 0 or 3 (certification dialog shown), or when it is 1 (review toast shown).
     * It returns false when a token exists and the record is null or has any other state. Example:
     * token present and state 2 gives false, so the screen opens.
     */
    private boolean eachHandle() {
        if (TextUtils.isEmpty(mUserStorage.getToken())) {
            startActivity(new Intent(getActivity(), BMLoginActivity.class));
            return true;
        }
        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        if (doctorInfo != null) {
            if (doctorInfo.getApprovalState() == 0 || doctorInfo.getApprovalState() == 3) {
                // 显示 资质认证Dialog
                showPhysicianCertificationDialog(doctorInfo.getApprovalState());
                return true;
            } else if (doctorInfo.getApprovalState() == 1) {
                ToastUtil.showToast("您提交的资质认证材料，正在审核中，请耐心等待。");
                return true;
            }
        }
        return false;
    }

    /**
     * 将头像重置为默认头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(BMChangeStateEvent event) {
        // Loads the bundled default drawable, keeping the current picture as placeholder until it
        // is applied.
        Glide.with(getActivity())
                .load(ContextCompat.getDrawable(getActivity(), R.drawable.ic_man_doctor_default_head))
                .placeholder(mImageAvatar.getDrawable())
                .into(mImageAvatar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bm_initUI, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    // 资质认证选择框
    private void showPhysicianCertificationDialog(int state) {
        BMPhysicianCertificationDialog dialog = new BMPhysicianCertificationDialog(getActivity(), R.style.MyDialog);

        // The selection type maps to authenticationType: 0 gives 1, 1 gives 2, and anything else
        // gives 3. isShow is added, as true, only for state 3; for state 0 the extra is absent.
        // The dialog is cancelled after the screen starts.
        dialog.setListener(type -> {
            Intent intent = new Intent(getActivity(), BMAuthorityOneActivity.class);
            if (state == 3) {
                intent.putExtra("isShow", true);
            }
            switch (type) {
                case 0:
                    intent.putExtra("authenticationType", 1);
                    break;
                case 1:
                    intent.putExtra("authenticationType", 2);
                    break;
                default:
                    intent.putExtra("authenticationType", 3);
                    break;
            }
            startActivity(intent);
            dialog.cancel();
        });
        dialog.show();
    }

    @Override
    public void bm_onError(Throwable e) {
        // Presenter errors go to the base class's shared error handling.
        bm_loadError(e);
    }

    @Override
    public void bm_getDoctorInfoSuccess(BMHisDoctorBean bean) {
        // The fetched bean is ignored and the UI redraws from storage, so new data appears only if
        // it has been saved there first.
        refreshDoctorInfoUI(mUserStorage.getDoctorInfo());
    }

}
