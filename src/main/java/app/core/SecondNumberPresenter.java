/*
 * Drives the second-number screen. onCreate starts the service load and wraps the phone input in a
 * form; bindService stores the loaded service and fills the view; selectLimit and the form's
 * validators decide when submitting is allowed. A valid submission calls the interactor's
 * updateService, and onContactsLoaded or showError then completes or fails the form, the latter
 * offering a retry. The fields service, limitValue and normalizedPhone carry state between these
 * steps. getSecondaryPhone and getRoamingCostLimit dereference service, so they need bindService
 * to have run first.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceCharacteristic;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService;

import java.util.ArrayList;
import java.util.List;

/**
* Presenter that coordinates the interaction between the view and actions defined in the interactor
*/
public final class SecondNumberPresenter extends BasePresenter<RoamingLimitContract.RoamingLimitView,
        RoamingLimitContract.ContactPickerContract, RoamingLimitContract.ServiceActionsView>
        implements RoamingLimitContract.SecondNumberPresenterContract {

    protected final int mode = 1;
    // Stored secondary phone number without spaces
    private String normalizedPhone = "";

    /**
     * Null until bindService runs.
     */
    private ValueAddedService service;

    // Selected roaming limit, compared with the stored one to detect changes
    private String limitValue;

    private final LanguageService resources;

    public SecondNumberPresenter(RoamingLimitContract.RoamingLimitView roamingLimitView,
                                 RoamingLimitContract.ContactPickerContract contactPickerContract,
                                 RoamingLimitContract.ServiceActionsView serviceActionsView, LanguageService res) {
        super(roamingLimitView, contactPickerContract, serviceActionsView);
        this.resources = res;
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onCreate() {
        super.onCreate();

        // Loading stays on until bindService turns it off.
        mView.setLoading(true);
        mInteractor.loadService(mView.getServiceId());

        // The phone field gets two combined validators. The first rejects an unchanged submission
        // and the second checks the number's format. It reads limitValue and service, which stay
        // null until bindService runs.
        mForm = ConsentForm.create(false)
                .addField(mView.getPhoneInput()
                        .setValidator(FormFieldBuilder.from(new TextValidator() {
                            @Override
                            public boolean isValid(Object data) {
                                return validate((String) data);
                            }

                            @Override
                            public boolean validate(String data) {
                                // Guarding on service keeps this validator from dereferencing a
                                // null service before bindService; until then the stored limit
                                // counts as null.
                                String storedLimit = service == null ? null : getRoamingCostLimit();
                                // Passes when either the limit or the space-free phone differs
                                // from what is stored. Example: stored limit 50 and phone 600 111
                                // 222 (normalized 600111222). Typing 600 111222 with the limit
                                // unchanged gives false on both sides, so the form is invalid.
                                // Selecting 100 makes it valid. A null entry compares as "".
                                return !java.util.Objects.equals(limitValue, storedLimit) || !(data == null ? "" : data).replace(" ", "").equals(normalizedPhone);
                            }
                        }).combine(FormFieldBuilder.withError(new TextValidator() { // Validator for the phone field.
                            @Override
                            public boolean isValid(Object data) {
                                return validate((String) data);
                            }

                            @Override
                            public boolean validate(String data) {
                                // Accepts a number matching either of two phone formats; otherwise
                                // the field shows the invalid_phone_number string.
                                return FormFieldType.PHONE_NUMBER.validate(data) || FormFieldType.ALTERNATIVE_PHONE_NUMBER.validate(data);
                            }
                        }, resources.getString(R.string.invalid_phone_number)))))
                .setSubmitButton(mView.getSubmitButton());

        // Submits the change once the form reports a valid state
        mForm.getValues()
                .filter(valid -> (Boolean) valid)
                .subscribe(valid -> {
                    mView.getPhoneInput().clearFocus();
                    // The phone is sent as typed, spaces included; only the validator strips
                    // spaces.
                    mInteractor.updateService(mView.getServiceId(), mView.getSelectedLimit(), mView.getPhoneInput().getValue());
                });


        // Picker results reach ActivityResultConsumer, and this subscription is kept in
        // mCompositeDisposable with the presenter's other subscriptions.
        mCompositeDisposable.add(mView.getActivityResultObservable().subscribe(new ActivityResultConsumer(SecondNumberPresenter.this)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        mForm.refresh();
    }

    @Override
    public final ResponseHandler<ValueAddedService> getServiceObservable() {
        ResponseHandlerFactory.getInstance();
        Context viewContext = mView.getViewContext();
        Action2 closeHostAction = new Action2("Action.CloseHost");
        // Builds the service response handler on the io scheduler, passing null as its second
        // argument and an action named Action.CloseHost.
        return ResponseHandlerFactory.create(viewContext, null, Schedulers.io(), closeHostAction);
    }

    @Override
    public final void bindService(ValueAddedService vas) {
        service = vas;
        // Starting limitValue at the stored limit makes the first validator fail until the user
        // changes the limit or the phone.
        limitValue = getRoamingCostLimit();

        // With no secondary phone, normalizedPhone keeps its earlier value, initially "".
        if(getSecondaryPhone() != null)
            normalizedPhone = getSecondaryPhone().replace(" ", "");

        mView.setLoading(false);
        mView.setActive(vas.isActive());

        boolean hasErrors = false;

        if (vas.getServiceCharacteristics() != null && vas.getServiceCharacteristics().size() > 0) {
            for (ServiceCharacteristic serviceCharacteristic : vas.getServiceCharacteristics()) {

                // A characteristic with a null name stops the scan and flags an error, so any
                // secondaryPhoneNum entry after it is not shown.
                if (serviceCharacteristic.getName() == null) {
                    hasErrors = true;
                    break;
                }

                // Matching ignores case; if several entries match, each one overwrites the field
                // and the last wins.
                if (serviceCharacteristic.getName().equalsIgnoreCase("secondaryPhoneNum")) {
                    mView.setPhoneNumber(serviceCharacteristic.getValue());
                }
            }
        }

        if (vas.getLimitValues() != null &&  vas.getLimitValues().size() > 0)
            mView.setLimits(vas.getLimitValues(), getRoamingCostLimit());

        if (hasErrors) {
            mView.showMessage(R.string.service_data_error);
        }

        // Content is shown even when hasErrors triggered the data error message.
        mView.showContent();
    }

    @Override
    public final String getSecondaryPhone() {
        String value = null;
        List<ServiceCharacteristic> serviceCharacteristics = service.getServiceCharacteristics();

        // Returns null for a missing or empty characteristics list; otherwise it scans the whole
        // list and keeps the last case-insensitive match. Null names are skipped here rather than
        // stopping the scan. Example: [roamingCostLimit=50, secondaryPhoneNum=600 111 222] yields
        // "600 111 222".
        if(serviceCharacteristics == null || service.getServiceCharacteristics().size() == 0)
            return null;

        for (ServiceCharacteristic serviceCharacteristic : service.getServiceCharacteristics()) {
            if ("secondaryPhoneNum".equalsIgnoreCase(serviceCharacteristic.getName()))
                value = serviceCharacteristic.getValue();
        }

        return value;
    }

    @Override
    public final String getRoamingCostLimit() {
        String value = null;
        List<ServiceCharacteristic> serviceCharacteristics = service.getServiceCharacteristics();

        // Same scan as getSecondaryPhone, keyed on roamingCostLimit; the example list above yields
        // "50".
        if(serviceCharacteristics == null || service.getServiceCharacteristics().size() == 0)
            return null;

        for (ServiceCharacteristic serviceCharacteristic : service.getServiceCharacteristics()) {
            if ("roamingCostLimit".equalsIgnoreCase(serviceCharacteristic.getName()))
                value = serviceCharacteristic.getValue();
        }

        return value;
    }

    @Override
    public final void onContactsLoaded(List<String> list, VasService service) {
        // The form is marked successful before deciding what to display, whatever the list holds.
        mForm.onSubmitSuccess();

        if (list != null && !list.isEmpty()) {
            mView.showItems(new ArrayList<>(list));
        } else if (service.getState().equalsIgnoreCase("active")) {
            mView.showMessage(R.string.vas_state_active_message);
        } else {
            mView.showMessage(R.string.vas_state_inactive_message);
        }
    }

    @Override
    public final void showError(Throwable throwable, String primary, String secondary, String tertiary) {
        String errorMessage;
        String errorServerMessage = getErrorMessage(throwable);

        // A null or empty server message still yields the change_failed_message text, formatted
        // with an empty string.
        if (errorServerMessage == null || (errorServerMessage.isEmpty())) {
            errorMessage = resources.getString(R.string.change_failed_message, "").toString();
        } else {
            errorMessage = resources.getString(R.string.change_failed_message, getErrorMessage(throwable)).toString();
        }

        mForm.onSubmitError();

        // The retry action replays updateService with exactly the three values this method
        // received.
        mView.showRetryError(errorMessage, resources.getString(R.string.retry), new PendingChangeRunnable(this, primary, secondary, tertiary));
    }

    @Override
    public final void selectLimit(String limit) {
        ViewGroup group = mView.getLimitsContainer();

        // Only AmountOptionView children are touched: the one whose tag equals limit is checked
        // and every other one unchecked. If none matches, all end up unchecked and limitValue is
        // unchanged. The phone input is disabled when the noLimit option is picked. limit must not
        // be null.
        for (int j = 0; j < group.getChildCount(); j++) {
            if(group.getChildAt(j) instanceof AmountOptionView) {
                if(limit.equals(group.getChildAt(j).getTag())) {
                    limitValue = limit;
                    mView.getPhoneInput().setEnabled(!group.getChildAt(j).getTag().equals("noLimit"));
                    ((AmountOptionView) group.getChildAt(j)).setChecked(true);
                } else {
                    ((AmountOptionView) group.getChildAt(j)).setChecked(false);
                }
            }
        }
        // Revalidating is needed because the first phone validator reads limitValue.
        mForm.validate();
    }

    @SuppressLint("CheckResult")
    @Override
    public final void requestContactsPermission() {
        // Only a true emission from the READ_CONTACTS request reaches RouterNavigationConsumer,
        // which opens the picker.
        new ChatNavigator(BaseActivity.fromContext(mView.getViewContext())).requestPermission("android.permission.READ_CONTACTS")
                .filter(TrueBooleanPredicate.INSTANCE)
                .subscribe(new RouterNavigationConsumer(SecondNumberPresenter.this));
    }

    @Override
    public final void onPendingSuccess() {
        Logger.debug("onPendingSuccess()");

        ((BaseActivity) mView.getViewContext()).dismissTopFragment();
        // The top fragment is dismissed before the router opens the settings intent; the view
        // context must be a BaseActivity for that dismiss call.
        mRouter.launchIntent();
    }
}
