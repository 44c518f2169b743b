/*
 * Settings and profile screen that passes every button, language choice and password entry to a
 * SettingsPresenter, and exposes setters the presenter calls to show, hide or fill parts of the
 * screen. onCreateView creates the language adapter and inflates the layout. initPresenter injects
 * dependencies and builds the presenter and navigator from the setting component. onViewCreated
 * then attaches all listeners, and click listeners go through static forwarders that call the
 * fragment's presenter.
 */
package com.meldalio.oneapp.setting.components.settingsandprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.widgets.AppEditText;

import app.core.R;

import java.util.List;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.AnalyticsUtil;
import app.core.AppNavigator;
import com.meldalio.oneapp.core.base.BaseFragment;
import app.core.BuilderHolder;
import app.core.ServiceLocator;
import app.core.LanguageService;
import app.core.ScrollListener;
import app.core.SettingBuilder;
import app.core.SettingComponent;
import app.core.SettingsContract;
import app.core.SettingsInjector;
import app.core.SettingsNavigator;
import app.core.SettingsPresenter;
import app.core.TrackingScreens;

import javax.inject.Inject;
import app.core.ErrorContract;

public class SettingsAndProfileFragment extends BaseFragment<SettingsContract.Presenter> implements SettingsContract.View {

    @Inject
    public BuilderHolder mServiceBuilder;

    @Inject
    public SettingBuilder mSettingBuilder;

    @BindView
    FrameLayout mProfileWidgetContainer;

    /**
     * This container is shown or hidden as a whole by setManageCardsVisible.
     */
    @BindView
    LinearLayout mManageCardsContainer;

    @BindView
    LinearLayout manageSecurityView;

    @BindView
    LinearLayout manageInFlightView;

    /**
     * Each of the ten buttons bound in this one declaration gets a click listener in
     * onViewCreated.
     */
    @BindView
    AppButton mManageServicesButton, mManageCreditCardsButton, mManageNotificationsButton, mManageSecurityButton,
            mShowLegalButton, mRateAppButton, mSendFeedbackButton, mChangeLanguageButton, mInternalToolButton,
            mManageInFlightButton;

    @BindView
    Spinner mAppLanguageSpinner;

    @BindView
    TextView mAppLanguageLabel;

    /**
     * Backs the language spinner: its item order is the one given to setLanguages, and spinner
     * positions index into it.
     */
    private ArrayAdapter<String> languageAdapter;


    @BindView
    TextView mAppInfo;

    @BindView
    ScrollView mScrollView;

    @Inject
    public AnalyticsUtil mAnalyticsUtil;

    @BindView
    TextView mRateTheAppCtaText;

