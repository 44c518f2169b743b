/*
 * Routes a "read more" click to one of three hosts. Each constructor sets exactly one target and
 * leaves the others null, and onClick checks the card first, then the widget, and otherwise falls
 * back to the activity.
 */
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
    private final com.meldalio.oneapp.seamlessconnectivity.components.managesctechnicaldetailswidget.ManageSCTechnicalDetailsWidget card;

    /**
     * For the seamless connectivity screen: the click hands the link to the activity.
     */
    public ReadMoreClickListener(SeamlessConnectivityActivity activity, IExternalLink link) {
        this.activity = activity;
        this.widget = null;
        this.link = link;
        this.card = null;
    }

    /** The main screen's technical details card: its "read more" opens the technical details screen. */
    public ReadMoreClickListener(com.meldalio.oneapp.seamlessconnectivity.components.managesctechnicaldetailswidget.ManageSCTechnicalDetailsWidget card) {
        this.activity = null;
        this.widget = null;
        // The card's handler takes no link, so none is kept.
        this.link = null;
        this.card = card;
    }

    /**
     * For the technical details widget: the click opens the link through the widget.
     */
    public ReadMoreClickListener(SeamlessConnectivityTechnicalDetailsWidget widget, IExternalLink link) {
        this.activity = null;
        this.widget = widget;
        this.link = link;
        this.card = null;
    }

    @Override
    public void onClick(View view) {
        if (card != null) {
            com.meldalio.oneapp.seamlessconnectivity.components.managesctechnicaldetailswidget.ManageSCTechnicalDetailsWidget.handleReadMoreClick(card);
        } else if (widget != null) {
            SeamlessConnectivityTechnicalDetailsWidget.openLink(widget, link);
        } else {
            // Reached only through the activity constructor, the one case where both card and
            // widget are null.
            SeamlessConnectivityActivity.onReadMoreClicked(activity, link);
        }
    }
}
