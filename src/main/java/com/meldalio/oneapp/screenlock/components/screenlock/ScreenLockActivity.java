/*
 * Hosts the screen-lock flow as a row of card widgets inside a scrolled container, while a
 * presenter decides which cards to add, show, hide or remove and when to finish. The current mode
 * is kept in the intent extra actionType. getActionType, setActionType, onNewIntent,
 * onBackPressed, checkPasscodeNeeded and logScreenName all read it and assume it is non-null.
 * Results go back to the caller through finishWithResult. In fingerprint mode, back works as a
 * double press within a 3 second window, tracked by exitPending, a shared Handler and
 * exitResetRunnable.
 */
package com.meldalio.oneapp.screenlock.components.screenlock;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

import app.core.R;

import android.transition.Fade;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.transition.TransitionSet;

import app.core.AnalyticsEvent;
import app.core.ServiceLocator;
import app.core.LanguageService;
import app.core.ScreenLockBuilder;
import app.core.ScreenLockComponent;
import app.core.ScreenLockContract;
import app.core.ScreenLockFactory;
import app.core.ScreenLockInteractor;
import app.core.ScreenLockNavigator;
import app.core.ScreenLockPresenter;
import app.core.ScreenLockTypes;
import app.core.SecureScreen;
import app.core.ErrorContract;
import javax.inject.Inject;

public class ScreenLockActivity extends BaseActivity<ScreenLockContract.Presenter> implements ScreenLockContract.View, SecureScreen {
    /**
     * True from a first fingerprint-mode back press until the reset 3 seconds later, or until
     * onResume clears it.
     */
    private boolean exitPending;
    private Toast exitToast;
    @Inject
    public LanguageService mLanguageService;
    @BindView
    ViewGroup mScreenLockWidgetContainer;
    @BindView
    ScrollView mScrollView;
    @Inject
    public ScreenLockFactory mScreenLockBuilder;
    /**
     * Created in onCreate and null before that, which is why onPause checks it.
     */
    private Handler handler;
    // Clears the pending double-tap exit once the delay has passed.
    private final Runnable exitResetRunnable = new Runnable() {
        @Override
        public final void run() {
            exitPending = false;
        }
    };

    @Override
    public void setView() {
        setContentView(R.layout.activity_screenlock);
    }

    @Override
    public void initPresenter() {
        ((ScreenLockComponent) ServiceLocator.getComponent()).inject(this);
        // Injection must happen first. The cast assumes the injected factory is a
        // ScreenLockBuilder, whose screenLockDependency is passed to the presenter along with a
        // new interactor and a navigator on the view context.
        ScreenLockBuilder screenLockBuilder = (ScreenLockBuilder) this.mScreenLockBuilder;
        setPresenter(new ScreenLockPresenter(this, new ScreenLockInteractor(), new ScreenLockNavigator(getViewContext()), screenLockBuilder.screenLockDependency));
    }

    @Override
    public void screenCachingPrevention() {
        secureWindow();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        // Created on the main thread, so exitResetRunnable runs on the UI thread. The toast text
        // that follows needs mLanguageService to be injected already.
        this.handler = new Handler();
        // The toast is created once and reused, so the second press can cancel the same instance.
        this.exitToast = Toast.makeText(getViewContext(), this.mLanguageService.getString(R.string.screen_lock__screen_lock_widget__back_double_tap, new Object[0]), Toast.LENGTH_SHORT);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not installed with setIntent. Only its mode is copied into the
        // existing intent when the condition below holds; otherwise the new intent is ignored.
        ScreenLockTypes.ScreenLockMode actionType = (ScreenLockTypes.ScreenLockMode) intent.getSerializableExtra("actionType");
        // Only switch when moving from a non-authentication flow into an authentication flow.
        if (!((ScreenLockTypes.ScreenLockMode) getIntent().getSerializableExtra("actionType")).equals(ScreenLockTypes.ScreenLockMode.AUTHENTICATE_PIN) && !((ScreenLockTypes.ScreenLockMode) getIntent().getSerializableExtra("actionType")).equals(ScreenLockTypes.ScreenLockMode.AUTHENTICATE_FINGERPRINT) && (actionType.equals(ScreenLockTypes.ScreenLockMode.AUTHENTICATE_PIN) || actionType.equals(ScreenLockTypes.ScreenLockMode.AUTHENTICATE_FINGERPRINT))) {
            getIntent().putExtra("actionType", actionType);
            logScreenName();
            // Removing child i shifts the next child into slot i, so i-- keeps the index at 0.
            // With three cards, index 0 is removed three times and the loop ends when the count
            // reaches 0. Every child must be a BaseScreenLockCardWidget, and onRemoved runs before
            // each removal.
            for (int i = 0; i < this.mScreenLockWidgetContainer.getChildCount(); i++) {
                View childAt = this.mScreenLockWidgetContainer.getChildAt(i);
                ((BaseScreenLockCardWidget) childAt).onRemoved();
                this.mScreenLockWidgetContainer.removeView(childAt);
                i--;
            }
            // Rebuilds the cards for the authentication mode just stored.
            this.mPresenter.setupCards((ScreenLockTypes.ScreenLockMode) getIntent().getSerializableExtra("actionType"));
        }
    }

