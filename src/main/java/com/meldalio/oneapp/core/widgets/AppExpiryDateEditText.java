package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.braintreepayments.cardform.view.ExpirationDateEditText;

/**
 * The app's field of a card's expiry date: the card form's field.
 */
public class AppExpiryDateEditText extends ExpirationDateEditText {

    public AppExpiryDateEditText(Context context) {
        super(context);
    }

    public AppExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppExpiryDateEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
