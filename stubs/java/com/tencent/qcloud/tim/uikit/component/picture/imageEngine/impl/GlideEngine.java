package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the Tencent chat UI kit's GlideEngine: loads a picture URL into an ImageView with
 * Glide.
 */
public class GlideEngine {
    private GlideEngine() {
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
