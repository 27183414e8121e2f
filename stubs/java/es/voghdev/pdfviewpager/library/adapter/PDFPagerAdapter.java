// Stand-in for PdfViewPager's PDFPagerAdapter (es.voghdev.pdfviewpager.library.adapter), which no
// registry serves. A PagerAdapter that opens the PDF with android.graphics.pdf.PdfRenderer and
// shows each page as a bitmap in an ImageView. A bare file name is looked up in the app's cache
// directory, where the downloader stores files.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {

    /** Pages are rendered at twice their size in points, so text stays sharp when shown. */
    private static final int RENDER_SCALE = 2;

    private final Context context;
    /**
     * The renderer and its file descriptor stay open for the adapter's whole life; the library's
     * adapter offers close() to release them, which this stub lacks.
     */
    private final PdfRenderer renderer;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File file = new File(pdfPath);
        if (!file.isAbsolute() || !file.exists()) {
            file = new File(context.getCacheDir(), pdfPath);
        }
        try {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            // LinkageError: a host without the platform's native file-descriptor support (such as
            // a JVM test host) cannot open the file at all; it is reported like any other failure.
            throw new IllegalStateException("cannot open PDF " + file + ": " + e, e);
        }
    }

    @Override
    public int getCount() {
        return renderer.getPageCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setImageBitmap(renderPage(position));
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    private Bitmap renderPage(int position) {
        synchronized (renderer) {
            try (PdfRenderer.Page page = renderer.openPage(position)) {
                int width = Math.max(1, page.getWidth() * RENDER_SCALE);
                int height = Math.max(1, page.getHeight() * RENDER_SCALE);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
