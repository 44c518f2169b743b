package com.meldalio.oneapp.deeplink.homegateway;

import com.meldalio.oneapp.core.base.BaseActivity;

import javax.inject.Inject;

import app.core.IDeepLinkManager;
import app.core.IDeepLinkBuilder;
import app.core.MvpPresenter;
import app.core.Navigator;

/**
 * The home router's deep-link Activity as its injector sets it: the base Activity's fields, the
 * deep-link manager, the deep-link builder and the session variables. No link of the router is
 * named in the tree (no deep-link module or registry of it), so no intent filter leads here.
 */
public class HgwDeepLinkActivity extends BaseActivity<MvpPresenter> {

    @Inject
    IDeepLinkManager mDeepLinkManager;

    @Inject
    IDeepLinkBuilder mBuilder;

    @Inject
    Navigator mSessionVariables;
}
