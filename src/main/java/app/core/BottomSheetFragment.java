package app.core;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.widgets.bottomsheet.AppBottomSheetCloseListener;

import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

/**
 * A screen fragment shown inside the app's bottom sheet. When pushed into an open sheet it gets
 * the listener that closes it again.
 */
public abstract class BottomSheetFragment<P extends MvpPresenter> extends BaseFragment<P> {

    public AppBottomSheetCloseListener closeListener;

    @Inject
    public LanguageService mLanguageService;

    /** What the sheet's toolbar navigation does: by default, closes this fragment. */
    public View.OnClickListener navigationListener = v -> close();

    /** Sets the toolbar navigation's action (a subclass hands it to its toolbar); asked once the view exists. */
    public void setNavigationListener(View.OnClickListener listener) {
        navigationListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavigationListener(navigationListener);
    }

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

    /**
     * Asked before the sheet showing this fragment is dismissed; false holds the dismissal back.
     */
    public boolean onDismiss() {
        return true;
    }

    /** Whether the host screen has a reset pending. */
    public boolean isResetHost() {
        com.meldalio.oneapp.core.base.BaseActivity<?> host = com.meldalio.oneapp.core.base.BaseActivity.fromContext(getContext());
        return host != null && host.isResetHost();
    }

    /** Sets or clears the host screen's pending reset. */
    public void resetHost(boolean resetHost) {
        com.meldalio.oneapp.core.base.BaseActivity<?> host = com.meldalio.oneapp.core.base.BaseActivity.fromContext(getContext());
        if (host != null) {
            host.resetHost(resetHost);
        }
    }

    /** Leaves this screen: closes the fragment. */
    public void finish() {
        close();
    }

    /**
     * Dismisses the whole sheet this fragment is shown in, through the host activity.
     */
    public void dismissBottomSheet() {
        if (getActivity() instanceof BottomSheetController) {
            ((BottomSheetController) getActivity()).dismissBottomSheet();
        }
    }
}
