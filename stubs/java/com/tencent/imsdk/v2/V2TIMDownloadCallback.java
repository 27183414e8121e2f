package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMDownloadCallback: the result of downloading the file of
 * a message element, with its progress.
 */
public interface V2TIMDownloadCallback extends V2TIMCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);
}
