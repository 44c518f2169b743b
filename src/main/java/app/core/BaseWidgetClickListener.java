/*
 * Click listener that ignores the clicked view and calls BaseAppRatingWidget.onWidgetClicked with
 * the widget given at construction.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.apprating.components.appratingwidget.BaseAppRatingWidget;

public final class BaseWidgetClickListener implements View.OnClickListener {
    private final BaseAppRatingWidget widget;

    public BaseWidgetClickListener(BaseAppRatingWidget baseAppRatingWidget) {
        this.widget = baseAppRatingWidget;
    }

    @Override
    public final void onClick(View view) {
        BaseAppRatingWidget.onWidgetClicked(this.widget);
    }
}
