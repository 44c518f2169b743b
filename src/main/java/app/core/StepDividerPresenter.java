/*
 * Presenter for the setup's step divider page: a primary click tells the view to move on to the
 * next screen.
 */
package app.core;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;

/** The divider's button goes on to its phase. */
public final class StepDividerPresenter extends BasePresenter<StepDividerContract.View, Object, Object>
        implements StepDividerContract.ActivityViewContract {

    public StepDividerPresenter(StepDividerContract.View view, IHomeGatewayPreferences deviceRepository) {
        // The base presenter gets null for its router and interactor, so only the view can be used
        // here.
        super(view, null, null);
    }

    @Override
    public void onPrimaryClick() {
        mView.moveToNextScreen();
    }
}
