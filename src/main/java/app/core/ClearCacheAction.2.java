package app.core;

import io.reactivex.functions.Consumer;

import app.core.muy;
import app.core.neh;

/**
 * Runs on each accepted submit: clears the cache on neh's scheduler, observes on muy's, then hands
 * the URL to ApplyUrlAction.
 */
final class ClearCacheAction implements Consumer {
    private final WebCacheSettingPresenter presenter;

    public ClearCacheAction(WebCacheSettingPresenter presenter) {
        this.presenter = presenter;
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
