package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

/**
 * Runtime permissions for a fragment's screen: whether the app holds a permission, asking the
 * user through the fragment when it does not.
 */
public class FragmentHelper {

    private final Fragment fragment;
    private final Context context;

    public FragmentHelper(Fragment fragment) {
        this(fragment, null);
    }

    public FragmentHelper(Fragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    private Context context() {
        return fragment != null && fragment.getContext() != null ? fragment.getContext() : context;
    }

    /**
     * Emits whether the permission is held. Writing to shared storage needs no permission from
     * Android 10 on (scoped storage), so it counts as held there. A permission not held is asked
     * for through the fragment (when it is attached) and reported as not held now.
     */
    public Observable<Boolean> requestPermission(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Observable.just(true);
        }
        Context context = context();
        boolean granted = context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        if (!granted && fragment != null && fragment.isAdded()) {
            fragment.requestPermissions(new String[] {permission}, 1);
        }
        return Observable.just(granted);
    }

    private static final int REQUEST_EACH_CODE = 7002;
    private static final io.reactivex.subjects.PublishSubject<Object[]> RESULTS = io.reactivex.subjects.PublishSubject.create();

    /**
     * Asks for the permissions not held yet through the fragment and emits one answer per
     * permission: those held at once, the others when the fragment reports the user's answer
     * (onRequestPermissionsResult).
     */
    public Observable<Permission> request(String... permissions) {
        Context context = context();
        java.util.List<Permission> held = new java.util.ArrayList<>();
        java.util.List<String> asked = new java.util.ArrayList<>();
        for (String permission : permissions) {
            if (context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                held.add(new Permission(permission, true));
            } else {
                asked.add(permission);
            }
        }
        if (asked.isEmpty() || fragment == null || !fragment.isAdded()) {
            return Observable.fromIterable(held);
        }
        Observable<Permission> answers = RESULTS
                .filter(result -> result[0] == fragment)
                .take(1)
                .flatMap(result -> {
                    String[] names = (String[]) result[1];
                    int[] grants = (int[]) result[2];
                    java.util.List<Permission> list = new java.util.ArrayList<>();
                    for (int i = 0; i < names.length; i++) {
                        list.add(new Permission(names[i], grants[i] == PackageManager.PERMISSION_GRANTED,
                                fragment.shouldShowRequestPermissionRationale(names[i])));
                    }
                    return Observable.fromIterable(list);
                });
        fragment.requestPermissions(asked.toArray(new String[0]), REQUEST_EACH_CODE);
        return Observable.fromIterable(held).concatWith(answers);
    }

    /** The user's answer to request(), as the fragment receives it. */
    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_EACH_CODE) {
            RESULTS.onNext(new Object[] {fragment, permissions, grantResults});
        }
    }
}
