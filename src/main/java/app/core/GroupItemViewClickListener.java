/*
 * Bound to one ManageServiceConsumptionGroupItemView, it sends every click to the static
 * onItemClicked handler, passing the captured view rather than the clicked one.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.consumptionitem.ManageServiceConsumptionGroupItemView;

public final class GroupItemViewClickListener implements View.OnClickListener {
  private final ManageServiceConsumptionGroupItemView view;

  public GroupItemViewClickListener(ManageServiceConsumptionGroupItemView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    ManageServiceConsumptionGroupItemView.onItemClicked (this.view);
  }
}
