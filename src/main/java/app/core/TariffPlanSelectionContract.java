/*
 * Contract for a tariff plan selection component: callers attach an IPlansUpgradeHostView, read an
 * OfferPlan relay, the product, the plan pair and the plan name, and can ask whether it is ready,
 * clear its state or refresh.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import app.core.ActionRelay.Relay;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;
import kotlin.Triple;

public interface TariffPlanSelectionContract {

  interface Callbacks {
  }

  Relay<OfferPlan> getPlanSource();

  TariffPlanSelectionContract attachHostView(IPlansUpgradeHostView hostView);

  boolean isReady();

  /**
   * Two offer plans plus a string, in one Triple.
   */
  Triple<OfferPlan, OfferPlan, String> getPlanPair();

  DetailedProduct getProduct();

  String getPlanName();

  void clearState();

  void refresh();
}
