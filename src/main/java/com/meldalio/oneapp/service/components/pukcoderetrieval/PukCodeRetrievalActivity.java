/*
 * Shows the phone number, SIM id and SIM label of a product and lets the user reveal its PUK or
 * PUK2 code. The product and the code type come from the intent extras product and puk. A puk
 * value of 2 picks the PUK2 texts; any other value, including a missing extra that defaults to 1,
 * picks the PUK texts. The presenter drives the screen through the setters and dialog methods,
 * while the submit button and the snackbar's retry action both call onPukCodeAction. A success
 * dialog is built once in onCreate and reused to show loading and then the result.
 */
package com.meldalio.oneapp.service.components.pukcoderetrieval;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.popup.AppDialog;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import app.core.R;

import javax.inject.Inject;

import app.core.ActivityComponent;
import app.core.AnalyticsParams;
import app.core.AnalyticsTracker;
import app.core.AppComponent;
import app.core.ServiceLocator;
import androidx.core.content.ContextCompat;
import com.google.android.material.snackbar.Snackbar;
import app.core.PhoneNumberTool;
import app.core.PukCodeRetrievalContract;
import app.core.PukCodeRetrievalPresenter;
import app.core.PukCodeRetrievalRepository;
import app.core.PukCodeRetrievalRouter;

