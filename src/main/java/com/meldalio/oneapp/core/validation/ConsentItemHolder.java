package com.meldalio.oneapp.core.validation;

import app.core.ValidationHandler;

/**
 * One consent row of a form: its value, whether it must be given, and the handler it tells of
 * changes.
 */
public interface ConsentItemHolder {

    Boolean getValue();

    boolean isValid(boolean silent);

    void setValidatableHandler(ValidationHandler handler);

    ConsentItemHolder setRequired(boolean required);
}
