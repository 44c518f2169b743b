/*
 * Keeps the selected installment and the current PriceBreakdown, and turns the selected tariff's
 * price options into installment rows on the view. onCreate must run first: it starts the
 * interactor, reads the product from the view, draws the rows, and can auto-select an option from
 * the card map. setSelectedInstallment and refreshPaymentPlan build a ProductOfferingRequest from
 * view, profile and config data, then send it through the interactor. The result returns through
 * updateProduct, which compares the new option count with the rows already shown. The view is also
 * cast to CmdCardContract for height, logging, listener and auto-select calls.
 */
package app.core

import com.google.gson.Gson
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import java.util.ArrayList

internal class PaymentPlanPresenter(view: PaymentPlanContract.View2, interactor: PaymentPlanContract.Interactor, private val config: OfferData, private val canSkipSelection: Boolean, private val profileProvider: ProfileService) : BasePresenter<PaymentPlanContract.View2, MvpRouter, PaymentPlanContract.Interactor>(view, interactor), PaymentPlanContract.Presenter {


    private var selectedInstallment: Installment? = null
    private var product: PriceBreakdown? = null
    private var profile: IProfile? = null

    /**
     * Each triple holds an installment, its device breakup and its selected flag. This list
     * mirrors the rows currently on the view, so updateProduct can decide whether to redraw rows,
     * add them or remove them.
     */
    private var installmentOptions = ArrayList<Triple<Installment, DeviceBreakup, Boolean>>()


    override fun getSelectedInstallment(): Installment? {
        return this.selectedInstallment
    }


    override fun onCreate() {
        mInteractor.init()

        this.product = mView.product

        // With no product, the method returns here and skips setMaxHeight and auto-select as well.
        val product = this.product ?: return

        if (!product.availableTariffs.isNullOrEmpty()) {

            val selectedTariff = TariffMappers.instance.findSelectedTariff(product)
            if (selectedTariff?.priceOptions != null) {
                // Only price options that have a deviceInstallment become rows, and a null
                // selected flag counts as false.
                for (priceOption in selectedTariff!!.priceOptions!!) {
                    if (priceOption.deviceInstallment != null) installmentOptions.addAll(
                            listOf(Triple(priceOption.deviceInstallment!!, priceOption.priceBreakup?.device, priceOption.selected ?: false)))
                }
            }

            // length is the last index, so every row except the last gets a divider. With three
            // options, rows 0 and 1 get one.
            val length = installmentOptions.lastIndex

            if (!installmentOptions.isEmpty()) {

                var index = 0

                for (installment in installmentOptions) {

                    mView.addInstallmentOption(installment, index != length)

                    // If more than one option is flagged, the last flagged one becomes the
                    // selection.
                    if(installment.third) {
                        selectedInstallment = installment.first
                    }



                    index++
                }
            }
        }

        (mView as CmdCardContract).setMaxHeight()

        val cmdCardMap = (mView as CmdCardContract).cmdCardMap
        if (cmdCardMap != null) {
            // Both values are strings. The period is parsed as JSON into a ProductChargePeriod,
            // and the occurrence is read with parseInt, which throws on non-numeric text.
            val occurance = cmdCardMap.get("installment.occurance") as String?
            val period = cmdCardMap.get("installment.period") as String?
            if (!occurance.isNullOrEmpty() && !period.isNullOrEmpty()){
                if (!installmentOptions.isEmpty()) {
                    for (priceOption in installmentOptions) {
                        val installment = priceOption.first
                        // An option matches only when both its period and its occurrence equal the
                        // stored values. Only the first match triggers auto-select and
                        // onAutoSelectComplete.
                        if (installment.period == Gson().fromJson(period, ProductChargePeriod::class.java)  && installment.occurrence == Integer.parseInt(occurance)) {
                            mView.setAutoSelect(Installment(installment.period, installment.occurrence ?: 0))
                            (mView as CmdCardContract).autoSelect?.onAutoSelectComplete(true)
                            return
                        }
                    }
                }
            }

        }


    }

    override fun setSelectedInstallment(installment: Installment) {
        // Selecting the installment that is already selected does nothing, so there is no repeated
        // load or log event.
        if (selectedInstallment != installment) {


            selectedInstallment = installment

            if (this.product?.availableTariffs != null) {

                for (tariff in this.product?.availableTariffs!!) {

                    if (tariff.priceOptions != null) {
                        for (priceOption in tariff.priceOptions!!) {

                            // The flags are updated across every available tariff. An option is
                            // selected only when its installment's occurrence and period are both
                            // non-null and equal to the chosen ones.
                            priceOption.selected = (priceOption.deviceInstallment?.occurrence != null && priceOption.deviceInstallment?.occurrence == installment.occurrence && priceOption.deviceInstallment?.period != null && priceOption.deviceInstallment?.period == installment.period)

                        }
                    }
                }
            }

            // This runs after the flags change, so buildSelectedTariff inside buildRequest sees
            // the newly selected option.
            mInteractor.loadPaymentPlan(installment, buildRequest())

            (mView as CmdCardContract).logListener?.onLogEvent("cp_device_payment_plan_selection_option_changed", product, null, false, true)
        }

    }

    override fun detach() {
        detachFromLifecycle()
        onDestroy()
    }

