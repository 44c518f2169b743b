/*
 * The view takes the success screen's title, subtitle and button text as ready-made text. The
 * presenter declares nothing beyond the base presenter.
 */
package com.meldalio.oneapp.homegateway.components.hgwdashboard.setupsuccess;

import app.core.MvpPresenter;
import app.core.MvpView;

/**
 * The end of a router setup that succeeded.
 */
public interface SetupSuccessContract {

    interface View extends MvpView<Presenter> {
        void setSuccessTitle(CharSequence title);

        void setSubtitle(CharSequence subtitle);

        void setButtonText(CharSequence text);
    }

    interface Presenter extends MvpPresenter {
    }
}
