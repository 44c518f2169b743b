/*
 * Click listener for the television option; each tap passes TELEVISION to
 * SelectTypePresenter.selectService, which tracks it as fixedTV and then routes.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;

final class TelevisionClickListener implements View.OnClickListener {
    private final SelectTypePresenter presenter;

    public TelevisionClickListener(SelectTypePresenter selectTypePresenter) {
        this.presenter = selectTypePresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.selectService(ConnectService.TELEVISION);
    }
}
