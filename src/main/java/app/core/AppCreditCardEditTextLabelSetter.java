/*
 * Bound field that routes each value to the label, not the hint, of one credit-card edit text
 * fixed at construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppCreditCardEditText;

public final class AppCreditCardEditTextLabelSetter implements FieldBindings.BoundField {

  private final AppCreditCardEditText text;

  public AppCreditCardEditTextLabelSetter(AppCreditCardEditText text) {
    this.text = text;
  }

  @Override
  public void set(CharSequence value) {
    text.setLabel(value);
  }
}
