/*
 * Bottom-sheet screen where the user enters a phone number and picks a roaming limit from a list
 * of amount options, driven by a RoamingLimitContract presenter through the view methods.
 * initPresenter injects dependencies and builds the presenter, and onViewCreated sets the texts
 * and wires the phone field. The presenter then calls showLimitOptions, setLoading and the finish
 * methods. Option taps and the keyboard done action go back to the presenter through the static
 * onAmountOptionClick and onPhoneNumberAction helpers. Alerts go through mAlertManager, which has
 * this screen's alert container registered only between onResume and onPause, and results reach
 * the target fragment through onActivityResult.
 */
package com.meldalio.oneapp.service.components.manageservice.components.roaminglimit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.utils.alert.AlertContainerView;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppRadioButton;
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import app.core.AlertManager;
import app.core.AlertView;
import app.core.AlertViewImpl;
import app.core.AmountOptionClickListener;
import app.core.AmountOptionView;
import app.core.BottomSheetFragment;
import app.core.ErrorDialog;
import app.core.FormButton;
import app.core.PhoneNumberTool;
import app.core.ServiceScreenResourceIds;
import app.core.RoamingLimitContract;
import app.core.ScreenVisitor;
import app.core.ServiceBuilder;
import app.core.ServiceLocator;
import app.core.StringUtils;
import app.core.SubmitActionListener;

