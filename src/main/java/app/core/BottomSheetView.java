package app.core;

import android.view.View;

/**
 * A plain view that can be shown as the content of the app's bottom sheet; the sheet wires its back
 * button to close.
 */
public interface BottomSheetView {

    View getView();

    void setBackButtonClickListener(View.OnClickListener onClickListener);
}
