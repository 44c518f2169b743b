package app.core

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

/**
 * Asks the user for runtime permissions on behalf of an activity: emits whether the permission is
 * granted; when it is not, the system's request is shown and false is emitted.
 */
class ChatNavigator(private val activity: FragmentActivity) {

    fun requestPermission(permission: String): Observable<Boolean> {
        return Observable.fromCallable {
            val granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
            if (!granted) {
                ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
            }
            granted
        }
    }

    companion object {
        private const val REQUEST_CODE = 7001
    }
}
