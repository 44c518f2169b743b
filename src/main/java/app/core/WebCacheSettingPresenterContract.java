package app.core;

/**
 * The web cache setting screen's presenter: a URL field and an enabled switch.
 */
public interface WebCacheSettingPresenterContract extends MvpPresenter {
}
