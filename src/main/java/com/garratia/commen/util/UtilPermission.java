/*
 * Checks runtime permissions and dispatches permission results. hasPermissions is true only if
 * every listed permission is granted, so an empty list gives true. onRequestPermissionsResult
 * splits the platform's two parallel arrays into a granted list and a denied list. It then calls
 * each receiver that implements PermissionCallbacks and skips receivers of any other type.
 */
package com.garratia.commen.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class UtilPermission {

    public interface PermissionCallbacks {
        void onPermissionGranted(int requestCode, List<String> perms);

        void onPermissionDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        // Returns at the first permission that is not granted, so later permissions are not
        // checked.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Index i of permissions pairs with index i of grantResults; grantResults must be at least
        // as long as permissions.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                // Each callback fires only for a non-empty list. A receiver may get the granted
                // call, the denied call, both, or neither (when permissions is empty). All
                // receivers are handed the same two list objects.
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionDenied(requestCode, denied);
                }
            }
        }
    }
}
