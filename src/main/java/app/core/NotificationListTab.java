package app.core;

import androidx.fragment.app.Fragment;

/** A tab of the notification centre: a fragment with the title its tab shows. */
public abstract class NotificationListTab extends Fragment {

    public String tabTitle;

    public CharSequence getTitle(LanguageService languageService) {
        return tabTitle != null ? tabTitle : languageService.getString(StringKeys.NotificationTabs.TITLE);
    }
}
