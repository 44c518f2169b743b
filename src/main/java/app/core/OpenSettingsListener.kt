/*
 * Click handler that opens the app's system details page, where a permission denied for good can
 * be granted by hand.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

class OpenSettingsListener internal constructor(private val presenter: BaseManualPermissionsPresenter) :
        View.OnClickListener {
    override fun onClick(view: View) {
        val appPackage = presenter.mView.viewContext.packageName
        val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // NEW_TASK lets the intent start from a context that is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The details screen needs a package: URI naming this app.
        intent.data = Uri.parse("package:$appPackage")
        presenter.mView.viewContext.startActivity(intent)
    }
}
