/*
 * Presenter that shows an info link only when the CMS settings hold a non-empty URL, and opens
 * that URL through the router on request. onCreate and onInfoRequested both read the URL afresh
 * from the settings, so a URL that changes between calls is picked up on the next call.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

public final class JuvoInfoPresenterImpl extends BasePresenter<JuvoInfoContracts.JuvoInfoView, JuvoInfoContracts.JuvoInfoRouter, Object> implements JuvoInfoContracts.JuvoInfoPresenter {
    protected IServiceCmsSettings cmsSettings;

    public JuvoInfoPresenterImpl(JuvoInfoContracts.JuvoInfoView view, JuvoInfoContracts.JuvoInfoRouter router, IServiceCmsSettings iServiceCmsSettings) {
        // No interactor is used here, so null is passed in its place.
        super(view, router, null);
        this.cmsSettings = iServiceCmsSettings;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        String juvoInfoUrl = this.cmsSettings.getJuvoInfoUrl();
        // A null URL and an empty URL both hide the link.
        this.mView.setInfoLinkVisible(!(juvoInfoUrl == null || juvoInfoUrl.isEmpty()));
    }

    @Override
    public final void onInfoRequested() {
        String juvoInfoUrl = this.cmsSettings.getJuvoInfoUrl();
        // With no URL configured, a request does nothing, even if the view sends one.
        if (!(juvoInfoUrl == null || juvoInfoUrl.isEmpty())) {
            this.mRouter.openInfoUrl(this.cmsSettings.getJuvoInfoUrl());
        }
    }
}
