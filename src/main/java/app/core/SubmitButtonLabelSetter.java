/*
 * Bound field that writes each value into the label of one SubmitButton held from construction
 * onward.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;

public final class SubmitButtonLabelSetter implements FieldBindings.BoundField {

  private final SubmitButton button;

  public SubmitButtonLabelSetter(SubmitButton button) {
    this.button = button;
  }

  @Override
  public void set(CharSequence value) {
    button.setLabel(value);
  }
}
