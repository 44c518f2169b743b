/*
 * Bound field that writes each value into the empty-state text of one AppSpinner held from
 * construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppSpinner;

public final class AppSpinnerEmptyTextSetter implements FieldBindings.BoundField {

  private final AppSpinner spinner;

  public AppSpinnerEmptyTextSetter(AppSpinner spinner) {
    this.spinner = spinner;
  }

  @Override
  public void set(CharSequence value) {
    spinner.setEmptyText(value);
  }
}
