/*
 * Base for screen-lock card views: a LinearLayout that holds injected analytics, factory and
 * language services, a presenter, a card listener, a visibility flag and the lock mode. The host
 * drives it through onShown, onHidden and onRemoved, which map onto the activate, deactivate and
 * destroy steps that subclasses define. setPresenter must run before bindToLifecycle, because that
 * call goes straight to the presenter.
 */
package com.meldalio.oneapp.screenlock.components.screenlockwidget;

import android.content.Context;
import android.widget.LinearLayout;

import app.core.AnalyticsTracker;
import app.core.ErrorContract;
import app.core.BaseScreenLockCardContract;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.ScreenLockCardContract;
import app.core.ScreenLockCardListener;
import app.core.ScreenLockFactory;
import app.core.ScreenLockTypes.ScreenLockMode;
import io.reactivex.Observable;
import javax.inject.Inject;

public abstract class BaseScreenLockCardWidget<P extends BaseScreenLockCardContract.FingerprintPresenter> extends LinearLayout implements ScreenLockCardContract.View<P>, ErrorContract {
    @Inject
    public AnalyticsTracker mAnalyticsUtil;

    @Inject
    public ScreenLockFactory mBuilder;

    @Inject
    public LanguageService mLanguageService;

    /**
     * Null until setPresenter runs; bindToLifecycle and the subclasses' activate, deactivate and
     * destroy all dereference it.
     */
    public P presenter;

    public ScreenLockCardListener screenLockView;

    /**
     * Plain flag changed only by setVisible; it is separate from the Android view visibility.
     */
    protected boolean visible;
    /**
     * Subclass constructors set the mode, and getState returns it unchanged.
     */
    public ScreenLockMode screenState;

    public BaseScreenLockCardWidget(Context context) {
        super(context);
    }

    @Override
    public Context getViewContext() {
        return this.getContext();
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycleObservable) {
        this.presenter.bindToLifecycle(lifecycleObservable);
    }

    public void setScreenLockView(ScreenLockCardListener screenLockView) {
        this.screenLockView = screenLockView;
    }

    @Override
    public final ScreenLockMode getState() {
        return this.screenState;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean isVisible) {
        this.visible = isVisible;
    }

    /** The host shows the card: it starts taking input. */
    public void onShown() {
        activate();
    }

    /** The host hides the card: it stops taking input. */
    public void onHidden() {
        deactivate();
    }

    /** The host drops the card: it stops, and its presenter ends. */
    public void onRemoved() {
        // Input stops before the presenter is destroyed, so deactivate still reaches a live
        // presenter.
        deactivate();
        destroy();
    }
}
