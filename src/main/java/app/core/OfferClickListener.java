/*
 * Handles a tap on an offer row. It reaches the enclosing ServiceAddonActivity through the
 * adapter's this$0 field, takes the presenter that activity exposes, and asks it to open the offer
 * captured when the listener was built.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.addon.serviceaddon.ServiceAddonActivity;
import com.meldalio.oneapp.service.data.entities.service.Offer;

public final class OfferClickListener implements View.OnClickListener {

  private final Offer offer;
  private final ServiceAddonActivity.ItemAdapter adapter;

  public OfferClickListener(ServiceAddonActivity.ItemAdapter adapter, Offer offer)
  {
    this.adapter = adapter;
    this.offer = offer;
  }

  @Override
  public final void onClick(View view)
  {
    ServiceAddonActivity.ItemAdapter itemAdapter = adapter;
    ServiceAddonActivity activity = itemAdapter.this$0;
    Offer item = offer;
    ((ServiceAddonContract.ServiceAddonPresenter) ServiceAddonActivity.getOfferPresenter(activity)).openOffer(item);
  }
}
