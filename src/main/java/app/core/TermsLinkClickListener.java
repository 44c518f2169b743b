/*
 * Routes link clicks from HtmlFormatter's info card to the view's static onLinkClicked, passing
 * only the second argument, a string, while the clicked View and the third string are dropped.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;

public final class TermsLinkClickListener implements HtmlFormatter.InfoCardListener {

  private final TariffChangeSummaryTermsAndConditionView view;

  public TermsLinkClickListener(TariffChangeSummaryTermsAndConditionView view) {
    this.view = view;
  }

  @Override
  public final void onLinkClicked(View arg0, String arg1, String arg2) {
    TariffChangeSummaryTermsAndConditionView.onLinkClicked(view, arg1);
  }
}
