/*
 * Click listener for the fixed internet option built in SelectTypePresenter.onCreate; each tap
 * passes FIXED_INTERNET to the presenter's selectService, which tracks analytics and then routes.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;

final class FixedInternetClickListener implements View.OnClickListener {
    private final SelectTypePresenter presenter;

    public FixedInternetClickListener(SelectTypePresenter selectTypePresenter) {
        this.presenter = selectTypePresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.selectService(ConnectService.FIXED_INTERNET);
    }
}
