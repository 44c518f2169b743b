package app.core;

import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsRouter;

/**
 * The notifications and consents screen: a tab of notification consents and a tab of privacy
 * consents, loaded from the consent settings of the user's profile.
 */
public final class ConsentSettingsContract {

    private ConsentSettingsContract() {
    }

    public interface View extends MvpView<Presenter> {

        /** Shows the loaded tabs. */
        void setPagerAdapter(ConsentSettingsRouter.ConsentSettingsAdapter pagerAdapter);

        /** Shows the tabs' titles while their consents load. */
        void addDummyTabs();

        void setLoading(boolean isLoading);

        /** Sets the buttons up for the tab that is shown. */
        void resetSelection();
    }

    public interface Presenter extends MvpPresenter {
    }
}
