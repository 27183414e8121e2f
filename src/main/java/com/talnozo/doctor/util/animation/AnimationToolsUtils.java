/*
 * Expands or collapses a view inside a RecyclerView item, either at once or by animating its
 * layout height between 0 and its measured full height. The height animation marks the item holder
 * non-recyclable until it ends. It always leaves the view with WRAP_CONTENT height, so later
 * content changes size it normally. A lazily created singleton provides access, and it holds no
 * per-view state.
 */
package com.talnozo.doctor.util.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目中子View的展开、收起
 */
public class AnimationToolsUtils {

    private static final long DURATION = 200L;
    private static volatile AnimationToolsUtils instance;

    private AnimationToolsUtils() {
    }

    /**
     * Double-checked locking on a volatile field creates the instance only once, even with
     * concurrent callers.
     */
    public static AnimationToolsUtils getInstance() {
        if (instance == null) {
            synchronized (AnimationToolsUtils.class) {
                if (instance == null) {
                    instance = new AnimationToolsUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 显示或隐藏条目里的view
     *
     * @param holder  view所在条目，动画期间不允许被回收
     * @param view    要展开/收起的view
     * @param animate true时以高度动画展开/收起，false时直接设置显示状态
     * @param show    true展开，false收起
     */
    public void changeHolderVisibleState(final RecyclerView.ViewHolder holder, final View view,
                                         boolean animate, final boolean show) {
        if (!animate) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A height left fixed by an earlier animation is reset, so the view sizes to its
            // content.
            if (lp != null && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(lp);
            }
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            return;
        }
        // Nothing is animated when the view is already in the requested state.
        if (show == (view.getVisibility() == View.VISIBLE)) {
            return;
        }
        final int targetHeight = measureHeight(view);
        // Collapsing starts from the current on-screen height, and expanding starts from 0.
        final int startHeight = show ? 0 : view.getHeight();
        final int endHeight = show ? targetHeight : 0;

        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = startHeight;
        view.setLayoutParams(lp);
        // The view must be visible during the animation for either direction to be seen.
        view.setVisibility(View.VISIBLE);

        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Keeps the holder from being recycled and rebound while the animation runs.
                holder.setIsRecyclable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores WRAP_CONTENT and the final visibility, so a collapsed view ends GONE
                // rather than sitting at height 0.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(lp);
                view.setVisibility(show ? View.VISIBLE : View.GONE);
                holder.setIsRecyclable(true);
            }
        });
        animator.start();
    }

    /**
     * view内容完全展开时的高度
     */
    private int measureHeight(View view) {
        View parent = (View) view.getParent();
        int parentWidth = parent != null ? parent.getWidth() : 0;
        // The width is bounded by the parent's width, so wrapped text measures its real height. If
        // the parent has not been laid out yet, the width is unconstrained.
        int widthSpec = parentWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // An unspecified height lets the view report its full content height.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
