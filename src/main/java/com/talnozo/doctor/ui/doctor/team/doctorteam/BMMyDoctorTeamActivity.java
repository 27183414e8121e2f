/*
 * Shows one team's details and lets the signed-in doctor act on them. bm_initUiAndListener reads
 * the team id, wires the controls and asks the presenter for the detail.
 * bm_getDoctorTeamDetailSuccess stores that detail in mDetail, decides isLeader by comparing the
 * stored doctor's id with the leader id, and fills the header, the leader card and the member
 * list. Each change (switch, price, new member) ends in a PUT whose success sets RESULT_OK and
 * reloads the detail; an introduction saved by the editor does the same. Leaving the team ends the
 * screen.
 */
package com.talnozo.doctor.ui.doctor.team.doctorteam;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.team.BMDoctorListBean;
import com.talnozo.doctor.bean.team.BMDoctorTeamDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.team.addF.BMDoctorAddFActivity;
import com.talnozo.doctor.ui.doctor.team.introduce.BMTeamIntroduceActivity;
import com.talnozo.doctor.util.BMDialogUtils;
import com.talnozo.doctor.util.BMMoneyValueFilter;
import com.talnozo.doctor.view.title.UniteTitle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 团队详情：团队名称、介绍、团队图文问诊（开关和价格）、负责人、成员；负责人可编辑介绍、邀请医生、
 * 设置团队问诊；成员可退出团队。
 *
 * Extra "teamId". Returns RESULT_OK when the team was changed or left.
 */
public class BMMyDoctorTeamActivity extends BaseActivity implements BMMyDoctorTeamContract.View {

    /**
     * These are the request codes for the two child screens; onActivityResult uses them to tell
     * the two answers apart.
     */
    private static final int REQUEST_INTRODUCE = 100;
    private static final int REQUEST_ADD_DOCTOR = 101;

