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
}
