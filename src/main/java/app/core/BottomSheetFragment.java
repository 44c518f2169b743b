package app.core;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.widgets.bottomsheet.AppBottomSheetCloseListener;

/**
 * A screen fragment shown inside the app's bottom sheet. When pushed into an open sheet it gets
 * the listener that closes it again.
 */
public abstract class BottomSheetFragment<P extends MvpPresenter> extends BaseFragment<P> {

    public AppBottomSheetCloseListener closeListener;

    public AppBottomSheetCloseListener getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(AppBottomSheetCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Closes this fragment: pops it from its sheet, or, when not in a sheet, leaves the screen.
     */
    public void close() {
        if (closeListener != null) {
            closeListener.close();
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
