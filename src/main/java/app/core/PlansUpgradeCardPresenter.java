/*
 * Runs the card step of the plans upgrade: on create it builds a consent form, offers a card for
 * the first ALTERNATE service that has no proposal yet, and watches form values. A value passes
 * only when the form and, if present, the card validate, and the card's entries are then copied
 * onto the services. The services are then searched again: if an ALTERNATE service still lacks a
 * proposal the flow goes to upgrade options, otherwise to upgrade offers.
 */
package app.core;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;

import io.reactivex.Observable;

public final class PlansUpgradeCardPresenter
        extends BasePresenter<PlansUpgradeContracts.PlansUpgradeView, PlansUpgradeContracts.PlansUpgradeRouter, BaseInteractor>
        implements PlansUpgradeContract {

    /**
     * Set only by CardCreationConsumer; null when no service lacks a proposal, and then a submit
     * is routed by the services alone.
     */
    IPlansUpgradeCard card;

    /** The card's form, made from the view's form on create. */
    ConsentForm mForm;

    public PlansUpgradeCardPresenter (PlansUpgradeContracts.PlansUpgradeView view,
                                      PlansUpgradeContracts.PlansUpgradeRouter router) {
        super(view, router);
    }

    @Override
    public void onCreate () {
        super.onCreate();
        ((IPlansUpgradeHostView) mView).showLoading(true);
        mForm = ConsentForm.getInstance().createForm(mView.getForm());
        mForm.observeValue()
                .filter(isValid -> {
                    if (card == null) {
                        return isValid;
                    }
                    boolean validate = card.validate();
                    if (!validate) {
                        mForm.showErrors();
                    }
                    return isValid && validate;
                })
                .map(isValid -> {
                    if (card == null) {
                        return isValid;
                    }
                    // Copy the card's entered values onto the matching alternate service
                    UpgradeCardValue value = card.getValue();
                    String serviceId = value.serviceId;
                    String selectedProposal = value.selectedProposal;
                    String contactNumber = value.contactNumber;
                    // Every ALTERNATE service gets the contact number; only the one whose id
                    // equals the card's serviceId gets the proposal.
                    Observable.fromIterable(mView.getServices())
                            .filter(upgradeService -> upgradeService.getStatus().equals(IMagentaUpgrade.ServiceEligibility.ALTERNATE))
                            .map(upgradeService -> {
                                upgradeService.setContactNumber(contactNumber);
                                return upgradeService;
                            })
                            .filter(upgradeService -> upgradeService.getId().equals(serviceId))
                            .subscribe(upgradeService -> upgradeService.setAlternateProductOfferProposalSelected(selectedProposal));
                    return isValid;
                })
                .subscribe(isValid -> Observable.fromIterable(mView.getServices())
                        .filter(AlternateStatusPredicate.INSTANCE)
                        .filter(AlternateEmptyPredicate.INSTANCE)
                        .firstOrError()
                        .subscribe(new ProceedConsumer(this), new UpgradeErrorConsumer(this)));
        // If no ALTERNATE service lacks a proposal, the error is only logged and card stays null.
        Observable.fromIterable(mView.getServices())
                .filter(AlternateStatusPredicate.INSTANCE)
                .filter(AlternateEmptyPredicate.INSTANCE)
                .filter(AlternateMissingPredicate.INSTANCE)
                .firstOrError()
                .subscribe(new CardCreationConsumer(this), t -> Logger.log((Throwable) t));
    }

    @Override
    public String getErrorMessage (Throwable throwable) {
        if ((throwable instanceof RetrofitException) && (((RetrofitException) throwable).error != null)) {
            return (((RetrofitException) throwable).error.getMessage() == null
                    || ((RetrofitException) throwable).error.getMessage().isEmpty()) ? ""
                    : ((RetrofitException) throwable).error.getMessage();
        } else {
            return null;
        }
    }
}
