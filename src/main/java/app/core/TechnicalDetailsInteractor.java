/*
 * Builds the technical details screen's widgets: one seamless connectivity details widget, made
 * from the stored context and pointed at the given host. It is returned as a one-element list.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.seamlessconnectivity.components.technicaldetailswidget.SeamlessConnectivityTechnicalDetailsWidget;

import java.util.Collections;
import java.util.List;

/** The widgets of the technical details screen, each set to report to its host. */
public class TechnicalDetailsInteractor {
    final Context context;
    final SeamlessConnectivityBuilder builder;

    public TechnicalDetailsInteractor(Context context, SeamlessConnectivityBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    public List<View> createWidgets(TechnicalDetailsHostView host) {
        // A new widget is made on each call, so two calls give two distinct views.
        SeamlessConnectivityTechnicalDetailsWidget details = new SeamlessConnectivityTechnicalDetailsWidget(context);
        details.setHostView(host);
        // The singleton list is immutable, so callers must copy it before adding to it.
        return Collections.singletonList(details);
    }
}
