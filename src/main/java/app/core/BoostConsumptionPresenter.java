/*
 * Adapts the shared consumption presenter to a boostable consumption item by overriding the setup
 * hooks of ConsumptionPresenterBase. The hooks send the view a type with an unlimited flag, the
 * action button label and visibility, the remaining value with its unit, and a fixed accent color.
 * The button shows, and the action type becomes BOOST, only under three conditions. The group must
 * not be prepaid, the consumption must be marked boostable or expire within seven days, and the
 * payment settings must not disable top-up payment methods.
 */
package app.core;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;
import com.meldalio.oneapp.service.data.entities.service.BoostAction;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.Consumption;
import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionGroup;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import org.joda.time.DateTime;
import org.joda.time.Days;

public final class BoostConsumptionPresenter extends ConsumptionPresenterBase {

    /**
     * Read on every action-button setup to check whether top-up payment methods are disabled.
     */
    protected IPaymentSettings paymentSettings;

    public BoostConsumptionPresenter(ConsumptionBoostContract.View2 view,
                                     ConsumptionBoostContract.Callbacks callbacks,
                                     LanguageService languageService,
                                     AnalyticsTracker analyticsTracker,
                                     IGlobalSettingsProvider cfg,
                                     IPaymentSettings paymentSettings,
                                     AnalyticsConfig analyticsConfig,
                                     AssetService assetService,
                                     IServiceCmsSettingsProvider serviceCmsSettingsProvider) {
        // Every dependency except the payment settings is handed to the base class.
        super(view, callbacks, languageService, analyticsTracker, cfg, analyticsConfig, assetService, serviceCmsSettingsProvider);
        this.paymentSettings = paymentSettings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void setupUnlimitedType(Consumption consumption) {
        // The unlimited flag is true only when a maximum exists and reports itself unlimited, so a
        // null maximum counts as limited.
        mView.setType(1, consumption.getMax() != null && consumption.getMax().isUnlimited());
    }

    @Override
    protected void setupActionButton(ConsumptionGroup.Type groupType, Consumption consumption, Product product, ServicePrivilege source) {
        // The label comes from the group type and is localized, and it is set even when the button
        // ends up hidden.
        mView.setActionButtonText(languageService.getString(ServiceUtils.getConsumptionGroupLabel(groupType)));
        // Whole days from now until validity ends, with partial days dropped: 6 days 23 hours
        // gives 6, which passes the under-seven test. A past end date gives a negative count,
        // which also passes. A missing end date becomes Integer.MAX_VALUE, so only the boost flag
        // can enable the button.
        int remainingDays = consumption.getValidUntil() != null ? Days.daysBetween(DateTime.now(), consumption.getValidUntil()).getDays() : Integer.MAX_VALUE;
        // Boost is offered for non-prepaid consumptions that are boostable or expire within a week
        boolean hasActiveTopUpLabel = (groupType != ConsumptionGroup.Type.PREPAID) &&
                ((consumption.getBoostAction() == BoostAction.ACTIVE) || (remainingDays < 7)) &&
                (!paymentSettings.getTopupPaymentMethods().isTopUpPaymentMethodDisabled());

        // When the button is hidden, actionType is left holding whatever value it already had.
        if (hasActiveTopUpLabel) {
            actionType = ConsumptionBoostContract.ConsumptionActionType.BOOST;
        }
        mView.setActionButtonVisibility(hasActiveTopUpLabel);
    }

    @Override
    protected void setupCurrentValue(Consumption consumption) {
        // getRemaining() is not null-checked, unlike the maximum and the end date, so a
        // consumption without a remaining amount throws here.
        mView.setCurrentValue(consumption.getRemaining().getOnlyValue(),
                consumption.getRemaining().getOnlyUnit(languageService));
    }

    @Override
    protected void setupAccentColor(Consumption consumption) {
        // The same constant is used whatever the consumption.
        mView.setAccentColor(ServiceResources.Colors.ACCENT_COLOR);
    }

    @Override
    protected void setActiveState(boolean isActive) {
        // Adds no logic of its own and defers to the inherited updateActiveState.
        updateActiveState(isActive);
    }
}
