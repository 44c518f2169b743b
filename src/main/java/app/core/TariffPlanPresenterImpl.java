/*
 * Presenter of the tariff-plan screen. It fills a change request with the current tariff customize
 * value from the CMS settings and passes it to the interactor. It also supplies the transformer
 * the interactor wraps around that request, logs errors, and passes the chosen offer plan to the
 * view.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Flowable;

import app.core.TariffPlanContract.TariffPlanInteractor;
import app.core.TariffPlanContract.TariffPlanPresenter;
import app.core.TariffPlanContract.TariffPlanRouter;
import app.core.TariffPlanContract.TariffPlanView;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.CustomizeTariffDetail;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.PlanChangeDetail;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

public final class TariffPlanPresenterImpl extends BasePresenter<TariffPlanView, MvpRouter, TariffPlanInteractor> implements TariffPlanPresenter {
    protected IServiceCmsSettings cmsSettings;

    public TariffPlanPresenterImpl(TariffPlanView tariffPlanView, TariffPlanInteractor tariffPlanInteractor, TariffPlanRouter tariffPlanRouter, IServiceCmsSettings iServiceCmsSettings) {
        super(tariffPlanView, tariffPlanRouter, tariffPlanInteractor);
        this.cmsSettings = iServiceCmsSettings;
    }

    @Override
    public final void changePlan(CustomizeTariffDetail customizeTariffDetail, String str) {
        // This overwrites any value the caller set, and customizeTariffDetail must not be null.
        customizeTariffDetail.setCurrentTariffCustomize(this.cmsSettings.getCurrentTariffCustomize());
        this.mInteractor.changePlan(customizeTariffDetail, str);
    }

    @Override
    public final void showError(Throwable th) {
        // Errors are only logged; the view is not told.
        Logger.error(th);
    }

    @Override
    public final Flowable<PlanChangeDetail> observePlanChange() {
        NetworkErrorComposerFactory.getInstance();
        // The factory is called on each invocation with the view's context, a null, the io
        // scheduler and an action named Action.CloseHost.
        return NetworkErrorComposerFactory.create(this.mView.getViewContext(), null, Schedulers.io(), new Action2("Action.CloseHost"));
    }

    @Override
    public final void showOfferPlan(OfferPlan offerPlan) {
        this.mView.showOfferPlan(offerPlan);
    }
}
