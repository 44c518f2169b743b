/*
 * Generic base for fingerprint card presenters: it adds a shared LanguageService to BasePresenter
 * and fixes the view, router and interactor to the fingerprint contract types.
 */
package app.core;

import app.core.BaseScreenLockCardContract.FingerprintInteractor;
import app.core.BaseScreenLockCardContract.FingerprintPresenter;
import app.core.BaseScreenLockCardContract.FingerprintRouter;
import app.core.BaseScreenLockCardContract.FingerprintView;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFingerprintPresenter<V extends FingerprintView, R extends FingerprintRouter, I extends FingerprintInteractor> extends BasePresenter<V, R, I> implements FingerprintPresenter {

    protected CompositeDisposable subscriptions;

    public LanguageService languageService;

    /**
     * The interactor comes before the router here, but BasePresenter takes the router first, so
     * the super call swaps them.
     */
    public BaseFingerprintPresenter(V view, I interactor, R router, LanguageService languageService) {
        super(view, router, interactor);
        this.languageService = languageService;
    }
}
