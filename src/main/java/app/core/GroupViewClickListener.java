/*
 * Bound to one ManageServiceConsumptionGroupView, it sends every click to the static
 * onGroupClicked handler, passing the captured view rather than the clicked one.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.consumptiongroup.ManageServiceConsumptionGroupView;

public final class GroupViewClickListener implements View.OnClickListener {
  private final ManageServiceConsumptionGroupView view;

  public GroupViewClickListener(ManageServiceConsumptionGroupView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    ManageServiceConsumptionGroupView.onGroupClicked (this.view);
  }
}
