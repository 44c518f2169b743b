/*
 * Shows a message screen with a description, a download call to action and login/register buttons,
 * and lets the presenter decide what appears through the contract's setters. setView inflates the
 * layout, binds the annotated views, then wires each button to a static handler that forwards to
 * the presenter. initPresenter injects dependencies and passes this activity to the injected
 * store's attach. getErrorResponse reads the Serializable extra "errorResponse" from the launching
 * intent. Hidden views use GONE, so they take no layout space.
 */
package com.meldalio.oneapp.auth.components.legacyappmessage;

import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.api.model.ErrorResponse;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import app.core.R;
import app.core.LegacyAppMessageContract;
import app.core.PrivacyConsentStore;
import app.core.AuthComponent;
import javax.inject.Inject;
import app.core.ServiceLocator;
import app.core.StringUtils;

public class LegacyAppMessageActivity extends BaseActivity<LegacyAppMessageContract.Presenter>
        implements LegacyAppMessageContract.View {

    @BindView
    TextView mLoginRegCtaText;

    @BindView
    TextView mDownloadCtaText;

    @BindView
    AppButton mDownloadButton;

    @BindView
    AppButton mLoginButton;

    @BindView
    AppButton mRegisterButton;

    @BindView
    TextView mDescriptionText;

    @Inject
    public PrivacyConsentStore mBuilder;

    @Override
    public void setView() {
        setContentView(R.layout.activity_legacy_app_message);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the listener lines below would otherwise dereference null fields.
        ButterKnife.bind(this);
        mDownloadButton.setOnClickListener(v -> onDownloadClicked(this));
        mLoginButton.setOnClickListener(v -> onLoginClicked(this));
        mRegisterButton.setOnClickListener(v -> onRegisterClicked(this));
    }

    @Override
    public int toolbarContentHeight() {
        return getResources().getDimensionPixelSize(R.dimen.toolbar_content_height);
    }

    @Override
    public void initPresenter() {
        ((AuthComponent) ServiceLocator.getComponent()).inject(this);
        mBuilder.attach(this);
    }

    @Override
    public final ErrorResponse getErrorResponse() {
        // Returns null when the intent has no extra under this key; an extra of another
        // Serializable type fails this cast with ClassCastException.
        return (ErrorResponse) getIntent().getSerializableExtra("errorResponse");
    }

    @Override
    public final void setDownloadVisible(boolean visible) {
        mDownloadButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setRegisterCtaVisible(boolean visible) {
        // Both branches set the CTA text, so its wording always matches whether the register
        // button is shown.
        if (visible) {
            mLoginRegCtaText.setText(mLanguageService.getText(R.string.auth__legacy__login_reg_cta_with_register));
            mRegisterButton.setVisibility(View.VISIBLE);
        } else {
            mLoginRegCtaText.setText(mLanguageService.getText(R.string.auth__legacy__login_reg_cta_without_register));
            mRegisterButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setDownloadCta(String appStoreName) {
        // An empty or missing store name hides both the CTA text and the button, overriding any
        // earlier setDownloadVisible(true).
        if (StringUtils.isEmpty(appStoreName)) {
            mDownloadCtaText.setVisibility(View.GONE);
            mDownloadButton.setVisibility(View.GONE);
        } else {
            mDownloadCtaText.setVisibility(View.VISIBLE);
            mDownloadButton.setVisibility(View.VISIBLE);
            // The same store name fills the format argument of both strings, so the CTA text and
            // the button label name the same store.
            mDownloadCtaText.setText(mLanguageService.getText(R.string.auth__legacy__download_cta, appStoreName));
            mDownloadButton.setText(mLanguageService.getText(R.string.auth__legacy__download_button, appStoreName));
        }
    }

    @Override
    public final void setDescription(CharSequence description) {
        // An empty description hides the view instead of leaving a blank line.
        if (StringUtils.isEmpty(description)) {
            mDescriptionText.setVisibility(View.GONE);
        } else {
            mDescriptionText.setVisibility(View.VISIBLE);
            String html = description.toString();
            CharSequence spanned;
            if (html == null) {
                spanned = new SpannedString("");
            } else {
                // HtmlSpanner handles <b>/<i> rather than <strong>/<em>
                String normalized = html.replace("<strong>", "<b>").replace("</strong>", "</b>").replace("<em>", "<i>")
                        .replace("</em>", "</i>");
                // Example: "<strong>Hi</strong> <em>x</em>" becomes "<b>Hi</b> <i>x</i>" before
                // parsing, so both parts keep their styling.
                spanned = new HtmlSpanner().fromHtml(normalized);
            }
            mDescriptionText.setText(spanned);
        }
    }

    @Override
    public void initToolbar() {
        Toolbar toolbar = getToolbar();

        // The null check lets a layout without a toolbar skip setting the support action bar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * The static handlers take the activity explicitly and call the matching presenter callback;
     * mPresenter is inherited and must be set before any click arrives.
     */
    public static void onDownloadClicked(LegacyAppMessageActivity activity) {
        activity.mPresenter.onDownload();
    }

    public static void onLoginClicked(LegacyAppMessageActivity activity) {
        activity.mPresenter.onLogin();
    }

    public static void onRegisterClicked(LegacyAppMessageActivity activity) {
        activity.mPresenter.onRegister();
    }
}
