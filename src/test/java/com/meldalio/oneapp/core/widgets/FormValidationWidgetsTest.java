/*
 * Tests two form widgets built on a themed context. A required AppCheckbox reports its validity to
 * a ValidationHandler on every toggle. A ValidationInstruction shows or hides itself according to
 * the validation result it is given.
 */
package com.meldalio.oneapp.core.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.core.R;
import app.core.ValidationHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormValidationWidgetsTest {

    /**
     * Wraps the application in AppTheme so the widgets are created with the app's theme attributes
     * available.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void requiredCheckboxIsValidOnlyWhenCheckedAndTellsTheFormOnEveryToggle() {
        AppCheckbox checkbox = new AppCheckbox(context).markRequired(true);
        List<Boolean> reported = new ArrayList<>();
        // The handler ignores value changes and records each reported validity in order.
        checkbox.setValidatableHandler(new ValidationHandler() {
            @Override
            public void onValueChanged(Object field) {
            }

            @Override
            public void onValidationChanged(Object field, boolean valid) {
                reported.add(valid);
            }
        });
        assertFalse(checkbox.isValid(true));

        checkbox.performClick();
        assertTrue(checkbox.isValid(true));
        checkbox.performClick();

        assertFalse(checkbox.getValue());
        // Two clicks give two reports, true after checking and false after unchecking. The earlier
        // isValid calls add nothing to the list.
        assertEquals(List.of(true, false), reported);
    }

    @Test
    public void validationInstructionShowsOnlyWhileTheFormIsInvalid() {
        // An empty attribute set builds the view as if it had been inflated with no attributes.
        ValidationInstruction instruction = new ValidationInstruction(context, Robolectric.buildAttributeSet().build());

        // An invalid result shows the instruction and a valid one hides it with GONE, so it takes
        // up no layout space.
        instruction.onValidationResult(false);
        assertEquals(View.VISIBLE, instruction.getVisibility());
        instruction.onValidationResult(true);
        assertEquals(View.GONE, instruction.getVisibility());
    }
}
