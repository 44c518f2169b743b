/*
 * Click listener for the mobile internet option added last in SelectTypePresenter.onCreate; a tap
 * forwards MOBILE_INTERNET to selectService for analytics and navigation.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;

final class MobileInternetClickListener implements View.OnClickListener {
    private final SelectTypePresenter presenter;

    public MobileInternetClickListener(SelectTypePresenter selectTypePresenter) {
        this.presenter = selectTypePresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.selectService(ConnectService.MOBILE_INTERNET);
    }
}
