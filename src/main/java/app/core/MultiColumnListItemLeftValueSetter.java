/*
 * Bound field that writes each value into the left main value of one multi-column list item held
 * from construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

public final class MultiColumnListItemLeftValueSetter implements FieldBindings.BoundField {

  private final MultiColumnListItem item;

  public MultiColumnListItemLeftValueSetter(MultiColumnListItem item) {
    this.item = item;
  }

  @Override
  public void set(CharSequence value) {
    item.setLeftValue(value);
  }
}
