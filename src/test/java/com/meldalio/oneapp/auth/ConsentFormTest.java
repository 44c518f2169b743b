/*
 * Builds one form around a single PIN field that carries a length rule and a strength rule, binds
 * it to a submit button, and records every validity change and every submit attempt in two lists.
 * One scenario then types a weak PIN, then a valid one, submits, and checks both lists, the shown
 * error and the button's enabled state.
 */
package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ConsentForm;
import app.core.FormFieldBuilder;
import app.core.FormFieldLength;
import app.core.FormFieldType;

/**
 * The form rules the sign-in and PIN forms rest on: a field's rules decide the form's validity,
 * the submit button follows it, a submission shows the first broken rule's message, and a valid
 * one starts loading until the caller stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentFormTest {

    @Test
    public void validityFollowsTheRulesAndSubmitShowsTheFirstBrokenRule() {
        Application app = RuntimeEnvironment.getApplication();
        AppEditText pin = new AppEditText(app);
        SubmitButton submit = new SubmitButton(app);
        // The length rule has 4 as both bounds, so only exactly four characters pass it. The
        // strength rule is added after it, and that order is what makes a message "first".
        ConsentForm form = ConsentForm.create(false)
                .addField(pin.withRules(FormFieldBuilder.of(new FormFieldLength(4, 4), "four digits")
                        .addRule(FormFieldType.PIN_STRENGTH, "too weak")))
                .setSubmitButton(submit);
        List<Boolean> changes = new ArrayList<>();
        List<Boolean> submits = new ArrayList<>();
        // Only one entry, true, is expected at the end, so neither the starting invalid state nor
        // the invalid "1111" may be recorded here.
        form.validityChanges().subscribe(changes::add);
        form.observeSubmit().subscribe(submits::add);

        assertFalse(submit.isEnabled());
        // "1111" has the right length, so only the strength rule can make the form invalid here.
        pin.setText("1111");
        assertFalse(form.isValid());
        // This submit of an invalid form records false in the submit log and shows the strength
        // message, because the length rule passes.
        form.submit();
        assertEquals("too weak", pin.getValidationError().toString());
        // "1357" passes both rules. The shown error clears from typing alone, with no second
        // submit.
        pin.setText("1357");
        assertTrue(submit.isEnabled());
        assertNull(pin.getValidationError());

        // A valid submit records true and disables the button until stopLoading is called.
        submit.performClick();
        assertEquals(List.of(false, true), submits);
        assertEquals(List.of(true), changes);
        assertFalse("loading", submit.isEnabled());
        form.stopLoading();
        assertTrue(submit.isEnabled());
    }
}
