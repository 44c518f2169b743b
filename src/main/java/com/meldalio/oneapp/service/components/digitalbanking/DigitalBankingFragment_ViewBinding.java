/*
 * Binds the DigitalBankingFragment's six @BindView fields by looking each view up in the given
 * source view, and clears them again on unbind. Utils.findRequiredViewAsType casts the found view
 * to the field's type and uses the quoted field name when it reports a missing or mismatched view.
 * The binding holds the target only until unbind, so a second unbind call throws because the
 * reference is already null.
 */
package com.meldalio.oneapp.service.components.digitalbanking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class DigitalBankingFragment_ViewBinding implements Unbinder {
    private DigitalBankingFragment target;

    /**
     * Each lookup must succeed for the constructor to finish, so the source layout has to contain
     * all six ids.
     */
    public DigitalBankingFragment_ViewBinding(DigitalBankingFragment target, View source) {
        this.target = target;

        target.mDigitalBankContainer = Utils.findRequiredViewAsType(source, app.core.R.id.digital_banking_container, "field 'mDigitalBankContainer'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mAppButton = Utils.findRequiredViewAsType(source, app.core.R.id.app_button, "field 'mAppButton'", AppButton.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
        target.mDigitalBankingName = Utils.findRequiredViewAsType(source, app.core.R.id.digital_banking_name, "field 'mDigitalBankingName'", TextView.class);
        target.mDigitalBankingDescription = Utils.findRequiredViewAsType(source, app.core.R.id.digital_banking_description, "field 'mDigitalBankingDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        DigitalBankingFragment target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's bound fields are null, so a later showLoading, setDescription
        // or setAppButtonHidden call would throw NullPointerException.
        target.mDigitalBankContainer = null;
        target.mProgressBar = null;
        target.mAppButton = null;
        target.mImageView = null;
        target.mDigitalBankingName = null;
        target.mDigitalBankingDescription = null;
    }
}
