/*
 * Bound field that writes each value into the label of one AppSpinner held from construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppSpinner;

public final class AppSpinnerLabelSetter implements FieldBindings.BoundField {

  private final AppSpinner spinner;

  public AppSpinnerLabelSetter(AppSpinner spinner) {
    this.spinner = spinner;
  }

  @Override
  public void set(CharSequence value) {
    spinner.setLabel(value);
  }
}
