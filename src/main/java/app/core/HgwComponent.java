package app.core;

/**
 * What the component sets in the home router's views that make themselves (the overview card).
 */
public interface HgwComponent {
    void inject(com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView view);

    /** A router's row of the router dashboard. */
    void inject(com.meldalio.oneapp.homegateway.components.hgwdashboard.element.HgwGatewayItemView view);
}
