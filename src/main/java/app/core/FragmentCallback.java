package app.core;

import androidx.fragment.app.Fragment;

/**
 * What a screen host offers to routers and presenters: opening fragments and bottom sheets.
 */
public interface FragmentCallback {

    void openFragment(Fragment fragment, boolean addToBackStack);

    void openBottomSheetFragment(Fragment fragment);

    void openBottomSheetFragment(Fragment fragment, Integer maxHeight);

    void openBottomSheetFragment(BottomSheetFragment<?> fragment);

    void openFullBottomSheetFragment(BottomSheetFragment<?> fragment);

    void openNonCancelableBottomSheetFragment(Fragment fragment);
}