    /**
     * Its text goes to the presenter when the keyboard's done action fires; its visibility is set
     * by setInternalPasswordVisible.
     */
    @BindView
    AppEditText mInternalPassword;


    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        // The adapter is created before the view so that onViewCreated can attach it to the
        // spinner.
        languageAdapter = new ArrayAdapter<String>(getViewContext(), android.R.layout.simple_list_item_1);
        return pInflater.inflate(2131493219, pContainer, false);
    }

    @Override
    public void initPresenter() {
        ((SettingsInjector) ServiceLocator.getComponent()).inject(this);
        // The injected builder is assumed to be a SettingComponent; any other type makes this cast
        // throw.
        SettingComponent settingComponent = (SettingComponent) mSettingBuilder;
        SettingsNavigator navigator = new SettingsNavigator(getViewContext(), settingComponent,
                settingComponent.navigationProvider, settingComponent.routeHandler);
        // The settings objects are read once here and passed in, so the presenter holds the values
        // from the moment it is built.
        setPresenter(new SettingsPresenter(
                this, navigator, settingComponent.inFlightModeInteractor, settingComponent.profileInteractor,
                settingComponent.globalSettingsInteractor.getGlobalSettings(),
                settingComponent.appRatingInteractor.provideAppRatingSettings(),
                settingComponent.cmsSettingsProvider.getCmsSettings(), settingComponent.topicSubscriptionInteractor,
                settingComponent.locationHelper, settingComponent.configurationInteractor,
                settingComponent.settingCmsSettingsProvider.getSettingSettings(),
                settingComponent.uarpInteractor.getInternalToolSettings(),
                settingComponent.inFlightInteractor.getProvider().getInFlightCmsSettings()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners capture this fragment and read mPresenter only when a click happens, not
        // when they are attached.
        mManageServicesButton.setOnClickListener(v -> SettingsAndProfileFragment.onManageServicesClicked(this));
        mManageCreditCardsButton.setOnClickListener(v -> SettingsAndProfileFragment.onManageCreditCardsClicked(this));
        mManageNotificationsButton.setOnClickListener(v -> SettingsAndProfileFragment.onManageNotificationsClicked(this));
        mManageSecurityButton.setOnClickListener(v -> SettingsAndProfileFragment.onManageSecurityClicked(this));
        mShowLegalButton.setOnClickListener(v -> SettingsAndProfileFragment.onShowLegalClicked(this));
        mRateAppButton.setOnClickListener(v -> SettingsAndProfileFragment.onRateAppClicked(this));
        mSendFeedbackButton.setOnClickListener(v -> SettingsAndProfileFragment.onSendFeedbackClicked(this));
        mChangeLanguageButton.setOnClickListener(v -> SettingsAndProfileFragment.onChangeLanguageClicked(this));
        mInternalToolButton.setOnClickListener(v -> SettingsAndProfileFragment.onInternalToolClicked(this));
        mManageInFlightButton.setOnClickListener(v -> SettingsAndProfileFragment.onManageInFlightClicked(this));
        mAppLanguageSpinner.setAdapter(languageAdapter);
        mAppLanguageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Dynatrace's Callback marks the start and end of the selection handling around
                // the presenter call.
                Callback.onItemSelected_ENTER(view, position);
                // The position indexes languageAdapter, so it follows the order of the list last
                // passed to setLanguages.
                mPresenter.onLanguageSelected(position);
                Callback.onItemSelected_EXIT();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // nothing to do
            }
        });
        mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(mScrollView) {
            @Override
            public final void onScrolled(int scrollY) {
                // scroll changes trigger no action on this screen
            }
        });
        mAppInfo.setOnClickListener(v -> SettingsAndProfileFragment.onAppInfoClicked(this));
        // Only the editor action id is passed on; onPasswordEditorAction decides what it means.
        mInternalPassword.setOnEditorActionListener((v, actionId, event) ->
                SettingsAndProfileFragment.onPasswordEditorAction(this, actionId));
    }

    @Override
    public final void setSendFeedbackVisible(boolean pIsVisible) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        mSendFeedbackButton.setVisibility(pIsVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setRateAppVisible(boolean pIsVisible) {
        mRateAppButton.setVisibility(pIsVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setRateCtaVisible(boolean pIsVisible) {
        mRateTheAppCtaText.setVisibility(pIsVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The spinner, its label and the change button are shown or hidden together.
     */
    @Override
    public final void setLanguageVisible(boolean pIsVisible) {
        mAppLanguageSpinner.setVisibility(pIsVisible ? View.VISIBLE : View.GONE);
        mAppLanguageLabel.setVisibility(pIsVisible ? View.VISIBLE : View.GONE);
        mChangeLanguageButton.setVisibility(pIsVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setChangeLanguageEnabled(boolean pIsEnabled) {
        // Only enables or disables the button; its visibility is handled by setLanguageVisible.
        mChangeLanguageButton.setEnabled(pIsEnabled);
    }

    /**
     * Notifications stay off while clearing and adding, so the spinner sees one change instead of
     * one per step. notifyDataSetChanged sends that change and turns automatic notification back
     * on. A null list leaves the adapter empty.
     */
    @Override
    public final void setLanguages(List<String> pLanguages) {
        languageAdapter.setNotifyOnChange(false);
        languageAdapter.clear();
        if (pLanguages != null) {
            languageAdapter.addAll(pLanguages);
        }
        languageAdapter.notifyDataSetChanged();
    }

    @Override
    public final void setSelectedLanguage(int pPosition) {
        // false means the spinner jumps to the position without animation.
        mAppLanguageSpinner.setSelection(pPosition, false);
    }

    @Override
    public final void scrollToTop() {
        // The scroll view is null after unbinding, so a late call does nothing.
        if (null != mScrollView) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }


    @Override
    public final String getScreenName() {
        // The enum constant's name serves as the screen name for tracking.
        return TrackingScreens.Screen.SETTINGS.name();
    }

    @Override
    public final CharSequence getHeaderText(LanguageService languageService) {
        // The header comes from the language service, with no format arguments.
        return languageService.getString(R.string.settings__landing__header, new Object[0]);
    }

    @Override
    public final void addProfileWidget(View view) {
        mProfileWidgetContainer.addView(view);

        // Views that implement ErrorContract are bound to this fragment's lifecycle observable;
        // other views are only added.
        if (view instanceof ErrorContract) {
            ((ErrorContract) view).bindToLifecycle(getLifecycleObservable());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after super, so the fragment is attached to its activity when tracking starts.
        mAnalyticsUtil.trackScreen(this);
    }

    @Override
    public final void hideSecurityView() {
        // Hides the whole security container, button included.
        manageSecurityView.setVisibility(View.GONE);
    }

    @Override
    public final int getSelectedLanguagePosition() {
        return mAppLanguageSpinner.getSelectedItemPosition();
    }

    @Override
    public final void setManageCardsVisible(boolean pVisibility) {
        mManageCardsContainer.setVisibility(pVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showInternalTool() {
        // There is no matching hide, so once shown the button stays visible for this view.
        mInternalToolButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setInternalPasswordVisible(boolean pVisibility) {
        mInternalPassword.setVisibility(pVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void openAppSettings() {
        AppNavigator.openAppSettings(getActivity());
    }

    @Override
    public final void hideInFlightView() {
        // Hides the in-flight container together with its button.
        manageInFlightView.setVisibility(View.GONE);
    }

    /**
     * Each static forwarder calls the presenter method of the same name on the given fragment's
     * mPresenter.
     */
    public static void onManageServicesClicked(SettingsAndProfileFragment fragment) {
        fragment.mPresenter.onManageServicesClicked();
    }

    public static void onManageCreditCardsClicked(SettingsAndProfileFragment fragment) {
        fragment.mPresenter.onManageCreditCardsClicked();
    }

    public static void onManageNotificationsClicked(SettingsAndProfileFragment fragment) {
        fragment.mPresenter.onManageNotificationsClicked();
    }

    public static void onManageSecurityClicked(SettingsAndProfileFragment fragment) {
        fragment.mPresenter.onManageSecurityClicked();
    }

    public static void onShowLegalClicked(SettingsAndProfileFragment fragment) {
        fragment.mPresenter.onShowLegalClicked();
    }

    public static void onRateAppClicked(SettingsAndProfileFragment fragment) {
        fragment.mPresenter.onRateAppClicked();
    }

    public static void onSendFeedbackClicked(SettingsAndProfileFragment fragment) {
        fragment.mPresenter.onSendFeedbackClicked();
    }

    public static void onChangeLanguageClicked(SettingsAndProfileFragment fragment) {
        fragment.mPresenter.onChangeLanguageClicked();
    }

    public static void onInternalToolClicked(SettingsAndProfileFragment fragment) {
        fragment.mPresenter.onInternalToolClicked();
    }

    public static void onManageInFlightClicked(SettingsAndProfileFragment fragment) {
        fragment.mPresenter.onManageInFlightClicked();
    }

    public static void onAppInfoClicked(SettingsAndProfileFragment fragment) {
        fragment.mPresenter.onAppInfoClicked();
    }

    // Submits the internal tool password when the keyboard's "done" action is pressed.
    public static boolean onPasswordEditorAction(SettingsAndProfileFragment fragment, int actionId) {
        // Other actions, such as next or go, are ignored.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The text is read as a string at the moment of the action, and the presenter receives
            // it unchanged.
            fragment.mPresenter.onInternalPasswordEntered(fragment.mInternalPassword.getText().toString());
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

}
