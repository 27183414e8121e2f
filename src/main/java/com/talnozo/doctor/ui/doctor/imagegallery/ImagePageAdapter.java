/*
 * Supplies a pager with one zoomable PhotoView page per URL. Glide loads the image when the page
 * is created, and the page view is removed when the pager destroys it. The page view itself serves
 * as the page key, which is why isViewFromObject compares by identity.
 */
package com.talnozo.doctor.ui.doctor.imagegallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePageAdapter extends PagerAdapter {

    private Context mContext;//上下文对象
    /**
     * Must be non-null, because getCount() and instantiateItem() use it directly; a position
     * outside the list throws in get().
     */
    private List<String> imageUrls;

    public ImagePageAdapter(Context context, List<String> imagelist) {
        mContext = context;
        imageUrls = imagelist;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand, so this exact view can be
        // returned as the page key.
        View itemView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_image_gallery, container, false);
        PhotoView imageView = itemView.findViewById(R.id.imageView);
        Glide.with(container.getContext()).load(imageUrls.get(position)).into(imageView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the very view it added to the container.
        return view == object;
    }
}
