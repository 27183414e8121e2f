/*
 * Shows a swipeable gallery of image URLs that an earlier screen left in the default MMKV store: a
 * JSON string array under "imageUrls" and a start index under "imagePosition". The list is parsed
 * with the shared Gson and handed to an ImagePageAdapter on the bound pager.
 */
package com.talnozo.doctor.ui.doctor.imagegallery;

import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.ui.BaseActivity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 图片滑动预览
 */
public class BMImageGalleryActivity extends BaseActivity {

    @BindView(R.id.viewPager2)
    ImageViewPager viewPager2;

    private int selectPosition = 0;

    @Override
    protected void bm_initInjector() {

    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_image_gallery;
    }

    @Override
    protected void bm_initUiAndListener() {
        String images = MMKV.defaultMMKV().getString("imageUrls", "");
        selectPosition = MMKV.defaultMMKV().getInt("imagePosition", 0);
        // With no stored URLs the pager gets no adapter and stays blank; the saved position is
        // still read but has no effect.
        if (images != null && !TextUtils.isEmpty(images)) {
            Gson gson = BMJsonUtils.getGson();

            // The anonymous TypeToken subclass keeps the List<String> generic type, so Gson builds
            // a list of strings instead of raw objects.
            Type listType = new TypeToken<List<String>>() {
            }.getType();

            List<String> imageUrls = gson.fromJson(images, listType);
            ImagePageAdapter adapter = new ImagePageAdapter(this, imageUrls);
            viewPager2.setAdapter(adapter);
            // The start page is set after the adapter is attached, since the pager has no pages to
            // move to before that.
            viewPager2.setCurrentItem(selectPosition);
            adapter.notifyDataSetChanged();
        }
    }
}