    override fun selectPaymentPeriod() {
        (mView as CmdCardContract).logListener?.onLogEvent(ScreenActionEvent.SELECT_PAYMENT_PERIOD.screenAction, product, null, true, false)
    }

    /**
     * The interactor's stream calls this for each successful price-detail result.
     */
    override fun updateProduct(product: PriceBreakdown?) {

        this.product = product
        if (product != null && !product.availableTariffs.isNullOrEmpty()) {

            val installmentsBoxes = ArrayList<Triple<Installment, DeviceBreakup, Boolean>>()

            val selectedTariff = TariffMappers.instance.findSelectedTariff(product)
            if (selectedTariff?.priceOptions != null) {
                for (priceOption in selectedTariff!!.priceOptions!!) {
                    if (priceOption.deviceInstallment != null) installmentsBoxes.addAll(
                            listOf(Triple(priceOption.deviceInstallment!!, priceOption.priceBreakup?.device, priceOption.selected ?: false)))
                }
            }

            // With the same count, the rows are kept and only their data is replaced.
            if (installmentsBoxes.size == installmentOptions.size) {
                mView.setInstallmentOptions(installmentsBoxes)
            } else if (installmentsBoxes.size > installmentOptions.size) {
                mView.setInstallmentOptions(installmentsBoxes)
                val length = installmentsBoxes.lastIndex

                mView.clearOptions()
                var index = 0

                var i = 0
                while (i < installmentsBoxes.size) {

                    if(installmentsBoxes[i].third) {
                        selectedInstallment = installmentsBoxes[i].first
                    }

                    mView.addInstallmentOption(installmentsBoxes[i], index != length)


                    if (installmentsBoxes[i].third) {
                        selectedInstallment = installmentsBoxes[i].first
                    }

                    index++
                    i++
                }

                if (!(mView as CmdCardContract).isAutoSelectEnabled) (mView as CmdCardContract).cmdCardListener?.onCancel()

            } else if (installmentsBoxes.size < installmentOptions.size) {

                mView.setInstallmentOptions(installmentsBoxes)

                for (installment in installmentsBoxes) {


                    if(installment.third) {
                        selectedInstallment = installment.first
                    }

                }

                mView.removeViews(installmentsBoxes.size, installmentOptions.size - installmentsBoxes.size)

            }

            // The list is replaced only when the product has tariffs, so a null or empty update
            // leaves the old list as the baseline.
            installmentOptions.clear()
            installmentOptions.addAll(installmentsBoxes)
        }

        (mView as CmdCardContract).setMaxHeight()

    }

    /**
     * The profile is read from profileProvider on the first call that finds it null and is reused
     * after that.
     */
    private fun buildRequest(): ProductOfferingRequest {

        if (profile == null) {
            profile = profileProvider.profile
        }
        // maximumNumberOfCombos is unwrapped with !!, so a null value in config throws here.
        // canSkipSelection is sent as null for prolongation-only views.
        return ProductOfferingRequest(
                contractId = mView.contractId,
                profileId = profile?.getId(),
                assetId = mView.assetId,
                productId = product?.productId,
                customerId = mView.customerId,
                profileOwnerId = profile?.profileOwnerId,
                assetOwnerId = profile?.getAssetOwnerId(mView.assetId),
                variantId = mView.variantId,
                productVariantId = product?.variantId,
                depositEnabled = config.depositEnabled,
                selectedTariff = buildSelectedTariff(),
                options = ArrayList(),
                additionalOption = null,
                canSkipSelection = if (!mView.isProlongationOnly) canSkipSelection else null,
                subsidyTariffPreDiscount = config.isSubsidyTariffPreDiscount,
                subsidyEnabled = mView.isSubsidyEnabled,
                contractSelection = TariffMappers.instance.toContractSelection(config, false),
                maximumNumberOfCombos = config.maximumNumberOfCombos!!)


    }


    /**
     * Returns null when there is no product, no selected tariff or no selected price option, or
     * when any exception occurs. As a side effect, it sets the option's contract agreement name
     * from config.
     */
    private fun buildSelectedTariff(): BundleOption? {

        try {
            val currentProduct = product ?: return null

            val tariff = TariffMappers.instance.findSelectedTariff(currentProduct) ?: return null

            val option = TariffMappers.instance.findSelectedPriceOption(tariff) ?: return null

            option.contractAgreement?.name = config.tariffAgreementName

            return BundleOption(tariff.id, tariff.name, option.contractAgreement, option.deviceInstallment)
        } catch (e: Exception) {
            return null
        }

    }

    override fun refreshPaymentPlan() {
        // This reloads with the current selection, which is the same value the interactor later
        // checks before publishing.
        mInteractor.loadPaymentPlan(selectedInstallment, buildRequest())
    }

    /**
     * A RetrofitException whose apiError has a null or empty message yields an empty string.
     * Anything else without an apiError yields null.
     */
    override fun getErrorMessage(throwable: Throwable): String? {
        if (throwable is RetrofitException) {
            if (throwable.apiError != null) {
                return if (throwable.apiError!!.message == null || throwable.apiError!!.message!!.isEmpty()) "" else throwable.apiError!!.message
            }
        }
        return null
    }

}
