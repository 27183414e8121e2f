/*
 * Backs the chat window's menu: each row shows an icon and a name from a ChatMenuModel, and a tap
 * reports the view and the row's current position to an outer listener. setVideoMenuShow rewrites
 * the shared list in place, either rebuilding it or dropping the entry added with
 * icon_chat_menu_video. The positions the listener receives therefore depend on the last call.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.ChatMenuModel;

import java.util.ArrayList;
import java.util.List;

/** 聊天窗口menu的adapter */
public class ChatMenuAdapter extends RecyclerView.Adapter<ChatMenuAdapter.ChatMenuViewHolder> {
    /**
     * The adapter holds this list by reference and setVideoMenuShow edits it in place, so the
     * caller's list changes with it. It must not be null, because getItemCount reads its size
     * directly.
     */
    private List<ChatMenuModel> menuList;

    public ChatMenuAdapter(List<ChatMenuModel> menuList) {
        this.menuList = menuList;
    }

    private onChatMenuClickListener onChatMenuClickListener;

    public void setOnChatMenuClickListener(
            ChatMenuAdapter.onChatMenuClickListener onChatMenuClickListener) {
        this.onChatMenuClickListener = onChatMenuClickListener;
    }

    @Override
    public ChatMenuAdapter.ChatMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_menu, parent, false);
        return new ChatMenuAdapter.ChatMenuViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ChatMenuAdapter.ChatMenuViewHolder holder, int position) {
        // menuIcon is used as a drawable resource id and menuName as the label text.
        holder.mTvMenuName.setText(menuList.get(position).menuName);
        holder.mImgMenuIcon.setImageResource(menuList.get(position).menuIcon);
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onChatMenuClickListener != null) {
                            // The position is read at click time. With the full menu, position 0
                            // is the icon_chat_menu_summary entry; with the short menu it is the
                            // icon_chat_menu_send_photo entry. The listener must therefore map
                            // positions using the same status as the last setVideoMenuShow call.
                            onChatMenuClickListener.onMenuClick(
                                    v, holder.getAdapterPosition()); //将菜单的点击回调到外层
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * 显示或者隐藏视频问诊menu
     * @param isShow true:show
     * @param status 视频问诊状态
     *               status = -1 时展示完整的菜单
     */
    public void setVideoMenuShow(boolean isShow, int status) {
        if (isShow) {
            // The entries are built in a separate list and then copied into menuList after
            // clear(), so the caller's list object stays the same instance.
            List<ChatMenuModel> tempList = new ArrayList<>();

            // Status -1 adds six entries ahead of the two common ones, giving eight rows. Any
            // other status gives only the two.
            if(status == -1){//展示完整的数据
                //问诊小结、处方、转诊、视频问诊、随访、推荐医生
                tempList.add(new ChatMenuModel(R.drawable.icon_chat_menu_summary, "\u95ee\u8bca\u5c0f\u7ed3"));
                tempList.add(new ChatMenuModel(R.drawable.icon_chat_menu_prescription, "\u5904\u65b9"));
                tempList.add(new ChatMenuModel(R.drawable.icon_chat_menu_referral, "\u8f6c\u8bca"));
                tempList.add(new ChatMenuModel(R.drawable.icon_chat_menu_video, "\u89c6\u9891\u95ee\u8bca"));
                tempList.add(new ChatMenuModel(R.drawable.icon_chat_menu_follow, "\u968f\u8bbf"));
                tempList.add(new ChatMenuModel(R.drawable.icon_chat_menu_recomment, "\u63a8\u8350\u533b\u751f"));
            }

            //照片、快捷回复
            tempList.add(new ChatMenuModel(R.drawable.icon_chat_menu_send_photo, "\u7167\u7247"));
            tempList.add(new ChatMenuModel(R.drawable.icon_chat_menu_quick_reply, "\u5feb\u6377\u56de\u590d"));
            menuList.clear();
            menuList.addAll(tempList);
        } else {
            // pos and isFind record the first match. The loop stops there, so only one entry is
            // removed even if the name appears more than once.
            int pos = 0;
            boolean isFind = false;
            for (int i = 0; i < menuList.size(); i++) {
                // The comparison uses the same name string added with the icon_chat_menu_video
                // entry. equals is called on menuName, so an entry with a null name would throw
                // here.
                if (menuList.get(i).menuName.equals("\u89c6\u9891\u95ee\u8bca")) {
                    pos = i;
                    isFind = true;
                    break;
                }
            }
            // The adapter is notified only when an entry was removed. With no match, both the list
            // and the view stay unchanged.
            if (isFind) {
                menuList.remove(pos);
                notifyDataSetChanged();
            }
        }
    }

    class ChatMenuViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImgMenuIcon;
        private TextView mTvMenuName;
        private LinearLayout mLlRoot;

        public ChatMenuViewHolder(View itemView) {
            super(itemView);
            mLlRoot = itemView.findViewById(R.id.ll_menu_root);
            mImgMenuIcon = itemView.findViewById(R.id.img_menu_icon);
            mTvMenuName = itemView.findViewById(R.id.tv_chat_menu);
        }
    }

    //menu的点击监听,回调到外层
    public interface onChatMenuClickListener {
        void onMenuClick(View view, int position);
    }
}
