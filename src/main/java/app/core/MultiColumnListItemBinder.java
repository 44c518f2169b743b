/*
 * Shared stateless mapper that casts a View to MultiColumnListItem and returns the bound field
 * from the primary static application helper.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

public final class MultiColumnListItemBinder implements FieldBindings.ViewMapper {

  public static final MultiColumnListItemBinder INSTANCE = new MultiColumnListItemBinder();

  @Override
  public FieldBindings.BoundField map(View view) {
    return TelekomApplication.bindMultiColumnListItem((MultiColumnListItem) view);
  }
}
