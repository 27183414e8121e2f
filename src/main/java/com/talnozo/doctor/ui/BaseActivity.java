/*
 * Gives every screen one onCreate template. It registers the screen with the activity stack,
 * injects the shared storage helpers, inflates and binds the layout, and styles the status bar. It
 * then lets the subclass inject its own dependencies and build its UI, and joins EventBus only
 * when the screen has subscriber methods. onDestroy leaves EventBus and takes the screen off the
 * stack kept by BMAppManager. bm_getErrorMessage turns a request failure into the text shown in a
 * toast.
 */
package com.talnozo.doctor.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.JsonParseException;
import com.gyf.barlibrary.ImmersionBar;
import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.util.BMAppManager;
import com.talnozo.doctor.util.BMSPUtil;

import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.HttpException;

/**
 * Activity 基类
 *
 * onCreate runs the template in this order: base injection (mSPUtil, mUserStorage), content view,
 * ButterKnife binding, status bar, the screen's own injection (its views are already bound), EventBus
 * registration (only for screens with @Subscribe methods), then the screen's UI and listeners.
 */
public abstract class BaseActivity extends SupportActivity {

    @Inject
    protected BMSPUtil mSPUtil;
    @Inject
    protected BMUserStorage mUserStorage;

    /** 沉浸式状态栏 */
    protected ImmersionBar mImmersionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first, so the stack already holds this screen while its own setup runs;
        // BMAppManager ignores a second add of the same instance.
        BMAppManager.getAppManager().bm_addActivity(this);
        bm_getApplicationComponent().inject(this);
        setContentView(bm_initContentView());
        // Must follow setContentView, because ButterKnife looks the views up in the layout
        // inflated there.
        ButterKnife.bind(this);
        bm_setStatusBar();
        bm_initInjector();
        // The isRegistered check keeps a second register call from reaching EventBus, which
        // refuses to register the same subscriber twice.
        if (bm_hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bm_initUiAndListener();
    }

    /** 布局 id */
    public abstract int bm_initContentView();

    /** 注入本界面的依赖（Presenter 等） */
    protected abstract void bm_initInjector();

    /** 初始化界面和监听 */
    protected abstract void bm_initUiAndListener();

    /** 状态栏：默认透明、深色字体 */
    public void bm_setStatusBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    /** 根组件 */
    protected ApplicationComponent bm_getApplicationComponent() {
        return ((MyApplication) getApplication()).getApplicationComponent();
    }

    /** 本界面的 Activity 模块 */
    protected ActivityModule bm_getActivityModule() {
        // Builds a new module on every call, so two calls never return the same instance.
        return new ActivityModule(this);
    }

    public AppCompatActivity getViewContext() {
        return this;
    }

    /** 请求出错：提示错误信息 */
    public void bm_loadError(Throwable throwable) {
        ToastUtil.showToast(bm_getErrorMessage(throwable));
    }

    /**
     * 请求错误的提示文字：后台错误用后台返回的 msg，网络错误给出网络提示
     */
    public static String bm_getErrorMessage(Throwable throwable) {
        if (throwable instanceof BMCommonApi.BMAPIException) {
            String msg = throwable.getMessage();
            return TextUtils.isEmpty(msg) ? "请求失败" : msg;
        }
        if (throwable instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (throwable instanceof HttpException) {
            return "服务器异常（" + ((HttpException) throwable).code() + "）";
        }
        if (throwable instanceof JsonParseException) {
            return "数据解析错误";
        }
        // Also reached for null, since instanceof is false for null.
        return "请求失败，请稍后重试";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Every destroyed screen leaves the stack; one destroyed for recreation must not be
        // finished again, as its new instance is added anew.
        if (isFinishing()) {
            // isFinishing() is already true here, so bm_finishActivity only removes the entry and
            // does not call finish() a second time.
            BMAppManager.getAppManager().bm_finishActivity(this);
        } else {
            BMAppManager.getAppManager().bm_removeActivity(this);
        }
    }

    /** 本界面是否有 @Subscribe 方法（EventBus 只接受有订阅方法的对象） */
    private boolean bm_hasSubscriber() {
        // getMethods() lists public methods only, inherited ones included, so a public @Subscribe
        // method on a superclass counts and a non-public one does not.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
