/*
 * Captures a ManageServiceConsumptionGroupItemView and a raw List at construction. Every click
 * hands both to the static onItemListClicked handler, and the list goes as the same reference that
 * was captured.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.consumptionitem.ManageServiceConsumptionGroupItemView;

import java.util.List;

public final class GroupItemViewListClickListener implements View.OnClickListener {
  private final ManageServiceConsumptionGroupItemView view;

  private final List items;

  public GroupItemViewListClickListener(ManageServiceConsumptionGroupItemView view, List items) {
    this.view = view;
    this.items = items;
  }

  @Override
  public final void onClick(View view) {
    ManageServiceConsumptionGroupItemView.onItemListClicked (this.view, this.items);
  }
}
