/*
 * Shows a list of image sources in a RecyclerView, one ImageView per row loaded through Glide, and
 * passes taps on an image to an optional outer listener. The adapter keeps the list given to its
 * constructor rather than a copy, so setImageList refills that same list in place and then redraws
 * every row.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talnozo.doctor.R;

import java.util.List;

/**
 * 聊天卡片列表 图片消息
 */
public class ChatCardImageAdapter
        extends RecyclerView.Adapter<ChatCardImageAdapter.CardImageHolder> {
    /**
     * Each entry is passed unchanged to Glide's load, so it must be a string source Glide can
     * resolve, such as a URL or a file path.
     */
    private List<String> imageList;

    public ChatCardImageAdapter(List<String> imageList) {
        this.imageList = imageList;
    }

    private onItemImageClickListener onItemImageClickListener;

    public void setOnItemImageClickListener(
            ChatCardImageAdapter.onItemImageClickListener onItemImageClickListener) {
        this.onItemImageClickListener = onItemImageClickListener;
    }

    @Override
    public ChatCardImageAdapter.CardImageHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        View inflate =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_card_image,
                        parent, false);
        return new ChatCardImageAdapter.CardImageHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ChatCardImageAdapter.CardImageHolder holder, int position) {
        // The request is tied to the row's context, and into() cancels any earlier request on the
        // recycled ImageView, so a reused holder does not show the previous row's image. The
        // placeholder shows until loading finishes, and thumbnail(0.20f) first shows a copy at 20%
        // of the target size.
        Glide.with(holder.itemView.getContext())
                .load(imageList.get(position))
                .apply(
                        new RequestOptions()
                                .placeholder(R.drawable.picture_image_placeholder))
                .thumbnail(0.20f)
                .into(holder.mImage);
        //将点击事件回调到外层
        holder.mImage.setOnClickListener(v -> {
            if (onItemImageClickListener != null) {
                // The position is read when the tap happens, so it reflects later moves. It can be
                // RecyclerView.NO_POSITION (-1) if the item was removed before the next layout
                // pass.
                onItemImageClickListener.onItemImageClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null constructor argument gives zero rows.
        return imageList == null ? 0 : imageList.size();
    }

    public void setImageList(List<String> list) {
        // With a null list this call changes nothing. Otherwise clear() also empties the caller's
        // list, because both refer to the same object.
        if (imageList != null) {
            imageList.clear();
            imageList.addAll(list);
            notifyDataSetChanged();
        }
    }

    class CardImageHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;

        public CardImageHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.img_item);
        }
    }

    //image点击监听,回调到外层
    public interface onItemImageClickListener {
        void onItemImageClick(View view, int position);
    }
}
