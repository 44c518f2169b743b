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
}
