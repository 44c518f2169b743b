package app.core;

/**
 * Closing what a host shows in its bottom sheet: the top fragment or the whole sheet.
 */
public interface BottomSheetController {

    void dismissTopFragment();

    void dismissBottomSheet();
}
