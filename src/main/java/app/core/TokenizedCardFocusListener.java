/*
 * Forwards every focus change to the static TokenizedCardItemView.handleFocusChange, together with
 * the card view and Form supplied at construction, so the focus handling lives in the card view
 * class.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.elements.TokenizedCardItemView;

public final class TokenizedCardFocusListener implements View.OnFocusChangeListener {
    private final TokenizedCardItemView cardView;

    private final Form focusHandler;

    public TokenizedCardFocusListener(TokenizedCardItemView cardView, Form focusHandler) {
        this.cardView = cardView;
        this.focusHandler = focusHandler;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TokenizedCardItemView.handleFocusChange(cardView, focusHandler, hasFocus);
    }
}
