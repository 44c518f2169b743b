package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import dagger.Lazy;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the screens shown as fragments of a host screen (onboarding, sign-in steps): binds the
 * views, builds the presenter (initPresenter) and hands it the fragment's lifecycle, CREATE once
 * the views exist.
 *
 * @param <P> the presenter type
 */
public abstract class SettingsScreen<P extends MvpPresenter> extends Fragment implements MvpView<P> {

    public P mPresenter;
    public LanguageService mLanguageService;
    public Lazy<AnalyticsTracker> mLazyLoadAnalyticsUtil;
    private final BehaviorSubject<LifecycleEvent> lifecycle = BehaviorSubject.create();

    /** Builds the presenter and sets it (setPresenter). */
    public abstract void initPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDisplay component = (AlertDisplay) ServiceLocator.getComponent();
        mLanguageService = component.languageService();
        mLazyLoadAnalyticsUtil = component.analyticsTrackerLazy();
        initPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        lifecycle.onNext(LifecycleEvent.CREATE);
        logScreenName();
    }

    /** Reports the shown screen to the analytics. */
    public void logScreenName() {
        try {
            mLazyLoadAnalyticsUtil.get().trackScreen(this);
        } catch (IllegalArgumentException e) {
            Logger.error(e);
        }
    }

    /** The title the host's toolbar shows for this step; none by default. */
    public CharSequence getToolbarTitle() {
        return null;
    }

    /** Closes this step: back to the step before, or the host when it is the first. */
    public void closeScreen() {
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onNext(LifecycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.onNext(LifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycle.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycle.onNext(LifecycleEvent.DESTROY);
        super.onDestroyView();
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
        presenter.bindToLifecycle(getLifecycleObservable());
    }

    public Observable<LifecycleEvent> getLifecycleObservable() {
        return lifecycle;
    }

    @Override
    public Context getViewContext() {
        return requireActivity();
    }

    /** The text the host shows above this step; none by default. */
    public CharSequence getHeaderText() {
        return null;
    }

    /** Back to the step before, as the host's back button does. */
    public void navigateBack() {
        requireActivity().onBackPressed();
    }

    /** Keeps the screen out of screenshots and the recent apps' previews (it shows credentials). */
    public void secureWindow() {
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
