/*
 * Static helpers that show an explanation popup and run a PermissionX runtime permission request
 * for location, storage, camera, video consultation or microphone use, then report the outcome
 * through a BMPermissionCallBack. Each request method builds a PermissionNoticePopup, schedules it
 * to show 200 ms later on a Handler, and starts the request. The result callback cancels the
 * pending show, dismisses the popup, and calls onAgree, or onRefuse with a toast. Location
 * requests first need an enabled location provider; if none is on, a settings dialog appears at
 * most once per calendar day, with the day stored in the bm_data SharedPreferences.
 */
package com.talnozo.doctor.util;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.talnozo.doctor.R;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.view.PermissionNoticePopup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BMPermissionShowUtils {

    /**
     * 判断是否开启GPS定位功能
     *
     * @param context 上下文
     * @return GPS或网络定位任一开启时为true
     */
    public static boolean isOpenGPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean openGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean openNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider counts, so a device with only network location on still reports true and
        // skips the settings dialog.
        return openGPS || openNetwork;
    }

    /**
     * 跳转到设置GPS定位功能界面
     *
     * @param context 上下文
     */
    public static void jumpToGPSSettings(Context context) {
        // The Intent carries no flags, so the context passed in is expected to be one that can
        // start an activity, such as the calling activity.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 获取今天日期
     *
     * @return 某天
     */
    public static String getTodayDateWithCalendar() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        // Produces a four-digit year, two-digit month and two-digit day joined by hyphens, in the
        // default time zone. The location flow compares this string for equality as its
        // once-per-day marker.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /***
     * 请求定位权限弹窗
     * @param activity
     * @param permissionCallBack 结果回调
     */
    public static void showLocationPermissionRequest(FragmentActivity activity, BMPermissionCallBack permissionCallBack) {
        // With location services off, the method never reaches the permission request below,
        // because every path in this branch returns.
        if (!BMPermissionShowUtils.isOpenGPS(activity)) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("bm_data", Context.MODE_PRIVATE);

            // An empty default means the dialog has never been recorded, so the equality test
            // below fails and the dialog is shown.
            String isShowLocationPermission = sharedPreferences.getString("isShowLocationPermission","");
            String nowDay = getTodayDateWithCalendar();
            // Same day as the stored marker: refuse at once with no dialog, so the user is not
            // asked again until the date string changes.
            if (!TextUtils.isEmpty(isShowLocationPermission) && isShowLocationPermission.equals(nowDay)) {
                // 当天已经提示过了
                permissionCallBack.onRefuse();
                return;
            }
            // The "去开启" button only opens location settings and invokes neither callback. Only
            // "暂不开启" reports onRefuse.
            BMDialogUtils.showDialog(activity, "提示", "手机定位功能未开启，请开启手机定位功能，以便为您提供距离您最近的医疗机构信息", true, "去开启", (dialog, which) -> {
                dialog.dismiss();
                BMPermissionShowUtils.jumpToGPSSettings(activity);
            }, "暂不开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    permissionCallBack.onRefuse();
                }
            });
            // The marker is written as soon as the dialog is shown, whichever button is pressed
            // later, so dismissing it still suppresses it for the rest of the day.
            sharedPreferences.edit().putString("isShowLocationPermission", nowDay).apply();
            return;
        }

        // The notice is only built here; the 200 ms delayed post decides whether it ever appears.
        PermissionNoticePopup pnPopup = new PermissionNoticePopup((Context) activity);
        pnPopup.setTitle("定位权限使用说明");
        pnPopup.setMessage("地理位置权限：请允许我们访问您的地理位置，建议您授权精准定位，以便为您提供距离您最近的医疗机构信息。");
        //延迟弹窗
        Handler handler = new Handler();
        // If PermissionX answers within 200 ms, as when the permissions are already granted, the
        // callback removes this runnable before it runs, so the notice never flashes on screen.
        Runnable runnable = () -> {
            pnPopup.show();
        };
        // A no-argument Handler binds to the calling thread's Looper, so this method must be
        // called on a thread that has one, normally the main thread.
        handler.postDelayed(runnable, 200);

        PermissionX.init(activity)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    // allGranted is true only when both fine and coarse location are granted.
                    // Granting only coarse location still takes the refuse path.
                    if (allGranted) {
                        permissionCallBack.onAgree();
                    } else {
                        //移除弹窗定时任务,以免干扰
                        handler.removeCallbacks(runnable);
                        permissionCallBack.onRefuse();
                        ToastUtil.showToast("请允许我们访问您的地理位置，以便为您提供距离您最近的医疗机构信息。");
                    }
                    // Clearing with null removes every pending message on this handler, so the
                    // notice cannot appear after the result on either path.
                    handler.removeCallbacksAndMessages(null);
                    // dismiss runs even if the popup was never shown because the result came
                    // before the delay ended.
                    pnPopup.dismiss();
                });
    }


    public static void showWriteReadPermissionRequest(FragmentActivity activity, BMPermissionCallBack permissionCallBack) {
        PermissionNoticePopup pnPopup = new PermissionNoticePopup((Context) activity);
        pnPopup.setTitle("相册权限使用说明");
        // The popup text includes the app name from resources, so the message follows whatever
        // R.string.app_name holds.
        pnPopup.setMessage(activity.getString(R.string.app_name) + "需要申请文件存储权限，以便您能正常使用保存图片或视频到相册服务。请放心，我们仅在此功能需要时使用相册，并严格保护您的隐私。");
        //延迟弹窗
        Handler handler = new Handler();
        Runnable runnable = () -> {
            pnPopup.show();
        };
        handler.postDelayed(runnable, 200);

        PermissionX.init(activity)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // Both storage permissions must be granted; a partial grant counts as refusal
                    // and shows the "cannot save" toast.
                    if (allGranted) {
                        permissionCallBack.onAgree();
                    } else {
                        //移除弹窗定时任务,以免干扰
                        handler.removeCallbacks(runnable);
                        permissionCallBack.onRefuse();
                        ToastUtil.showToast("没有文件读写权限，无法保存");
                    }
                    handler.removeCallbacksAndMessages(null);
                    pnPopup.dismiss();
                });
    }


    /**
     * 申请相机权限
     * <p>
     * 为了使用拍照功能，我们需要访问您的相机。请放心，我们仅在此功能需要时使用相机，并严格保护您的隐私。
     *
     * @param activity             活动
     * @param permissionCallBack 权限框回调
     */
    public static void showCameraPermissionRequest(FragmentActivity activity, BMPermissionCallBack permissionCallBack) {
        PermissionNoticePopup pnPopup = new PermissionNoticePopup((Context) activity);
        pnPopup.setTitle("摄像头权限使用说明");
        pnPopup.setMessage("为了使用拍照功能，我们需要访问您的相机。请放心，我们仅在此功能需要时使用相机，并严格保护您的隐私。");
        //延迟弹窗
        Handler handler = new Handler();
        Runnable runnable = () -> {
            pnPopup.show();
        };
        // The same 200 ms delay as the other request methods, so a quick result for an already
        // granted camera permission cancels the notice before it shows.
        handler.postDelayed(runnable, 200);

        PermissionX.init(activity)
                .permissions(Manifest.permission.CAMERA)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        permissionCallBack.onAgree();
                    } else {
                        //移除弹窗定时任务,以免干扰
                        handler.removeCallbacks(runnable);
                        permissionCallBack.onRefuse();
                        // The callback is called without a null check here and in the location,
                        // storage and video methods, so callers must pass a non-null callback to
                        // these.
                        ToastUtil.showToast("没有摄像头权限，无法进行拍照");
                    }
                    handler.removeCallbacksAndMessages(null);
                    pnPopup.dismiss();
                });
    }

    /**
     * 申请视频问诊权限
     * <p>
     * 麦克风、摄像头、本地文件权限
     *
     * @param activity       活动
     * @param permissionCallBack 权限框回调
     */
    public static void showTRTCPermissionRequest(FragmentActivity activity, BMPermissionCallBack permissionCallBack) {
        PermissionNoticePopup pnPopup = new PermissionNoticePopup((Context) activity);
        pnPopup.setTitle("视频问诊权限使用说明");
        pnPopup.setMessage("麦克风权限：为了方便您与患者线上交流，为患者发送语音，我们需要访问您的麦克风。\n" +
                "摄像头权限：为了您可以与患者进行视频交流，我们需要访问您的摄像头。\n" +
                "文件读写权限：为了提供更好的服务，我们需要您的授权允许本应用读取和写入您的设备存储空间，以便保存或读取相关数据\n" +
                "请放心，我们仅在此功能需要时使用相机，并严格保护您的隐私。");
        //延迟弹窗
        Handler handler = new Handler();
        Runnable runnable = () -> {
            pnPopup.show();
        };
        handler.postDelayed(runnable, 200);

        // Four permissions are requested together, and a denial of any one, for example storage
        // while microphone and camera are granted, sends the whole request to onRefuse.
        PermissionX.init(activity)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        permissionCallBack.onAgree();
                    } else {
                        //移除弹窗定时任务,以免干扰
                        handler.removeCallbacks(runnable);
                        permissionCallBack.onRefuse();
                        // The toast shows after onRefuse has already been called, so a caller that
                        // closes its screen in onRefuse still sees the toast.
                        ToastUtil.showToast("没有足够权限，无法进行视频问诊");
                    }
                    handler.removeCallbacksAndMessages(null);
                    pnPopup.dismiss();
                });
    }

    /**
     * 申请语音问诊权限
     * <p>
     * 麦克风
     *
     * @param activity       活动
     * @param permissionCallBack 权限框回调
     */
    public static void showAudioPermissionRequest(FragmentActivity activity, BMPermissionCallBack permissionCallBack) {
        PermissionNoticePopup pnPopup = new PermissionNoticePopup((Context) activity);
        pnPopup.setTitle("麦克风权限使用说明");
        pnPopup.setMessage("麦克风权限：为了方便您与患者线上交流，为患者发送语音，我们需要访问您的麦克风。\n" +
                "请放心，我们仅在此功能需要时使用麦克风，并严格保护您的隐私。");
        //延迟弹窗
        Handler handler = new Handler();
        Runnable runnable = () -> {
            pnPopup.show();
        };
        handler.postDelayed(runnable, 200);

        PermissionX.init(activity)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Unlike the other request methods, this one accepts a null callback: the
                        // request and popup still run, and only the result report is skipped.
                        if (permissionCallBack != null) {
                            permissionCallBack.onAgree();
                        }
                    } else {
                        //移除弹窗定时任务,以免干扰
                        handler.removeCallbacks(runnable);
                        if (permissionCallBack != null) {
                            permissionCallBack.onRefuse();
                        }
                        ToastUtil.showToast("没有足够权限，无法进行语音问诊");
                    }
                    // Cleanup runs on both branches so that the notice is cancelled and dismissed
                    // whatever the outcome.
                    handler.removeCallbacksAndMessages(null);
                    pnPopup.dismiss();
                });
    }

}
