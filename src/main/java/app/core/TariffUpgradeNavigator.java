/*
 * Router for the tariff change summary with two paths. openUpgradeConfirmation starts the activity
 * that ServiceBuilder builds from the party, both plans, the activation date and the product.
 * close opens a bottom sheet holding the fragment created by the ChatLauncher.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

import org.joda.time.DateTime;

public final class TariffUpgradeNavigator extends BaseRouter
  implements TariffChangeSummaryContract.TariffChangeSummaryRouter {

  protected final ServiceBuilder serviceBuilder;
  /**
   * close calls createFragment on it on each invocation.
   */
  protected ChatLauncher planSelector;

  public TariffUpgradeNavigator(Context context, ServiceBuilder serviceBuilder, ChatLauncher planSelector) {
    super(context);
    this.serviceBuilder = serviceBuilder;
    this.planSelector = planSelector;
  }

  @Override
  public final void openUpgradeConfirmation(String partyId, OfferPlan currentPlan,
    OfferPlan selectedPlan, DateTime activationDate, DetailedProduct product) {
    // The static factory uses the router's context; the serviceBuilder field plays no part here.
    Intent intent =
      ServiceBuilder.createConfirmationIntent(this.mContext, partyId, currentPlan, selectedPlan, activationDate,
        product);
    mContext.startActivity(intent);
  }

  @Override
  public final void close() {
    Resources resources = mContext.getResources();
    // The full display height in pixels is passed with the fragment, for example 2340 on a
    // 2340-pixel-tall screen.
    int height = resources.getDisplayMetrics().heightPixels;
    Object fragment = planSelector.createFragment();
    // The cast throws ClassCastException if createFragment returns anything but a
    // BottomSheetFragment.
    mFragmentCallback.openBottomSheetFragment((BottomSheetFragment) fragment, Integer.valueOf(height));
  }
}
