/*
 * Launches the addon detail screen. openAddonDetail passes the context held by BaseRouter and all
 * nine values it receives, in the same order, to ServiceBuilder's static intent builder, then
 * starts the resulting Intent from that same context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.loyaltyinterface.data.Quantity;

public final class AddonDetailNavigator
  extends BaseRouter
  implements AddonDetailContract.AddonDetailListener
{
  protected final ServiceBuilder intentFactory;
  protected final HomeBuilder resourceProvider;
  protected final IPaymentBuilder analytics;

  /**
   * The context goes to BaseRouter, which exposes it as mContext for startActivity; the three
   * builders are only kept in final fields.
   */
  public AddonDetailNavigator(Context context, ServiceBuilder serviceBuilder, HomeBuilder homeBuilder, IPaymentBuilder intentFactory2)
  {
    super(context);
    intentFactory = serviceBuilder;
    resourceProvider = homeBuilder;
    analytics = intentFactory2;
  }

  @Override
  public final void openAddonDetail(String plainId, ProductCategory recurrence, String status, String componentType, Price price, Quantity quantity, ChargePeriod chargePeriod, String name, String description)
  {
    Intent intent = ServiceBuilder.createAddonDetailIntent(mContext, plainId, recurrence, status, componentType, price, quantity, chargePeriod, name, description);
    mContext.startActivity(intent);
  }
}
