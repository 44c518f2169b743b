package app.core;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;
import kotlin.Triple;

/**
 * The tariff change detail screen's presenter: it places the plan selection (the router's
 * summary widget) in the screen, loading until the widget has its plans, and opens the summary of
 * the change once a plan is chosen.
 */
public final class TariffChangeDetailPresenter
        extends BasePresenter<TariffChangeDetailContract.TariffChangeDetailView, TariffChangeDetailContract.TariffChangeRouter, Object>
        implements TariffChangeDetailContract.TariffChangeDetailPresenterContract {

    private TariffPlanSelectionContract flow;

    public TariffChangeDetailPresenter(TariffChangeDetailContract.TariffChangeDetailView view, TariffChangeDetailContract.TariffChangeRouter router) {
        super(view, router, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.showLoading(true);
        DetailedProduct product = mView.getProduct();
        flow = mRouter.startTariffChange(product, mView.getTariffId(), mView.getSummaryTitle(),
                product == null ? null : product.getTariffChange(), null, mView.isPremium(), mView.getCategory());
        flow.attachHostView(mView);
        mView.setFlow(flow);
        mCompositeDisposable.add(flow.getPlanSource().subscribe(this::openSummary));
    }

    /** The chosen plan: the summary of changing from the current plan to it. */
    private void openSummary(OfferPlan chosen) {
        Triple<OfferPlan, OfferPlan, String> plans = flow.getPlanPair();
        mRouter.openPlanUpgrade(flow.getProduct(), flow.getPlanName(), plans.getFirst(), plans.getSecond(), plans.getThird(), null);
    }

    /** The back press: the choice is forgotten. */
    @Override
    public void showError() {
        if (flow != null) {
            flow.clearState();
        }
    }

    /** Back from the settings with a result: the plans are shown again. */
    @Override
    public void showContent() {
        if (flow != null) {
            flow.refresh();
        }
    }

    @Override
    public void hideLoading() {
        mView.showLoading(false);
    }

    @Override
    public void showHelpUnavailable() {
        mView.showLoading(false);
    }
}
