package com.meldalio.oneapp.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import app.core.LifecycleEvent;
import app.core.MvpPresenter;
import app.core.MvpView;

/**
 * Base of the screens shown as fragments: creates its presenter in onCreate (initPresenter), binds
 * the views of its layout once created, and sends its lifecycle to the presenter.
 */
public abstract class BaseFragment<P extends MvpPresenter> extends Fragment implements MvpView<P> {

    public P mPresenter;
    protected BehaviorSubject<LifecycleEvent> mLifecycleEvent = BehaviorSubject.create();
    private Unbinder mUnbinder;

    /** The program's analytics tracker, taken from the component at first use. */
    public dagger.Lazy<app.core.AnalyticsTracker> mLazyLoadAnalyticsUtil =
            () -> ((app.core.AlertDisplay) app.core.ServiceLocator.getComponent()).analyticsTrackerLazy().get();

    protected abstract void initPresenter();

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
        mPresenter.bindToLifecycle(getLifecycleObservable());
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public Observable<LifecycleEvent> getLifecycleObservable() {
        return mLifecycleEvent;
    }

    /**
     * A name for analytics; the fragment's class name unless a screen gives its own.
     */
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    /** The title of the fragment's tab on a tabbed screen: the argument "tab_title" that the screen gave it. */
    public CharSequence getTabTitle(Context context) {
        return getArguments() == null ? null : getArguments().getCharSequence("tab_title");
    }

    /** The view of the fragment's tab on a tabbed screen: its tab title, over its icon if it has one. */
    public View createTabView(Context context) {
        android.widget.TextView view = new android.widget.TextView(context);
        view.setText(getTabTitle(context));
        view.setCompoundDrawablesWithIntrinsicBounds(null, getIcon(context), null, null);
        return view;
    }

    /** The icon of the fragment's tab on a tabbed screen; none unless the fragment gives one. */
    public android.graphics.drawable.Drawable getIcon(Context context) {
        return null;
    }

    /** The title a tabbed screen's toolbar shows for this page; none unless the fragment gives one. */
    public CharSequence getToolbarTitle(app.core.LanguageService languageService) {
        return null;
    }

    /** The line a tabbed screen shows under this page's title; none unless the fragment gives one. */
    public CharSequence getSubtext(app.core.LanguageService languageService) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        mLifecycleEvent.onNext(LifecycleEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleEvent.onNext(LifecycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleEvent.onNext(LifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        mLifecycleEvent.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleEvent.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mLifecycleEvent.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }
}
