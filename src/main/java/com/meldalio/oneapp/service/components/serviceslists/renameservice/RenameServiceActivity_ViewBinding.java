/*
 * Connects the seven view fields of RenameServiceActivity to views under the given root and routes
 * clicks on the cancel view to onCancelButtonClick. The cancel view is looked up once, cast into
 * its field and kept in sourceView. This lets unbind remove the click listener as well as null the
 * fields. Lookups throw when a view is missing or of the wrong class.
 */
package com.meldalio.oneapp.service.components.serviceslists.renameservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.CancelButton;

public class RenameServiceActivity_ViewBinding implements Unbinder {
    private RenameServiceActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View sourceView;

    public RenameServiceActivity_ViewBinding(final RenameServiceActivity target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, app.core.R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mCurrentNameText = Utils.findRequiredViewAsType(source, 2131298386, "field 'mCurrentNameText'", TextView.class);
        target.mNewNameText = Utils.findRequiredViewAsType(source, 2131298433, "field 'mNewNameText'", AppEditText.class);
        target.mCharsRemainingText = Utils.findRequiredViewAsType(source, 2131298376, "field 'mCharsRemainingText'", TextView.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, 2131296599, "field 'mSubmitButton'", SubmitButton.class);
        View view;
        // Found untyped first because the same view serves both as a field and as the click
        // source.
        view = Utils.findRequiredView(source, 2131296561, "field 'mCancelButton' and method 'onCancelButtonClick'");
        target.mCancelButton = Utils.castView(view, 2131296561, "field 'mCancelButton'", CancelButton.class);
        sourceView = view;
        // The debouncing listener filters rapid repeat taps before passing a click on through
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onCancelButtonClick();
            }

        });
    }

    @Override
    public void unbind() {
        RenameServiceActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContainer = null;
        target.mProgressBar = null;
        target.mCurrentNameText = null;
        target.mNewNameText = null;
        target.mCharsRemainingText = null;
        target.mSubmitButton = null;
        target.mCancelButton = null;

        // The anonymous listener captures target, so removing it drops that reference before
        // sourceView itself is cleared.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
