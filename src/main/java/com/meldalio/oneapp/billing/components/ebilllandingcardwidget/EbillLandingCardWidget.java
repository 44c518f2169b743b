/*
 * Shows an e-bill landing card that the presenter can show or hide. Each change fades the card and
 * animates layout bounds inside the parent container passed to the constructor. The constructor
 * injects dependencies, registers the widget with the billing builder, inflates and binds the card
 * layout, and sends taps on the main area to the presenter.
 */
package com.meldalio.oneapp.billing.components.ebilllandingcardwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.EbillLandingCardContract;
import app.core.ErrorContract;
import app.core.LifecycleEvent;
import app.core.R;
import app.core.ServiceLocator;
import app.core.TransitionHelper;
import io.reactivex.Observable;
import javax.inject.Inject;

public class EbillLandingCardWidget extends FrameLayout implements EbillLandingCardContract.View, ErrorContract
{
    protected EbillLandingCardContract.Presenter presenter;

    @Inject public BillingNavigator mBillingBuilder;
    @BindView(R.id.card_container) FrameLayout mCardContainer;
    @BindView(R.id.main_container) LinearLayout mMainContainer;
    /**
     * The parent passed in at construction. It is used as the root of the show/hide transition, so
     * its other children animate too when the card's space changes.
     */
    protected ViewGroup container;

    public EbillLandingCardWidget(Context context, ViewGroup container)
    {
        super(context);

        ((BillingViewInjector) ServiceLocator.getComponent()).injectLandingCard(this);
        ((BillingBuilder) mBillingBuilder).ebillLandingCardComponent(this);

        LayoutInflater.from(getContext()).inflate(R.layout.view_ebill_landing_card, this, true);
        ButterKnife.bind(this);
        mMainContainer.setOnClickListener(v -> presenter.onMainContainerClicked());


        this.container = container;
    }

    @Override
    public void setPresenter(EbillLandingCardContract.Presenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycleEventObservable)
    {
        presenter.bindToLifecycle(lifecycleEventObservable);
    }

    @Override
    public Context getViewContext()
    {
        return getContext();
    }

    @Override
    public final void hide()
    {
        setCardVisible(false);
    }

    @Override
    public final void show()
    {
        setCardVisible(true);
    }

    /**
     * Shown means VISIBLE and hidden means GONE, so a hidden card gives up its space in the
     * container.
     */
    private void setCardVisible(boolean visible)
    {
        int visibility = visible ? View.VISIBLE : View.GONE;

        TransitionSet transition = new TransitionSet()
                .addTransition(new ChangeBounds())
                .addTransition(new Fade())
                .setDuration(300);

        // The transition is registered before the visibility changes, so that change is animated
        // over 300 ms: the card fades while the container's layout bounds animate.
        TransitionHelper.beginDelayedTransition(container, transition);

        mCardContainer.setVisibility(visibility);
    }
}
