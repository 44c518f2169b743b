package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView;

/** The retry of a failed internet change on the router card, to the state that was asked for. */
public final class HgwCardRetryListener implements View.OnClickListener {
    private final HgwCardListItemView view;
    private final boolean requestedState;

    public HgwCardRetryListener(HgwCardListItemView view, boolean requestedState) {
        this.view = view;
        this.requestedState = requestedState;
    }

    @Override
    public void onClick(View v) {
        HgwCardListItemView.retryInternetChange(view, requestedState);
    }
}
