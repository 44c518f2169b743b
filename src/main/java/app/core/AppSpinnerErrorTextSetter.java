/*
 * Bound field that writes each value into the error text of one AppSpinner held from construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppSpinner;

public final class AppSpinnerErrorTextSetter implements FieldBindings.BoundField {

  private final AppSpinner spinner;

  public AppSpinnerErrorTextSetter(AppSpinner spinner) {
    this.spinner = spinner;
  }

  @Override
  public void set(CharSequence value) {
    spinner.setErrorText(value);
  }
}
