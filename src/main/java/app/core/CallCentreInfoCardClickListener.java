/*
 * Click listener that passes every click to the static CallCentreInfoCardWidget.handleClick for
 * the widget it was built with; the clicked view itself is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.callcentreinfocard.CallCentreInfoCardWidget;

public final class CallCentreInfoCardClickListener implements View.OnClickListener {
    private final CallCentreInfoCardWidget widget;

    public CallCentreInfoCardClickListener(CallCentreInfoCardWidget widget) {
        this.widget = widget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CallCentreInfoCardWidget.handleClick(this.widget);
    }
}
