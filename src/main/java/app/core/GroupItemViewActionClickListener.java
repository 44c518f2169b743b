/*
 * Bound to one ManageServiceConsumptionGroupItemView, it forwards every click to the static
 * onItemActionClicked handler. It passes the captured view, not the clicked one.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.consumptionitem.ManageServiceConsumptionGroupItemView;

public final class GroupItemViewActionClickListener implements View.OnClickListener {
  private final ManageServiceConsumptionGroupItemView view;

  public GroupItemViewActionClickListener(ManageServiceConsumptionGroupItemView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    ManageServiceConsumptionGroupItemView.onItemActionClicked (this.view);
  }
}
