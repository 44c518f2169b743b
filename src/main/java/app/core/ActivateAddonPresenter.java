/*
 * Drives the add-on activation screen. It builds a consent form whose activation check reads the
 * view's current offer, and it listens for the form turning valid. It also fills the view's list
 * with the offer, its non-current plans and its characteristics. onCreate must run before
 * onCharacteristicChanged, because that method adds fields to the form created in onCreate. The
 * validity subscription is kept in the composite disposable inherited from AbstractAddonPresenter.
 */
package app.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettings;
import com.meldalio.oneapp.service.api.response.AddonsResponse;
import com.meldalio.oneapp.service.data.entities.service.CharacteristicType;
import com.meldalio.oneapp.service.data.entities.service.Characteristics;
import com.meldalio.oneapp.service.data.entities.service.ConsumptionValues;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class ActivateAddonPresenter extends AbstractAddonPresenter<ActivateAddonContracts.AddonViewContract, ActivateAddonContracts.AddonRouterContract, ActivateAddonContracts.AddonFragmentContract> implements ActivateAddonContracts.AddonPresenterContract {

    public ActivateAddonPresenter(ActivateAddonContracts.AddonViewContract view, ActivateAddonContracts.AddonFragmentContract fragment, ActivateAddonContracts.AddonRouterContract router, LanguageService resources, PhoneNumberTool formatter, AnalyticsTracker analyticsTracker, ApiClientFactory apiClientFactory, AnalyticsConfig analyticsConfig, IServiceCmsSettings serviceConfig, ILoyaltyCmsSettings cmsSettings, AssetService assetService) {
        super(view, fragment, router, resources, formatter, analyticsTracker, apiClientFactory, analyticsConfig, serviceConfig, cmsSettings, assetService);
    }

    /**
     * super.onCreate runs first. The form is then wired to the view's error dialog and to an
     * ActivationEnabledCallback, which enables activation only while the view's offer allows it.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        this.mForm = ConsentForm.create();
        this.mForm.setErrorDialog(this.mView.getForm());
        this.mForm.setCallback(new ActivationEnabledCallback(this));
        // Adding the subscription to the composite lets it be disposed together with the
        // presenter's other subscriptions.
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // Only true validity values pass the filter, and each one makes ActivateClickConsumer call
        // showActivationScreen on the view. False values are dropped, so the form turning invalid
        // triggers nothing.
        Observable validityChanges = this.mForm.validityChanges();
        Objects.requireNonNull(validityChanges);
        Predicate trueValuePredicate = TrueValuePredicate.INSTANCE;
        ObjectHelper.requireNonNull(trueValuePredicate, "predicate is null");
        // Filter for true values and pass the result through the global assembly hook, as Observable.filter does
        Observable filtered = new ObservableFilter<>(validityChanges, trueValuePredicate);
        Function assemblyHook = RxJavaPlugins.ॱˊ;
        compositeDisposable.ˊ((assemblyHook != null ? (Observable) RxJavaPlugins.ॱ(assemblyHook, filtered) : filtered)
                .ˊ(new ActivateClickConsumer(this), Functions.ʼ, Functions.ˎ, Functions.ॱ()));
    }

    /**
     * Picks validation by characteristic type. EMAIL and MSISDN fields are required and must also
     * pass the matching format check with its own error text, while any other type is only
     * required. The field is added to mForm, so onCreate must already have created the form.
     */
    @Override
    public final void onCharacteristicChanged(FormButton formButton, CharacteristicType characteristicType) {
        FormFieldBuilder withValidation;
        switch (characteristicType) {
            case EMAIL:
                withValidation = FormFieldBuilder.create(FormFieldType.REQUIRED, this.resources.getString(ServiceScreenResourceIds.StringIds.ERROR_REQUIRED, new Object[0])).withValidation(FormFieldType.EMAIL, this.resources.getString(ServiceScreenResourceIds.StringIds.ERROR_EMAIL_INVALID, new Object[0]));
                break;
            case MSISDN:
                withValidation = FormFieldBuilder.create(FormFieldType.REQUIRED, this.resources.getString(ServiceScreenResourceIds.StringIds.ERROR_REQUIRED, new Object[0])).withValidation(FormFieldType.MSISDN, this.resources.getString(ServiceScreenResourceIds.StringIds.ERROR_MSISDN_INVALID, new Object[0]));
                break;
            default:
                withValidation = FormFieldBuilder.create(FormFieldType.REQUIRED, this.resources.getString(ServiceScreenResourceIds.StringIds.ERROR_REQUIRED, new Object[0]));
                break;
        }
        this.mForm.addField(formButton.createField(withValidation));
        this.mForm.refresh();
    }

    /**
     * Chooses which offer to set up. It starts from the view's current offer and replaces it with
     * the response offer whose id equals the view's order id, stopping at the first match. With a
     * null response or no match, the view's offer is kept, and if that is also null nothing
     * happens. For example, order id "x" and response offers with ids "y" then "x" select the
     * second offer.
     */
    @Override
    public final void showAddons(AddonsResponse addonsResponse) {
        Offer offer = ((ActivateAddonContracts.AddonViewContract) this.mView).getOffer();
        if (addonsResponse != null) {
            Iterator<Offer> it = addonsResponse.getOffers().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Offer next = it.next();
                if (next.getId().equals(((ActivateAddonContracts.AddonViewContract) this.mView).getOrderId())) {
                    offer = next;
                    break;
                }
            }
        }
        // Consumption values for the chosen offer are reset to null; an upgradable view also has
        // its selection cleared.
        if (offer != null) {
            setConsumptionValues(offer, null);
            if (((ActivateAddonContracts.AddonViewContract) this.mView).isUpgradable()) {
                clearSelection();
            }
        }
    }

    /**
     * Passes up to three item batches to the view in turn, each in its own showItems call. The
     * first is the offer row carrying the given consumption values. The second is a plan section,
     * shown only if the offer has plans. The third is the characteristics, shown only if they are
     * present and valid.
     */
    @Override
    @SuppressLint({"CheckResult"})
    public final void selectOffer(Offer offer, ConsumptionValues consumptionValues) {
        ArrayList<ListItem> arrayList = new ArrayList<>();
        OfferItem offerItem = new OfferItem(offer);
        offerItem.consumptionValues = consumptionValues;
        arrayList.add(offerItem);
        ((ActivateAddonContracts.AddonViewContract) this.mView).showItems(arrayList);
        // The plan section is a padding, title and divider header followed by one PlanItem per
        // plan whose isCurrentPlan is false. For example, plans [current P1, P2, P3] give header,
        // title, divider, P2, P3.
        if (!(offer.getPlan() == null || offer.getPlan().isEmpty())) {
            ArrayList<ListItem> arrayList2 = new ArrayList<>();
            arrayList2.add(new HeaderSpaceItem(ServiceScreenResourceIds.DimenIds.HEADER_PADDING));
            arrayList2.add(new TextItem(this.resources.getString(ServiceScreenResourceIds.StringIds.PLAN_SECTION_TITLE, new Object[0])));
            arrayList2.add(new DividerItem<>());
            Observable planObservable = Observable.ˊ(offer.getPlan());
            Predicate notCurrentPlanPredicate = NotCurrentPlanPredicate.INSTANCE;
            ObjectHelper.requireNonNull(notCurrentPlanPredicate, "predicate is null");
            Observable otherPlans = new ObservableFilter<>(planObservable, notCurrentPlanPredicate);
            Function assemblyHook = RxJavaPlugins.ॱˊ;
            (assemblyHook != null ? (Observable) RxJavaPlugins.ॱ(assemblyHook, otherPlans) : otherPlans)
                    .ˊ(new PlanCollector(arrayList2), Functions.ʼ, Functions.ˎ, Functions.ॱ());
            ((ActivateAddonContracts.AddonViewContract) this.mView).showItems(arrayList2);
            arrayList2.add(new DividerItem<>());
        }
        // Characteristics are shown only when the list is non-null and non-empty and the offer
        // reports them valid. A header item built from the whole list precedes one
        // CharacteristicItem per entry.
        if (offer.getCharacteristics() != null && !offer.getCharacteristics().isEmpty() && offer.isCharacteristicsValid()) {
            ArrayList<ListItem> arrayList3 = new ArrayList<>();
            arrayList3.add(new CharacteristicsHeaderItem(offer.getCharacteristics()));
            Iterator<Characteristics> it = offer.getCharacteristics().iterator();
            while (it.hasNext()) {
                arrayList3.add(new CharacteristicItem(it.next()));
            }
            ((ActivateAddonContracts.AddonViewContract) this.mView).showItems(arrayList3);
        }
    }

    /**
     * Hands the plan straight to the view; no selection state is kept in the presenter.
     */
    @Override
    public final void selectPlan(Plan plan) {
        ((ActivateAddonContracts.AddonViewContract) this.mView).showPlan(plan);
    }
}
