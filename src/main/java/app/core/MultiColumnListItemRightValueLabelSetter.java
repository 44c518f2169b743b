/*
 * Bound field that writes each value into the label beside the right value of one multi-column
 * list item.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

public final class MultiColumnListItemRightValueLabelSetter implements FieldBindings.BoundField {

  private final MultiColumnListItem item;

  public MultiColumnListItemRightValueLabelSetter(MultiColumnListItem item) {
    this.item = item;
  }

  @Override
  public void set(CharSequence value) {
    item.setRightValueLabel(value);
  }
}
