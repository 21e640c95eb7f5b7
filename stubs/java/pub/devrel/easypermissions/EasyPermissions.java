// Stand-in for easypermissions (pub.devrel): permission checks and requests on the support library's ContextCompat and ActivityCompat.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. When Android says the user should first be told why (a permission
     * was refused before), the rationale is shown and the request follows its OK button.
     */
    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(host, perm)) {
                new AlertDialog.Builder(host)
                        .setMessage(rationale)
                        .setPositiveButton(android.R.string.ok,
                                (dialog, which) -> ActivityCompat.requestPermissions(host, perms, requestCode))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
        }
        ActivityCompat.requestPermissions(host, perms, requestCode);
    }
}
