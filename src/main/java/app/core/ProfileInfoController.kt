/*
 * Fragment controller that loads and updates personal profile details through PlanRepository on an
 * IO thread and hands the results to ProfileInfoPresenter on the main thread. init fetches
 * personal details. On failure it either falls back to onRetry, which fills the form from stored
 * preferences once a profile id arrives, or validates the form. Every subscription goes into
 * mCompositeDisposable.
 */
package app.core

import android.annotation.SuppressLint
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileInfoController(
        private val planRepository: PlanRepository,
        private val preferences: IServicePreferences,
        private val serviceCmsSettingsProvider: IServiceCmsSettingsProvider)
    : BasePresenterFragment<ProfileInfoPresenter>(), ProfileInfoView {

    @SuppressLint("CheckResult")
    override fun loadForm(tariff: String, plan: PersonalInfoChanges) {
        mPresenter.setProgressVisible(true)
        // An update error first restarts the presenter through doOnError, then reaches the error
        // callback and is logged. Successful items pass through the presenter's fieldsObservable
        // transformer before onFieldChanged.
        mCompositeDisposable.add(
                planRepository
                        .updatePersonalInfo(tariff, plan)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { mPresenter.start() }
                        .compose(mPresenter.fieldsObservable)
                        .subscribe({ mPresenter.onFieldChanged(it) }, { Logger.error(it) }))
    }

    override fun init() {
        super.init()
        // Both branches make the form editable and fetch the same details. They differ only on
        // failure: without submit enabled, failure goes to onRetry; with it, the form is validated
        // and the error logged.
        if (!mPresenter.isSubmitEnabled) {
            mPresenter.setEditable(true)
            mCompositeDisposable.add(
                    fetchProfile().
                            subscribe(
                                    { mPresenter.setPersonalInfo(it.personalInfo) },
                                    { onRetry() }
                            )
            )
        } else {
            mPresenter.setEditable(true)
            mCompositeDisposable.add(
                    fetchProfile()
                            .subscribe(
                                    { mPresenter.setPersonalInfo(it.personalInfo) },
                                    { mPresenter.validate(); Logger.error(it) }
                            )
            )
        }
    }

    /**
     * Shared by both init branches; the presenter's validationRules are read at each call.
     */
    private fun fetchProfile(): Single<PersonalDetails> {
        return planRepository
                .fetchPersonalDetails(mPresenter.validationRules)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("CheckResult")
    override fun onRetry() {
        // The emitted profile id serves only as the signal to fill the form read-only from values
        // cached in preferences.
        mCompositeDisposable.add(planRepository
                .helper
                .profileId
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mPresenter.setEditable(false)
                    // Each value is null when no profile is stored in preferences. The full-name
                    // order follows the CMS reverse-name setting, and fromRetry tells the
                    // presenter that this fill comes from onRetry.
                    mPresenter.setFormValues(
                            email = preferences.getProfileFromPrefs()?.getEmail(),
                            contactPhone = preferences.getProfileFromPrefs()?.getMobilePhoneNumber(),
                            fullName = preferences.getProfileFromPrefs()?.getFullName(serviceCmsSettingsProvider.serviceSettings.getManageProfile().isEnableReverseName),
                            fromRetry = true
                    )

                }, { mPresenter.validate(); Logger.error(it) }))
    }


}
