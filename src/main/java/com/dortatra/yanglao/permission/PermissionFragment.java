/*
 * Retained headless fragment that issues runtime permission requests and routes each result to the
 * PublishSubject registered under that permission name. Callers store a subject with
 * putPendingRequest, then call requestPermissionsFor. The system answers in
 * onRequestPermissionsResult, which gathers rationale flags and passes everything to
 * dispatchResults. Each matched subject receives one Permission and is then completed and removed,
 * so the permission can be requested again.
 */
package com.dortatra.yanglao.permission;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态权限申请 fragment
 */
public class PermissionFragment extends Fragment {

    private boolean debugEnabled;

    /**
     * Keyed by permission name, so at most one subject is pending per permission;
     * setRetainInstance keeps this map across configuration changes.
     */
    private Map<String, rx.subjects.PublishSubject<Permission>> pendingRequests = new HashMap<>();

    public rx.subjects.PublishSubject<Permission> putPendingRequest(@NonNull String key, @NonNull rx.subjects.PublishSubject<Permission> subject) {
        // Returns the subject previously stored under the key, or null if there was none.
        return pendingRequests.put(key, subject);
    }

    @TargetApi(Build.VERSION_CODES.M)
    void requestPermissionsFor(@NonNull String[] permissions) {
        // Request code 42 must match the check in onRequestPermissionsResult, otherwise the result
        // is ignored.
        requestPermissions(permissions, 42);
    }

    void dispatchResults(String[] permissions, int[] grantResults, boolean[] shouldShowRequestPermissionRationale) {
        for (int i = 0, size = permissions.length; i < size; i++) {
            logDebug("onRequestPermissionsResult  " + permissions[i]);

            // Find the corresponding subject
            rx.subjects.PublishSubject<Permission> subject = pendingRequests.get(permissions[i]);
            if (subject == null) {
                // No subject found
                Log.e("RxPermissions", "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                // Stops at the first permission without a pending subject, so later entries in the
                // same result are not delivered.
                return;
            }
            // Removed before emitting, so a subscriber that requests the same permission again can
            // register a fresh subject without it being removed here.
            pendingRequests.remove(permissions[i]);
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale[i]));
            subject.onCompleted();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    boolean isGranted(String permission) {
        return getActivity().checkSelfPermission(permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    boolean isRevoked(String permission) {
        return getActivity().getPackageManager().isPermissionRevokedByPolicy(permission, getActivity().getPackageName());
    }

    public rx.subjects.PublishSubject<Permission> getPendingRequest(@NonNull String permission) {
        return pendingRequests.get(permission);
    }

    public boolean hasPendingRequest(@NonNull String permission) {
        return pendingRequests.containsKey(permission);
    }

    void logDebug(String message) {
        if (debugEnabled) {
            Log.d("RxPermissions", message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only handle results of requests made by this fragment.
        if (requestCode != 42) return;

        // Read here per permission because dispatchResults takes the flags as a parallel array,
        // indexed like permissions and grantResults.
        boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];

        for (int i = 0; i < permissions.length; i++) {
            shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
        }

        dispatchResults(permissions, grantResults, shouldShowRequestPermissionRationale);
    }

}
