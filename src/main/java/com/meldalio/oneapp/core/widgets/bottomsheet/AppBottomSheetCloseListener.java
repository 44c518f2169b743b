package com.meldalio.oneapp.core.widgets.bottomsheet;

/**
 * Closes the top fragment of the sheet it was made for.
 */
public class AppBottomSheetCloseListener {

    private final AppBottomSheet sheet;

    public AppBottomSheetCloseListener(AppBottomSheet sheet) {
        this.sheet = sheet;
    }

    public void close() {
        sheet.popTopFragment();
    }
}
