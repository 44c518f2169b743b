/*
 * Extends the base binding so the superclass binds the container view first, then looks up the
 * eleven credential-widget views. unbind clears these eleven and then calls the base unbind.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.managesccredentialswidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.R;
import com.meldalio.oneapp.seamlessconnectivity.components.basewidget.BaseWidget_ViewBinding;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class ManageSCCredentialsWidget_ViewBinding extends BaseWidget_ViewBinding {
    /**
     * Kept apart from the superclass's private target, so each class checks and clears its own
     * reference.
     */
    private ManageSCCredentialsWidget target;

    public ManageSCCredentialsWidget_ViewBinding(ManageSCCredentialsWidget pTarget, View pSource) {
        // super runs first, so mContainerView is bound before the subclass fields.
        super(pTarget, pSource);
        this.target = pTarget;

        // Any id absent from pSource, or a view of the wrong class for the AsType calls, makes
        // construction throw, so the widget layout must hold every one of these ids.
        pTarget.mProgressBar = Utils.findRequiredViewAsType(pSource, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        // Views bound as plain View are only used for visibility or alpha changes.
        pTarget.mShareCredentialsContainer = Utils.findRequiredView(pSource, app.core.R.id.share_credentials_container, "field 'mShareCredentialsContainer'");
        pTarget.mShowDetails = Utils.findRequiredViewAsType(pSource, app.core.R.id.show_details, "field 'mShowDetails'", ImageView.class);
        pTarget.mViewDivider = Utils.findRequiredView(pSource, app.core.R.id.view_divider, "field 'mViewDivider'");
        pTarget.mCredentialsContainer = Utils.findRequiredView(pSource, app.core.R.id.credentials_container, "field 'mCredentialsContainer'");
        pTarget.mUsernamePasswordContainer = Utils.findRequiredView(pSource, app.core.R.id.username_password_container, "field 'mUsernamePasswordContainer'");
        pTarget.mUsername = Utils.findRequiredViewAsType(pSource, app.core.R.id.username, "field 'mUsername'", TextView.class);
        pTarget.mPassword = Utils.findRequiredViewAsType(pSource, app.core.R.id.password, "field 'mPassword'", TextView.class);
        pTarget.mPasswordLimitReached = Utils.findRequiredViewAsType(pSource, app.core.R.id.password_limit_reached, "field 'mPasswordLimitReached'",
                TextView.class);
        pTarget.mRequestPasswordButton = Utils.findRequiredViewAsType(pSource, app.core.R.id.request_new_password, "field 'mRequestPasswordButton'",
                AppButton.class);
        pTarget.mCopy = Utils.findRequiredViewAsType(pSource, app.core.R.id.copy, "field 'mCopy'", AppButton.class);
    }

    public void unbind() {
        ManageSCCredentialsWidget manageSCCredentialsWidget = this.target;
        // Throws on a second call before any field or the base binding is touched.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        manageSCCredentialsWidget.mProgressBar = null;
        manageSCCredentialsWidget.mShareCredentialsContainer = null;
        manageSCCredentialsWidget.mShowDetails = null;
        manageSCCredentialsWidget.mViewDivider = null;
        manageSCCredentialsWidget.mCredentialsContainer = null;
        manageSCCredentialsWidget.mUsernamePasswordContainer = null;
        manageSCCredentialsWidget.mUsername = null;
        manageSCCredentialsWidget.mPassword = null;
        manageSCCredentialsWidget.mPasswordLimitReached = null;
        manageSCCredentialsWidget.mRequestPasswordButton = null;
        manageSCCredentialsWidget.mCopy = null;
        // Base unbind runs last and clears mContainerView and the base class's own target.
        super.unbind();
    }
}
