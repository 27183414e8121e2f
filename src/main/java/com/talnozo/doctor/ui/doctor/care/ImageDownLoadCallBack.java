/*
 * Reports an image load: a Bitmap on success, or a failure with no detail.
 */
package com.talnozo.doctor.ui.doctor.care;

import android.graphics.Bitmap;

public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(Bitmap bitmap);

    void onDownLoadFailed();
}
