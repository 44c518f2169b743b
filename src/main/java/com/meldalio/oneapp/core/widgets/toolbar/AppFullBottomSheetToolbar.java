package com.meldalio.oneapp.core.widgets.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar of a full-height bottom sheet: its title and the navigation (close) button.
 */
public class AppFullBottomSheetToolbar extends Toolbar {

    public AppFullBottomSheetToolbar(Context context) {
        super(context);
    }

    public AppFullBottomSheetToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts a menu button on the toolbar that shows the given popup below the toolbar's end.
     */
    public void setMenu(android.widget.PopupWindow popupWindow) {
        getMenu().clear();
        android.view.MenuItem item = getMenu().add("\u22ee");
        item.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
        setOnMenuItemClickListener(menuItem -> {
            popupWindow.showAsDropDown(this, getWidth(), 0, android.view.Gravity.END);
            return true;
        });
    }
}
