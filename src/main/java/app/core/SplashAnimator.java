package app.core;

import android.view.View;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Plays the start screen's splash: the header animation, then the footer one; its state goes to
 * animationState (FINISHED once the splash has run its time).
 */
public final class SplashAnimator {

    /** How long the splash plays, in milliseconds. */
    static final long DURATION_MS = 1500L;

    public final SplashAnimationChange animationState;
    public Disposable disposable = Disposables.disposed();

    private final Window window;
    private final LottieAnimationView header;
    private final LottieAnimationView footer;

    public SplashAnimator(Window window, SplashAnimationChange animationState, LottieAnimationView header, LottieAnimationView footer) {
        this.window = window;
        this.animationState = animationState;
        this.header = header;
        this.footer = footer;
    }

    /** Full screen behind the splash, the header shown and the footer hidden until it plays. */
    public void prepare() {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        header.setVisibility(View.VISIBLE);
        footer.setVisibility(View.INVISIBLE);
    }

    public void start() {
        animationState.updates.onNext(SplashAnimationState.PLAYING);
        header.playAnimation();
        disposable = Observable.timer(DURATION_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    footer.setVisibility(View.VISIBLE);
                    footer.playAnimation();
                    animationState.updates.onNext(SplashAnimationState.FINISHED);
                });
    }
}
