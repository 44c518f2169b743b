/*
 * Loads a value-added service's roaming cost limit, its offered limit values and a secondary phone
 * number, fills the sheet, and on submit sends the chosen limit back. The loaded child service is
 * kept in service and drives both the characteristic lookups and the retry choice: until it loads,
 * submit does nothing and a retry reloads; afterwards a retry resubmits. The phone field is
 * enabled for every limit except noLimit.
 */
package app.core

import com.meldalio.oneapp.service.data.entities.vas.ServiceCharacteristic
import com.meldalio.oneapp.service.data.entities.vas.VasService
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The roaming limit sheet: reads the service's limits and its setting (GET
 * valueAddedServices/{id}/detail: the limit and the number told when it is reached, on its one
 * child service) and saves a change (PUT v2/valueAddedServices/{id}). "noLimit" needs no number.
 */
class RoamingLimitPresenter(view: RoamingLimitContract.RoamingLimitView, private val api: ManageServicesApi,
                            private val languageService: LanguageService)
    : BasePresenter<RoamingLimitContract.RoamingLimitView, MvpRouter, BaseInteractor<*>>(view, null, null),
        RoamingLimitContract.Presenter {

    private var service: VasService? = null

    // The sheet's views exist from its start on, not yet at its creation.
    override fun onStart() {
        super.onStart()
        // Loading only while service is null keeps a restart of a loaded sheet from fetching again
        // and resetting the fields the user has changed.
        if (service == null) load()
    }

    private fun load() {
        mView.setLoading(true)
        mView.getSubmitButton().setOnClickListener { submit() }
        mView.setNavigationClickListener(null)
        mCompositeDisposable.add(api.getValueAddedService(mView.getVasId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ vas ->
                    service = vas.services.first()
                    val limit = characteristic(LIMIT)
                    mView.setPhoneNumber(characteristic(NUMBER) ?: "")
                    mView.showLimitOptions(vas.limitValues ?: emptyList(), limit)
                    mView.setPhoneNumberEnabled(limit != NO_LIMIT)
                    mView.setLoading(false)
                }, { error -> mView.setLoading(false); mView.disableSubmitButton(); showError(error) }))
    }

    override fun selectLimit(limit: String) {
        val container = mView.getAmountContainer()
        // Only AmountOptionView children are touched; each is checked exactly when its tag equals
        // the chosen limit, and every other option is unchecked.
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? AmountOptionView)?.setChecked(limit == container.getChildAt(i).tag)
        }
        mView.setPhoneNumberEnabled(limit != NO_LIMIT)
    }

    override fun submit() {
        val current = service ?: return
        val limit = mView.getSelectedLimit() ?: return
        // Spaces are stripped before validation and sending, so "12 34 56" becomes "123456"; a
        // null field value becomes an empty string.
        val number = mView.getPhoneNumberView().getValue()?.replace(" ", "") ?: ""
        if (limit != NO_LIMIT && !FormFieldType.PHONE_NUMBER.validate(number)) {
            mView.getPhoneNumberView().setError(languageService.getString(R.string.service__self_care__multi_ring__error_number))
            return
        }
        mView.getPhoneNumberView().setError(null)
        val changed = VasService()
        changed.id = current.id
        changed.name = current.name
        changed.state = current.state
        // noLimit sends only the limit characteristic; any other limit also sends the number under
        // secondaryPhoneNum.
        changed.serviceCharacteristics = if (limit == NO_LIMIT) listOf(ServiceCharacteristic(LIMIT, limit))
                else listOf(ServiceCharacteristic(LIMIT, limit), ServiceCharacteristic(NUMBER, number))
        mView.setLoading(true)
        mCompositeDisposable.add(api.updateParentVas(mView.getVasId(), ValueAddedServices(listOf(changed)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mView.finishWithMessage(R.string.roaming_limit_saved) },
                        { error -> mView.setLoading(false); showError(error) }))
    }

    private fun showError(error: Throwable) {
        mView.showAlert(getErrorMessage(error) ?: languageService.getString(R.string.roaming_limit_error).toString(),
                languageService.getString(R.string.all_retry), Runnable { if (service == null) load() else submit() })
    }

    /**
     * Names match case-insensitively and the last match wins, so with roamingCostLimit=a followed
     * by ROAMINGCOSTLIMIT=b the result is b; null when nothing matches or nothing is loaded.
     */
    private fun characteristic(name: String): String? =
            service?.serviceCharacteristics?.lastOrNull { name.equals(it.name, true) }?.value

    companion object {
        const val LIMIT = "roamingCostLimit"
        const val NUMBER = "secondaryPhoneNum"
        const val NO_LIMIT = "noLimit"
    }
}
