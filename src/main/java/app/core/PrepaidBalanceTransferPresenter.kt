/*
 * Drives a prepaid balance transfer screen. onCreate builds a validated form from the view's phone
 * and amount fields, sends a transfer through the interactor each time the form reports valid, and
 * fills the recipient from a picked contact. Amount limits come from the CMS transfer settings: a
 * credit path applies when the view is enabled, and a data, voice or SMS path applies otherwise.
 * onRetry asks for contact-read permission and, once it is granted, lets the router open the
 * picker, whose result returns through the view's activity-result stream. onBalanceUpdated turns
 * the server response into a status message and resets the form.
 */
package app.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.provider.ContactsContract

import androidx.fragment.app.FragmentActivity

import com.meldalio.oneapp.core.data.entity.Balance
import com.meldalio.oneapp.coreinterface.data.enums.OrderStatus
import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceResponse
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings
import com.meldalio.oneapp.serviceinterface.data.entities.selfcare.BalanceType

import android.database.Cursor
import android.net.Uri

import app.core.Validators.NUMERIC
import app.core.Validators.REQUIRED
import app.core.Validators.maxValue
import app.core.Validators.minValue

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The view, interactor and router go to BasePresenter and are used here as mView, mInteractor and
 * mRouter. The other collaborators supply settings, the country code, permissions, strings and
 * phone formatting.
 */
