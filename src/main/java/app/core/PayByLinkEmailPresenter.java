/*
 * Checks the pay-by-link e-mail field as its text changes. The presenter registers itself with the
 * view at construction and, through watch, as the field's text watcher. Each edit matches the
 * trimmed text against Android's e-mail pattern, sets or clears the field's error and tells the
 * continue listener whether continuing is allowed. getResult rereads the field in the same way,
 * and reset empties the field and turns continue off.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

/**
 * Checks the e-mail address of a pay-by-link payment as it is typed: continue is enabled only for
 * a valid address, and a wrong one shows the field's error.
 */
public final class PayByLinkEmailPresenter extends BasePresenter<PayByLinkEmailContract.View, MvpRouter, BaseInteractor>
        implements PayByLinkEmailContract.Presenter, TextWatcher {

    private final LanguageService languageService;

    public PayByLinkEmailPresenter(PayByLinkEmailContract.View view, LanguageService languageService) {
        super(view);
        this.languageService = languageService;
        view.setPresenter(this);
    }

    /** The e-mail field reports each change here. */
    public void watch(com.meldalio.oneapp.core.widgets.AppEditText field) {
        field.addTextChangedListener(this);
    }

    static boolean isValid(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }

    @Override
    public String getResult() {
        CharSequence email = mView.getEmailField().getText();
        return isValid(email) ? email.toString().trim() : null;
    }

    @Override
    public void reset() {
        mView.setEmail("");
        mView.getEmailField().setError(null);
        notifyContinue(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        boolean valid = isValid(text);
        // An empty field shows no error, only a disabled continue.
        mView.getEmailField().setError(valid || text.length() == 0 ? null
                : languageService.getString(R.string.payment__pay_by_link__invalid_email));
        notifyContinue(valid);
    }

    private void notifyContinue(boolean enabled) {
        // The listener may be null, in which case no one is told.
        if (mView.getContinueEnabledListener() != null) {
            mView.getContinueEnabledListener().onEnabledChanged(enabled);
        }
    }
}
