/*
 * Turns the typed number into a top-up payment. After inflation the row is injected, finds its
 * field and error view, and passes itself to the button's click listener. On a click,
 * onEnterPhoneNumberClicked normalizes the text and searches contacts for it. The first match
 * opens its payment screen. An empty result or a failure shows the error view. Each new search
 * disposes the previous one, so only the latest search can act.
 */
package com.meldalio.oneapp.topup.components.topuplanding.cards.enterphonenumbercard.listitems.enterphonenumber;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meldalio.oneapp.topup.TopUpModuleImpl;
import com.meldalio.oneapp.topup.di.TopUpComponent;

import app.core.AnalyticsTracker;
import app.core.EnterPhoneNumberClickListener;
import app.core.Logger;
import app.core.PhoneNumberTool;
import app.core.R;
import app.core.ServiceLocator;
import app.core.TopUpRepository;
import app.core.TopUpScreens;
import io.reactivex.disposables.Disposable;

/**
 * The "top up a number" card's row: the number typed is looked up among the top-up services
 * (GET topup/contacts), and the first match opens its top-up payment; a number without one shows
 * the error text.
 */
public class EnterPhoneNumberView extends LinearLayout {

    public TopUpScreens mTopUpBuilder;
    public PhoneNumberTool mPhoneNumberTool;
    public AnalyticsTracker mAnalyticsUtil;

    protected EditText mNumberField;
    protected View mError;
    private Disposable search;

    public EnterPhoneNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((TopUpComponent) ServiceLocator.getComponent()).inject(this);
        // The injection just above fills mTopUpBuilder and mPhoneNumberTool before the button is
        // wired, so the click handler never reads them unset.
        mNumberField = findViewById(R.id.topup_enter_number_field);
        mError = findViewById(R.id.topup_enter_number_error);
        findViewById(R.id.topup_enter_number_button).setOnClickListener(new EnterPhoneNumberClickListener(this));
    }

    /**
     * The method is static and takes the view, so the listener can call it; it returns without
     * searching when the normalized number is null or empty.
     */
    public static void onEnterPhoneNumberClicked(EnterPhoneNumberView view) {
        String number = view.mPhoneNumberTool.normalize(view.mNumberField.getText());
        // This hides an error left by an earlier search before the new outcome is known.
        view.mError.setVisibility(GONE);
        if (number == null || number.isEmpty()) {
            return;
        }
        // Disposing the earlier search stops its late result from opening a payment or showing an
        // error for a number that has since been replaced.
        if (view.search != null) {
            view.search.dispose();
        }
        // The search outlives the row's detaching: the landing's list rebinds its rows as its
        // cards load.
        view.search = ((TopUpRepository) view.mTopUpBuilder.getTopUpManager()).searchContacts(number)
                .subscribe(contacts -> {
                    if (contacts.isEmpty()) {
                        view.mError.setVisibility(VISIBLE);
                    } else {
                        // Only the first match is used: its id selects the payment, and its name
                        // travels along as EXTRA_NUMBER.
                        view.getContext().startActivity(view.mTopUpBuilder.createPaymentIntent(view.getContext(), contacts.get(0).getId())
                                .putExtra(TopUpModuleImpl.EXTRA_NUMBER, contacts.get(0).getName()));
                    }
                }, error -> {
                    // A failed search is logged and then shown the same way as a number with no
                    // match.
                    Logger.error(error);
                    view.mError.setVisibility(VISIBLE);
                });
    }
}
