/*
 * Builds explicit intents for the loyalty home, history, service-selection and info screens. Home
 * and history are reached through a LoyaltyNavigator instance, while service selection and info
 * are static helpers that need no instance. The seven constructor dependencies are stored as
 * public properties, but none of the intent builders here reads them.
 */
package app.core

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.loyalty.components.home.LoyaltyHomeActivity
import com.meldalio.oneapp.loyalty.components.loyaltyhistory.LoyaltyHistoryActivity
import com.meldalio.oneapp.loyalty.components.loyaltyinfo.LoyaltyInfoActivity
import com.meldalio.oneapp.loyalty.components.selectservice.SelectServiceActivity
import com.meldalio.oneapp.loyalty.data.LoyaltyDataManager
import com.meldalio.oneapp.loyalty.data.LoyaltyDataStream

class LoyaltyNavigatorImpl(
    val dataManager: LoyaltyDataManager,
    val dataStream: LoyaltyDataStream,
    val tracker: ProfileService,
    val networkConfig: IPaymentBuilder,
    val languageService: LanguageService,
    val appSettings: AppSettings,
    val resourceProvider: IServiceBuilder
) : LoyaltyNavigator {

    override fun createHomeIntent(caller: Context):Intent {
        return Intent(caller, LoyaltyHomeActivity::class.java)
    }

    override fun createHistoryIntent(caller: Context):Intent {
        val intent =  Intent(caller, LoyaltyHistoryActivity::class.java)
        // Casting null to String? selects the String overload of putExtra, so the key is present
        // but holds null.
        intent.putExtra("LoyaltyHistoryContract.loyaltyMemberId", null as String?)
        return intent
    }

    companion object {
        @JvmStatic
        fun createSelectServiceIntent(caller: Context, loyaltyOffer: LoyaltyOffer):Intent {
            val intent =  Intent(caller, SelectServiceActivity::class.java)
            // Passing the offer this way means putExtra must accept LoyaltyOffer through one of
            // its overloads, such as Parcelable or Serializable.
            intent.putExtra("SelectServiceContract.loyaltyOffer", loyaltyOffer)
            return intent
        }

        @JvmStatic
        fun createInfoIntent(caller: Context):Intent {
            return Intent(caller, LoyaltyInfoActivity::class.java)
        }
    }
}
