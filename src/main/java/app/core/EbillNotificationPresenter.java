/*
 * Drives the e-bill notification form. onCreate creates a ConsentForm and maps each option through
 * the item factory into an ordered type-to-item map for the view. It then registers every checkbox
 * as a form field, installs FormListener on the form and sets the starting enabled state. Ticking
 * SMS or EMAIL binds a field with a matching validator, and unticking drops it. mForm exists only
 * after onCreate, so the other methods need onCreate to have run first.
 */
package app.core;

import android.text.TextUtils;

import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationSelection;
import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;

import app.core.ActivateEbillView.OnEbillEnabledStateChangeListener;
import app.core.EbillNotificationContract.ItemFactory;
import app.core.EbillNotificationContract.NotificationPresenter;
import app.core.EbillNotificationContract.NotificationView;

import java.util.List;
import java.util.Map;
import io.reactivex.Observable;

public final class EbillNotificationPresenter extends BasePresenter<NotificationView, ItemFactory, BaseInteractor> implements NotificationPresenter {

    protected IBillingSettings settings;

    protected LanguageService languageService;

    protected IServicePreferences preferences;

    protected AnalyticsTracker analyticsTracker;

    /**
     * Created in onCreate and null before that; every handler below dereferences it.
     */
    ConsentForm mForm;

    // Counts the options mapped so far, so the last item can be flagged.
    int optionIndex = 0;

    public EbillNotificationPresenter(NotificationView view,
                                      ItemFactory router,
                                      LanguageService languageService,
                                      AnalyticsTracker analyticsTracker,
                                      IServicePreferences preferences,
                                      IBillingSettings settings) {
        super(view, router);
        this.languageService = languageService;
        this.analyticsTracker = analyticsTracker;
        this.preferences = preferences;
        this.settings = settings;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mForm = ConsentForm.create();

        EbillNotificationSelection selection = mView.getSelection();

        final int sourceSize = selection.getEbillNotificationOptions().size();
        // OptionItemMapper increments this counter per option and compares it with sourceSize, so
        // it must restart at zero on every build. For example, with 3 options the counter reaches
        // 1, 2, 3, and only the third item is flagged last.
        this.optionIndex = 0;
        // LinkedHashMapSupplier keeps the options in source order. blockingGet returns at once
        // because no scheduler is involved. Two options of the same type would leave only the
        // later item in the map.
        Map items = (Map) Observable.fromIterable(selection.getEbillNotificationOptions())
                .map(new OptionItemMapper(this, sourceSize, selection))
                .toMap(PairFirstSelector.INSTANCE, PairSecondSelector.INSTANCE, LinkedHashMapSupplier.INSTANCE)
                .blockingGet();
        mView.setItems(items);


        EbillNotificationSelection selection2 = mView.getSelection();

        // Each checkbox becomes a ConsentFieldAdapter field of mForm, so form validity depends on
        // whether any box is ticked.
        Observable.fromIterable(mView.getFields()).subscribe(new SelectionConsumer(this));

        mForm.setSubmitButton(new FormListener(this, selection2));

        OnEbillEnabledStateChangeListener spinnerHandler = mView.getFormEnabler();

        // Under AND logic the form enabler starts on only if a checkbox is already ticked; under
        // any other logic it starts on.
        boolean isEnabled = selection2.getLogic() != EbillNotificationSelection.Logic.AND || hasSelectedItem();

        spinnerHandler.onEnabledStateChanged(isEnabled);
    }

    /**
     * Returns true at the first field whose value is true, and false when there are no fields at
     * all.
     */
    protected final boolean hasSelectedItem() {
        for (CheckboxController field : mView.getFields()) {
            if (field.getValue()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void onOptionSelected(EbillNotificationOption.Type type, FormButton formButton) {
        // A null button is ignored without error; the null-type check runs only for a non-null
        // button.
        if (formButton != null) {
            final FormFieldBuilder fieldBuilder;
            final ConsentForm form = this.mForm;

            if (type == null) {
                throw new IllegalArgumentException("type parameter cannot be null!");
            }

            // Only SMS and EMAIL get an input field; any other type throws, so this must not be
            // called for push or do-not-notify options.
            switch (type) {
                case SMS:
                    fieldBuilder = FormFieldBuilder.create(FormFieldType.DEFAULT, languageService.getText(R.string.ebill_notification_sms_label, new Object[0]))
                        .add(new SmsValidator(this), languageService.getText(R.string.ebill_notification_sms_invalid, new Object[0]));
                    break;
                case EMAIL:
                    fieldBuilder = FormFieldBuilder.create(FormFieldType.DEFAULT, languageService.getText(R.string.ebill_notification_email_label, new Object[0]))
                        .add(new EmailValidator(this), languageService.getText(R.string.ebill_notification_email_invalid, new Object[0]));
                    break;
                default:
                    throw new IllegalArgumentException("This type is not supported: " + type);
            }

            form.addField(formButton.bind(fieldBuilder));
            // Recomputes the form state now that the new field and its validator are part of the
            // form.
            mForm.updateState(null, false);
        }
    }

    @Override
    public final void onOptionDeselected(FormButton formButton) {
        if (formButton != null) {
            // The unticked option's input goes out of the checks (its rules dropped); ticking it
            // again binds them anew.
            formButton.setFormFieldBuilder(null);
            mForm.validate();
        }
    }

    @Override
    public final void handleError(Throwable err) {
        ErrorLogger.log(err);
        // Stops the form's loading state after the error is logged, so the form does not stay busy
        // after a failure.
        mForm.stopLoading();
    }

    @Override
    public final List<Pair<EbillNotificationOption.Type, CharSequence>> getSelectedInputs() {
        // Returns null, not an empty list, when validation fails, so callers must check for null.
        if (!mForm.validate()) {
            return null;
        }

        // Pairs follow the map's insertion order. Unticked items are filtered out, and an empty
        // input gives a null text.
        return (List) Observable.fromIterable(mView.getItems().entrySet())
            .filter(SelectedItemPredicate.INSTANCE)
            .map(EntryToPairMapper.INSTANCE)
            .toList()
            .blockingGet();
    }

    /**
     * True under AND logic while nothing is ticked; FormListener uses it to keep the enabler off.
     */
    protected final boolean needsSelection(EbillNotificationSelection selection) {
        return selection.getLogic() == EbillNotificationSelection.Logic.AND && !hasSelectedItem();
    }

    @Override
    public final String getErrorMessage(Throwable err) {
        // Only a RetrofitException with a non-null error yields text: its message, or an empty
        // string when that message is empty. Any other error gives null.
        if (err instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) err;

            if (retrofitException.error != null) {

                return !TextUtils.isEmpty(retrofitException.error.getMessage()) ?
                    retrofitException.error.getMessage() : "";
            }
        }

        return null;

    }

}
