/*
 * Widget that shows the user's seamless connectivity credentials, lets them request a new
 * password, and copies username and password to the clipboard. Construction inflates the layout,
 * injects dependencies and creates a ManageCredentialsPresenter over an interactor built from the
 * builder's credentials service and settings repository. The view methods it implements, such as
 * setUsername, setLoading and the password-limit and tracking methods, set texts, visibilities and
 * analytics events. Clicks on the widget, the request button and the copy button go through
 * listener classes. Disabling the widget refreshes credentials and may click it once more.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.managesccredentialswidget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.meldalio.oneapp.seamlessconnectivity.components.basewidget.BaseWidget;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.AnalyticsParams;
import app.core.AnalyticsUtil;
import app.core.ServiceLocator;
import app.core.CopyClickListener;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.ManageCredentialsContract;
import app.core.ManageCredentialsInteractor;
import app.core.ManageCredentialsPresenter;
import app.core.RequestPasswordClickListener;
import app.core.ScreenContract;
import app.core.SeamlessConnectivityBuilder;
import app.core.SeamlessConnectivityView;
import app.core.WidgetClickListener;
import app.core.SeamlessConnectivityInjector;
import app.core.ErrorContract;
import app.core.Logger;

public class ManageSCCredentialsWidget extends BaseWidget<ManageCredentialsContract.Presenter> implements ManageCredentialsContract.View, ErrorContract, SeamlessConnectivityView, ScreenContract {

    @BindView(R.id.show_details)
    public ImageView mShowDetails;
    @BindView(R.id.credentials_container)
    View mCredentialsContainer;
    @BindView(R.id.username_password_container)
    View mUsernamePasswordContainer;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.share_credentials_container)
    View mShareCredentialsContainer;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.username)
    TextView mUsername;
    @BindView(R.id.password)
    TextView mPassword;
    @BindView(R.id.password_limit_reached)
    TextView mPasswordLimitReached;
    @BindView(R.id.request_new_password)
    AppButton mRequestPasswordButton;
    @BindView(R.id.copy)
    AppButton mCopy;

    @Inject
    public LanguageService mLanguageService;
    @Inject
    public SeamlessConnectivityBuilder mSeamlessConnectivityBuilder;
    @Inject
    public AnalyticsUtil mAnalyticsUtil;

    /**
     * Mirrors the last value given to setContainerEnabled; initView starts it as true.
     */
    private boolean enabled;


    public ManageSCCredentialsWidget(Context pContext) {
        // initView runs from the constructor, so the layout, injection and presenter all exist
        // once construction returns.
        super(pContext);
        initView(pContext);
        Logger.log("%s: ManageSCCredentialsWidget init", "Seamless Connectivity ");
    }


    @Override
    public final int getLayoutId() {
        return 2131493590;
    }

    @Override
    public final void initView(Context pContext) {
        // super.initView must come first because it inflates and binds the views the listeners
        // below are set on. Injection must happen before mSeamlessConnectivityBuilder is read.
        super.initView(pContext);

        ((SeamlessConnectivityInjector) ServiceLocator.getComponent()).inject(this);

        SeamlessConnectivityBuilder scBuilder = mSeamlessConnectivityBuilder;

        setPresenter(new ManageCredentialsPresenter(this, new ManageCredentialsInteractor(scBuilder.credentialsService,
                scBuilder.settingsRepository)));

        enabled = true;

        // Starts with the tap-to-request text in both fields instead of credentials.
        this.setCredentialsHint(false);

        // The whole widget is clickable, separately from its two buttons.
        setOnClickListener(new WidgetClickListener(this));

        mRequestPasswordButton.setOnClickListener(new RequestPasswordClickListener(this));
        mCopy.setOnClickListener(new CopyClickListener(this));
    }

    @Override
    public final void setLoading(boolean pLoading) {
        // While loading, the progress bar replaces the share-credentials container.
        mProgressBar.setVisibility(pLoading ? View.VISIBLE : View.GONE);
        mShareCredentialsContainer.setVisibility(pLoading ? View.GONE : View.VISIBLE);
    }


    @Override
    public final void setCredentialsHint(boolean pShowUnderscores) {
        // true shows the username and password label strings; false shows the tap-to-request
        // prompt in both fields.
        if(pShowUnderscores) {
            mUsername.setText(R.string.seamless_connectivity__manage__credentials__username);
            mPassword.setText(R.string.seamless_connectivity__manage__credentials__password);
        } else {
            mUsername.setText(R.string.seamless_connectivity__manage__credentials__tap_to_request);
            mPassword.setText(R.string.seamless_connectivity__manage__credentials__tap_to_request);
        }
    }

    @Override
    public void setUsername(String pUsername) {
        mUsername.setText(pUsername);
    }

    @Override
    public void setPassword(String pPassword) {
        mPassword.setText(pPassword);
    }

    @Override
    public void setPasswordLimitReached(boolean pPasswordLimitReached) {
        mPasswordLimitReached.setVisibility(pPasswordLimitReached ? View.VISIBLE : View.GONE);
        // The flag is inverted here, so below it means the user may copy. With the limit reached
        // (true), the warning shows, the username/password block drops to 0.33 alpha and copy is
        // disabled. With false, the warning hides, alpha is 1 and copy is enabled.
        pPasswordLimitReached = !pPasswordLimitReached;
        if(!pPasswordLimitReached) {
            mUsernamePasswordContainer.setAlpha(0.33f);
        } else {
            mUsernamePasswordContainer.setAlpha(1);
        }
        mCopy.setEnabled(pPasswordLimitReached);
    }

    public final void setCredentialsVisible(boolean pCredentialsVisible) {
        // The credentials block and its divider are always shown or hidden together.
        mCredentialsContainer.setVisibility(pCredentialsVisible ? View.VISIBLE : View.GONE);
        mViewDivider.setVisibility(pCredentialsVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setContainerEnabled(boolean pEnabled) {
        Logger.log("%s: ManageSCCredentialsWidget updateView %s", "Seamless Connectivity ", pEnabled);

        enabled = pEnabled;
        // Credentials are refreshed only on disable; enabling leaves them as they are.
        if(!enabled) {
            presenter.refreshCredentials();
        }

        // The base call sets the container's enabled state and alpha, and setEnabled then applies
        // the same flag to the widget itself.
        super.setContainerEnabled(enabled);
        setEnabled(enabled);

        // On disable, if the details icon sits at -90 degrees, performClick runs the widget's
        // click listener once. performClick calls the listener even though the view was just
        // disabled. At any other rotation nothing is clicked.
        if(mShowDetails != null && !enabled) {
            if(mShowDetails.getRotation() == -90) {
                performClick();
            }
        }
    }

    @Override
    public final void trackNewPasswordSuccess() {
        // All three tracking methods send the same event name and differ only in isSuccessful and
        // errorMessage. Success sends true with an empty message.
        AnalyticsParams params = AnalyticsParams.create();
        params.params.put("isSuccessful", "true");
        params.params.put("errorMessage", "");
        mAnalyticsUtil.track("sc_share_cred_new_psword_request", params);
    }

    @Override
    public final void trackPasswordLimitReached() {
        AnalyticsParams params = AnalyticsParams.create();
        params.params.put("isSuccessful", "false");
        params.params.put("errorMessage", "password limit reached");
        mAnalyticsUtil.track("sc_share_cred_new_psword_request", params);
    }

    @Override
    public final void trackPasswordError(String pErrorMessage) {
        AnalyticsParams params = AnalyticsParams.create();
        params.params.put("isSuccessful", "false");
        params.params.put("errorMessage", pErrorMessage);
        mAnalyticsUtil.track("sc_share_cred_new_psword_request", params);
    }

    /**
     * Static hooks take the widget explicitly; presenter must already be set, which initView does.
     */
    public static void onRequestPasswordClick(ManageSCCredentialsWidget widget) {
        widget.presenter.requestPassword();
    }

    public static void copyCredentials(ManageSCCredentialsWidget widget) {

        widget.mAnalyticsUtil.track("sc_share_credentials_copy_clicked");

        ClipboardManager clipboard = (ClipboardManager)
                widget.getViewContext().getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence clipboardTitle = widget.mLanguageService.getString(R.string.seamless_connectivity__manage__credentials__copied_clipboard_text);

        // Builds two lines, username then password, each formatted through a localized template
        // with the text the field currently shows. Whatever is displayed is copied, including the
        // hint texts.
        StringBuilder clipText = new StringBuilder();
        clipText.append(widget.mLanguageService.getString(R.string.seamless_connectivity__manage__credentials__username_copy,
                widget.mUsername.getText()));
        clipText.append("\n");
        clipText.append(widget.mLanguageService.getString(R.string.seamless_connectivity__manage__credentials__password_copy,
                widget.mPassword.getText()));

        // The same localized string serves as the clip label and the toast text.
        ClipData clip = ClipData.newPlainText(clipboardTitle, clipText.toString());

        clipboard.setPrimaryClip(clip);

        Toast.makeText(widget.getViewContext(), widget.mLanguageService.getString(R.string.seamless_connectivity__manage__credentials__copied_clipboard_text),
                Toast.LENGTH_SHORT).show();
    }
}
