/*
 * Minimal presenter for ServicesView. It passes null router and interactor to the base presenter
 * and adds nothing to onCreate beyond the superclass call.
 */
package app.core;

public final class ServicesPresenter2 extends BasePresenter<ServicesContract.ServicesView, Object, Object> implements ServicesPresenterContract {
    public ServicesPresenter2(ServicesContract.ServicesView view) {
        super(view, null, null);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
