// Stand-in for the Fragmentation library's SupportFragment (me.yokeyword.fragmentation), which no
// registry serves. Built on the androidx Fragment and its child FragmentManager: child loading and
// lookup, lazy init at first visibility, and visible/invisible callbacks that follow resume/pause,
// show/hide, the ViewPager user-visible hint and the parent fragment's own visibility.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * This stub offers only visibility callbacks, lazy init, child loading and lookup; the library's
 * SupportFragment also has start, pop, startForResult and animator methods, which are absent here.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) {
            return;
        }
        dispatchSupportVisible(!hidden && shouldBeVisible());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(isVisibleToUser && shouldBeVisible());
        }
    }

    @SuppressWarnings("deprecation")
    private boolean shouldBeVisible() {
        if (isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof ISupportFragment) {
            return ((ISupportFragment) parent).isSupportVisible();
        }
        return parent == null || (!parent.isHidden() && parent.isResumed());
    }

    private void dispatchSupportVisible(boolean visible) {
        if (mSupportVisible == visible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        // Children follow the parent: they become visible with it (when they are themselves
        // shown and resumed) and invisible with it.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    SupportFragment c = (SupportFragment) child;
                    if (!visible) {
                        c.dispatchSupportVisible(false);
                    } else if (c.isResumed() && c.shouldBeVisible()) {
                        c.dispatchSupportVisible(true);
                    }
                }
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Adds the fragment to this fragment's child container, tagged with its class name. The
     * transaction runs asynchronously, so it may be called before this fragment's view exists
     * (for example inside onCreateView).
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        getChildFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** Finds a child fragment of exactly this class, or null. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return FragmentFinder.find(getChildFragmentManager(), fragmentClass);
    }

    static final class FragmentFinder {
        private FragmentFinder() {
        }

        @SuppressWarnings("unchecked")
        static <T extends ISupportFragment> T find(FragmentManager manager, Class<T> fragmentClass) {
            Fragment byTag = manager.findFragmentByTag(fragmentClass.getName());
            if (byTag != null && byTag.getClass() == fragmentClass) {
                return (T) byTag;
            }
            for (Fragment fragment : manager.getFragments()) {
                if (fragment.getClass() == fragmentClass) {
                    return (T) fragment;
                }
            }
            return null;
        }
    }
}
