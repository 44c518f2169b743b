/*
 * Handles a tap on an offer group row. It reaches the enclosing ServiceAddonActivity through the
 * adapter's this$0 field and asks that activity's presenter to open the group captured at
 * construction.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.addon.serviceaddon.ServiceAddonActivity;
import com.meldalio.oneapp.service.data.entities.service.OfferGroup;

public final class OfferGroupClickListener implements View.OnClickListener {

  /**
   * Final, so a row that shows a different group needs a new listener.
   */
  private final OfferGroup offerGroup;
  private final ServiceAddonActivity.ItemAdapter adapter;

  public OfferGroupClickListener(ServiceAddonActivity.ItemAdapter adapter, OfferGroup offerGroup)
  {
    this.adapter = adapter;
    this.offerGroup = offerGroup;
  }

  @Override
  public final void onClick(View view)
  {
    ServiceAddonActivity.ItemAdapter itemAdapter = adapter;
    ServiceAddonActivity activity = itemAdapter.this$0;
    OfferGroup group = offerGroup;
    ((ServiceAddonContract.ServiceAddonPresenter) ServiceAddonActivity.getOfferGroupPresenter(activity)).openOfferGroup(group);
  }
}