    @Override
    public final ScreenLockTypes.ScreenLockMode getActionType() {
        return (ScreenLockTypes.ScreenLockMode) getIntent().getSerializableExtra("actionType");
    }

    @Override
    public final void setActionType(ScreenLockTypes.ScreenLockMode actionType) {
        getIntent().putExtra("actionType", actionType);
        logScreenName();
    }

    @Override
    public final void dispatchAction(ScreenLockTypes.ScreenLockMode actionType) {
        // Forwards to the presenter's handleAction; the activity keeps no state of its own for
        // this.
        this.mPresenter.handleAction(actionType);
    }

    @Override
    public void addCard(View view) {
        ((BaseScreenLockCardWidget) view).setVisible(true);
        // ErrorContract cards get the activity lifecycle observable before they are attached.
        // addView then appends the card after any existing ones.
        if (view instanceof ErrorContract) {
            ((ErrorContract) view).bindToLifecycle(getLifecycleObservable());
        }
        this.mScreenLockWidgetContainer.addView(view);
    }

    @Override
    public void hideCard(View view) {
        // Matches each child by equals. A view that is not in the container is left alone and no
        // hook runs; showCard behaves the same way.
        for (int i = 0; i < this.mScreenLockWidgetContainer.getChildCount(); i++) {
            View childAt = this.mScreenLockWidgetContainer.getChildAt(i);
            if (childAt.equals(view)) {
                ((BaseScreenLockCardWidget) view).setVisible(false);
                ((BaseScreenLockCardWidget) view).onHidden();
                // A hidden card takes no space in the layout.
                childAt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCard(View view) {
        for (int i = 0; i < this.mScreenLockWidgetContainer.getChildCount(); i++) {
            View childAt = this.mScreenLockWidgetContainer.getChildAt(i);
            if (childAt.equals(view)) {
                ((BaseScreenLockCardWidget) view).setVisible(true);
                ((BaseScreenLockCardWidget) view).onShown();
                // Unlike removeCard, this keeps the view in the container, so a hidden card can be
                // shown again.
                childAt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void removeCard(View view) {
        ((BaseScreenLockCardWidget) view).onRemoved();
        this.mScreenLockWidgetContainer.removeView(view);
    }

    @Override
    public final void animateScrollBy(int i, Animator.AnimatorListener animatorListener) {
        // This value is the distance still scrollable to the right: content width minus visible
        // width minus current offset. The target works out to contentWidth − viewWidth − i,
        // whatever the current offset. For content 1000, view 400, scrollX 100 and i 150, the
        // remainder is 500, scrollX becomes −350, and the animation runs from 100 to 450, which is
        // i pixels short of the far right.
        int measuredWidth = this.mScreenLockWidgetContainer.getMeasuredWidth() - (this.mScrollView.getWidth() + this.mScrollView.getScrollX());
        int scrollX = i - measuredWidth;
        ScrollView scrollView = this.mScrollView;
        // Animates the scrollX property over 300 ms and attaches the caller's listener, so the
        // caller can continue when the animation ends.
        ObjectAnimator duration = ObjectAnimator.ofInt(scrollView, "scrollX", scrollView.getScrollX() - scrollX).setDuration(300L);
        duration.addListener(animatorListener);
        duration.start();
    }

    @Override
    public final void transitionCardsIn(View view, View view2) {
        TransitionSet transitionSet = new TransitionSet();
        // Ordering 1 is sequential. First view slides at the left edge (Gravity.LEFT = 3); then
        // the inner set, with ordering 0 (together), slides view2 at the right edge (Gravity.RIGHT
        // = 5) while a fade runs across the container.
        transitionSet.setOrdering(1);
        transitionSet.addTransition(new Slide(3).addTarget(view));
        TransitionSet transitionSet2 = new TransitionSet();
        transitionSet2.setOrdering(0);
        transitionSet2.addTransition(new Slide(5).addTarget(view2));
        transitionSet2.addTransition(new Fade());
        transitionSet.addTransition(transitionSet2);
        // The 300 ms duration is applied to every child transition, including those in the nested
        // set.
        transitionSet.setDuration(300L);
        // This only records the starting state. The caller must change the cards' visibility or
        // membership right afterwards, in the same frame, for anything to animate.
        TransitionManager.beginDelayedTransition(this.mScreenLockWidgetContainer, transitionSet);
    }

    @Override
    public final void transitionCardsOut(View view, View view2) {
        // Mirror of transitionCardsIn with the edges swapped: view slides at the right edge, then
        // view2 slides at the left edge together with the fade.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setOrdering(1);
        transitionSet.addTransition(new Slide(5).addTarget(view));
        TransitionSet transitionSet2 = new TransitionSet();
        transitionSet2.setOrdering(0);
        transitionSet2.addTransition(new Slide(3).addTarget(view2));
        transitionSet2.addTransition(new Fade());
        transitionSet.addTransition(transitionSet2);
        transitionSet.setDuration(300L);
        TransitionManager.beginDelayedTransition(this.mScreenLockWidgetContainer, transitionSet);
    }

    @Override
    public final void finishWithResult(boolean success, ScreenLockTypes.ScreenLockMode actionType) {
        Intent intent = new Intent();
        intent.putExtra("action", actionType);
        // The flow is returned under the "action" key,
        // not "actionType".
        if (success) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        // Closes the activity directly, carrying the result just set.
        super.finish();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Returning to the screen restarts the double press, so a press made before leaving cannot
        // count as the first of a pair.
        this.exitPending = false;
    }

    @Override
    public void checkPasscodeNeeded() {
        ScreenLockTypes.ScreenLockMode actionType = (ScreenLockTypes.ScreenLockMode) getIntent().getSerializableExtra("actionType");
        // In both authentication modes the base passcode check is skipped; every other mode defers
        // to the base class.
        if (!actionType.equals(ScreenLockTypes.ScreenLockMode.AUTHENTICATE_PIN) && !actionType.equals(ScreenLockTypes.ScreenLockMode.AUTHENTICATE_FINGERPRINT)) {
            super.checkPasscodeNeeded();
        }
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
        Handler handler = this.handler;
        if (handler != null) {
            // Drops any pending reset. exitPending is not cleared here; onResume clears it.
            handler.removeCallbacks(this.exitResetRunnable);
        }
    }

    // A second back press within the delay sends the task to the background.
    @Override
    public final void handleBackPress() {
        // Example: a press at 0 s sets exitPending and shows the toast. A press at 2 s cancels the
        // toast and calls moveTaskToBack(true), leaving the activity alive. A press at 4 s finds
        // the flag already reset at 3 s and starts over.
        if (this.exitPending) {
            this.exitToast.cancel();
            moveTaskToBack(true);
            return;
        }
        this.exitPending = true;
        this.exitToast.show();
        this.handler.postDelayed(this.exitResetRunnable, 3000L);
    }

    @Override
    public void onBackPressed() {
        // Only AUTHENTICATE_FINGERPRINT uses the double press; AUTHENTICATE_PIN and every other
        // mode go to the presenter's handleBack.
        switch ((ScreenLockTypes.ScreenLockMode) getIntent().getSerializableExtra("actionType")) {
            case AUTHENTICATE_FINGERPRINT:
                handleBackPress();
                return;
            default:
                this.mPresenter.handleBack();
                return;
        }
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void logScreenName() {
        // The tracked name is the class name, a dot, and then the mode's toString(). A mode with
        // no case below keeps only the trailing dot.
        String str = getClass().getName() + ".";
        ScreenLockTypes.ScreenLockMode actionType = (ScreenLockTypes.ScreenLockMode) getIntent().getSerializableExtra("actionType");
        switch (actionType) {
            case AUTHENTICATE_FINGERPRINT:
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(ScreenLockTypes.ScreenLockMode.AUTHENTICATE_FINGERPRINT.toString());
                str = sb.toString();
                break;
            case CREATE:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str);
                sb2.append(ScreenLockTypes.ScreenLockMode.CREATE.toString());
                str = sb2.toString();
                break;
            case CONFIRM:
                StringBuilder sb3 = new StringBuilder();
                sb3.append(str);
                sb3.append(ScreenLockTypes.ScreenLockMode.CONFIRM.toString());
                str = sb3.toString();
                break;
            case CHANGE:
                StringBuilder sb4 = new StringBuilder();
                sb4.append(str);
                sb4.append(ScreenLockTypes.ScreenLockMode.CHANGE.toString());
                str = sb4.toString();
                break;
            case REMOVE:
                StringBuilder sb5 = new StringBuilder();
                sb5.append(str);
                sb5.append(ScreenLockTypes.ScreenLockMode.REMOVE.toString());
                str = sb5.toString();
                break;
            case AUTHENTICATE_PIN:
                StringBuilder sb6 = new StringBuilder();
                sb6.append(str);
                sb6.append(ScreenLockTypes.ScreenLockMode.AUTHENTICATE_PIN.toString());
                str = sb6.toString();
                break;
        }
        // Tracked on every call, which includes each setActionType and each accepted onNewIntent.
        this.mLazyLoadAnalyticsUtil.get().trackScreen(this, str, AnalyticsEvent.create());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
