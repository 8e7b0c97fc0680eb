/*
 * Checks and requests Android runtime permissions for an Activity. hasAllPermissions only reports
 * whether every permission in the fixed PERMISSIONS list is granted. checkPermissions also asks
 * the system for the missing ones under REQUEST_ID_MULTIPLE_PERMISSIONS, and returns false so the
 * caller waits for the answer. The three single-permission helpers each request one permission
 * with code 0 and then check it again. Every method is static and reads the live grant state
 * through ContextCompat; the only shared state is the pass_all_permission flag, which
 * hasAllPermissions lowers.
 */
package com.pelretia.radio;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {

    /**
     * Request code sent with the batch request in checkPermissions; the Activity's
     * permission-result callback sees this value, not the 0 that the single-permission helpers
     * pass.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Starts true and is only lowered, by hasAllPermissions when it finds a missing permission;
     * nothing in this class sets it back to true.
     */
    public static boolean pass_all_permission = true;
    /**
     * The seven permissions the batch methods check, in the order their missing ones are
     * requested.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    public static boolean hasAllPermissions(Activity act) {

        // Missing permissions are collected only so the result can be a test for an empty list;
        // nothing is requested here. Example: if only ACCESS_FINE_LOCATION is denied, the list
        // holds one entry, the flag drops to false and the method returns false.
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : PERMISSIONS) {
            int result = ContextCompat.checkSelfPermission(act, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                pass_all_permission = false;
                listPermissionsNeeded.add(p);
            }
        }
        return listPermissionsNeeded.isEmpty();
    }

    public static boolean checkPermissions(Activity act) {

        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : PERMISSIONS) {
            int result = ContextCompat.checkSelfPermission(act, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        // Only the missing subset is requested, so the system prompts just for those. False tells
        // the caller the answer arrives later through the permission-result callback; true means
        // all seven were already granted.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(act, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Requests storage write access only when it is not granted and no rationale is due, using
     * request code 0, which differs from REQUEST_ID_MULTIPLE_PERMISSIONS. Like the two helpers
     * below, it returns true only when the permission is already granted.
     */
    public static Boolean WRITE_EXTERNAL_STORAGE(Activity activity) {
        int PERMISSION_REQUEST_CODE = 0;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When the platform says a rationale should be shown, no request is made and the
            // method just reports the current denied state.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            }
        }
        // requestPermissions returns at once and the user answers later, so this second check
        // normally still sees the state from before the prompt; true means the permission was
        // already granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) return true;

        return false;
    }

    public static Boolean ACCESS_NETWORK_STATE(Activity activity) {
        int PERMISSION_REQUEST_CODE = 0;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_NETWORK_STATE)) {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, PERMISSION_REQUEST_CODE);
            }
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) return true;

        return false;
    }

    public static Boolean INTERNET(Activity activity) {
        int PERMISSION_REQUEST_CODE = 0;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.INTERNET)) {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.INTERNET}, PERMISSION_REQUEST_CODE);
            }
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) return true;

        return false;
    }

}
