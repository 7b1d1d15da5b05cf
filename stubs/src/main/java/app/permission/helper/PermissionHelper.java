package app.permission.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Stand-in for the runtime-permission helper the screens call: checks through ContextCompat,
// requests through ActivityCompat and hands the result to the listener as granted or denied.
public final class PermissionHelper {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        ActivityCompat.requestPermissions(host, perms, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults,
            PermissionResultListener listener) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(perms[i]);
            }
        }
        if (grantResults.length > 0 && denied.isEmpty()) {
            listener.onPermissionsGranted(requestCode, Arrays.asList(perms));
        } else {
            listener.onPermissionsDenied(requestCode, denied);
        }
    }

    public static void handleRequestResult(int requestCode, String[] perms, int[] grantResults,
            PermissionResultListener listener) {
        onRequestPermissionsResult(requestCode, perms, grantResults, listener);
    }

    public interface PermissionResultListener {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }
}
