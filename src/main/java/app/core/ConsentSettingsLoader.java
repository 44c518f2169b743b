package app.core;

/** Opens a tab of the home screen. */
public interface ConsentSettingsLoader {

    void navigate(BaseHomeFragment.HomeTab tab);
}
