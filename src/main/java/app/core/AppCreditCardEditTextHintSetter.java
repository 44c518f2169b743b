/*
 * Bound field that routes each value to the hint of one credit-card edit text, fixed when the
 * setter is constructed.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppCreditCardEditText;

public final class AppCreditCardEditTextHintSetter implements FieldBindings.BoundField {

  private final AppCreditCardEditText text;

  public AppCreditCardEditTextHintSetter(AppCreditCardEditText text) {
    this.text = text;
  }

  @Override
  public void set(CharSequence value) {
    text.setHint(value);
  }
}
