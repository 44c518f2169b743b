package app.core;

import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The tariff change summary's presenter: the current and the chosen plan and the terms; the
 * change is ordered (POST manageOffer/upgradeOffer) once the terms are accepted, then the pending
 * change is opened for confirmation. A refused order leaves the screen open with its message.
 */
public final class TariffSummaryPresenterImpl
        extends BasePresenter<TariffChangeSummaryContract.TariffChangeSummaryScreenView, TariffChangeSummaryContract.TariffChangeSummaryRouter,
        TariffChangeSummaryContract.TariffChangeSummaryPresenterContract>
        implements TariffChangeSummaryContract.TariffChangeSummaryView {

    private boolean termsAccepted;
    private boolean ordering;

    public TariffSummaryPresenterImpl(TariffChangeSummaryContract.TariffChangeSummaryScreenView view,
                                      TariffChangeSummaryContract.TariffChangeSummaryRouter router,
                                      TariffChangeSummaryContract.TariffChangeSummaryPresenterContract interactor) {
        super(view, router, interactor);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        List<ListItem> rows = new ArrayList<>();
        if (mView.getCurrentOfferPlan() != null) {
            rows.add(planRow(mView.getCurrentOfferPlan(), true));
        }
        rows.add(planRow(mView.getNewOfferPlan(), false));
        ListItem<Void> terms = new ListItem<>(null, true);
        terms.setViewType(ServiceScreenResourceIds.AnalyticsScreen.TERMS_VIEW_TYPE);
        rows.add(terms);
        mView.showOptions(rows);
        mView.getAdapter().setEnabled(false);
        mView.getAdapter().setOnClickListener(v -> order());
    }

    private static ListItem planRow(OfferPlan plan, boolean current) {
        OfferPlanRequest row = new OfferPlanRequest(plan, current);
        row.setViewType(ServiceScreenResourceIds.AnalyticsScreen.PLAN_ITEM_VIEW_TYPE);
        return row;
    }

    /** The change of the product to the chosen plan, ordered for the product's number. */
    private void order() {
        if (!termsAccepted || ordering) {
            return;
        }
        ordering = true;
        mView.setLoading(false);
        mView.getAdapter().setEnabled(false);
        DetailedProduct product = mView.getProduct();
        UpgradeTariffRequest request = new UpgradeTariffRequest();
        request.setServiceId(product.getId());
        request.setNumber(product.getName());
        request.setOfferId(mView.getNewOfferPlan().getId());
        mInteractor.upgradeTariff(request);
    }

    @Override
    public void onTermsAccepted(boolean accepted) {
        termsAccepted = accepted;
        mView.getAdapter().setEnabled(accepted && !ordering);
    }

    @Override
    public void onTermsLinkClicked(String url) {
        mRouter.openUrl(url);
    }

    @Override
    public void hideProgress() {
        mRouter.close();
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isUpgradeInProgress() {
        return ordering;
    }

    /** The order is pending: its confirmation opens. */
    @Override
    public void showUpgradeResult(UpgradeTariffResponse response) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            ordering = false;
            mRouter.openUpgradeConfirmation(mView.getNewTariffName(), mView.getCurrentOfferPlan(), mView.getNewOfferPlan(),
                    null, mView.getProduct());
        });
    }

    /** A refused order: the screen stays, with its message, and the order may be sent again. */
    @Override
    public void showError(Throwable throwable) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            ordering = false;
            mView.setLoading(true);
            mView.getAdapter().setEnabled(termsAccepted);
        });
    }

    /** A refused order ends here, once showError has shown it. */
    @Override
    public ResultTransformer<UpgradeTariffResponse> getTransformer() {
        return new ResultTransformer<UpgradeTariffResponse>() {
            @Override
            public io.reactivex.SingleSource<UpgradeTariffResponse> apply(io.reactivex.Single<UpgradeTariffResponse> upstream) {
                return upstream.onErrorResumeNext(io.reactivex.Single.never());
            }
        };
    }
}
