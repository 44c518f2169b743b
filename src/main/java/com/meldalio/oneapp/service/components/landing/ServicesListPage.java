package com.meldalio.oneapp.service.components.landing;

import android.content.Context;

import com.meldalio.oneapp.core.utils.ContactService;

import app.core.ProductCategory;
import app.core.ScreenVisitor;
import app.core.ServiceLocator;
import app.core.ServicesContracts;

/**
 * The services tab's page: the profile's services of one category (all when none is given), each
 * opening its service detail.
 */
public class ServicesListPage extends ServicesPage<ServicesContracts.ServicesListPresenter> {

    public ServicesListPage(Context context, ContactService contactService, ProductCategory serviceCategory) {
        super(context, contactService, serviceCategory);
    }

    /** Runs inside the base constructor, before it reads the injected fields. */
    @Override
    protected void setupList() {
        ((ScreenVisitor) ServiceLocator.getComponent()).visit(this);
    }

    @Override
    public ProductCategory getServiceFilter() {
        return mServiceCategory;
    }

    @Override
    public void runWhenShown(Runnable runnable) {
        post(runnable);
    }

    @Override
    public void onTabSelected() {
    }

    @Override
    public CharSequence getTabTitle() {
        return mLanguageService.getString(app.core.ResourceIds.StringIds.SERVICES_TITLE);
    }
}
