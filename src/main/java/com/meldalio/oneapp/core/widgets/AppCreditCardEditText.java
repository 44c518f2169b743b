/*
 * The app's card number field, adding nothing of its own. Each of its three constructors passes
 * its arguments unchanged to the card form library's CardEditText, which supplies all of its
 * behaviour.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.braintreepayments.cardform.view.CardEditText;

/**
 * The app's field of a card number: the card form's field.
 */
public class AppCreditCardEditText extends CardEditText {

    public AppCreditCardEditText(Context context) {
        super(context);
    }

    public AppCreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCreditCardEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