public class PukCodeRetrievalActivity extends BaseActivity<PukCodeRetrievalContract.Presenter>
        implements PukCodeRetrievalContract.View {

    @BindView(2131298438)
    TextView mPhoneNumberText;
    @BindView(2131298454)
    TextView mSimIdText;
    @BindView(app.core.R.id.text_title)
    TextView mTitle;
    @BindView(2131296599)
    SubmitButton mSubmitButton;
    @BindView(2131298203)
    TextView mSimLabel;
    /**
     * Injected in initPresenter; used to format phone numbers before they are displayed.
     */
    @Inject
    public PhoneNumberTool mPhoneNumberTool;
    /**
     * Supplies the service api and analytics used to build the presenter and its collaborators.
     */
    @Inject
    public ActivityComponent mBuilder;

    /**
     * Created in onCreate, so the show methods rely on onCreate having run; hideDialog checks for
     * null instead.
     */
    private AppDialog successDialog;

    @Override
    public void setView() {
        setContentView(2131493049);
    }

    @Override
    public void initPresenter() {
        ((AppComponent) ServiceLocator.getComponent()).inject(this);
        // The router and repository read mBuilder, so the injection on the line above must come
        // first.
        setPresenter(new PukCodeRetrievalPresenter(this,
                new PukCodeRetrievalRouter(getViewContext(), mBuilder),
                new PukCodeRetrievalRepository(mBuilder.serviceApi),
                mBuilder.analytics));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        //noinspection ResourceType
        mTitle.setText(mLanguageService.getText(
                getIntent().getIntExtra("puk", 1) == 2
                        ? R.string.service__manage_service__puk2_code__title
                        : R.string.service__manage_service__puk_code__title));
        //noinspection ResourceType
        mSubmitButton.setText(mLanguageService.getText(getIntent().getIntExtra("puk", 1) == 2
                ? R.string.service__manage_service__puk2_code__submit_button_label
                : R.string.service__manage_service__puk_code__submit_button_label));
        // The header text depends on the code type, but the positive button label is the same for
        // both types.
        successDialog = new AppDialog(getViewContext())
                .setHeaderText(mLanguageService.getText(
                        getIntent().getIntExtra("puk", 1) == 2
                                ? R.string.service__manage_service__puk2_code__success_dialog_title
                                : R.string.service__manage_service__puk_code__success_dialog_title))
                .setButtonText(1, mLanguageService.getText(
                        R.string.service__manage_service__puk_code__success_dialog_positive_button_label));
        // Tapping submit both asks the presenter for the code and records a show_puk_code
        // analytics event.
        mSubmitButton.setOnClickListener(this::trackPukCodeShown);
    }

    @Override
    public final DetailedProduct getProduct() {
        // Returns null if no product extra was passed; a value of another class would make the
        // cast throw.
        return (DetailedProduct) getIntent().getSerializableExtra("product");
    }

    @Override
    public final int getPukType() {
        // Defaults to 1, so a missing extra is treated as the PUK1 type.
        return getIntent().getIntExtra("puk", 1);
    }

    @Override
    public final void setPhoneNumber(CharSequence phoneNumber) {
        // A null number is ignored and the view keeps whatever text it had before.
        if (phoneNumber != null) {
            mPhoneNumberText.setText(mPhoneNumberTool.format(phoneNumber.toString(), null, null));
        }
    }

    @Override
    public final void setSubmitVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button also gives up its space in the layout.
        mSubmitButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setSimId(CharSequence simId) {
        mSimIdText.setText(simId);
    }

    @Override
    public final void setSimLabel(CharSequence simLabel) {
        mSimLabel.setText(simLabel);
    }

    @Override
    public final void showSuccessDialog() {
        // Showing with loading on marks a request in progress; showSuccess later turns loading off
        // and fills in the message.
        successDialog.show();
        successDialog.setLoading(true);
    }

    @Override
    public final void hideDialog() {
        // Guarded so it does nothing before onCreate has built the dialog or when the dialog is
        // not on screen.
        if (successDialog != null && successDialog.isShowing()) {
            successDialog.setLoading(false);
            successDialog.dismiss();
        }
    }

    @Override
    public final void showFailureSnackbar() {
        // Anchored to the content root so it appears over the whole screen; the text is set to
        // white and the action tinted with the app's magenta color.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                mLanguageService.getText(R.string.service__manage_service__puk2_code__failure_snackbar_message),
                -2);
        ((TextView) snackbar.getView().findViewById(app.core.R.id.snackbar_text)).setTextColor(Color.WHITE);
        // Retry goes through onRetryClicked, which repeats the same presenter call as the submit
        // button.
        snackbar.setAction(mLanguageService.getText(R.string.service__manage_service__puk2_code__failure_snackbar_retry),
                this::onRetryClicked);
        snackbar.setActionTextColor(ContextCompat.getColor(getViewContext(), app.core.R.color.magenta));
        snackbar.show();
    }

    @Override
    public final void showSuccess(CharSequence phoneNumber, CharSequence simLabel) {
        mSubmitButton.setProgress(0);
        // Clearing loading ends the state that showSuccessDialog started before the result text is
        // filled in.
        successDialog.setLoading(false);
        // The message takes the formatted number and the SIM label as arguments; a null number is
        // passed as an empty string instead of being formatted.
        successDialog.setContentText(mLanguageService.getText(
                getIntent().getIntExtra("puk", 1) == 2
                        ? R.string.service__manage_service__puk2_code__success_dialog_message
                        : R.string.service__manage_service__puk_code__success_dialog_message,
                phoneNumber == null ? "" : mPhoneNumberTool.format(phoneNumber.toString(), null, null),
                simLabel
        )).show();
    }

    /**
     * The label tests for exactly 1: puk 1 or a missing extra gives PUK1, and puk 2 gives PUK2.
     */
    public void trackPukCodeShown(View view) {
        mPresenter.onPukCodeAction();
        // The tracker is fetched from mLazyLoadAnalyticsUtil on each tap rather than held in a
        // field.
        AnalyticsTracker analytics = mLazyLoadAnalyticsUtil.get();
        AnalyticsParams params = AnalyticsParams.create();
        params.params.put("label",
                (getIntent().getIntExtra("puk", 1) == 1) ? "PUK1" : "PUK2");
        analytics.track("show_puk_code", params);
    }

    /**
     * Bound as the snackbar action; it repeats the presenter request without the analytics event
     * the submit button sends.
     */
    public void onRetryClicked(View view) {
        mPresenter.onPukCodeAction();
    }

    @Override
    public void onDestroy() {
        // As in onCreate, each lifecycle callback reports to the Callback hook before handing on
        // to the superclass.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
