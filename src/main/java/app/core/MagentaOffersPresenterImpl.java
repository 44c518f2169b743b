/*
 * Drives the offers screen. onCreate starts the interactor, which fetches and sorts the offers and
 * hands them back through setLoading and showOffers. showOffers keeps the list, remembers a new
 * offer's description and adds one router-built widget per offer. openNextScreen builds an
 * UpgradeRequest from the view, picks the first new offer, and routes either to the shortened
 * offer summary or to the services eligibility screen.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import app.core.MagentaOffersContracts.MagentaOffersInteractor;
import app.core.MagentaOffersContracts.MagentaOffersPresenter;
import app.core.MagentaOffersContracts.MagentaOffersRouter;
import app.core.MagentaOffersContracts.MagentaOffersView;
import app.core.UpgradeRequest.UpgradeStep;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.Iterator;
import java.util.List;

public final class MagentaOffersPresenterImpl extends BasePresenter<MagentaOffersView, MagentaOffersRouter, MagentaOffersInteractor> implements MagentaOffersPresenter {
    /**
     * Null until showOffers runs; openNextScreen treats null or empty as having no new offer.
     */
    private List<MagentaOffer> offers;
    /**
     * Holds the description of the last new offer seen by showOffers, or null when none is new. It
     * is passed to both routes in openNextScreen.
     */
    String newOfferDescription;

    public MagentaOffersPresenterImpl(MagentaOffersView magentaOffersView, MagentaOffersRouter magentaOffersRouter, MagentaOffersInteractor magentaOffersInteractor) {
        super(magentaOffersView, magentaOffersRouter, magentaOffersInteractor);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mInteractor.init();
    }

    @Override
    public final String getPlanName() {
        return this.mView.getProductOfferId();
    }

    @Override
    public final void setLoading(boolean loading) {
        // Showing the loader also disables the view, and hiding it re-enables the view.
        this.mView.showLoading(loading);
        this.mView.setEnabled(!loading);
    }

    @Override
    public final void showOffers(List<MagentaOffer> list) {
        this.offers = list;
        // The loop does not stop at the first new offer, so each later new offer overwrites
        // newOfferDescription.
        for (MagentaOffer magentaOffer : list) {
            if (magentaOffer.isNewMagentaOffer()) {
                this.newOfferDescription = magentaOffer.getDescription();
            }
            // The view is cast to MagentaOffersViewMarker and set as each widget's banner
            // listener. A view that does not implement that interface throws ClassCastException
            // here.
            this.mView.addWidget(this.mRouter.createOfferWidget(magentaOffer).setBannerListener((MagentaOffersViewMarker) this.mView));
        }
    }

    @Override
    public final ErrorTransformer<MagentaOfferDetailResponse> observeCloseAction() {
        // Each call creates a new ErrorTransformer bound to the view's context.
        return new ErrorTransformer<>(this.mView.getViewContext());
    }

    @Override
    public final void onLoadError(Throwable th) {
        Logger.error(th);
    }

    @Override
    public final void openNextScreen() {
        // The request carries the product offer id, the upgrade type and the offer code, all taken
        // from the view.
        UpgradeRequest upgradeRequest = new UpgradeRequest(this.mView.getProductOfferId(), this.mView.getMagentaUpgradeType(), this.mView.getOfferCode());
        List list = this.offers;
        MagentaOffer magentaOffer = null;
        // Takes the first new offer in the list. When several offers are new, this can differ from
        // the offer whose description was stored.
        if (list != null && !list.isEmpty()) {
            Iterator it = this.offers.iterator();
            while (it.hasNext()) {
                MagentaOffer magentaOffer2 = (MagentaOffer) it.next();
                if (magentaOffer2.isNewMagentaOffer()) {
                    magentaOffer = magentaOffer2;
                    break;
                }
            }
        }
        if (magentaOffer != null) {
            upgradeRequest.setCharacteristics(magentaOffer.getCharacteristics());
        }
        // Qualified customers with a new offer that has characteristics go straight to the summary.
        if (this.mView.getMagentaOfferEligibility() == null || this.mView.getMagentaOfferEligibility() != IMagentaUpgrade.MagentaOfferEligibility.QUALIFIED || magentaOffer == null || magentaOffer.getCharacteristics() == null || magentaOffer.getCharacteristics().isEmpty()) {
            // Only P2A upgrades are set to start at SELECT_SERVICES; other types leave the
            // request's step untouched here.
            if (this.mView.getMagentaUpgradeType() == IMagentaUpgrade.Type.P2A) {
                upgradeRequest.setCurrentStep(UpgradeStep.SELECT_SERVICES);
            }
            this.mRouter.openServicesEligibility(upgradeRequest, this.newOfferDescription);
        } else {
            // Reached only when eligibility is QUALIFIED and the first new offer has non-empty
            // characteristics. For example, QUALIFIED with a new offer carrying two
            // characteristics lands here, while QUALIFIED with no new offer goes to eligibility
            // instead.
            upgradeRequest.setCurrentStep(UpgradeStep.SHORTENED_SUMMARY);
            this.mRouter.openOfferSummary(upgradeRequest, this.newOfferDescription);
        }
    }

    @Override
    public final String getErrorMessage(Throwable th) {
        // Returns the API error message, or "" when that message is null or empty. Returns null
        // for other throwables or when error is missing.
        if ((th instanceof RetrofitException) && ((RetrofitException) th).error != null) {
            return ((RetrofitException) th).error.getMessage() == null || ((RetrofitException) th).error.getMessage().isEmpty() ? "" : ((RetrofitException) th).error.getMessage();
        }
        return null;
    }
}
