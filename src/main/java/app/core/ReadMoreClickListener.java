package app.core;

import android.view.View;

import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity;
import com.meldalio.oneapp.seamlessconnectivity.components.technicaldetailswidget.SeamlessConnectivityTechnicalDetailsWidget;
import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;

/** The "read more" link of the seamless connectivity screen and of the technical details widget. */
public class ReadMoreClickListener implements View.OnClickListener {
    private final SeamlessConnectivityActivity activity;
    private final SeamlessConnectivityTechnicalDetailsWidget widget;
    private final IExternalLink link;

    public ReadMoreClickListener(SeamlessConnectivityActivity activity, IExternalLink link) {
        this.activity = activity;
        this.widget = null;
        this.link = link;
    }

    public ReadMoreClickListener(SeamlessConnectivityTechnicalDetailsWidget widget, IExternalLink link) {
        this.activity = null;
        this.widget = widget;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        if (widget != null) {
            SeamlessConnectivityTechnicalDetailsWidget.openLink(widget, link);
        } else {
            SeamlessConnectivityActivity.onReadMoreClicked(activity, link);
        }
    }
}
