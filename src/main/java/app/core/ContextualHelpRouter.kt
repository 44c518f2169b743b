/*
 * Router for the in-flight landing screen. It opens the system location and Wi-Fi settings screens
 * and shows a contextual help item as a bottom sheet. Location settings use the intent built by
 * InFlightBuilder, while Wi-Fi uses the platform settings action directly.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.meldalio.oneapp.core.data.entity.ContextualHelpItem
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType

class ContextualHelpRouter(
        private val context: Context,
        private val inFlightBuilder: InFlightBuilder,
        private val coreBuilder: ContextualHelpSheetFactory) : BaseRouter(context), InFlightLandingContract.Router {

    override fun openLocationSettings() {
        context.startActivity(InFlightBuilder.locationSettingsIntent(context))
    }

    override fun openWifiSettings() {
        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * The sheet is built from the item and its type, with the last two arguments null, then handed
     * to the fragment callback to display.
     */
    override fun showHelpSheet(entity: ContextualHelpItem?, type: ContextualHelpItemType?) {
        ContextualHelpSheetFactory.create(entity, type, null, null)
                .let(mFragmentCallback::openBottomSheetFragment)
    }
}
