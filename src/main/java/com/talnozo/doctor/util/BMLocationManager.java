/*
 * Gets a single device location and turns it into an address. startLocationUpdates checks the
 * service, the permissions and the enabled providers, then registers a listener and posts a
 * timeout. Whichever of the first fix or the timeout runs first calls stopLocationUpdates, which
 * removes both, so only one of them goes on. resolveAddress then geocodes on a new thread and
 * posts onSuccess and onFinish(null) back to the main thread. Every failure path ends in finish
 * with a message. mCallBack, mLocationListener and mTimeoutTask hold the state of the current run
 * and are replaced by each new run.
 */
package com.talnozo.doctor.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 基于系统LocationManager的单次定位：取到一个位置后停止更新，再用Geocoder解析地址和城市。
 * 回调都在主线程：startLocation -> onSuccess（成功时）-> onFinish（message为null表示无需提示）。
 */
public class BMLocationManager {

    /** 等待新位置的最长时间，超时后用最近一次已知位置 */
    private static final long TIMEOUT_MILLIS = 15_000L;

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private onBMLocationCallBack mCallBack;
    private LocationListener mLocationListener;
    private Runnable mTimeoutTask;

    public BMLocationManager(Context context) {
        // Only the application context is kept, so the manager holds no reference to an Activity.
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 开始定位；正在进行的定位会先停止
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates(onBMLocationCallBack callBack) {
        // Cancels any previous run first, so its listener or timeout cannot report into the new
        // callback.
        stopLocationUpdates();
        mCallBack = callBack;
        if (mCallBack != null) {
            // startLocation is sent before any check, so even a run that fails reports a start
            // followed by onFinish.
            mCallBack.startLocation();
        }
        if (mLocationManager == null) {
            finish("定位服务不可用");
            return;
        }
        boolean fine = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            finish("未获得定位权限");
            return;
        }
        String provider = null;
        // GPS is only considered when fine permission is granted.
        if (fine && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // 网络定位出结果更快，优先使用
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider == null) {
            finish("请开启手机定位功能");
            return;
        }

        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                // Removing the listener and the timeout first means only the first fix is handled.
                stopLocationUpdates();
                resolveAddress(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
            }
        };
        // A minimum time and distance of zero ask for the first available fix, and the callbacks
        // arrive on the main looper.
        mLocationManager.requestLocationUpdates(provider, 0, 0, mLocationListener, Looper.getMainLooper());

        mTimeoutTask = new Runnable() {
            @Override
            public void run() {
                stopLocationUpdates();
                // On timeout, the newest cached fix from any enabled provider is used instead.
                Location last = getLastKnownLocation();
                if (last != null) {
                    resolveAddress(last);
                } else {
                    finish("定位失败，请稍后重试");
                }
            }
        };
        mMainHandler.postDelayed(mTimeoutTask, TIMEOUT_MILLIS);
    }

    /**
     * 停止定位更新
     */
    public void stopLocationUpdates() {
        // Calling this repeatedly does nothing once the listener and the timeout are cleared.
        if (mTimeoutTask != null) {
            mMainHandler.removeCallbacks(mTimeoutTask);
            mTimeoutTask = null;
        }
        if (mLocationListener != null && mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        mLocationListener = null;
    }

    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        Location best = null;
        // Only enabled providers are scanned. A provider that throws SecurityException is skipped,
        // and the fix with the latest timestamp wins.
        for (String provider : mLocationManager.getProviders(true)) {
            Location location;
            try {
                location = mLocationManager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                continue;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * 在后台线程把经纬度解析成地址（Geocoder会访问网络），结果回到主线程
     */
    private void resolveAddress(final Location location) {
        // The callback is captured now, so the result goes to the caller that started this run
        // even if mCallBack is replaced in the meantime.
        final onBMLocationCallBack callBack = mCallBack;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fullAddress = "";
                String city = "";
                // Without a geocoder backend, the address and city stay empty but the coordinates
                // are still reported.
                if (Geocoder.isPresent()) {
                    try {
                        List<Address> addresses = new Geocoder(mContext, Locale.CHINA)
                                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            fullAddress = address.getAddressLine(0) == null ? "" : address.getAddressLine(0);
                            city = address.getLocality() == null ? "" : address.getLocality();
                        }
                    } catch (IOException | IllegalArgumentException e) {
                        // 地址解析失败时仍回调经纬度，地址为空
                    }
                }
                final String resultAddress = fullAddress;
                final String resultCity = city;
                // Both callbacks are posted back to the main thread, and onFinish(null) follows
                // onSuccess.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSuccess(location.getLatitude(), location.getLongitude(), resultAddress, resultCity);
                            callBack.onFinish(null);
                        }
                    }
                });
            }
        }).start();
    }

    private void finish(String message) {
        // With no callback, failure messages are dropped silently.
        if (mCallBack != null) {
            mCallBack.onFinish(message);
        }
    }

    /**
     * 定位回调
     */
    public interface onBMLocationCallBack {
        /** 开始定位 */
        void startLocation();

        /**
         * 定位成功
         *
         * @param fullAddress 详细地址
         * @param city        城市
         */
        void onSuccess(double latitude, double longitude, String fullAddress, String city);

        /**
         * 定位结束
         *
         * @param message 需要提示的信息，无需提示时为null
         */
        void onFinish(String message);
    }
}
