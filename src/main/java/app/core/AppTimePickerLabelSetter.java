/*
 * Bound field that writes each value into the label of one time picker view held from
 * construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppTimePickerView;

public final class AppTimePickerLabelSetter implements FieldBindings.BoundField {

  private final AppTimePickerView view;

  public AppTimePickerLabelSetter(AppTimePickerView view) {
    this.view = view;
  }

  @Override
  public void set(CharSequence value) {
    view.setLabel(value);
  }
}
