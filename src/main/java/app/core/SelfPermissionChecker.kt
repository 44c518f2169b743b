package app.core

import android.content.Context
import androidx.core.content.ContextCompat

/** Whether the app holds a permission (PackageManager.PERMISSION_GRANTED, 0, when it does). */
object SelfPermissionChecker {
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
