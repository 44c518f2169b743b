/*
 * Shows the digital banking screen: a banner image scaled to the screen width, a name and
 * description, and an app button, with a progress bar shown in place of the content while loading.
 * After injection, initPresenter builds a DigitalBankingPresenter from the ServiceBuilder's api
 * service, repository and service settings plus a router, and the presenter then drives the screen
 * through the contract methods below. The button's click listener receives this fragment, and
 * triggerPresenter forwards to the presenter's trigger(). Whether the screen was opened as a deep
 * link is read from the fragment arguments.
 */
package com.meldalio.oneapp.service.components.digitalbanking;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.base.BaseFragment;
import app.core.BuilderHolder;
import app.core.ServiceLocator;
import app.core.DigitalBankingClickListener;
import app.core.DigitalBankingContract;
import app.core.DigitalBankingInteractor;
import app.core.DigitalBankingPresenter;
import app.core.DigitalBankingRouter;
import app.core.LanguageService;
import app.core.ServiceBuilder;
import app.core.ServiceComponent;
import app.core.TrackingScreens;
import javax.inject.Inject;

public class DigitalBankingFragment extends BaseFragment<DigitalBankingContract.Presenter> implements DigitalBankingContract.View {

    @BindView(R.id.digital_banking_container) LinearLayout mDigitalBankContainer;
    @BindView(R.id.digital_banking_description) TextView mDigitalBankingDescription;
    @BindView(R.id.digital_banking_name) TextView mDigitalBankingName;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.image) ImageView mImageView;
    @BindView(R.id.app_button) AppButton mAppButton;

    @Inject public LanguageService mLanguageService;
    @Inject public BuilderHolder mBuilder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493187, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Only widthPixels of the display metrics is used: on a 1080 px wide screen the banner
        // height becomes (int)(1080 / 3.214) = 336 px.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // the banner height follows the screen width at a fixed aspect ratio
        layoutParams.height = (int) (displayMetrics.widthPixels / 3.214f);
        mImageView.setImageResource(2131231086);

        mAppButton.setOnClickListener(new DigitalBankingClickListener(this));
    }

    @Override
    public void initPresenter() {
        ((ServiceComponent) ServiceLocator.getComponent()).inject(this);
        // Injection has to run first because this cast reads mBuilder; the held object must be a
        // ServiceBuilder to reach its apiService, serviceRepository and configProvider.
        ServiceBuilder builder = (ServiceBuilder) mBuilder;
        setPresenter(
                new DigitalBankingPresenter(this, new DigitalBankingInteractor(builder.apiService, builder.serviceRepository),
                        new DigitalBankingRouter(getViewContext()), builder.configProvider.getServiceSettings()));
    }

    @Override
    public final TrackingScreens.LoyaltyScreen getScreen() {
        return TrackingScreens.LoyaltyScreen.DIGITAL_BANKING;
    }

    /**
     * The content container and the progress bar are shown one at a time; hideLoading reverses
     * both.
     */
    @Override
    public final void showLoading() {
        mDigitalBankContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        mDigitalBankContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final CharSequence getTitle(LanguageService languageService) {
        return languageService.getString(R.string.service__digital_banking__screen_title);
    }

    @Override
    public final void onDataLoaded() {
    }

    @Override
    public final boolean isDeepLink() {
        // No arguments means a normal launch; with arguments, a missing flag also reads as false
        // because Bundle.getBoolean defaults to false.
        if (getArguments() == null) {
            return false;
        }
        return getArguments().getBoolean("is_deep_link_flag");
    }

    /**
     * Chooses the active or inactive description depending on whether the app is installed, both
     * looked up through the injected LanguageService.
     */
    @Override
    public final void setDescription(boolean isAppInstalled) {
        if (isAppInstalled) {
            mDigitalBankingDescription.setText(
                    mLanguageService.getString(R.string.service__digital_banking__description));
        } else {
            mDigitalBankingDescription.setText(mLanguageService.getString(
                    R.string.service__digital_banking__description_inactive));
        }
    }

    @Override
    public final void setAppButtonHidden(boolean isHidden) {
        mAppButton.setVisibility(isHidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Static hook that reaches the inherited mPresenter of the given fragment and calls trigger()
     * on it.
     */
    public static void triggerPresenter(DigitalBankingFragment fragment) {
        fragment.mPresenter.trigger();
    }
}
