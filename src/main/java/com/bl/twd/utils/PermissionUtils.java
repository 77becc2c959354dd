/*
 * A request runs in three steps. requestPermission() answers at once when the permission is
 * already held; otherwise it adds a RequestFragment that carries the permission and listener. The
 * fragment's onCreate opens either the all-files settings page or the runtime dialog. The matching
 * result callback checks the permission again, reports to the listener and removes the fragment.
 * Every report names only the one requested permission, and onGranted always gets all = true.
 */
package com.bl.twd.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.List;

/**
 * Runtime permission checks and requests. All-files access (MANAGE_EXTERNAL_STORAGE) is a special
 * permission: it is granted on the system settings page and read back when the user returns;
 * below Android 11 it stands for WRITE_EXTERNAL_STORAGE. Requests run through a headless fragment
 * of the given activity, so the activity needs no result handling of its own.
 */
public class PermissionUtils {

    /**
     * Each method has an empty default, so callers override only the outcomes they need.
     */
    public interface OnPermissionListener {
        default void onGranted(List<String> permissions, boolean all) {
        }

        default void onDenied(List<String> permissions, boolean doNotAskAgain) {
        }

        /**
         * 1 when the user went to the app's settings page, 0 when the dialog was cancelled.
         */
        default void toAppSetting(int type) {
        }
    }

    /**
     * MANAGE_EXTERNAL_STORAGE counts as all-files access only from Android 11 (R); on earlier
     * versions it falls through to the runtime path.
     */
    private static boolean isAllFilesAccess(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean checkPermission(Context context, String permission) {
        if (isAllFilesAccess(permission)) {
            return Environment.isExternalStorageManager();
        }
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, OnPermissionListener listener) {
        if (checkPermission(activity, permission)) {
            listener.onGranted(Collections.singletonList(permission), true);
            return;
        }
        // The activity must be a FragmentActivity, because it is cast to one to host the fragment.
        // The fields are set before the add so that onCreate finds them. commitAllowingStateLoss
        // lets the add go through even after the activity has saved its state.
        RequestFragment fragment = new RequestFragment();
        fragment.permission = permission;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /**
     * Tells the user the permission was refused before and offers the app's settings page.
     */
    public static void showToAppSettingDialog(Activity activity, String permissionName, OnPermissionListener listener) {
        // Not cancelable, so only a button closes it: Cancel reports 0, and Settings opens this
        // app's details page and reports 1.
        new AlertDialog.Builder(activity)
                .setMessage("您已拒绝" + (permissionName == null ? "该权限" : permissionName) + "，如需使用请到设置中开启")
                .setCancelable(false)
                .setNegativeButton("取消", (d, w) -> listener.toAppSetting(0))
                .setPositiveButton("去设置", (d, w) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    listener.toAppSetting(1);
                })
                .show();
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1024;
        /**
         * Plain fields, not fragment arguments, so a fragment that the system re-creates has them
         * null.
         */
        String permission;
        OnPermissionListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permission == null) {
                // Re-created by the system without its request: nothing to report to.
                remove();
            } else if (isAllFilesAccess(permission)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.fromParts("package", requireContext().getPackageName(), null));
                // The settings page returns no grant result, so onActivityResult reads the
                // permission back from the system.
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                String asked = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                        ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission;
                requestPermissions(new String[]{asked}, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The result code is ignored and the grant is read from the system; doNotAskAgain is
            // false because the settings path has no rationale state.
            report(false);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // After a refusal, having no rationale to show means further prompts are blocked, so
            // doNotAskAgain is true; the first returned name is used, with the stored one as
            // fallback when the array is empty.
            report(!shouldShowRequestPermissionRationale(permissions.length > 0 ? permissions[0] : permission));
        }

        private void report(boolean doNotAskAgain) {
            List<String> list = Collections.singletonList(permission);
            // Checks again instead of reading grantResults, so the same test decides both the
            // shortcut in requestPermission and this report.
            if (checkPermission(requireContext(), permission)) {
                listener.onGranted(list, true);
            } else {
                listener.onDenied(list, doNotAskAgain);
            }
            // Each fragment serves one request and then leaves the activity.
            remove();
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
