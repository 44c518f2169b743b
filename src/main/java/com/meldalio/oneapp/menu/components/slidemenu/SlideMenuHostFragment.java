/*
 * Hosts the slide menu as the home screen's "more" tab. It inflates a container layout and places
 * the slide menu fragment into it as a child. The remaining overrides answer the home screen's
 * queries: the MORE tab and menu item, the localized title, no icon and the log-out action.
 */
package com.meldalio.oneapp.menu.components.slidemenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import app.core.ActionableFragment;
import app.core.BaseHomeFragment;
import app.core.BasePresenter;
import app.core.LanguageService;
import app.core.R;

/**
 * The home screen's "more" tab (the menu button of the header opens it): it holds the slide menu,
 * and the header shows the log-out action while it is open.
 */
public class SlideMenuHostFragment extends BaseHomeFragment<BasePresenter<SlideMenuHostFragment, Object, Object>>
        implements ActionableFragment {

    @Override
    protected void initPresenter() {
        // A plain base presenter bound to this fragment. Its router and interactor types are
        // Object, so none is passed.
        setPresenter(new BasePresenter<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.slide_menu_host, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a recreation the child fragment manager restores the menu fragment itself, so it
        // is added only while the container is empty. Adding it every time would stack a second
        // copy.
        if (getChildFragmentManager().findFragmentById(R.id.slide_menu_host) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.slide_menu_host, new SlideMenuFragment()).commit();
        }
    }

    @Override
    public HomeTab getSelectedTab() {
        return HomeTab.MORE;
    }

    @Override
    public AppMenuItem.MenuItem getMenuItem() {
        return AppMenuItem.MenuItem.MORE;
    }

    @Override
    public CharSequence getTitle(LanguageService languageService) {
        return languageService.getString(R.string.home_tab_more);
    }

    /**
     * Left empty, because this tab has no content of its own to reload.
     */
    @Override
    public void refreshContent() {
    }

    @Override
    public boolean isIconVisible() {
        return false;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.LOGOUT;
    }
}
