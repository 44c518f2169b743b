/*
 * Joins a home widget's view, router and interactor; the base constructor takes the router before
 * the interactor.
 */
package app.core;

/** The presenter of a home widget. */
public class HomeWidgetPresenter extends BasePresenter<HomeWidgetContract.WidgetView, HomeWidgetRouter, HomeWidgetInteractor> {

    public HomeWidgetPresenter(HomeWidgetContract.WidgetView view, HomeWidgetInteractor interactor, HomeWidgetRouter router) {
        super(view, router, interactor);
    }
}
