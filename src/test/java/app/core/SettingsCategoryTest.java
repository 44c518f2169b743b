package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings list's rows: the text each row's resource ids resolve to.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsCategoryTest {

    @Test
    public void theLanguageRowIsDescribedByLanguageText() {
        assertEquals("Change language", RuntimeEnvironment.getApplication().getString(SettingsCategory.LANGUAGE.getDescription()));
    }
}
