/*
 * On creation, shows loading, adds each widget from the interactor to the view, then hides
 * loading, all synchronously on the calling thread.
 */
package app.core;

import android.view.View;

/** The technical details screen: fills its container with the widgets once it is created. */
public class TechnicalDetailsPresenter extends BasePresenter<TechnicalDetailsContract.TechnicalDetailsView, Object, TechnicalDetailsInteractor>
        implements SeamlessConnectivityContract.ActivityViewContract {

    public TechnicalDetailsPresenter(TechnicalDetailsContract.TechnicalDetailsView view, TechnicalDetailsInteractor interactor) {
        super(view, null, interactor);
    }

    @Override
    public void onCreate() {
        mView.showLoading(true);
        // The view must also implement TechnicalDetailsHostView, or this cast throws
        // ClassCastException.
        TechnicalDetailsHostView host = (TechnicalDetailsHostView) mView;
        for (View widget : mInteractor.createWidgets(host)) {
            host.addView(widget);
        }
        mView.showLoading(false);
    }
}
