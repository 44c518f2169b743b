/*
 * Bound to one ManageServiceConsumptionGroupView, it forwards every click to the static
 * onGroupSecondaryClicked handler, passing the captured view rather than the clicked one.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.consumptiongroup.ManageServiceConsumptionGroupView;

public final class GroupViewSecondaryClickListener implements View.OnClickListener {
  private final ManageServiceConsumptionGroupView view;

  public GroupViewSecondaryClickListener(ManageServiceConsumptionGroupView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    ManageServiceConsumptionGroupView.onGroupSecondaryClicked (this.view);
  }
}
