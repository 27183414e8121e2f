/*
 * Hosts a BMFreeHandView with clear and save buttons. Save writes the drawn signature as a PNG
 * into the app cache directory and returns its absolute path as the path extra with RESULT_OK.
 * Leaving through the back button sets no result.
 */
package com.talnozo.doctor.ui.doctor.verified.freehand;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Button;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名：在签名板上书写，确定后把签名保存为 PNG（应用缓存目录），
 * 以 RESULT_OK 返回，extra "path" 为图片的本地路径，调用方再上传为签章图片。
 */
public class BMFreeHandActivity extends BaseActivity {

    private UniteTitle uniteTitle;
    private BMFreeHandView mFreeHandView;
    private Button buttonClear;
    private Button buttonSave;

    @Override
    protected void bm_initInjector() {
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_free_hand;
    }

    @Override
    protected void bm_initUiAndListener() {
        // Views are looked up by id here and must be found before the listeners below use them.
        uniteTitle = findViewById(R.id.uniteTitle);
        mFreeHandView = findViewById(R.id.freeHandView);
        buttonClear = findViewById(R.id.buttonClear);
        buttonSave = findViewById(R.id.buttonSave);

        uniteTitle.setBackListener(-1, v -> finish());
        buttonClear.setOnClickListener(v -> mFreeHandView.clear());
        buttonSave.setOnClickListener(v -> bm_save());
    }

    private void bm_save() {
        // Checked first because getBitmap returns null for an empty pad, so it is never called
        // without strokes.
        if (!mFreeHandView.isSigned()) {
            ToastUtil.showToast("请先签名");
            return;
        }
        Bitmap bitmap = mFreeHandView.getBitmap();
        // The millisecond timestamp in the name gives each save its own file rather than
        // overwriting an earlier one.
        File file = new File(getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtil.showToast("签名保存失败，请重试");
            return;
        } finally {
            // The bitmap is recycled on both success and failure, because the file, not the
            // bitmap, is what leaves this screen.
            bitmap.recycle();
        }
        // The result is set only after a successful write. On IOException the screen stays open
        // for another try.
        Intent intent = new Intent();
        intent.putExtra("path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