public class RoamingLimitFragment extends BottomSheetFragment<RoamingLimitContract.Presenter> implements RoamingLimitContract.RoamingLimitView {
    @BindView(ServiceScreenResourceIds.ViewId.containerView)
    View mContainerView;
    @BindView(ServiceScreenResourceIds.ViewId.phoneNumber)
    AppEditText mPhoneNumber;
    @BindView(ServiceScreenResourceIds.ViewId.submitButton)
    SubmitButton mSubmitBtn;
    @BindView(ServiceScreenResourceIds.ViewId.heading)
    TextView mHeading;
    @BindView(ServiceScreenResourceIds.ViewId.description)
    TextView mDescription;
    @Inject
    public AlertManager mAlertManager;
    @BindView(ServiceScreenResourceIds.ViewId.amountContainer)
    LinearLayout mAmountContainer;
    @BindView(ServiceScreenResourceIds.ViewId.progressBar)
    AppProgressBar mProgressBar;
    protected AlertView alertContainerHelper;
    @Inject
    public PhoneNumberTool mPhoneNumberTool;
    @Inject
    public ServiceBuilder mBuilder;
    @BindView(ServiceScreenResourceIds.ViewId.toolbar)
    protected AppFullBottomSheetToolbar mToolbar;
    @BindView(ServiceScreenResourceIds.ViewId.alertContainerView)
    AlertContainerView mAlertContainerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without attaching it to viewGroup, because the fragment framework
        // attaches the returned view itself.
        return inflater.inflate(ServiceScreenResourceIds.AnalyticsScreen.roamingLimit, viewGroup, false);
    }

    @Override
    public void initPresenter() {
        ((ScreenVisitor) ServiceLocator.getComponent()).visitScreen(this);
        // mBuilder is an @Inject field filled by the visitScreen call just above, so that call
        // must come first or this line would dereference null.
        this.mBuilder.build(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // An empty heading hides the view rather than leaving a blank line. The
        // description below follows the same rule.
        CharSequence text = this.mLanguageService.getText(ServiceScreenResourceIds.StringIds.heading, new Object[0]);
        if (StringUtils.isEmpty(text)) {
            this.mHeading.setVisibility(View.GONE);
        } else {
            this.mHeading.setVisibility(View.VISIBLE);
            this.mHeading.setText(text);
        }
        text = this.mLanguageService.getText(ServiceScreenResourceIds.StringIds.description, new Object[0]);
        if (StringUtils.isEmpty(text)) {
            this.mDescription.setVisibility(View.GONE);
        } else {
            this.mDescription.setVisibility(View.VISIBLE);
            this.mDescription.setText(text);
        }
        // The watcher from mPhoneNumberTool sees every change to the field, including text set
        // later through setPhoneNumber.
        this.mPhoneNumber.addTextChangedListener(this.mPhoneNumberTool.createTextWatcher());
        // The keyboard done action goes to SubmitActionListener, which reaches mPresenter.submit()
        // through onPhoneNumberAction.
        this.mPhoneNumber.setActionButton(ServiceScreenResourceIds.ButtonId.done, new SubmitActionListener(this));
    }

    @Override
    public final FormButton getPhoneNumberView() {
        return this.mPhoneNumber;
    }

    @Override
    public final ErrorDialog getSubmitButton() {
        return this.mSubmitBtn;
    }

    @Override
    public final void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber.setText(phoneNumber);
    }

    @Override
    public final void setPhoneNumberEnabled(boolean enabled) {
        this.mPhoneNumber.setEnabled(enabled);
    }

    @Override
    public final void disableSubmitButton() {
        this.mSubmitBtn.setEnabled(false);
    }

    @Override
    public final String getVasId() {
        // The id is read from the fragment arguments under the key roaming_limit_vas_id, and
        // getString gives null when that key is absent.
        return getArguments().getString("roaming_limit_vas_id");
    }

    @Override
    public final void showLimitOptions(List<String> list, String selectedLimit) {
        // Options are appended in list order after any children mAmountContainer already holds.
        for (String option : list) {
            // Only the option equal to selectedLimit starts checked, and a null selectedLimit
            // leaves every option unchecked.
            boolean equals = option.equals(selectedLimit);
            // The raw value noLimit is shown with the localized noLimit text, while any other
            // value is its own label; for example, option "50" is labelled "50". The raw option is
            // still what is passed as the view's value.
            String label = option.equals("noLimit") ? this.mLanguageService.getText(ServiceScreenResourceIds.StringIds.noLimit, new Object[0]).toString() : option;
            AmountOptionView amountOptionView = new AmountOptionView(getViewContext(), option, label, equals);
            // A click goes to onAmountOptionClick, which hands the view's tag to the presenter's
            // selectLimit.
            amountOptionView.setOnClickListener(new AmountOptionClickListener(this, amountOptionView));
            this.mAmountContainer.addView(amountOptionView);
        }
    }

    @Override
    public final void showAlert(String title, CharSequence message, Runnable runnable) {
        // If mAlertManager was not injected, the alert is dropped and the runnable is never passed
        // on.
        if (this.mAlertManager != null) {
            this.mAlertManager.show(title, message, runnable);
        }
    }

    @Override
    public final LinearLayout getAmountContainer() {
        return this.mAmountContainer;
    }

    @Override
    public final String getSelectedLimit() {
        // Only AmountOptionView children are checked. The first whose radio button
        // is checked wins, and its tag must be a String. If none qualifies, the result is
        // null.
        for (int i = 0; i < this.mAmountContainer.getChildCount(); i++) {
            if (this.mAmountContainer.getChildAt(i) instanceof AmountOptionView) {
                AmountOptionView amountOptionView = (AmountOptionView) this.mAmountContainer.getChildAt(i);
                if (((AppRadioButton) amountOptionView.findViewById(app.core.R.id.radio_button)).isChecked()) {
                    return (String) amountOptionView.getTag();
                }
            }
        }
        return null;
    }

    @Override
    public final void setLoading(boolean loading) {
        // setLoading(true) leaves i at 8, which is View.GONE, so the container hides.
        // setLoading(false) sets i to 0, which is View.VISIBLE.
        int i = 8;
        // The progress bar and content are mutually exclusive. Loading shows the bar
        // and hides the container; otherwise the reverse.
        this.mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        View view = this.mContainerView;
        if (!loading) {
            i = 0;
        }
        view.setVisibility(i);
    }

    @Override
    public final void finishWithMessage(int messageId) {
        // This runs the same navigation listener used by the toolbar, passing null as the view,
        // before any result is delivered.
        this.navigationListener.onClick(null);
        if (getTargetFragment() != null) {
            // The result uses request code 11 and -1, which is Activity.RESULT_OK, with the
            // localized text under the message extra. If there is no target fragment, nothing is
            // delivered.
            getTargetFragment().onActivityResult(11, -1, new Intent().putExtra("message", this.mLanguageService.getText(messageId, new Object[0])));
        }
    }

    @Override
    public final void finishWithMessages(ArrayList<String> messages) {
        this.navigationListener.onClick(null);
        Intent intent = new Intent();
        // An empty list adds no messageList extra, so the target still gets RESULT_OK but with an
        // Intent that carries no extras.
        if (!messages.isEmpty()) {
            intent.putStringArrayListExtra("messageList", messages);
        }
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(11, -1, intent);
        }
    }

    @Override
    public final void setNavigationClickListener(View.OnClickListener onClickListener) {
        this.mToolbar.setNavigationOnClickListener(this.navigationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new AlertViewImpl wraps the alert container on each resume, and onPause unregisters
        // that same instance.
        this.alertContainerHelper = new AlertViewImpl(this.mAlertContainerView);
        if (this.mAlertManager != null) {
            this.mAlertManager.registerDisplay(this.alertContainerHelper);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mAlertManager != null) {
            // The field is unregistered before it is cleared, so the manager receives the instance
            // registered in onResume. Clearing it afterwards leaves nothing registered while
            // paused.
            this.mAlertManager.unregisterDisplay(this.alertContainerHelper);
        }
        this.alertContainerHelper = null;
    }

    // Called by SubmitActionListener when the phone number action button is pressed
    public static void onPhoneNumberAction(RoamingLimitFragment fragment) {
        fragment.mPresenter.submit();
    }

    // Called by AmountOptionClickListener when an amount option is clicked
    public static void onAmountOptionClick(RoamingLimitFragment fragment, AmountOptionView amountOptionView) {
        // The clicked view's tag is cast to String and passed as the chosen limit, the same cast
        // getSelectedLimit relies on.
        fragment.mPresenter.selectLimit((String) amountOptionView.getTag());
    }
}
