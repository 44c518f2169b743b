package com.meldalio.oneapp.core.validation;

/**
 * Receives the result of a form's validation.
 */
public interface ValidationListener {

    void onValidationResult(Boolean isValid);
}
