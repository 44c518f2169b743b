package app.core

import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper
import io.reactivex.Single

/** Reads the loyalty overview of the signed-in user's profile (its id is the party id). */
class LoyaltyInteractor(private val repository: LoyaltyApiService, private val dataManager: ProfileService) {

    fun loadDashboard(): Single<LoyaltyWrapper> =
            dataManager.getFooter().flatMap { partyId -> repository.apiInterface.getLoyaltyOverview(partyId) }
}
