package app.core;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A form: its fields (text fields with their rules, see FormButton and FormFieldBuilder, and
 * ConsentFields such as checkboxes and lists), its submit controls (an ErrorDialog such as
 * SubmitButton, or a plain view) and its listeners. The form is valid while every field is valid
 * and the Callback, if set, allows it; the submit controls are enabled while it is valid and not
 * loading. A click on a submit control (or submit()) checks every field, shows the errors and emits
 * the result on the submit streams; a valid submission starts loading until stopLoading() (or
 * onSubmitSuccess/onSubmitError/complete/hideLoading). validityChanges() emits each change of
 * validity. With create(false) errors show on submit only, otherwise also while typing.
 *
 * The builder is the form itself: create()/builder()/getInstance() start one, and the attach
 * methods (addField, withButton, setSubmitButton, build(x), bind, …) add the part they are given
 * as what it is: a field, a submit control, or a view group whose fields and controls it holds.
 */
public class ConsentForm implements ValidationHandler {

    public interface Listener {
        default void onLoadingChanged(boolean loading) {
        }

        default void onValidityChanged(boolean valid) {
        }

        default void setEnabled(boolean enabled) {
        }
    }

    /** A listener that shows its owner's loading state: disabled means loading is shown. */
    public interface ToggleListener extends Listener {
        void onToggle(boolean visible);

        @Override
        default void setEnabled(boolean enabled) {
            onToggle(!enabled);
        }

        @Override
        default void onLoadingChanged(boolean loading) {
            setEnabled(!loading);
        }
    }

    public interface AmountListener {
        void onEnabledChanged(boolean enabled);
    }

    public interface FormStateListener {
        void onValidity(boolean validity);
    }

    public interface LoadingListener {
        void setLoading(boolean loading);
    }

    /** Asked on every check: the form is valid only while it allows activation. */
    public interface Callback {
        boolean isActivationEnabled();
    }

    private final boolean liveErrors;
    private final Set<Object> fields = new LinkedHashSet<>();
    private final Map<Object, Boolean> reportedValidity = new HashMap<>();
    private final List<Object> submitControls = new ArrayList<>();
    private final PublishSubject<Boolean> submits = PublishSubject.create();
    private final PublishSubject<Boolean> validity = PublishSubject.create();
    private Listener listener;
    private Listener validityListener;
    private LoadingListener loadingListener;
    private FormStateListener stateListener;
    private Callback callback;
    private Boolean valid;
    private boolean loading;

    public ConsentForm(boolean liveErrors) {
        this.liveErrors = liveErrors;
    }

    public static ConsentForm create() {
        return new ConsentForm(true);
    }

    public static ConsentForm create(boolean liveErrors) {
        return new ConsentForm(liveErrors);
    }

    public static ConsentForm builder() {
        return create();
    }

    public static ConsentForm getInstance() {
        return create();
    }

    // ---- parts

    /** Adds a field, a submit control, or the fields and controls inside a view group. */
    public ConsentForm attach(Object part) {
        if (part instanceof ErrorDialog) {
            addSubmitControl(part);
        } else if (part instanceof FormButton) {
            addTextField((FormButton) part);
        } else if (part instanceof ConsentField) {
            ConsentField<?> field = (ConsentField<?>) part;
            if (fields.add(field)) {
                field.setValidatableHandler(this);
            }
        } else if (part instanceof ViewGroup) {
            attachInside((ViewGroup) part);
        } else if (part instanceof View) {
            addSubmitControl(part);
        }
        if (part != null) {
            refresh();
        }
        return this;
    }

