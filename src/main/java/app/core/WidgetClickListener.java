package app.core;

import android.view.View;

import com.meldalio.oneapp.seamlessconnectivity.components.managesccredentialswidget.ManageSCCredentialsWidget;

/**
 * A tap on the credentials card opens or closes its details; the arrow turned by -90 degrees marks
 * them open.
 */
public class WidgetClickListener implements View.OnClickListener {
    private final ManageSCCredentialsWidget widget;

    public WidgetClickListener(ManageSCCredentialsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        boolean open = widget.mShowDetails.getRotation() != -90;
        widget.mShowDetails.setRotation(open ? -90 : 0);
        widget.setCredentialsVisible(open);
    }
}
