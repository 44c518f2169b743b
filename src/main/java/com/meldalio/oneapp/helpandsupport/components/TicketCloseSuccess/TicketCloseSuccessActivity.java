/*
 * Injects the builder, then builds this ticket-closed screen's presenter from it and the language
 * service.
 */
package com.meldalio.oneapp.helpandsupport.components.TicketCloseSuccess;

import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity;

import javax.inject.Inject;

import app.core.SeamlessConnectivityContract;
import app.core.ServiceLocator;
import app.core.SupportFormSubmitSuccessContract;
import app.core.TicketClosePresenter;
import app.core.TicketDetailComponent;
import app.core.TicketDetailFragmentFactory;

/**
 * The screen after a ticket was closed (TicketDetailNavigator.openTicketCloseSuccess); its
 * presenter takes the tickets from the help area's builder.
 */
public class TicketCloseSuccessActivity extends BaseSuccessActivity<SeamlessConnectivityContract.ActivityViewContract> implements SupportFormSubmitSuccessContract.View {

    @Inject
    public TicketDetailFragmentFactory mBuilder;

    @Override
    public void initPresenter() {
        ((TicketDetailComponent) ServiceLocator.getComponent()).inject(this);
        // Injection must come first: the presenter is built with mBuilder, which is null until
        // inject runs.
        setPresenter(new TicketClosePresenter(this, mBuilder, mLanguageService));
    }
}
