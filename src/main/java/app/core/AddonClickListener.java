/*
 * Handles a tap on an addon row. It reaches the enclosing ServiceAddonActivity through the
 * adapter's this$0 field, takes the presenter that activity exposes, and asks it to open the addon
 * in the row's item data.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.addon.serviceaddon.ServiceAddonActivity;

public final class AddonClickListener implements View.OnClickListener {

  /**
   * Set once in the constructor, so every click opens the addon that was bound when the listener
   * was built.
   */
  private final AddonItem.AddonItemData itemData;
  private final ServiceAddonActivity.ItemAdapter adapter;

  public AddonClickListener(ServiceAddonActivity.ItemAdapter adapter, AddonItem.AddonItemData itemData)
  {
    this.adapter = adapter;
    this.itemData = itemData;
  }

  @Override
  public final void onClick(View view)
  {
    ServiceAddonActivity.ItemAdapter itemAdapter = adapter;
    ServiceAddonActivity activity = itemAdapter.this$0;
    AddonItem.AddonItemData data = itemData;
    ((ServiceAddonContract.ServiceAddonPresenter) ServiceAddonActivity.getAddonPresenter(activity)).openAddon(data.getAddon());
  }
}