    /** Takes the fields and submit controls of a view group, not its other views. */
    private void attachInside(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ErrorDialog || child instanceof FormButton || child instanceof ConsentField) {
                attach(child);
            } else if (child instanceof ViewGroup) {
                attachInside((ViewGroup) child);
            }
        }
    }

    private void addTextField(FormButton field) {
        if (!fields.add(field)) {
            return;
        }
        FormFieldBuilder rules = field.getFormFieldBuilder();
        if (rules != null) {
            field.setFormFieldBuilder(rules);
        }
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                field.setError(liveErrors ? field.getValidationError() : null);
                refresh();
            }
        });
    }

    private void addSubmitControl(Object control) {
        if (submitControls.contains(control)) {
            return;
        }
        submitControls.add(control);
        View.OnClickListener click = v -> submit();
        if (control instanceof ErrorDialog) {
            ((ErrorDialog) control).setOnClickListener(click);
        } else {
            ((View) control).setOnClickListener(click);
        }
    }

    public ConsentForm addField(Object field) {
        return attach(field);
    }

    public ConsentForm withField(Object field) {
        return attach(field);
    }

    public ConsentForm add(Object field) {
        return attach(field);
    }

    public ConsentForm withInfo(Object field) {
        return field instanceof FormButton || field instanceof ConsentField ? attach(field) : this;
    }

    public ConsentForm withButton(Object part) {
        return attach(part);
    }

    public ConsentForm withSubmitButton(Object button) {
        return attach(button);
    }

    public ConsentForm setSubmitButton(Object button) {
        return attach(button);
    }

    public ConsentForm attachSubmit(Object button) {
        return attach(button);
    }

    public ConsentForm bindButton(Object button) {
        return attach(button);
    }

    public ConsentForm setErrorDialog(Object control) {
        return attach(control);
    }

    public ConsentForm withErrorDialog(Object control) {
        return attach(control);
    }

    public ConsentForm setErrorListener(Object control) {
        return attach(control);
    }

    public ConsentForm withTermsView(Object view) {
        return attach(view);
    }

    public ConsentForm attachView(Object view) {
        return attach(view);
    }

    public ConsentForm bind(Object part) {
        return attach(part);
    }

    public ConsentForm build(Object part) {
        return attach(part);
    }

    public ConsentForm createForm(Object part) {
        return attach(part);
    }

    public ConsentForm build() {
        refresh();
        return this;
    }

    public ConsentForm init() {
        return this;
    }

    // ---- listeners

    public void setListener(Listener listener) {
        this.listener = listener;
        refresh();
    }

    public void setValidityListener(Listener listener) {
        this.validityListener = listener;
        refresh();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setStateListener(FormStateListener listener) {
        this.stateListener = listener;
        refresh();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        refresh();
    }

    // ---- state

    /** Checks the fields without showing errors, and tells the listeners and controls. */
    public void refresh() {
        boolean now = check(false);
        boolean changed = valid == null || valid != now;
        valid = now;
        for (Object control : submitControls) {
            enable(control, now && !loading);
        }
        if (listener != null) {
            listener.onValidityChanged(now);
        }
        if (validityListener != null) {
            validityListener.onValidityChanged(now);
        }
        if (stateListener != null) {
            stateListener.onValidity(now);
        }
        if (changed) {
            validity.onNext(now);
        }
    }

    public void revalidate() {
        refresh();
    }

    public void load() {
        refresh();
    }

    public void start() {
        refresh();
    }

    public void resume() {
        refresh();
    }

    public void updateState(Object field, boolean showErrors) {
        if (showErrors) {
            showErrors();
        } else {
            refresh();
        }
    }

    public boolean isValid() {
        return check(false);
    }

    /** Checks every field and shows its error (or clears it); true when the form is valid. */
    public boolean validate() {
        boolean result = check(true);
        refresh();
        return result;
    }

    public void showErrors() {
        validate();
    }

    public void clearErrors() {
        for (Object field : fields) {
            if (field instanceof FormButton) {
                ((FormButton) field).setError(null);
            } else {
                ((ConsentField<?>) field).clearError();
            }
        }
    }

    /** Counts the form as invalid (its controls disabled) until a field changes. */
    public void markInvalid() {
        valid = false;
        for (Object control : submitControls) {
            enable(control, false);
        }
        validity.onNext(false);
    }

    private boolean check(boolean showErrors) {
        boolean result = callback == null || callback.isActivationEnabled();
        for (Object field : fields) {
            if (field instanceof FormButton) {
                FormButton text = (FormButton) field;
                CharSequence error = text.getValidationError();
                if (showErrors) {
                    text.setError(error);
                }
                result &= error == null;
            } else {
                ConsentField<?> consent = (ConsentField<?>) field;
                Boolean reported = reportedValidity.get(consent);
                result &= reported != null ? reported : consent.isValid(true);
            }
        }
        return result;
    }

    @Override
    public void onValueChanged(Object field) {
        reportedValidity.remove(field);
        refresh();
    }

    @Override
    public void onValidationChanged(Object field, boolean fieldValid) {
        reportedValidity.put(field, fieldValid);
        refresh();
    }

    // ---- submission

    /** Checks the form, shows its errors and emits the result; a valid form starts loading. */
    public void submit() {
        if (loading) {
            return;
        }
        boolean result = validate();
        if (result) {
            setLoading(true);
        }
        submits.onNext(result);
    }

    public void showLoading() {
        setLoading(true);
    }

    public void hideLoading() {
        setLoading(false);
    }

    public void stopLoading() {
        setLoading(false);
    }

    public void onSubmitSuccess() {
        setLoading(false);
    }

    public void onSubmitError() {
        setLoading(false);
    }

    public void complete() {
        setLoading(false);
    }

    /** After a save: errors cleared, loading stopped. */
    public void clearChanges() {
        clearErrors();
        setLoading(false);
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        for (Object field : fields) {
            setFieldEnabled(field, !loading);
        }
        for (Object control : submitControls) {
            if (control instanceof ErrorDialog) {
                ((ErrorDialog) control).setProgress(loading ? 50 : 0);
            }
            enable(control, !loading && Boolean.TRUE.equals(valid));
        }
        if (listener != null) {
            listener.onLoadingChanged(loading);
        }
        if (loadingListener != null) {
            loadingListener.setLoading(loading);
        }
    }

    private static void enable(Object control, boolean enabled) {
        if (control instanceof ErrorDialog) {
            ((ErrorDialog) control).onEnabledChanged(enabled);
        } else {
            ((View) control).setEnabled(enabled);
        }
    }

    private static void setFieldEnabled(Object field, boolean enabled) {
        if (field instanceof FormButton) {
            ((FormButton) field).setEnabled(enabled);
        } else {
            ((ConsentField<?>) field).setEnabled(enabled);
        }
    }

    // ---- fields

    public void enableForm() {
        for (Object field : fields) {
            setFieldEnabled(field, true);
        }
    }

    public void enableInput() {
        enableForm();
    }

    /** Empties every field and clears its error. */
    public void clear() {
        for (Object field : fields) {
            if (field instanceof FormButton) {
                ((FormButton) field).setText("");
                ((FormButton) field).setError(null);
            } else {
                ((ConsentField<?>) field).clear();
                ((ConsentField<?>) field).clearError();
            }
        }
        reportedValidity.clear();
        refresh();
    }

    public void clearInput() {
        clear();
    }

    public void resetFields() {
        clear();
    }

    /** Empty fields, no errors, not loading. */
    public void reset() {
        setLoading(false);
        clear();
    }

    public void focusInput() {
        View first = firstFieldView();
        if (first != null) {
            first.requestFocus();
        }
    }

    public void focus() {
        focusInput();
    }

    public void requestFocus() {
        focusInput();
    }

    public void clearFocus() {
        for (Object field : fields) {
            if (field instanceof View) {
                ((View) field).clearFocus();
            }
        }
    }

    public void dismissKeyboard() {
        View first = firstFieldView();
        if (first != null) {
            InputMethodManager keyboard = (InputMethodManager) first.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) {
                keyboard.hideSoftInputFromWindow(first.getWindowToken(), 0);
            }
        }
    }

    private View firstFieldView() {
        for (Object field : fields) {
            if (field instanceof View) {
                return (View) field;
            }
        }
        return null;
    }

    // ---- streams

    /** Each change of the form's validity. */
    public Observable<Boolean> validityChanges() {
        return validity;
    }

    /** The result of each submission: true when the form was valid. */
    public Observable<Boolean> observeSubmit() {
        return submits;
    }

    public Observable<Boolean> onSubmit() {
        return submits;
    }

    public Observable<Boolean> submitResults() {
        return submits;
    }

    public Observable<Boolean> submitEvents() {
        return submits;
    }

    public Observable<Boolean> submitObservable() {
        return submits;
    }

    public Observable<Boolean> clicks() {
        return submits;
    }

    public Observable<Boolean> validationResults() {
        return submits;
    }

    public Observable<Boolean> validationStream() {
        return submits;
    }

    public Observable<Boolean> getValues() {
        return submits;
    }

    public Observable<Boolean> getValidity() {
        return submits;
    }

    public Observable<Boolean> observe() {
        return submits;
    }

    public Observable<Boolean> observeValue() {
        return submits;
    }

    public Observable<Boolean> observeValid() {
        return submits;
    }

    public Observable<Boolean> observeValidity() {
        return submits;
    }
}
