// Stand-in for the TRTC meeting component's MeetingVideoView (com.tencent.liteav.meeting.ui), which
// no registry serves. A FrameLayout holding one plain View as the video surface (no camera or
// decoder exists on this host). refreshParent() puts it into the container it waits for when it
// needs attaching, and takes it out otherwise; taps are reported as single or double clicks.
package com.tencent.liteav.meeting.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class MeetingVideoView extends FrameLayout {

    public interface Listener {
        void onSingleClick(View v);

        void onDoubleClick(View v);
    }

    private final View mVideoView;
    private final GestureDetector mGestureDetector;
    private Listener mListener;
    private ViewGroup mWaitBindGroup;
    private String mMeetingUserId;
    private boolean mSelfView;
    private boolean mNeedAttach;
    private boolean mPlaying;

    @SuppressLint("ClickableViewAccessibility")
    public MeetingVideoView(Context context) {
        super(context);
        mVideoView = new View(context);
        mVideoView.setBackgroundColor(Color.BLACK);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onSingleClick(MeetingVideoView.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mListener != null) {
                    mListener.onDoubleClick(MeetingVideoView.this);
                }
                return true;
            }
        });
        setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
    }

    /** The surface the local camera preview would draw on. */
    public View getLocalPreviewView() {
        return mVideoView;
    }

    /** The surface a remote user's video would draw on. */
    public View getPlayVideoView() {
        return mVideoView;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setSelfView(boolean selfView) {
        mSelfView = selfView;
    }

    public void setMeetingUserId(String userId) {
        mMeetingUserId = userId;
    }

    public void setNeedAttach(boolean needAttach) {
        mNeedAttach = needAttach;
    }

    public void setWaitBindGroup(ViewGroup group) {
        mWaitBindGroup = group;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setPlaying(boolean playing) {
        mPlaying = playing;
    }

    /**
     * Attaches this view to the waiting container (moving it from any other parent) when it needs
     * attaching, and detaches it otherwise.
     */
    public void refreshParent() {
        ViewParent parent = getParent();
        if (mNeedAttach && mWaitBindGroup != null) {
            if (parent == mWaitBindGroup) {
                return;
            }
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
            mWaitBindGroup.addView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }
}
