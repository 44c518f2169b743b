package app.core;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

/**
 * Asks for the permissions collected in {@link #permissions} and publishes one {@link Permission}
 * per permission on {@link #permissionRequests}: at once for those already granted, the others
 * when the activity hands the system's answer to {@link #onRequestPermissionsResult}.
 */
public class PermissionsUtil {
    public static final int REQUEST_CODE = 4711;

    public final List<String> permissions = new ArrayList<>();
    public final PublishSubject<Permission> permissionRequests = PublishSubject.create();

    public void requestPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        List<String> asked = new ArrayList<>(permissions);
        permissions.clear();
        for (String permission : asked) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                permissionRequests.onNext(new Permission(permission, true));
            } else {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < names.length && i < results.length; i++) {
            permissionRequests.onNext(new Permission(names[i], results[i] == PackageManager.PERMISSION_GRANTED));
        }
    }
}
