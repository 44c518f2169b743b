/*
 * Bound field that writes each value into the left sub-value of one multi-column list item held
 * from construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

public final class MultiColumnListItemLeftSubvalueSetter implements FieldBindings.BoundField {

  private final MultiColumnListItem item;

  public MultiColumnListItemLeftSubvalueSetter(MultiColumnListItem item) {
    this.item = item;
  }

  @Override
  public void set(CharSequence value) {
    item.setLeftSubvalue(value);
  }
}
