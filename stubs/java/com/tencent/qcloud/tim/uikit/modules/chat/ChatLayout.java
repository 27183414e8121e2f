/*
 * Builds a bare chat screen in code, with a message list over a plain text box and send button,
 * while the kit's ChatLayout is inflated from its layouts and also carries a title bar, a notice
 * bar and a full input panel.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent chat UI kit's ChatLayout: the chat screen of one group - the list of
 * its messages (own ones on the right) above an input box with a send button. Text typed in is
 * sent through GroupChatManagerKit; new messages of the group appear as the IM service delivers
 * them. Custom messages are drawn by the app's OnCustomMessageDrawListener when one is set. The
 * children are built in code.
 */
public class ChatLayout extends LinearLayout {
    private final MessageAdapter adapter = new MessageAdapter();
    private RecyclerView messageList;
    private LinearLayout inputBar;
    private EditText inputText;
    private Button sendButton;
    private GroupInfo chatInfo;
    private OnCustomMessageDrawListener customMessageDrawListener;

    private final V2TIMAdvancedMsgListener messageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && chatInfo.getId() != null && chatInfo.getId().equals(msg.getGroupID())) {
                addMessage(MessageInfoUtil.convertTIMMessage(msg));
                V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
            }
        }
    };

    public ChatLayout(Context context) {
        super(context);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        Context context = getContext();

        messageList = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtil.getPxByDp(8);
        inputBar.setPadding(padding, padding, padding, padding);
        inputText = new EditText(context);
        inputText.setHint("请输入消息");
        inputBar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            String text = inputText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            inputText.setText("");
            sendMessage(MessageInfoUtil.buildTextMessage(text), false);
        });
        inputBar.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** New messages are followed while the layout is on screen. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
        super.onDetachedFromWindow();
    }

    /**
     * Opens the chat of a group: shows the messages it has so far (in this process) and marks
     * them read.
     */
    public void setChatInfo(GroupInfo info) {
        chatInfo = info;
        GroupChatManagerKit.getInstance().setCurrentChatInfo(info);
        adapter.messages.clear();
        adapter.notifyDataSetChanged();
        if (info == null || info.getId() == null) {
            return;
        }
        // Asks for the whole group history in one call, while the kit loads history a page at a
        // time as the user scrolls up.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(info.getId(), Integer.MAX_VALUE, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        for (V2TIMMessage message : messages) {
                            addMessage(MessageInfoUtil.convertTIMMessage(message));
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        V2TIMManager.getMessageManager().markGroupMessageAsRead(info.getId(), null);
    }

    /** Sends a message to this chat; it shows in the list once sent. */
    public void sendMessage(MessageInfo message, boolean retry) {
        GroupChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        // The list gets the message only once the service accepts it, and a failed send leaves
        // nothing in the list, while the kit lists the message at once as sending and then marks
        // it sent or failed.
        GroupChatManagerKit.getInstance().sendMessage(message, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                addMessage(message);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * The input bar under the message list (text box and send button). The app may hide it (a
     * chat that cannot be written to) or add its own buttons to it.
     */
    public LinearLayout getInputLayout() {
        // Returns a plain LinearLayout holding only the text box and send button, while the kit's
        // getInputLayout returns its own InputLayout with emoji, voice and more-actions panels.
        return inputBar;
    }

    public void setOnCustomMessageDrawListener(OnCustomMessageDrawListener listener) {
        customMessageDrawListener = listener;
        adapter.notifyDataSetChanged();
    }

    /** A message is shown once, whether it arrives through the service or the send result. */
    private void addMessage(MessageInfo info) {
        for (MessageInfo shown : adapter.messages) {
            if (shown.getTimMessage() == info.getTimMessage()) {
                return;
            }
        }
        adapter.messages.add(info);
        adapter.notifyItemInserted(adapter.messages.size() - 1);
        messageList.scrollToPosition(adapter.messages.size() - 1);
    }

    /**
     * Draws a custom message: the app adds its own view to the row (inside the bubble or as the
     * whole row). A row it leaves empty shows the message's summary.
     */
    public interface OnCustomMessageDrawListener {
        void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<MessageInfo> messages = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MessageRow row = new MessageRow(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((MessageRow) holder.itemView).bind(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    /** One row of the list: a bubble on the left, or on the right for the user's own messages. */
    private class MessageRow extends FrameLayout implements ICustomMessageViewGroup {
        private final LinearLayout line;
        private final FrameLayout bubble;
        private final GradientDrawable bubbleBackground = new GradientDrawable();
        private boolean hasContent;

        MessageRow(Context context) {
            super(context);
            int padding = ScreenUtil.getPxByDp(8);
            setPadding(padding, padding / 2, padding, padding / 2);
            line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            bubble = new FrameLayout(context);
            bubble.setPadding(padding, padding, padding, padding);
            bubbleBackground.setCornerRadius(ScreenUtil.getPxByDp(6));
            bubble.setBackground(bubbleBackground);
            line.addView(bubble, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        void bind(MessageInfo info) {
            removeAllViews();
            addView(line);
            bubble.removeAllViews();
            hasContent = false;
            line.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            bubbleBackground.setColor(info.isSelf() ? Color.parseColor("#C5E8B0") : Color.parseColor("#EEEEEE"));
            V2TIMMessage message = info.getTimMessage();
            if (message != null && message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                    && customMessageDrawListener != null) {
                customMessageDrawListener.onDraw(this, info);
            }
            if (!hasContent) {
                TextView text = new TextView(getContext());
                text.setText(info.getExtra() == null ? "" : info.getExtra().toString());
                text.setTextColor(Color.BLACK);
                bubble.addView(text);
            }
        }

        @Override
        public void addMessageContentView(View view) {
            hasContent = true;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            bubble.addView(view);
        }

        @Override
        public void addMessageItemView(View view) {
            hasContent = true;
            removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }
}
