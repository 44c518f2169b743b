package com.meldalio.oneapp.coreinterface.data.enums;

import android.text.InputType;

/**
 * The keyboard a text field asks for, with the Android input type that gives it.
 */
public enum KeyboardType {
    NORMAL(InputType.TYPE_CLASS_TEXT),
    ALPHANUMERIC(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD),
    EMAIL(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
    PHONENUMBER(InputType.TYPE_CLASS_PHONE);

    private final int inputType;

    KeyboardType(int inputType) {
        this.inputType = inputType;
    }

    public int getInputType() {
        return inputType;
    }
}
