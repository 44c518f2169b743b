/*
 * Hosts the services tab of the tabbed home screen: it places itself under the SERVICES menu item,
 * titles the tab from SERVICES_TITLE and passes lifecycle events to its presenter. initPresenter
 * runs the component visit and then hands the fragment to the service builder. The selected
 * category is read from the fragment arguments.
 */
package com.meldalio.oneapp.service.components.landing;

import android.os.Bundle;

import com.meldalio.oneapp.homeinterface.base.TabbedHomeFragment;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import app.core.ErrorContract;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.ProductCategory;
import app.core.ResourceIds;
import app.core.ScreenVisitor;
import app.core.ServiceBuilder;
import app.core.ServiceLocator;
import app.core.IServiceBuilder;
import app.core.ServicesContracts;
import io.reactivex.Observable;
import javax.inject.Inject;

public class ServiceLandingFragment extends TabbedHomeFragment<ServicesContracts.ServicesPresenter> implements ServicesContracts.ServicesView, ErrorContract {

    @Inject
    public IServiceBuilder mBuilder;

    @Override
    public void initPresenter() {
        ((ScreenVisitor) ServiceLocator.getComponent()).visitScreen(this);
        ((ServiceBuilder) mBuilder).bind(this);
    }

    @Override
    public final AppMenuItem.MenuItem getMenuItem() {
        return AppMenuItem.MenuItem.SERVICES;
    }

    @Override
    public final CharSequence getTitle(LanguageService languageService) {
        return languageService.getString(ResourceIds.StringIds.SERVICES_TITLE);
    }

    @Override public void bindToLifecycle(Observable<LifecycleEvent> observable) {
        mPresenter.bindToLifecycle(observable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final ProductCategory getSelectedFilter() {
        // Returns null when the fragment has no arguments or the category key was never put into
        // them.
        return getArguments() != null ? (ProductCategory) getArguments().getSerializable("ServiceLandingContract.ServiceCategory"): null;
    }
}
