/*
 * Click handler that passes each click to the static onCloseClicked with the stored widget
 * listener, never passing on the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget;

public final class WidgetCloseClickListener implements View.OnClickListener {

    private final TariffPlansUpgradeWidget.Listener listener;

    public WidgetCloseClickListener(TariffPlansUpgradeWidget.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        TariffPlansUpgradeWidget.Listener.onCloseClicked(this.listener);
    }
}
