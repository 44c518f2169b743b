/*
 * A home tab that shows the settings and profile screen as a child fragment inside its own host
 * layout, with a plain presenter. It reports itself as the settings menu item and takes its title
 * from the language service.
 */
package com.meldalio.oneapp.home.components.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;
import com.meldalio.oneapp.setting.components.settingsandprofile.SettingsAndProfileFragment;

import app.core.BaseHomeFragment;
import app.core.BasePresenter;
import app.core.LanguageService;
import app.core.R;

/**
 * The home screen's settings tab (the menu item that the home navigator's settings intent
 * selects): it holds the settings landing.
 */
public class SettingsTabFragment extends BaseHomeFragment<BasePresenter<SettingsTabFragment, Object, Object>> {

    @Override
    protected void initPresenter() {
        setPresenter(new BasePresenter<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_tab_host, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child is added only when the container is empty, so after a re-creation such as a
        // rotation the child that the fragment manager restored stays and no second copy is
        // stacked on top of it.
        if (getChildFragmentManager().findFragmentById(R.id.settings_tab_host) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.settings_tab_host, new SettingsAndProfileFragment()).commit();
        }
    }

    @Override
    public AppMenuItem.MenuItem getMenuItem() {
        return AppMenuItem.MenuItem.SETTINGS;
    }

    @Override
    public CharSequence getTitle(LanguageService languageService) {
        return languageService.getString(R.string.home_tab_settings);
    }

    /**
     * This is left empty because the tab holds no content of its own to reload.
     */
    @Override
    public void refreshContent() {
    }
}
