/*
 * A bottom sheet dialog fragment set up through its Builder: build() hands the builder to a new
 * sheet, and the creation callbacks read it for cancel and drag behaviour, height and content.
 * Content goes into a frame with a generated id, either as one plain BottomSheetView or as child
 * fragments. The first fragment is added without a back stack entry and each later one is pushed
 * onto the back stack. The back key, the fragments' close listener and popTopFragment all pop that
 * stack. The back key first asks the top fragment, and with nothing left to pop it leaves back to
 * the dialog.
 */
package com.meldalio.oneapp.core.widgets.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.meldalio.oneapp.core.data.entity.FragmentInfo;

import java.util.Stack;

import app.core.BottomSheetFragment;
import app.core.BottomSheetView;

/**
 * The app's bottom sheet. It shows either a stack of fragments, the top one visible (back pops
 * it, the last one closes the sheet), or one plain view.
 */
public class AppBottomSheet extends BottomSheetDialogFragment {

    /**
     * A sheet created without build() uses these defaults: cancelable, swipeable, no fixed height
     * and no content.
     */
    private Builder builder = new Builder();
    private FrameLayout container;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(builder.cancelable);
        // One flag governs both cancelling by back and by a tap outside the sheet.
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
        behavior.setHideable(builder.swipeEnabled);
        // Without swipe, the sheet can neither be dragged nor hidden by swiping down.
        behavior.setDraggable(builder.swipeEnabled);
        // Opens fully expanded rather than at the peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Back is held back, and the sheet stays, when the fragment on top refuses the dismissal.
        dialog.setOnKeyListener((d, keyCode, event) -> {
            // Only the release of back is handled; key-down and every other key return false and
            // go to the dialog.
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            if (!topFragmentLetsDismiss()) {
                // Consuming back here keeps the dialog from cancelling and also keeps it from
                // popping anything.
                return true;
            }
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                getChildFragmentManager().popBackStack();
                return true;
            }
            // With an empty back stack (one fragment or a plain view), the dialog's own back
            // handling runs, which cancels the sheet when it is cancelable.
            return false;
        });
        return dialog;
    }

    private boolean topFragmentLetsDismiss() {
        Fragment top = getChildFragmentManager().findFragmentById(container.getId());
        // An empty container or a fragment of another type always allows the dismissal, since null
        // instanceof is false.
        return !(top instanceof BottomSheetFragment) || ((BottomSheetFragment<?>) top).onDismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        // A generated id gives the container a unique id that child transactions and
        // findFragmentById can target.
        container.setId(View.generateViewId());
        if (builder.maxHeight > 0) {
            // A positive maxHeight becomes the container's fixed height in pixels; 0 keeps the
            // default layout.
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, builder.maxHeight));
        }
        return container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // On restore, the child fragment manager brings its fragments back by itself, so
            // adding them again here would stack duplicates.
            return;
        }
        // Only one kind of content is used: a view first, otherwise the fragment stack, otherwise
        // the single fragment.
        if (builder.view != null) {
            container.addView(builder.view.getView());
            builder.view.setBackButtonClickListener(v -> dismiss());
        } else if (builder.fragmentStack != null) {
            // Commits run later, so the lookup cannot be repeated for each fragment; first is
            // worked out once and then forced false. For example, a stack pushed A, B, C is
            // iterated A, B, C: A gets no entry, B and C get one each, and C shows with two
            // entries to pop.
            boolean first = getChildFragmentManager().findFragmentById(container.getId()) == null;
            for (FragmentInfo info : builder.fragmentStack) {
                setFragment(instantiate(info), first);
                first = false;
            }
        } else if (builder.fragmentInfo != null) {
            setFragment(instantiate(builder.fragmentInfo));
        }
    }

    private Fragment instantiate(FragmentInfo info) {
        // Fragments are built by class name through the fragment factory; the default factory
        // needs a public no-argument constructor.
        Fragment fragment = getChildFragmentManager().getFragmentFactory()
                .instantiate(requireContext().getClassLoader(), info.getClassName());
        fragment.setArguments(info.getArguments());
        if (fragment instanceof BottomSheetFragment) {
            ((BottomSheetFragment<?>) fragment).setCloseListener(new AppBottomSheetCloseListener(this));
        }
        return fragment;
    }

    /** The sheet's own alerts, shown on the alert views that register with it. */
    private final app.core.AlertManager alertManager = new app.core.AlertManager();

    public app.core.AlertManager getAlertManager() {
        return alertManager;
    }

    /**
     * Shows the fragment on top of those already in the sheet.
     */
    public void setFragment(Fragment fragment) {
        // Callable only once onCreateView has made the container.
        setFragment(fragment, getChildFragmentManager().findFragmentById(container.getId()) == null);
    }

    private void setFragment(Fragment fragment, boolean first) {
        FragmentManager manager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction()
                .replace(container.getId(), fragment);
        if (!first) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Removes the top fragment; with only one left, closes the sheet.
     */
    public void popTopFragment() {
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            // With no entries left, whether one fragment or a plain view, the whole sheet closes.
            dismiss();
        }
    }

    /**
     * What the sheet shows and how it behaves; build() makes the sheet.
     */
    public static class Builder {
        public FragmentInfo fragmentInfo;
        public Stack<FragmentInfo> fragmentStack;
        public BottomSheetView view;
        public boolean cancelable = true;
        public boolean swipeEnabled = true;
        /**
         * In pixels; applied as a fixed height only when above 0.
         */
        public int maxHeight;

        public AppBottomSheet build() {
            AppBottomSheet sheet = new AppBottomSheet();
            // The sheet keeps this same builder object, so fields changed before the dialog is
            // created still take effect.
            sheet.builder = this;
            return sheet;
        }
    }
}
