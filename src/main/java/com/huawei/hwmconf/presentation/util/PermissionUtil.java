/*
 * Requests audio and camera runtime permissions through the CLEasyPermission library and reduces
 * each outcome to one onGrant or onDeny call on the caller's listener. checkAndRequestPermission
 * is the usual entry point. It grants at once when the permission type is already held, with an
 * extra front-camera state check on Vivo ROMs. Otherwise it falls through to requestPermission
 * with request code 0, which is swapped for the library's default code for that type. After a
 * request, the result is decided by checking again through hasPermission rather than by reading
 * the result map. On a denial, handlePermissionReject may open a dialog that sends the user to the
 * app's system settings. Cancels and settings-dialog choices are also posted as PermissionCancel
 * events on the default EventBus.
 */
package com.huawei.hwmconf.presentation.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.huawei.cloudlink.permission.R;
import com.huawei.clpermission.CLEasyPermission;
import com.huawei.clpermission.CLGrantResult;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.clpermission.CLPermissionHelper;
import com.huawei.clpermission.CLPermissionRequestListener;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.eventbus.PermissionCancel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmfoundation.utils.rom.VivoUtils;
import com.huawei.hwmlogger.HCLog;

import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static helpers and no state of its own; every call works on the Activity and listener
 * it is given.
 */
public class PermissionUtil {
    private static final String TAG = PermissionUtil.class.getSimpleName();

    /**
     * requst permission
     *
     * @param activity                  activity
     * @param permissionType            permissionType
     * @param requestCode               requestCode
     * @param clpPermissionGrentListener clpPermissionGrentListener
     */
    public static void requestPermission(Activity activity,
                                         String permissionType,
                                         int requestCode,
                                         CLPPermissionGrentListener clpPermissionGrentListener) {
        // Passes true for needShowRequestAgainDialog; see the five-argument form for how that flag
        // changes each request code's path.
        requestPermission(activity, permissionType, requestCode, true, clpPermissionGrentListener);
    }


    /**
     * requst permission
     *
     * @param activity                       activity
     * @param permissionType                 permissionType
     * @param requestCode                    requestCode
     * @param needShowRequestAgainDialog     needShowRequestAgainDialog
     * @param clpPermissionGrentListener     clpPermissionGrentListener
     */
    public static void requestPermission(Activity activity,
                                         String permissionType,
                                         int requestCode,
                                         boolean needShowRequestAgainDialog,
                                         CLPPermissionGrentListener clpPermissionGrentListener) {
        HCLog.i(TAG, "call requestPermissions. type: " + permissionType);
        try {
            // Returning here means the listener gets no callback at all, so callers must not rely
            // on onDeny for a null activity.
            if (activity == null || clpPermissionGrentListener == null) {
                HCLog.e(TAG, " requestPermission activity or clpPermissionGrentListener is null ");
                return;
            }
            // Zero means "choose for me": checkAndRequestPermission always passes 0, so its
            // requests use the library's default code for the type, and the branches in onGrant
            // below must match those codes.
            if (requestCode == 0) {
                requestCode = CLPermissionHelper.getDefaultRequestCodeFromType(permissionType);
            }
            String[] permList = CLPermissionHelper.convertPermissionType2Perm(permissionType);
            // The callbacks below need an effectively final copy because requestCode may have been
            // reassigned above; onCancel reports this value.
            int finalRequestCode = requestCode;
            CLEasyPermission.with(activity).addPermissions(permList).setRequestCode(requestCode).request(new CLPermissionRequestListener() {
                @Override
                public void onGrant(Map<String, CLGrantResult> map, int requestCode) {
                    HCLog.i(TAG, "request permission on grant:" + map.toString());
                    HCLog.i(TAG, "on grant requestCode" + requestCode);
                    // Each known code is paired with a type string, and the permission is checked
                    // again with that type instead of trusting the map. A code with no branch only
                    // logs and calls neither onGrant nor onDeny.
                    if (requestCode == 102) {
                        if (!hasPermission("AUDIO_PERMISSION")) {
                            // For this code the rejection handling runs whatever
                            // needShowRequestAgainDialog says.
                            handlePermissionReject(activity, map, requestCode, false);
                            clpPermissionGrentListener.onDeny();
                        } else {
                            clpPermissionGrentListener.onGrant();
                        }
                    } else if (requestCode == 101) {
                        if (!hasPermission("CAMERA_PERMISSION")) {
                            // For this code the flag decides whether rejection handling runs at
                            // all; onDeny is called either way.
                            if (needShowRequestAgainDialog) {
                                handlePermissionReject(activity, map, requestCode, false);
                            }
                            clpPermissionGrentListener.onDeny();
                        } else {
                            clpPermissionGrentListener.onGrant();
                        }
                    } else if (requestCode == 105) {
                        if (!hasPermission("AUDIO_AND_CAMERA_PERMISSION")) {
                            // With the flag false the camera entry is dropped, so
                            // handlePermissionReject can only act on the audio entry. For example,
                            // if both are denied it handles audio instead of camera, because
                            // camera is no longer in the map.
                            if (!needShowRequestAgainDialog) {
                                map.remove(Manifest.permission.CAMERA);
                            }
                            // Passing false means a denial that can still show a rationale is only
                            // logged; only a denial past that point reaches the settings dialog.
                            handlePermissionReject(activity, map, requestCode, false);
                            clpPermissionGrentListener.onDeny();
                        } else {
                            clpPermissionGrentListener.onGrant();
                        }
                    } else {
                        HCLog.i(TAG, "unknown request code");
                    }
                }

                @Override
                public void onCancel(String permList) {
                    HCLog.w(TAG, "requestPermission onCancel");
                    // The event carries true and the request code so subscribers can tell a
                    // cancelled request apart; the listener is then told it was denied.
                    EventBus.getDefault().post(new PermissionCancel(true, finalRequestCode));
                    clpPermissionGrentListener.onDeny();
                }
            });
        } catch (IllegalArgumentException e) {
            HCLog.e(TAG, e.toString());
        }
    }

