/*
 * Click listener for the identifier option; every tap calls SelectTypePresenter.selectService with
 * IDENTIFIER, which logs the choice and routes to the service screen.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;

final class IdentifierClickListener implements View.OnClickListener {
    private final SelectTypePresenter presenter;

    public IdentifierClickListener(SelectTypePresenter selectTypePresenter) {
        this.presenter = selectTypePresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.selectService(ConnectService.IDENTIFIER);
    }
}
