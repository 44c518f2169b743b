/*
 * Builds the consent settings screen's two tab pages from a loaded ConsentGroupContainer and opens
 * a consent's document URL in an outside viewer. createAdapter makes one PrivacyConsentFragment
 * per tab: the notification consents first, the other consents second. Each fragment gets its
 * consents as an array argument. Those pages, fixed analytics names and translated titles go to
 * ConsentSettingsAdapter. The adapter keeps the same fragments for its whole life and runs the
 * ready callback once all pages are added. canLeave asks the current page's presenter about
 * unsaved changes before a tab switch.
 */
package com.meldalio.oneapp.setting.components.consentsettings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.api.model.ConsentGroupContainer;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.LanguageService;
import app.core.R;

/**
 * Where the notifications and consents screen leads: its two tabs (the notification consents, then
 * the privacy consents, each a consent page), and a consent's document in the browser.
 */
public class ConsentSettingsRouter {

    private final FragmentActivity activity;
    private final LanguageService languageService;

    public ConsentSettingsRouter(FragmentActivity activity, LanguageService languageService) {
        this.activity = activity;
        this.languageService = languageService;
    }

    /** The tabs of the loaded consent settings; ready runs once their pages are created. */
    public ConsentSettingsAdapter createAdapter(ConsentGroupContainer settings, Runnable ready) {
        // Pages, names and labels are filled in step, so index 0 is the notifications tab and
        // index 1 the consents tab in all three lists.
        List<BaseConsentFragment> pages = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        pages.add(page(settings.getNotifications()));
        labels.add(languageService.getString(R.string.notificationsTab));
        pages.add(page(settings.getConsents()));
        labels.add(languageService.getString(R.string.consentsTab));
        return new ConsentSettingsAdapter(activity.getSupportFragmentManager(), pages,
                Arrays.asList("notifications", "consents"), labels, ready);
    }

    /**
     * A null list becomes an empty array, so the new page always finds an argument under the
     * ConsentsParam key.
     */
    private static BaseConsentFragment page(List<Consent> consents) {
        Bundle arguments = new Bundle();
        // The list is turned into an array so the argument is Serializable whatever List type came
        // in; Consent is Serializable through BaseConsent.
        arguments.putSerializable("ConsentsParam", (consents == null ? new ArrayList<Consent>() : consents).toArray(new Consent[0]));
        PrivacyConsentFragment fragment = new PrivacyConsentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * A null URL does nothing. Any other string is parsed and started as a view intent, and
     * Android throws if no installed app can handle it.
     */
    public void openDocument(String url) {
        if (url != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** The pages of the tabs, created once and kept. */
    public static class ConsentSettingsAdapter extends FragmentPagerAdapter {

        /** The pages' names for analytics. */
        public final List<String> tabNames;
        /** The tabs' titles. */
        public final List<String> tabLabels;
        private final List<BaseConsentFragment> pages;
        private Runnable ready;

        ConsentSettingsAdapter(FragmentManager fragmentManager, List<BaseConsentFragment> pages, List<String> tabNames,
                List<String> tabLabels, Runnable ready) {
            // With this behavior only the page on screen is resumed; the other page stays started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
            this.tabNames = tabNames;
            this.tabLabels = tabLabels;
            this.ready = ready;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored fragment every time, rather than creating a new one per
            // call.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position past the labels gives no title instead of throwing.
            return position < tabLabels.size() ? tabLabels.get(position) : null;
        }

        /**
         * Runs after each batch of pager changes. The loop requires every page to be added, so
         * with two pages ready waits until both fragments exist.
         */
        @Override
        public void finishUpdate(android.view.ViewGroup container) {
            super.finishUpdate(container);
            boolean created = true;
            for (BaseConsentFragment page : pages) {
                created &= page.isAdded();
            }
            if (created && ready != null) {
                // ready is cleared before it runs, so a later update, or one the callback itself
                // causes, cannot run it a second time.
                Runnable run = ready;
                ready = null;
                run.run();
            }
        }

        /**
         * Whether the tab may be left: a page with unsaved changes asks first (its dialog leaves
         * the screen or stays).
         */
        public boolean canLeave(int position) {
            // Positions outside the pages are never blocked.
            if (position < 0 || position >= pages.size()) {
                return true;
            }
            BaseConsentFragment page = pages.get(position);
            // A page not yet added, or one without a presenter, has nothing pending. Only an added
            // page with pending changes shows its dialog and returns false, so the caller must not
            // switch tabs itself.
            if (page.isAdded() && page.mPresenter != null && page.mPresenter.hasPendingChanges()) {
                page.showInfoDialog();
                return false;
            }
            return true;
        }
    }
}
