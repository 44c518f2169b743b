/*
 * A confirmation card for disconnecting services: it holds the profile id, bundle details and
 * serviceId-to-name map it was created with, builds the confirmation text, and routes its
 * disconnect and cancel buttons to a presenter. initViews injects dependencies, inflates and binds
 * the card, then lets the ServiceBuilder inject into the widget before the click listeners are
 * wired. The presenter arrives through setPresenter and the host through setHostView, and both
 * stay null until set. Lifecycle events from the host reach the presenter through bindToLifecycle.
 */
package com.meldalio.oneapp.service.components.disconnectservicescard;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.R;

import java.util.Map;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.BuilderHolder;
import app.core.CancelClickListener;
import app.core.ServiceLocator;
import app.core.DisconnectClickListener;
import app.core.DisconnectServicesCardContract;
import app.core.DisconnectServicesHost;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.ServiceBuilder;
import app.core.ServiceComponent;
import app.core.ErrorContract;
import io.reactivex.Observable;
import javax.inject.Inject;

public class DisconnectServicesWidget extends LinearLayout implements DisconnectServicesCardContract.View, ErrorContract {

    private String profileId;
    private String bundleId;
    private boolean isBundle;
    private String bundleName;
    private Map<String, String> serviceIdNameMap;
    private CharSequence description;

    @BindView(2131296622) LinearLayout mDisconnectServicesCard;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(2131297015) TextView mDisconnectServicesText;
    @BindView(2131297014) AppButton mDisconnectServicesButton;
    @BindView(R.id.cancel_button) AppButton mCancelButton;

    private DisconnectServicesCardContract.Presenter presenter;
    private DisconnectServicesHost hostView;

    @Inject public BuilderHolder mBuilder;
    @Inject public LanguageService mLanguageService;

    /**
     * This constructor leaves every data field at its default of null or false.
     */
    public DisconnectServicesWidget(Context context) {
        super(context);
        initViews(context);
    }

    public DisconnectServicesWidget(Context context, String profileId, String bundleId, boolean isBundle, String bundleName, Map<String, String> serviceIdNameMap, CharSequence description) {
        super(context);
        this.profileId = profileId;
        this.bundleId = bundleId;
        this.isBundle = isBundle;
        this.bundleName = bundleName;
        this.serviceIdNameMap = serviceIdNameMap;
        this.description = description;

        initViews(context);
    }

    /**
     * The ServiceLocator injection comes first because mBuilder is read after binding. Inflating
     * into this widget returns the widget itself, so ButterKnife binds against it, and the
     * listeners are attached last because they need the bound buttons.
     */
    private void initViews(Context context) {
        ((ServiceComponent) ServiceLocator.getComponent()).inject(this);
        ButterKnife.bind(inflate(context, 2131493566, this));
        ((ServiceBuilder) mBuilder).inject(this);
        mDisconnectServicesButton.setOnClickListener(new DisconnectClickListener(this));
        mCancelButton.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void setPresenter(DisconnectServicesCardContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Delegates straight to the presenter, so setPresenter must have been called before the host
     * binds this card.
     */
    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycleObservable) {
        presenter.bindToLifecycle(lifecycleObservable);
    }

    @Override
    public final DisconnectServicesHost getHostView() {
        return hostView;
    }

    public void setHostView(DisconnectServicesHost hostView) {
        this.hostView = hostView;
    }

    @Override
    public final String getProfileId() {
        return this.profileId;
    }

    @Override
    public final String getBundleId() {
        return this.bundleId;
    }

    @Override
    public final boolean isBundle() {
        return this.isBundle;
    }

    @Override
    public final String getBundleName() {
        return this.bundleName;
    }

    @Override
    public final Map<String, String> getServiceIdNameMap() {
        return this.serviceIdNameMap;
    }

    /**
     * A non-empty description passed in wins. Otherwise the text is built from the map's names:
     * values [TV, Internet] print as "[TV, Internet]" and lose their brackets to give "TV,
     * Internet". For a bundle that string follows the bundle name; otherwise it is used on its
     * own.
     */
    @Override
    public final CharSequence getDescription() {
        if (this.description != null && !this.description.toString().isEmpty()) {
            return this.description;
        }
        if (isBundle) {
            return mLanguageService.getString(R.string.settings__services_ba__confirm_disconnect__description_with_bundle,
                    bundleName, serviceIdNameMap.values().toString().replace("[", "").replace("]", ""));
        } else {
            return mLanguageService.getString(R.string.settings__services_ba__confirm_disconnect__description,
                    serviceIdNameMap.values().toString().replace("[", "").replace("]", ""));
        }
    }

    @Override
    public void setData(CharSequence description) {
        mDisconnectServicesText.setText(description);
    }

    /**
     * Hides the card content behind the progress bar; nothing in this class makes the card visible
     * again.
     */
    @Override
    public final void showLoading() {
        mProgressBar.setVisibility(VISIBLE);
        mDisconnectServicesCard.setVisibility(GONE);
    }

    /**
     * Static entry points for the click listeners, each forwarding to the presenter set on the
     * given widget.
     */
    public static void onDisconnectClicked(DisconnectServicesWidget view) {
        view.presenter.onDisconnect();
    }

    public static void onCancelClicked(DisconnectServicesWidget view) {
        view.presenter.onCancel();
    }
}
