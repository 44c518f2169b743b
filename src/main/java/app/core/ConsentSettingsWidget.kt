/*
 * Routes consent actions to UI built by the SettingBuilder. Consent settings open in a full bottom
 * sheet through the inherited fragment callback, and link views are built with the router's
 * context.
 */
package app.core

import android.content.Context
import android.view.ViewGroup
import app.core.ConsentContracts.ConsentSettingsView
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse

class ConsentSettingsWidget(context: Context, private val mSettingsBuilder: SettingBuilder) :
    BaseRouter(context), ConsentSettingsView {

    override fun openConsentSettings(consent: ConsentResponse) {
        mFragmentCallback.openFullBottomSheetFragment(mSettingsBuilder
            .provideConsentSettings(consent, true))
    }

    /**
     * The interface calls these key and title lists, and here they are passed on to the builder as
     * URLs and link titles.
     */
    override fun createConsentView(url: List<String>, linkTitle: List<String>): ViewGroup {
        return mSettingsBuilder.provideConsentLinks(mContext, url, linkTitle)
    }

}
