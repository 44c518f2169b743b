/*
 * Bound field that writes each value into the hint of the CVV edit text given at construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppCvvEditText;

public final class AppCvvEditTextHintSetter implements FieldBindings.BoundField {

  private final AppCvvEditText text;

  public AppCvvEditTextHintSetter(AppCvvEditText text) {
    this.text = text;
  }

  @Override
  public void set(CharSequence value) {
    text.setHint(value);
  }
}