    /**
     * Uses the application context, so it needs no Activity; the helper maps type strings such as
     * "CAMERA_PERMISSION" to the system permissions.
     */
    public static boolean hasPermission(String permissionType) {
        return CLPermissionHelper.hasPermissionWithType(Utils.getApp(), permissionType);
    }

    /**
     * Acts only on the first DENIED entry in the map's iteration order, then returns, so at most
     * one dialog is shown. If a rationale may still be shown, the rationale dialog is used, and
     * only when the flag is set. Otherwise the settings dialog is used. All callers pass false,
     * so this path only logs.
     */
    private static void handlePermissionReject(Activity activity, Map<String, CLGrantResult> map, int requestCode, boolean needShowRequestAgainDialog) {
        if (activity == null) {
            return;
        }
        for (String permission : map.keySet()) {
            CLGrantResult grantResult = map.get(permission);
            // Compares the int values of the results; null entries are skipped, so a map with no
            // DENIED entry shows nothing.
            if (grantResult != null && grantResult.getValue() == CLGrantResult.DENIED.getValue()) {
                if (CLEasyPermission.shouldShowRationalDialog(activity, permission)) {
                    if (needShowRequestAgainDialog) {
                        showPermissionRationaleDialog(activity, permission, requestCode);
                    } else {
                        HCLog.i(TAG, "handlePermissionReject system dialog user cancel");
                    }
                } else {
                    showPermissionSettingDialog(activity, permission, requestCode);
                }
                return;
            }
        }
    }

    /**
     * Fills the permission's display name into the rationale template; only camera and record
     * audio give a message, and any other permission shows nothing.
     */
    private static void showPermissionRationaleDialog(Activity activity, String perm, int requestCode) {
        if (activity == null) {
            return;
        }
        String message = Utils.getApp().getResources().getString(R.string.hwmconf_permission_rationale);
        switch (perm) {
            case Manifest.permission.CAMERA:
                message = String.format(Locale.getDefault(), message,
                        activity.getResources().getString(R.string.hwmconf_permission_camera));
                break;
            case Manifest.permission.RECORD_AUDIO:
                message = String.format(Locale.getDefault(), message,
                        activity.getResources().getString(R.string.hwmconf_permission_audio));
                break;
            default:
                message = null;
                break;
        }
        if (message != null) {
            // The request code and the permission are handed on with the message, so the helper
            // gets the same code that was used for the request.
            CLPermissionHelper.showRequestPermissionRationale(
                    activity,
                    message,
                    activity.getResources().getString(R.string.hwmconf_permission_dialog_confirm_string),
                    activity.getResources().getString(R.string.hwmconf_permission_dialog_cancel_string),
                    com.huawei.hwmmobileconfui.R.style.conf_PermissionTheme,
                    requestCode,
                    perm
            );
        }
    }

