/*
 * Shows sample guidance for one certificate photo, choosing the title and text from the type given
 * to the constructor.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talnozo.doctor.R;

/**
 * 证书照片示例说明：1 执业证书，2 资格证书，3 职称证书。
 */
public class BMSamplePhotoDialog extends Dialog {

    public static final int TYPE_PRACTICE = 1;
    public static final int TYPE_QUALIFICATIONS = 2;
    public static final int TYPE_TITLE = 3;

    private final int mType;

    public BMSamplePhotoDialog(@NonNull Context context, int themeResId, int type) {
        super(context, themeResId);
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sample_photo);
        // Tapping outside the dialog closes it, as does the close button wired below.
        setCanceledOnTouchOutside(true);
        TextView tvTitle = findViewById(R.id.tv_sample_title);
        TextView tvContent = findViewById(R.id.tv_sample_content);
        // Only 2 and 3 have their own cases. Every other value, including 1 and unknown ones such
        // as 0, falls through to the practice certificate text.
        switch (mType) {
            case TYPE_QUALIFICATIONS:
                tvTitle.setText("医师资格证书示例");
                tvContent.setText("请上传医师资格证书中带有照片、姓名、证书编码及发证机关印章的页面。\n\n"
                        + "· 证书四角完整，无遮挡、无反光\n· 文字清晰可辨认\n· 仅支持原件拍照，不支持复印件");
                break;
            case TYPE_TITLE:
                tvTitle.setText("职称证书示例");
                tvContent.setText("请上传职称证书中带有姓名、职称名称、证书编号及发证单位印章的页面（住院医师可不上传）。\n\n"
                        + "· 证书四角完整，无遮挡、无反光\n· 文字清晰可辨认\n· 仅支持原件拍照，不支持复印件");
                break;
            case TYPE_PRACTICE:
            default:
                tvTitle.setText("医师执业证书示例");
                tvContent.setText("请上传医师执业证书的个人信息页（带照片、姓名、证书编码）和执业注册页（执业地点、执业范围）。\n\n"
                        + "· 证书四角完整，无遮挡、无反光\n· 文字清晰可辨认\n· 仅支持原件拍照，不支持复印件");
                break;
        }
        findViewById(R.id.tv_sample_close).setOnClickListener(v -> dismiss());
    }
}