class PrepaidBalanceTransferPresenter(view: BalanceContract.BalanceView, interactor: BalanceContract.BalanceUpdateHandler, router: BalanceContract.BalanceRouter,
                                      private val settingsProvider: IServiceCmsSettings,
                                      private val environment : ApiClientFactory,
                                      private val permissionHelper: PermissionHelper,
                                      private val resourceProvider: LanguageService,
                                      private val phoneNumberTool: PhoneNumberTool) : BasePresenter<BalanceContract.BalanceView, BalanceContract.BalanceRouter, BalanceContract.BalanceUpdateHandler>(view, router, interactor), BalanceContract.BalancePresenter {

    companion object

    override fun onCreate() {
        super.onCreate()

        // The form must exist before the subscriptions below use it. The phone field must be
        // present and numeric, and the view's title stream is attached to the amount field.
        mForm = ConsentForm.builder()
                .init()
                .addField(mView.getPhoneNumber().apply {
                    addRule(StringRules
                            .satisfy(REQUIRED, resourceProvider.getString(R.string.error_form_field_required))
                            .and(NUMERIC, resourceProvider.getString(R.string.error_form_field_number)))
                })
                .addField(mView.validation.apply {
                    // The branch is chosen once, from mView.isEnabled at creation, so a later
                    // change to isEnabled does not swap the rules. The enabled branch checks the
                    // amount against the credit limits, with messages that quote the limit and the
                    // currency code.
                    addRule(if (mView.isEnabled) {
                        val prepaidBalanceTransfer = settingsProvider.prepaidBalanceTransfer
                        StringRules
                                .satisfy(REQUIRED, resourceProvider.getString(R.string.prepaidBalance_amountRequired))
                                .and(minValue(prepaidBalanceTransfer.minCreditsTransferLimit, mView.timeRange),
                                        resourceProvider.getString(R.string.balance_minTransferLimitMessage, prepaidBalanceTransfer.minCreditsTransferLimit, getCurrencyCode()))
                                .and(maxValue(prepaidBalanceTransfer.maxCreditsTransferLimit, mView.timeRange),
                                        resourceProvider.getString(R.string.balance_maxTransferLimitMessage, prepaidBalanceTransfer.maxCreditsTransferLimit, getCurrencyCode()))
                    } else {
                        val prepaidBalanceTransfer = settingsProvider.prepaidBalanceTransfer
                        // Going by the chaining, the amount is valid when it is present and one of
                        // three groups holds: the selected type is Data, Voice or SMS, and the
                        // amount lies within that type's min and max limits. A type outside those
                        // three matches no group.
                        StringRules
                                .satisfy(REQUIRED, resourceProvider.getString(R.string.prepaidBalance_balanceAmountRequired))
                                .and(StringRules.satisfy(object : Rule<String>() {
                                    // mView.balanceType is read when validation runs, so the
                                    // active group follows the current selection.
                                    override fun isValid(value: String): Boolean = BalanceType.Data == mView.balanceType
                                })
                                        .and(minValue(prepaidBalanceTransfer.minDataTransferLimit, mView.timeRange),
                                                resourceProvider.getString(R.string.balance_minTransferLimitMessageDynamic, prepaidBalanceTransfer.minDataTransferLimit, resourceProvider.getString(BalanceType.Data.stringResId)))
                                        .and(maxValue(prepaidBalanceTransfer.maxDataTransferLimit, mView.timeRange),
                                                resourceProvider.getString(R.string.balance_maxTransferLimitMessageDynamic, prepaidBalanceTransfer.maxDataTransferLimit, resourceProvider.getString(BalanceType.Data.stringResId)))
                                        .or(StringRules.satisfy(object : Rule<String>() {
                                            override fun isValid(value: String): Boolean = BalanceType.Voice == mView.balanceType
                                        })
                                                .and(minValue(prepaidBalanceTransfer.minVoiceTransferLimit, mView.timeRange),
                                                        resourceProvider.getString(R.string.balance_minTransferLimitMessageDynamic, prepaidBalanceTransfer.minVoiceTransferLimit, resourceProvider.getString(BalanceType.Voice.stringResId)))
                                                .and(maxValue(prepaidBalanceTransfer.maxVoiceTransferLimit, mView.timeRange),
                                                        resourceProvider.getString(R.string.balance_maxTransferLimitMessageDynamic, prepaidBalanceTransfer.maxVoiceTransferLimit, resourceProvider.getString(BalanceType.Voice.stringResId))))
                                        .or(StringRules.satisfy(object : Rule<String>() {
                                            override fun isValid(value: String): Boolean = BalanceType.SMS == mView.balanceType
                                        })
                                                .and(minValue(prepaidBalanceTransfer.minSmsTransferLimit, mView.timeRange),
                                                        resourceProvider.getString(R.string.balance_minTransferLimitMessageDynamic, prepaidBalanceTransfer.minSmsTransferLimit, resourceProvider.getString(BalanceType.SMS.stringResId)))
                                                .and(maxValue(prepaidBalanceTransfer.maxSmsTransferLimit, mView.timeRange),
                                                        resourceProvider.getString(R.string.balance_maxTransferLimitMessageDynamic, prepaidBalanceTransfer.maxSmsTransferLimit, resourceProvider.getString(BalanceType.SMS.stringResId)))))
                    })
                }.withTitle(mView.observeTitle()))
                .withInfo(mView.rechargeInfo)

        // Only the disabled variant adds the balance type as a form field, so changing the type
        // there also feeds the form's validation stream.
        if (!mView.isEnabled)
            mForm.addField(mView.observeBalanceType())

        // Each true emission from the form triggers one update request, and false emissions are
        // dropped. An error is logged and ends this subscription, so later valid states are not
        // sent.
        mCompositeDisposable.add(mForm
                .toObservable()!!
                .filter { it }
                .doOnNext {
                    mView.onFormValidated()
                }
                .subscribe({
                    mInteractor.updateBalance(mView.balanceType.key, phoneNumberTool.formatE164(mView.getPhoneNumber().value), Balance(mView.amountValue.toDouble(), if (mView.isEnabled) getCurrencyCode() else mView.balanceType.unit), mView.balanceIdValue)
                }, {
                    Logger.log("PrepaidBalanceTransferPresenter : " + it.message)
                }))
        
        
        // Subscribe to a call back observable *** Only necessary if you have to deal with onActivityResult ****/
        mCompositeDisposable.add(mView.getActivityResultObservable()
                .subscribe(Consumer {
                    // Request code 1 matches the one ContactPickerRouter uses to launch the
                    // picker; cancelled results and other codes are ignored.
                    if (it.requestCode == 1 && it.resultCode == Activity.RESULT_OK) {
                        try {
                            // A null result URI makes the !! throw, and the catch below logs it.
                            val contactUri: Uri? = it.data.data
                            val projection: Array<String> = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            // Only the phone NUMBER column is requested, and the first row's value
                            // is written into mView.balanceId.
                            val cursor: Cursor? = mView.viewContext.contentResolver.query(contactUri!!,projection, null, null, null)
                            if(cursor != null) cursor.use {
                                cursor.moveToFirst()
                                var column: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                var number: String = cursor.getString(column)
                                mView.balanceId = number
                                cursor.close()
                            }
                        }
                        catch (e: Exception) {
                            Logger.error(e)
                        }
                    }
                }))

        // Handler() binds to the calling thread's looper, so resetForm runs on that thread after
        // the delay set by the balance_transfer_result_delay integer resource.
        Handler().postDelayed({ mView.resetForm() }, mView.viewContext.resources.getInteger(R.integer.balance_transfer_result_delay).toLong())
    }

    /**
     * Clears the form's validation errors.
     */
    override fun hideLoading() {
        mForm.clearErrors()
    }

    @SuppressLint("CheckResult")
    override fun onRetry() {
        // READ_CONTACTS is added to the helper's permission list before the request at the end of
        // this method.
        permissionHelper.permissions.add(Manifest.permission.READ_CONTACTS)

        // The listener is registered before requestPermission runs, and take(1) handles only the
        // first READ_CONTACTS result before completing.
        mCompositeDisposable.add(permissionHelper.permissionResults
                .filter { t: PermissionResult -> t.permission == Manifest.permission.READ_CONTACTS }
                .take(1)
                .subscribe(
                        {
                            Logger.debug("Permission ${it.permission} granted ${it.granted}")

                            // The entry is removed once a result arrives, so it does not stay in
                            // the helper's list for later requests.
                            if (permissionHelper.permissions.contains(Manifest.permission.READ_CONTACTS)) {
                                if (permissionHelper.permissions.contains(Manifest.permission.READ_CONTACTS)) {
                                    permissionHelper.permissions.remove(Manifest.permission.READ_CONTACTS)
                                }
                            }

                            // Only a granted permission opens the contact picker through the
                            // router; a denial ends after the debug log.
                            if (it.granted) {
                                mRouter.navigateBack()
                            }
                        },
                        {
                            Logger.debug("Error while requesting Permission")
                            Logger.log(it)
                        }
                ))

        // The view context is cast to FragmentActivity, so the view must be hosted in one or the
        // cast throws.
        permissionHelper.requestPermission(mView.viewContext as FragmentActivity)
    }

    /**
     * Resets the factory, then creates a new composer for the update response on the io scheduler.
     */
    override fun getUpdateResultObservable(): NetworkErrorComposer<UpdatePrepaidBalanceResponse> {
        NetworkErrorComposerFactory.reset()
        return NetworkErrorComposerFactory.create<UpdatePrepaidBalanceResponse>(mView.viewContext, null, Schedulers.io(), ActionIdentifier("Action.ResetHost"))
    }

    override fun onBalanceUpdated(response: UpdatePrepaidBalanceResponse) {
        val targetNumber = phoneNumberTool.formatInternational(response.targetId)

        // Each known status picks a template filled with the amount plus its unit label and the
        // internationally formatted target number. CONFIRMED uses the fee template only when
        // transferCost is present, and any other status gives an empty string.
        val resultText = when (response.status) {
            OrderStatus.CONFIRMED -> if (response.transferCost != null) {
                resourceProvider.getString(R.string.prepaidBalance_resultConfirmFeeBalanceTransfer, "${response.transferAmount_2} ${getBalanceUnitLabel(response.transferAmount.units)}", targetNumber, "${response.transferCost_2} ${getBalanceUnitLabel(response.transferCost!!.units)}")
            } else {
                resourceProvider.getString(R.string.prepaidBalance_resultConfirmBalanceTransfer, "${response.transferAmount_2} ${getBalanceUnitLabel(response.transferAmount.units)}", targetNumber)
            }
            OrderStatus.IN_PROGRESS -> resourceProvider.getString(R.string.prepaidBalance_resultInProgressBalanceTransfer, "${response.transferAmount_2} ${getBalanceUnitLabel(response.transferAmount.units)}", targetNumber)
            OrderStatus.CANCELLED -> resourceProvider.getString(R.string.prepaidBalance_resultCancelledBalanceTransfer, "${response.transferAmount_2} ${getBalanceUnitLabel(response.transferAmount.units)}", targetNumber)
            else -> ""
        }

        // The result message is shown through setAmount, and then the form is reset.
        mView.setAmount(resultText)

        mForm.reset()
    }

    /**
     * Zero marks a unit that is not Data, SMS or Voice, and such units fall back to the credit
     * currency code. For example, units equal to BalanceType.SMS.unit return the SMS label string.
     */
    private fun getBalanceUnitLabel(unit: String): String {
        val resId = when (unit) {
            BalanceType.Data.unit -> BalanceType.Data.stringResId
            BalanceType.SMS.unit -> BalanceType.SMS.stringResId
            BalanceType.Voice.unit -> BalanceType.Voice.stringResId
            else -> 0
        }

        return if (resId == 0) BalanceType.Credit.getCurrencyCode(environment.natcoCountryCode, settingsProvider.prepaidBalanceTransfer.currencyCode)
        else {
            resourceProvider.getString(resId).toString()
        }
    }

    /**
     * True only when the view is in its credit variant and the settings allow fractional credit
     * amounts.
     */
    override fun isUpdating(): Boolean {
        val prepaidBalanceTransfer = settingsProvider.prepaidBalanceTransfer
        return mView.isEnabled && prepaidBalanceTransfer.isEnabledFractionalCreditsTransfer
    }

    /**
     * Combines the environment's country code with the settings currency code. The result feeds
     * the credit validation messages and is the unit for credit transfers.
     */
    override fun getCurrencyCode(): String {
        return BalanceType.Credit.getCurrencyCode(environment.natcoCountryCode, settingsProvider.prepaidBalanceTransfer.currencyCode)
    }
}
