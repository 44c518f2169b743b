package app.core;

import io.reactivex.functions.Consumer;

import app.core.muy;
import app.core.neh;
import io.reactivex.functions.Action;

/**
 * Two uses. Built with a CampaignBannerManager, run() clears the banner cache; it runs after the
 * delete request. Built with a WebCacheSettingPresenter, accept() runs on each accepted submit:
 * it clears the cache on neh's scheduler, observes on muy's, then hands the URL to ApplyUrlAction.
 */
final class ClearCacheAction implements Action, Consumer {
    private final CampaignBannerManager repository;
    private final WebCacheSettingPresenter presenter;

    public ClearCacheAction(CampaignBannerManager campaignBannerManager) {
        this.repository = campaignBannerManager;
        this.presenter = null;
    }

    public ClearCacheAction(WebCacheSettingPresenter presenter) {
        this.repository = null;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.repository.clearBannerCache();
    }

    @Override
    public final void accept(Object obj) {
        if (presenter.urlField != null && presenter.urlField.getValue() != null) {
            String value = presenter.urlField.getValue();
            // Null or empty values do nothing; otherwise "abc" becomes "abc/", and "abc/" stays
            // unchanged.
            if (value != null && !value.isEmpty()) {
                // The stored URL always ends with a slash.
                String str = presenter.urlField.getValue() + (presenter.urlField.getValue().endsWith("/") ? "" : "/");
                presenter.cacheManager.clear(false).subscribeOn(neh.ˊ()).observeOn(muy.ˏ()).subscribe(new ApplyUrlAction(presenter, str));
            }
        }
    }
}
