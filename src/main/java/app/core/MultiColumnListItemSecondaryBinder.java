package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

/**
 * Maps the same widget type as MultiColumnListItemBinder, but through a separate binding call.
 */
public final class MultiColumnListItemSecondaryBinder implements FieldBindings.ViewMapper {

  public static final MultiColumnListItemSecondaryBinder INSTANCE = new MultiColumnListItemSecondaryBinder();

  @Override
  public FieldBindings.BoundField map(View view) {
    return TelekomApplication.bindMultiColumnListItemSecondary((MultiColumnListItem) view);
  }
}
