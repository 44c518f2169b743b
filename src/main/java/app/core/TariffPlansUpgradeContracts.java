/*
 * Groups the four interfaces of the tariff upgrade screen: view, presenter, interactor and a
 * router that can hide the screen. In the shown interactor, TariffUpgradePresenter,
 * loadTariffChange and confirmTariffChange run repository requests and report back only through
 * Presenter methods: showTariffDetail, showError and showNoTariffChange. Both requests pass
 * through the presenter's NetworkErrorComposer sources.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

import java.util.List;
import app.core.ActionRelay.Relay;

public final class TariffPlansUpgradeContracts {

  /**
   * Implemented by TariffUpgradePresenter, which adds each request's subscription to its composite
   * disposable.
   */
  public interface Interactor extends BaseInteractor<Presenter> {
    /**
     * Both arguments go straight to the repository; a loaded product without a tariff change leads
     * to showNoTariffChange and no detail.
     */
    void loadTariffChange(String plan, ProductCategory productCategory);
    /**
     * The shown implementation takes the agreeing party from the repository's party info, not from
     * this second argument, and sets it on change before sending it.
     */
    void confirmTariffChange(TariffChangeContainer change, String partyId);
  }

  /**
   * Also answers the interactor's queries: isCheckPersonalizedOffer, isEnableSaveConsent and
   * getCurrentTariffCustomize are copied into the tariff change before it is confirmed.
   */
  public interface Presenter extends MvpPresenter {
    boolean isEnableSaveConsent();
    boolean isCheckPersonalizedOffer();
    boolean isTariffChangeAllowed();
    boolean isAgreed();
    void showError(Throwable detail);
    void showNoTariffChange();
    NetworkErrorComposer<TariffUpgradeDetail> getTariffDetailSource();
    /**
     * getProductSource is composed into loadTariffChange before the tariff-change filter, so it
     * sees every loaded product.
     */
    NetworkErrorComposer<DetailedProduct> getProductSource();
    void showTariffDetail(TariffUpgradeDetail detail);
    void showLoading3();
    void hideProgress();
    void showConfirm(TariffChangeContainer change, String planId, boolean accepted);
    String getTariffId();
    Object getFirstLoadData();
    String getCustomizeOffer();
    String getPartyId();
    String getCurrentTariffCustomize();
    String getCurrentTariffCustomizeSetting();
    /**
     * Receives the loaded product before its tariff change is filled in and confirmed.
     */
    void setProduct2(DetailedProduct product);
    void setSelectedId(String selectedId);
    void setOfferPlanSelected(OfferPlan offer);
    void setOfferPlan(OfferPlan offer, boolean isRequest);
  }

  public interface Router extends MvpRouter {
    void hide();
  }

  /**
   * Exposes the screen's data and streams, including offer plan and personalised offer relays and
   * an untyped callbacks Observable.
   */
  public interface TariffUpgradeView extends MvpView<Presenter>  {
    TariffUpgradeDetail getTariffUpgradeDetail();
    void setTariffUpgradeDetail(TariffUpgradeDetail detail);
    IPlansUpgradeHostView getHostView();
    void setProduct(DetailedProduct product);

    String getCustomizeOffer();
    ProductCategory getParameters();
    Relay<Boolean> getPersonalizedOfferSource();
    void addItem(ListItem item);
    TariffChangeContainer getTariffChange();
    Relay<OfferPlan> getOfferPlanSource();
    String getCurrentTariffId();
    io.reactivex.Observable<?> getCallbacks();
    void showNoTariffChange();
    void closeView();
    void setItems(List<ListItem> items);
    void setSelectedItems(List<ListItem> items);
    void showContent();
    Product getProductValue();
    Boolean getAgreedFlag();
  }
}
