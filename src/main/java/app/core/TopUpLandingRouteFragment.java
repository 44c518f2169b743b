/*
 * Interactor for the top-up options screen, adding nothing to AbstractInteractor.
 */
package app.core;

public final class TopUpLandingRouteFragment extends AbstractInteractor<TopUpLandingComponent> implements TopUpLandingContract.TopUpLandingNavigator {


    public TopUpLandingRouteFragment() {
    }

}
