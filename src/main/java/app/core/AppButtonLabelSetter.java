/*
 * Bound field that writes each value it receives into the label of the one AppButton fixed at
 * construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppButton;

public final class AppButtonLabelSetter implements FieldBindings.BoundField {

  private final AppButton button;

  public AppButtonLabelSetter(AppButton button) {
    this.button = button;
  }

  @Override
  public void set(CharSequence value) {
    button.setLabel(value);
  }
}
