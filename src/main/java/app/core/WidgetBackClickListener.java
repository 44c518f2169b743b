/*
 * Click handler that passes each click to the static onBackClicked with the stored widget
 * listener; the clicked view is not passed on.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget;

public final class WidgetBackClickListener implements View.OnClickListener {

    private final TariffPlansUpgradeWidget.Listener listener;

    public WidgetBackClickListener(TariffPlansUpgradeWidget.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        TariffPlansUpgradeWidget.Listener.onBackClicked(this.listener);
    }
}
