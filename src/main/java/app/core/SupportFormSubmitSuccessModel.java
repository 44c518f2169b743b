package app.core;

import android.app.Activity;
import android.content.Context;

/**
 * The success screen's texts; the subtitle names the created ticket's number, which the support
 * form hands on as the intent extra {@link #EXTRA_TICKET_NUMBER}.
 */
public final class SupportFormSubmitSuccessModel {

    public static final String EXTRA_TICKET_NUMBER = "ticket_number";

    private final Context context;

    private final LanguageService languageService;

    public SupportFormSubmitSuccessModel(Context context, LanguageService languageService) {
        this.context = context;
        this.languageService = languageService;
    }

    public CharSequence getTitle() {
        return languageService.getText(R.string.support_form_success_title);
    }

    public CharSequence getSubtitle() {
        String number = context instanceof Activity ? ((Activity) context).getIntent().getStringExtra(EXTRA_TICKET_NUMBER) : null;
        return number == null ? languageService.getText(R.string.support_form_success_subtitle)
                : languageService.getString(R.string.support_form_success_ticket_subtitle, number);
    }

    public CharSequence getButtonText() {
        return languageService.getText(R.string.support_form_success_button);
    }
}
