/*
 * Bound field that writes each value into the label, not the hint, of the CVV edit text given at
 * construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppCvvEditText;

public final class AppCvvEditTextLabelSetter implements FieldBindings.BoundField {

  private final AppCvvEditText text;

  public AppCvvEditTextLabelSetter(AppCvvEditText text) {
    this.text = text;
  }

  @Override
  public void set(CharSequence value) {
    text.setLabel(value);
  }
}
