package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.braintreepayments.cardform.view.CvvEditText;

/**
 * The app's field of a card's security code: the card form's field.
 */
public class AppCvvEditText extends CvvEditText {

    public AppCvvEditText(Context context) {
        super(context);
    }

    public AppCvvEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCvvEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
