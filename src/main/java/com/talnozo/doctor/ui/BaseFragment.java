/*
 * Base class for the app's fragments, with a fixed order of hooks. A fragment reads its arguments
 * before any view exists. Its views are bound as soon as the layout is inflated. Field injection
 * waits until the view is created, so the UI and data hooks see both bound views and injected
 * fields. Fields from the host activity's own component are reached through getComponent. Request
 * failures are shown with the same wording the activities use.
 */
package com.talnozo.doctor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.injector.HasComponent;
import com.talnozo.doctor.library.util.ToastUtil;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment 基类
 *
 * Template: getBundle(arguments) in onCreate; the layout is inflated and bound in onCreateView;
 * once the view exists, base injection (mUserStorage), the fragment's own injection from its
 * activity's component, then bm_initUI and bm_initData.
 */
public abstract class BaseFragment extends SupportFragment {

    @Inject
    protected BMUserStorage mUserStorage;

    /** 根布局 */
    protected View mRootView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBundle is never called with null. A fragment created without arguments skips it, so
        // its fields keep their defaults.
        if (getArguments() != null) {
            getBundle(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(bm_initContentView(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs here, after binding, and is repeated each time the view is recreated.
        MyApplication application = (MyApplication) requireActivity().getApplication();
        application.getApplicationComponent().inject(this);
        bm_initInjector();
        bm_initUI(view);
        bm_initData();
    }

    /** 布局 id */
    public abstract int bm_initContentView();

    /** 从所在 Activity 的组件注入依赖 */
    public abstract void bm_initInjector();

    /** 初始化界面 */
    public abstract void bm_initUI(View view);

    /** 加载数据 */
    public abstract void bm_initData();

    /** 读取 Fragment 参数 */
    public abstract void getBundle(Bundle bundle);

    /**
     * 所在 Activity 提供的组件（Activity 实现 HasComponent）
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // The host activity must implement HasComponent with a component of the requested type;
        // otherwise the cast throws.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    /** 请求出错：提示错误信息 */
    public void bm_loadError(Throwable throwable) {
        ToastUtil.showToast(BaseActivity.bm_getErrorMessage(throwable));
    }
}
