/*
 * Bridges a CompoundButton checked-state change to the static onTermsCheckedChanged of the
 * terms-and-conditions view; both the button and the new checked value are ignored, so the handler
 * receives only the view.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;

public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {

  private final TariffChangeSummaryTermsAndConditionView view;

  public TermsCheckedListener(TariffChangeSummaryTermsAndConditionView view) {
    this.view = view;
  }

  @Override
  public final void onCheckedChanged(CompoundButton arg0, boolean arg1) {
    TariffChangeSummaryTermsAndConditionView.onTermsCheckedChanged(view);
  }
}
