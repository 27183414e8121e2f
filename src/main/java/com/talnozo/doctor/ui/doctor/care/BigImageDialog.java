/*
 * Dialog that shows a large care card for one prescription row next to the doctor's profile, and
 * lets the user save the whole card as an image. onCreate reads the doctor bean and the row, fills
 * the texts, loads the avatar and background through Glide, and draws a QR code from the row's QR
 * URL. Saving snapshots the root layout into a bitmap, passes it to the listener given to
 * setListener, and then cancels the dialog.
 */
package com.talnozo.doctor.ui.doctor.care;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHealthCareBean;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.util.ZXingUtils;

public class BigImageDialog extends Dialog {

    private Context mContext;
    private BMHealthCareBean.Rows data;
    private BMHisDoctorBean doctorBean;

    /**
     * Receives the rendered card bitmap; the dialog itself neither keeps nor writes it.
     */
    interface onDialogSaveClickListener {
        void onSaveClick(Bitmap bitmap);
    }

    private onDialogSaveClickListener listener;

    /**
     * Both beans are dereferenced in onCreate, so they must be non-null by the time the dialog is
     * shown.
     */
    public BigImageDialog(Context context, BMHealthCareBean.Rows data, BMHisDoctorBean doctorBean) {
        super(context);
        this.mContext = context;
        this.data = data;
        this.doctorBean = doctorBean;
    }


    public void setListener(onDialogSaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The transparent window background means only the layout's own drawing is visible around
        // the card.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_big_image);
        //信息内容
        LinearLayout llRoot = findViewById(R.id.ll_cache_root);
        ImageView imgCareImage = findViewById(R.id.img_care_image);
        CircleImageView imageAvatar = findViewById(R.id.mImageAvatar);
        TextView tvDoctorName = findViewById(R.id.tv_doctor_name);
        TextView tvDoctorTitle = findViewById(R.id.tv_doctor_title);
        TextView tvDoctorDept = findViewById(R.id.tv_doctor_dept);

        TextView tvPrescriptionName = findViewById(R.id.tv_prescription_name);
        TextView tvPrescriptionType = findViewById(R.id.tv_prescription_type);
        TextView tvPrescriptionPrice = findViewById(R.id.tv_prescription_price);

        TextView tvUsage = findViewById(R.id.tv_usage);
        ImageView imgQr = findViewById(R.id.img_qr);

        tvDoctorName.setText(doctorBean.getName());
        tvDoctorTitle.setText(doctorBean.getDoctorTitleName());
        tvDoctorDept.setText(doctorBean.getHospitalName() + " · " + doctorBean.getHisSysDeptName());

        tvPrescriptionName.setText(data.getName());
        tvPrescriptionType.setText(data.getProcessMethodName());
        tvPrescriptionPrice.setText("￥" + data.getPrice());

        // The usage line is built by string concatenation, so any getter that returns null shows
        // as the text null. Example: amount 10, units U, frequency 2 and units-usage 3 give
        // 共10U，每日2U，每U分3次服用； followed by a newline, the added order text, another newline and the
        // efficacy line.
        tvUsage.setText("共" + data.getUasgeAmount()
                + data.getUasgeUnits()
                + "，每日"
                + data.getUasgeFrequency() + data.getUasgeUnits()
                + "，每" + data.getUasgeUnits() + "分" + data.getUasgeUnitsUsageAmount() + "次服用；\n"
                + data.getOrderAdded()+"\n功效："+data.getEfficacy());

        Glide.with(mContext).load(doctorBean.getHeadImgUrl()).into(imageAvatar);
        Glide.with(mContext).load(data.getBgUrl()).into(imgCareImage);
        // One size serves as both width and height, so the QR image is square.
        int qrCodeSize = ConvertUtils.dp2px(mContext.getResources().getDimension(R.dimen.px_55));
        imgQr.setImageBitmap(ZXingUtils.createQRImage(data.getQrCodeUrl(), qrCodeSize, qrCodeSize, null));

        //关闭
        findViewById(R.id.img_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        //保存
        TextView tvSave = findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is ignored and the dialog stays open.
                if (null != listener) {
                    //构建整个view的缓存
                    llRoot.setDrawingCacheEnabled(true);
                    llRoot.buildDrawingCache();
                    //从缓存中获取bitmap
                    Bitmap viewBitmap = Bitmap.createBitmap(llRoot.getDrawingCache());
                    llRoot.setDrawingCacheEnabled(false);
                    listener.onSaveClick(viewBitmap);
                    cancel();
                }
            }
        });

    }

}
