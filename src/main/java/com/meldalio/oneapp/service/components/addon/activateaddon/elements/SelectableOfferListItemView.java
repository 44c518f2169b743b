/*
 * Shows one offer as a selectable row. bindData fills the name, and the price and billing period
 * as the given helper formats them. The radio follows a shared stream of selected offer ids. The
 * row subscribes to that stream each time it is attached to a window and disposes the subscription
 * on detach, so a row off screen stops reacting. On each emitted id the radio is checked only when
 * the row holds an offer with that id.
 */
package com.meldalio.oneapp.service.components.addon.activateaddon.elements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldalio.oneapp.service.data.entities.service.Offer;

import app.core.ContentPaddable;
import app.core.LanguageService;
import app.core.OfferAdapterHelper;
import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * An offer of an offer group as a selectable row: its name, price and billing period, with a radio
 * checked while the screen's selection (the stream of the selected offer's id) names this offer.
 */
public class SelectableOfferListItemView extends FrameLayout implements ContentPaddable<Offer> {

    ViewGroup mContainer;
    RadioButton mRadioButton;
    TextView mNameText;
    TextView mPriceText;
    TextView mRecurrenceText;

    private final Observable<String> selection;
    private final OfferAdapterHelper binder;
    private Disposable subscription;
    private Offer offer;

    public SelectableOfferListItemView(Context context, Observable<String> selection, LanguageService languageService, OfferAdapterHelper binder) {
        super(context);
        this.selection = selection;
        this.binder = binder;
        LayoutInflater.from(context).inflate(app.core.R.layout.service__item_selectable_offer, this, true);
        // Binding must come after the inflate, because it looks up views inside the layout just
        // added to this row.
        ButterKnife.bind(this);
    }

    @Override
    public void bindData(Offer offer) {
        // The offer is stored before the null check. A null offer then unchecks the radio on the
        // next emitted id, while the texts keep their previous values.
        this.offer = offer;
        if (offer == null) {
            return;
        }
        mNameText.setText(offer.getName());
        mPriceText.setText(binder.formatPrice(offer));
        mRecurrenceText.setText(binder.formatRecurrence(offer));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscription = selection.subscribe(id -> mRadioButton.setChecked(offer != null && id.equals(offer.getId())));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
    }
}