    /**
     * showPermissionSettingDialog
     * @param activity activity
     * @param permission permission
     * @param requestCode
     */
    private static void showPermissionSettingDialog(Activity activity, String permission, int requestCode) {
        HCLog.i(TAG, "showPermissionSettingDialog ENTER");
        if (activity == null) {
            return;
        }
        // A permission that can still show a rationale is not sent to settings; this holds for the
        // direct Vivo call from checkAndRequestPermission too.
        if (CLEasyPermission.shouldShowRationalDialog(activity, permission)) {
            HCLog.i(TAG, "not should setting alert");
            return;
        }
        String goSettingText = activity.getResources().getString(R.string.hwmconf_permission_go_setting);
        String message;
        if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            message = String.format(Locale.getDefault(), goSettingText,
                activity.getResources().getString(R.string.hwmconf_permission_audio));
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            message = String.format(Locale.getDefault(), goSettingText,
                activity.getResources().getString(R.string.hwmconf_permission_camera));
        } else {
            HCLog.e(TAG, "perm error");
            return;
        }
        // Called only for its effect; the result is discarded before the static dialog handle is
        // read.
        ConfUI.getInstance();

        ConfUI.getiBaseDailogHandle().twoButtonAlertDialog(
            activity.getString(R.string.hwmconf_foundation_title_settings_dialog),
            message,
            activity.getString(R.string.hwmconf_cancel_text),
            (dialog, button, which) -> {
                dialog.dismiss();
                // The cancel button posts true, the same flag as a cancelled request, so
                // subscribers handle both alike.
                EventBus.getDefault().post(new PermissionCancel(true, requestCode));
            },
            activity.getString(R.string.hwmconf_permission_go_setting2),
            (dialog, button, which) -> {
                // Opens this app's details page in system settings with the request code, so the
                // result comes back to the activity; from the Vivo path that code is 0.
                activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.getPackageName(), null)), requestCode);
                // False tells subscribers that the user chose to go to settings rather than
                // cancelling.
                EventBus.getDefault().post(new PermissionCancel(false, requestCode));
                dialog.dismiss();
            },
            activity
        );
    }


    /**
     * checkAndRequestPermission
     *
     * @param activity                       activity
     * @param permissionType                 permissionType
     * @param clpPermissionGrentListener     listener
     */
    public static void checkAndRequestPermission(Activity activity, String permissionType,
                                                 CLPPermissionGrentListener clpPermissionGrentListener) {
        // Passes true for needShowRequestAgainDialog.
        checkAndRequestPermission(activity, permissionType, true, clpPermissionGrentListener);
    }


    /**
     * checkAndRequestPermission
     *
     * @param activity                       activity
     * @param permissionType                 permissionType
     * @param needShowRequestAgainDialog     needShowRequestAgainDialog
     * @param clpPermissionGrentListener     listener
     */
    public static void checkAndRequestPermission(Activity activity,
                                                 String permissionType,
                                                 boolean needShowRequestAgainDialog,
                                                 CLPPermissionGrentListener clpPermissionGrentListener) {
        if (hasPermission(permissionType)) {
            // The Vivo front-camera check applies only when camera is part of the type and the
            // permission is already held.
            if (("CAMERA_PERMISSION".equals(permissionType)
                || "AUDIO_AND_CAMERA_PERMISSION".equals(permissionType))
                && RomUtils.checkIsVivoRom()) {
                int state = VivoUtils.getFrontCamState(activity);
                // States 0 and 1 count as usable here, but hasCamPermission accepts only 0, so for
                // state 1 the two methods disagree.
                if (state != 0 && state != 1) {
                    // onDeny comes before the settings dialog, so the caller reacts before the
                    // user sees it.
                    clpPermissionGrentListener.onDeny();
                    HCLog.i(TAG, "checkAndRequestPermission vivo front cam:" + state);
                    if (needShowRequestAgainDialog) {
                        showPermissionSettingDialog(activity, Manifest.permission.CAMERA, 0);
                    }
                } else {
                    HCLog.i(TAG, "checkAndRequestPermission vivo front cam:" + state);
                    clpPermissionGrentListener.onGrant();
                }
            } else {
                clpPermissionGrentListener.onGrant();
            }
        } else {
            // Request code 0 lets requestPermission choose the library default for the type.
            requestPermission(activity, permissionType, 0,
                    needShowRequestAgainDialog, clpPermissionGrentListener);
        }
    }

    /**
     * Stricter than checkAndRequestPermission: on Vivo only front-camera state 0 counts. It uses
     * the application context, so it works without an Activity.
     */
    public static boolean hasCamPermission() {
        boolean hasCamPermission = PermissionUtil.hasPermission("CAMERA_PERMISSION");
        if (hasCamPermission && RomUtils.checkIsVivoRom()) {
            int vivoCamState = VivoUtils.getFrontCamState(Utils.getApp());
            hasCamPermission = vivoCamState == 0;
        }
        return hasCamPermission;
    }
}
