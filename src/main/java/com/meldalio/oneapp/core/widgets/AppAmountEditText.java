/*
 * A money amount field built on AppEditText. Each constructor runs init after the superclass has
 * built its label, input and error line. init restricts the input to decimal numbers and inserts a
 * text view for the currency symbol, which setCurrencySymbol fills.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text field for an amount of money: decimal input, with the currency's symbol beside it.
 */
public class AppAmountEditText extends AppEditText {

    private TextView mCurrencySymbol;

    public AppAmountEditText(Context context) {
        super(context);
        init();
    }

    public AppAmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppAmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Digits and one decimal point only; without the signed flag, no minus sign can be typed.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCurrencySymbol = new TextView(getContext());
        // AppEditText stacks its label, input and error line vertically, so index plus one puts
        // the symbol just below the input and above the error line.
        addView(mCurrencySymbol, indexOfChild(getEditText()) + 1);
    }

    public void setCurrencySymbol(CharSequence symbol) {
        mCurrencySymbol.setText(symbol);
    }
}