    @Inject
    BMMyDoctorTeamPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.ImageAvatar)
    ImageView ImageAvatar;
    @BindView(R.id.textTeamName)
    TextView textTeamName;
    @BindView(R.id.textInvite)
    TextView textInvite;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.textEdit)
    TextView textEdit;
    @BindView(R.id.textTeamIntroduce)
    TextView textTeamIntroduce;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.tv_tu)
    TextView tvTu;
    @BindView(R.id.switch_tu)
    Switch switchTu;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_price_des)
    TextView tvPriceDes;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.ImageDoctorAvatar)
    ImageView ImageDoctorAvatar;
    @BindView(R.id.textDoctorName)
    TextView textDoctorName;
    @BindView(R.id.textOffice)
    TextView textOffice;
    @BindView(R.id.textJob)
    TextView textJob;
    @BindView(R.id.textHospital)
    TextView textHospital;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.textExit)
    TextView textExit;
    @BindView(R.id.textTeamCount)
    TextView textTeamCount;
    @BindView(R.id.llExit)
    LinearLayout llExit;

    /**
     * This is read once from the "teamId" extra and is 0 when the extra is absent.
     */
    private int mTeamId;
    /**
     * This holds the last detail loaded and is null until the first load succeeds. It is read
     * later to prefill the introduce editor and the price dialog, to build the member id list and
     * to restore the switch after an error.
     */
    private BMDoctorTeamDetailBean mDetail;
    /**
     * This is recomputed on every detail load. It decides whether the edit and invite controls
     * show, whether the switch is enabled and whether the price opens its dialog.
     */
    private boolean isLeader;
    /** Every member but the leader, who has the card above the list. */
    private final List<BMDoctorTeamDetailBean.DoctorBean> mMembers = new ArrayList<>();
    private CommonAdapter<BMDoctorTeamDetailBean.DoctorBean> mAdapter;
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_my_doctor_team;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMMyDoctorTeamComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The view is attached before the first request, so the presenter's callbacks have a view
        // to call.
        mPresenter.attachView(this);
        title.setBackListener(-1, v -> finish());
        mTeamId = getIntent().getIntExtra("teamId", 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is given mMembers itself. bm_getDoctorTeamDetailSuccess refills that list in
        // place and then calls notifyDataSetChanged.
        mAdapter = new CommonAdapter<BMDoctorTeamDetailBean.DoctorBean>(getViewContext(), R.layout.recycler_item_team_doctor, mMembers) {
            @Override
            protected void convert(ViewHolder holder, BMDoctorTeamDetailBean.DoctorBean bean, int position) {
                bm_loadAvatar(holder.getView(R.id.img_doctor), bean.getHeadImgUrl());
                ((TextView) holder.getView(R.id.tv_doctor_name)).setText(bean.getName());
                ((TextView) holder.getView(R.id.tv_doctor_title)).setText(bean.getDoctorTitleName());
                ((TextView) holder.getView(R.id.tv_doctor_dept)).setText(bean.getHisSysDeptName());
                ((TextView) holder.getView(R.id.tv_doctor_hospital)).setText(bean.getHospitalName());
                // Members cannot be removed on this screen, so the remove control from the shared
                // row layout is hidden.
                holder.getView(R.id.tv_remove).setVisibility(View.GONE);
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        textEdit.setOnClickListener(v -> {
            Intent intent = new Intent(getViewContext(), BMTeamIntroduceActivity.class);
            intent.putExtra("teamId", mTeamId);
            // Before the detail has loaded, the editor opens empty. The teamId extra makes the
            // editor save the text to the server itself.
            intent.putExtra("introduce", mDetail == null ? "" : mDetail.getTeamIntroduce());
            startActivityForResult(intent, REQUEST_INTRODUCE);
        });
        // The chosen doctor comes back in onActivityResult, which sends the new member list.
        textInvite.setOnClickListener(v -> startActivityForResult(
                new Intent(getViewContext(), BMDoctorAddFActivity.class), REQUEST_ADD_DOCTOR));
        // The click has already toggled the switch; the detail reloaded after the change sets it
        // again, and an error puts it back.
        switchTu.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("id", mTeamId);
            // The value is 1 for on and 0 for off, matching the getOpen() == 1 test used when the
            // detail is read.
            params.put("open", switchTu.isChecked() ? 1 : 0);
            mPresenter.bm_putDoctorTeam(params);
        });
        textPrice.setOnClickListener(v -> {
            // Members can see the price, but clicking it does nothing for them.
            if (isLeader) {
                bm_showPriceDialog();
            }
        });
        // Confirming the dialog sends the exit request, and bm_exitDoctorTeamSuccess then closes
        // the screen.
        llExit.setOnClickListener(v -> BMDialogUtils.showDialog(getViewContext(), "退出团队",
                "确定退出该团队吗？", true, "退出",
                (dialog, which) -> mPresenter.bm_exitDoctorTeam(mTeamId), "取消", null));

        mPresenter.bm_getDoctorTeamDetail(mTeamId);
    }

    /**
     * With no URL the default head image is set directly. Otherwise Glide shows that same image
     * until the URL has loaded.
     */
    private void bm_loadAvatar(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.ic_man_doctor_default_head);
        } else {
            Glide.with(getViewContext()).load(url).placeholder(R.drawable.ic_man_doctor_default_head).into(imageView);
        }
    }

    private void bm_showPriceDialog() {
        final EditText editText = new EditText(getViewContext());
        // The keyboard offers digits and a decimal point, and BMMoneyValueFilter is applied to
        // whatever is typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new BMMoneyValueFilter()});
        editText.setHint("请输入价格（元）");
        // The current price is filled in without trailing zeros, so the leader edits the number
        // that the screen shows.
        if (mDetail != null && mDetail.getPrice() != null) {
            editText.setText(bm_formatPrice(mDetail.getPrice()));
        }
        // This converts 20 dp to pixels. For example, at density 2.0 it gives 40 px on the sides
        // and 20 px on top.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout container = new LinearLayout(getViewContext());
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        new AlertDialog.Builder(getViewContext())
                .setTitle("团队图文问诊价格")
                .setView(container)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> {
                    String text = editText.getText().toString().trim();
                    double price;
                    try {
                        // Empty or non-numeric text lands in the catch, and nothing is sent. The
                        // dialog still closes, because an AlertDialog's positive button dismisses
                        // it.
                        price = Double.parseDouble(text);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast("请输入价格");
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", mTeamId);
                    // This PUT carries only the id and the price.
                    params.put("price", price);
                    mPresenter.bm_putDoctorTeam(params);
                })
                .show();
    }

    private static String bm_formatPrice(Double price) {
        // Building the BigDecimal from String.valueOf keeps the decimal as Java prints it, not the
        // double's binary expansion. For example, 50.0 becomes "50" and 12.5 stays "12.5".
        return new BigDecimal(String.valueOf(price)).stripTrailingZeros().toPlainString();
    }

    @Override
    public void bm_getDoctorTeamDetailSuccess(BMDoctorTeamDetailBean bean) {
        // A null body leaves the screen as it was.
        if (bean == null) {
            return;
        }
        mDetail = bean;
        BMHisDoctorBean me = mUserStorage.getDoctorInfo();
        // When no doctor info is stored, the user is treated as a member.
        isLeader = me != null && me.getId() == bean.getLeaderDoctorId();

        bm_loadAvatar(ImageAvatar, bean.getTeamHeadImgUrl());
        textTeamName.setText(bean.getTeamName());
        textTeamIntroduce.setText(TextUtils.isEmpty(bean.getTeamIntroduce()) ? "暂无团队介绍" : bean.getTeamIntroduce());
        textEdit.setVisibility(isLeader ? View.VISIBLE : View.GONE);
        textInvite.setVisibility(isLeader ? View.VISIBLE : View.GONE);

        // A missing open flag counts as off.
        boolean open = bean.getOpen() != null && bean.getOpen() == 1;
        switchTu.setChecked(open);
        switchTu.setEnabled(isLeader);
        // With no price, the leader sees a prompt to set one and a member sees a plain label.
        // Otherwise a price of 30.0 shows as "30元/次".
        textPrice.setText(bean.getPrice() == null ? (isLeader ? "去设置" : "未设置") : bm_formatPrice(bean.getPrice()) + "元/次");

        // This splits the returned list: the entry matching the leader id goes to the card above,
        // and every other doctor goes to the adapter's list. If no entry matches, the card keeps
        // what it showed before.
        mMembers.clear();
        BMDoctorTeamDetailBean.DoctorBean leader = null;
        if (bean.getDoctorList() != null) {
            for (BMDoctorTeamDetailBean.DoctorBean doctor : bean.getDoctorList()) {
                if (doctor.getId() == bean.getLeaderDoctorId()) {
                    leader = doctor;
                } else {
                    mMembers.add(doctor);
                }
            }
        }
        if (leader != null) {
            bm_loadAvatar(ImageDoctorAvatar, leader.getHeadImgUrl());
            textDoctorName.setText(leader.getName());
            textOffice.setText(leader.getHisSysDeptName());
            textJob.setText(leader.getDoctorTitleName());
            textHospital.setText(leader.getHospitalName());
        }
        // The count leaves out the leader; four doctors including the leader show 3.
        textTeamCount.setText(String.format("团队成员（%d人）", mMembers.size()));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that was cancelled changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_INTRODUCE) {
            // The introduce screen has already saved the text, so here the caller is told of the
            // change and the detail is reloaded to show the new text.
            setResult(Activity.RESULT_OK);
            mPresenter.bm_getDoctorTeamDetail(mTeamId);
        } else if (requestCode == REQUEST_ADD_DOCTOR && data != null && mDetail != null) {
            BMDoctorListBean.RowsBean doctor = (BMDoctorListBean.RowsBean) data.getSerializableExtra("doctor");
            if (doctor == null) {
                return;
            }
            // The whole member list is sent, the new doctor added to it.
            List<Integer> doctorIds = new ArrayList<>();
            if (mDetail.getDoctorList() != null) {
                for (BMDoctorTeamDetailBean.DoctorBean member : mDetail.getDoctorList()) {
                    // A duplicate stops the method before anything is sent. The list includes the
                    // leader, so picking the leader also ends here.
                    if (member.getId() == doctor.getId()) {
                        ToastUtil.showToast("该医生已在团队中");
                        return;
                    }
                    doctorIds.add(member.getId());
                }
            }
            // For example, members 1, 2 and 5 plus a pick of 9 send [1, 2, 5, 9].
            doctorIds.add(doctor.getId());
            Map<String, Object> params = new HashMap<>();
            params.put("id", mTeamId);
            params.put("doctorIds", doctorIds);
            mPresenter.bm_putDoctorTeam(params);
        }
    }

    @Override
    public void bm_putDoctorTeamSuccess(Integer any) {
        ToastUtil.showToast("修改成功");
        // RESULT_OK is set before the reload, so the caller refreshes even if the reload fails.
        setResult(Activity.RESULT_OK);
        // The reload also resets the switch and the price to the values the server now holds.
        mPresenter.bm_getDoctorTeamDetail(mTeamId);
    }

    @Override
    public void bm_exitDoctorTeamSuccess(Integer any) {
        ToastUtil.showToast("已退出团队");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        // Puts the switch back to the state last loaded.
        if (mDetail != null) {
            switchTu.setChecked(mDetail.getOpen() != null && mDetail.getOpen() == 1);
        }
    }

    @Override
    public void bm_showLoading() {
        // Any dialog still referenced is dismissed first, so two do not stack when requests
        // overlap.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The field is cleared only when the dialog was showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Any dialog is dismissed before the activity goes, and then detachView disposes running
        // requests. Their doFinally skips the view because detachView has already cleared it.
        bm_hideLoading();
        mPresenter.detachView();
        super.onDestroy();
    }
}
