/*
 * Builds the freeze screen's message from the view's inputs. On creation it reads the service and
 * the chosen FreezeState, then sets a formatted placeholder, an error text or nothing, and always
 * ends with the default hint. Card-paid activation texts include the monthly fee, and scheduled
 * freezes may add a completion phrase computed from the expected completion date. Analytics
 * parameters are built on demand from the same service, and Next only navigates home.
 */
package app.core

import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import org.joda.time.DateTime
import org.joda.time.Days

/** @suppress */
class FreezePresenter(
    view: FreezeContract.FreezeView,
    router: FreezeContract.FreezeRouterContract,
    private val resources: LanguageService,
    private var number: PhoneNumberTool,
    private val idEncoder: AnalyticsConfig,
    private val assetService: AssetService,
    private val contextProvider: ProfileService
) : AbstractInputPresenter<FreezeContract.FreezeView, FreezeContract.FreezeRouterContract, BaseInteractor<*>>(
    view,
    router
), FreezeContract.FreezePresenterContract {

    override fun onCreate() {
        super.onCreate()
        val service = mView.getService()
        // Computed once and reused as the placeholder argument and as the key for the label
        // lookup.
        val formattedName: String = service.getFormattedName(number)

        when (mView.getFreezeAction()) {

            FreezeState.SCHEDULE_FOR_FREEZE -> {
                val text = StringBuilder()
                text.append(resources.getString(R.string.freeze_scheduled_text, service.getFormattedName(number)))
                    .append(
                        when (mView.getExpectedCompletionDate()) {
                            // Without an expected completion date no completion phrase is
                            // appended, and buildDaysParameters is never called.
                            null -> ""
                            else -> when (buildDaysParameters().containsValue(0)) {
                                true -> resources.getFormattedString(R.string.completion_today, buildDaysParameters())
                                else -> resources.getFormattedString(R.string.completion_in_days, buildDaysParameters())
                            }
                        }
                    )
                // The built text is passed with the formatted name and the label ProfileService
                // resolves for that name.
                mView.setFormattedPlaceholder(
                    text.toString(),
                    formattedName,
                    contextProvider.resolveLabel(formattedName)
                )
            }

            FreezeState.CANCEL_FREEZE -> {
                mView.setFormattedPlaceholder(
                    resources.getString(R.string.cancel_freeze_text, formattedName),
                    formattedName,
                    contextProvider.resolveLabel(formattedName)
                )
            }

            FreezeState.ACTIVATE_FREEZE -> {
                // Only card payments get the fee text; pay-by-link shows its message through
                // setError, and any other or null method clears the error with an empty string and
                // falls through to the shared hint.
                when (mView.getPaymentMethod()) {
                    PaymentMethodType.BANK_CARD,
                    PaymentMethodType.TOKENIZED_CARD -> {
                        // The fee argument is the service's monthly fee derived from its recurring
                        // price, formatted by PriceFormatter.
                        mView.setFormattedPlaceholder(
                            resources.getString(
                                R.string.activate_freeze_card_text,
                                PriceFormatter.format(service.monthlyFeePriceFromRecurringPrice),
                                formattedName
                            ),
                            formattedName,
                            contextProvider.resolveLabel(formattedName)
                        )
                        mView.setHint(resources.getString(R.string.default_hint))
                        return
                    }

                    PaymentMethodType.PAY_BY_LINK -> {
                        mView.setError(resources.getString(R.string.activate_freeze_link_text))
                        mView.setHint(resources.getString(R.string.default_hint))
                        return
                    }

                    else -> mView.setError("")
                }
            }

            // Mirrors the ACTIVATE_FREEZE branch, using the suspended-line strings instead.
            FreezeState.ACTIVATE_SUSPENDED -> {
                when (mView.getPaymentMethod()) {
                    PaymentMethodType.BANK_CARD,
                    PaymentMethodType.TOKENIZED_CARD -> {
                        mView.setFormattedPlaceholder(
                            resources.getString(
                                R.string.activate_suspended_card_text,
                                PriceFormatter.format(service.monthlyFeePriceFromRecurringPrice),
                                formattedName
                            ),
                            formattedName,
                            contextProvider.resolveLabel(formattedName)
                        )
                        mView.setHint(resources.getString(R.string.default_hint))
                        return
                    }

                    PaymentMethodType.PAY_BY_LINK -> {
                        mView.setError(resources.getString(R.string.activate_suspended_link_text))
                        mView.setHint(resources.getString(R.string.default_hint))
                        return
                    }

                    else -> mView.setError("")
                }
            }

            else -> Unit
        }
        // Reached by the scheduled and cancel branches, by other payment methods and by unlisted
        // states; the card and link branches set the same hint themselves before returning early.
        mView.setHint(resources.getString(R.string.default_hint))
    }

    /**
     * The id is sent both encoded and hashed, the category is mapped to a product key, the segment
     * is fixed to B2C, and the description becomes the plan name.
     */
    override fun getEventParameters(): AnalyticsEvent {
        return AnalyticsEvent.create()
            .setParam(
                "sid",
                idEncoder.encode(mView.getService().id, true)
            )
            .setParam(
                "sid_hash",
                AssetService.hash(mView.getService().id)
            )
            .setParam(
                "service",
                ServiceEnumMapper.toProductKey(mView.getService().category)
            )
            .setParam("segment", "B2C")
            .setParam(
                "plan_name",
                mView.getService().description
            )
    }

    /**
     * Navigates the user home.
     */
    override fun onNextClicked() {
        mRouter.navigateHome()
    }

    /**
     * Returns a one-entry map under the key numberOfDays, holding whole days from the start of
     * today to the expected completion date; onCreate calls it only after checking that date is
     * non-null.
     */
    private fun buildDaysParameters(): HashMap<String, Any> {

        val completionDays = Days.daysBetween(
            DateTime.now().withTimeAtStartOfDay(),
            mView.getExpectedCompletionDate()
        ).days

        var numberOfDays: Int = Days.daysBetween(
            DateTime.now().withTimeAtStartOfDay(),
            mView.getExpectedCompletionDate()
        ).days
        // A date in the past yields a negative count, for example -1 for yesterday, which is
        // stored as 0 so it reads the same as today.
        if (numberOfDays <= 0) {
            numberOfDays = 0
        }
        val daysParameter: HashMap<String, Any> = hashMapOf()
        daysParameter.put("numberOfDays", numberOfDays)
        return daysParameter
    }
}
