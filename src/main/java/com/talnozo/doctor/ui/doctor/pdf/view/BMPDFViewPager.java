/*
 * A ViewPager that, once it has a URL (passed in directly or read from a styled XML attribute),
 * starts downloading that file into the app cache directory. It then forwards the download's
 * success, failure and progress callbacks to the listener it was given. Both constructors store
 * the context before calling init, because init needs it to build the downloader and the cache
 * path.
 */
package com.talnozo.doctor.ui.doctor.pdf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.talnozo.doctor.R;
import com.talnozo.doctor.util.PDFFileUtil;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;

import java.io.File;

public class BMPDFViewPager extends ViewPager implements DownloadFile.Listener {
    protected Context context;
    /**
     * Receives every callback this pager gets. Only the three-argument constructor sets it.
     */
    protected DownloadFile.Listener listener;

    public BMPDFViewPager(Context context, String assetFileName, DownloadFile.Listener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        init(assetFileName);
    }

    public BMPDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    /**
     * The target file sits in getCacheDir() under the name PDFFileUtil extracts from the URL, so a
     * given URL always maps to the same cache path. The no-argument Handler binds to the looper of
     * the constructing thread, and the downloader delivers its callbacks through that Handler.
     */
    private void init(String url) {
        DownloadFileUrlConnectionImpl downloadFile = new DownloadFileUrlConnectionImpl(context, new Handler(), this);
        downloadFile.download(url, new File(context.getCacheDir(), PDFFileUtil.extractFileNameFromURL(url)).getAbsolutePath());
    }

    private void init(AttributeSet attrs) {
        if(attrs != null) {
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.PDFViewPager);
            // Reads the URL at index 1 of the PDFViewPager styleable. A null or empty value starts
            // no download.
            String url = styledAttrs.getString(1);
            if(url != null && url.length() > 0) {
                init(url);
            }
            // The TypedArray is recycled whether or not a download was started.
            styledAttrs.recycle();
        }
    }

    /**
     * Each of the three callbacks passes its arguments unchanged to listener.
     */
    @Override
    public void onSuccess(String url, String destinationPath) {
        listener.onSuccess(url, destinationPath);
    }

    @Override
    public void onFailure(Exception e) {
        listener.onFailure(e);
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        listener.onProgressUpdate(progress, total);
    }

    /**
     * A listener whose three callbacks do nothing. Because it is an inner, non-static class,
     * creating one needs an enclosing BMPDFViewPager instance.
     */
    public class NullListener implements DownloadFile.Listener {
        @Override public void onFailure(Exception e) {}
        @Override public void onProgressUpdate(int progress, int total) {}
        @Override public void onSuccess(String url, String destinationPath) {}
    }
}
