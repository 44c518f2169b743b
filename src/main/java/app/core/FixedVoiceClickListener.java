/*
 * Click listener for the fixed voice option; each tap hands FIXED_VOICE to
 * SelectTypePresenter.selectService, which records analytics before navigating to that service.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;

final class FixedVoiceClickListener implements View.OnClickListener {
    private final SelectTypePresenter presenter;

    public FixedVoiceClickListener(SelectTypePresenter selectTypePresenter) {
        this.presenter = selectTypePresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.selectService(ConnectService.FIXED_VOICE);
    }
}
