/*
 * Tests the e-bill tab of the billing accounts page, built directly with createEbillView from the
 * ServiceLocator component and set as the home activity's content after sign-in. The first test
 * seeds e-bill options for one account (one selected, one not), starts the page's lifecycle and
 * checks the account rows. It also checks that only the selected option is shown and that clicking
 * it starts activation with the account's id and name. The second test binds one
 * EbillNotificationOptionView twice, to check that a push option shows its type description after
 * the row held another option.
 */
package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.billing.BillingLandingTest.find;
import static com.meldalio.oneapp.billing.BillingLandingTest.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;
import com.meldalio.oneapp.billing.components.allbillingaccountlisting.elements.BillingAccountListItemView;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.BillingViewInjector;
import app.core.EbillNotificationOptionView;
import app.core.ErrorContract;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.R;
import app.core.ServiceLocator;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The billing accounts page, the e-bill tab that the billing navigator's createEbillView makes
 * (the service tabs pager that holds it is not in the tree, so the test shows it on the home
 * screen after the start): each account with its e-bill's chosen notification options; an option
 * opens the account's e-bill activation.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingAccountListingTest {

    /**
     * One server is shared by the class; the first test resets it before seeding its own options.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Test
    public void accountsShowTheirEbillOptionsAndAnOptionOpensTheAccountsActivation() throws Exception {
        server.backend.reset();
        // One account with two options: the selected email option, which should be shown, and the
        // unselected SMS option, which should not.
        server.backend.setState("billingEbillOptions", "{\"BA-100\": {\"billingAccountId\": \"BA-100\", \"notificationOptions\": ["
                + "{\"type\": \"EMAIL\", \"value\": \"anna.nowak@example.com\", \"selected\": true},"
                + "{\"type\": \"SMS\", \"value\": \"+48600000001\", \"selected\": false}]}}");
        HomeActivity home = AuthTestSupport.signInToHome();
        // The ServiceLocator component is cast to BillingViewInjector to reach the billing builder
        // that makes the page.
        View page = ((BillingViewInjector) ServiceLocator.getComponent()).getBillingBuilder().createEbillView(home);
        // After this, the page gets a BehaviorSubject that already holds RESUME; a BehaviorSubject
        // replays its latest value to each new subscriber, so the page sees RESUME at once and
        // starts loading.
        home.setContentView(page);
        ((ErrorContract) page).bindToLifecycle(BehaviorSubject.createDefault(LifecycleEvent.RESUME));

        // Two account rows but only one option view, because only selected options get a row.
        assertTrue(waitFor(() -> find(page, BillingAccountListItemView.class).size() == 2 && find(page, EbillNotificationOptionView.class).size() == 1));
        String shown = texts(page);
        // The unselected SMS value must be absent, which shows the filtering on the selected flag.
        assertTrue(shown, shown.contains("Anna Nowak") && shown.contains("BA-100") && shown.contains("anna.nowak@example.com")
                && shown.contains("Nowak Home") && !shown.contains("+48600000001"));
        // startsWith is used because the summaries request carries a query string after the path.
        assertTrue(server.backend.requests().stream().anyMatch(r -> r.startsWith("GET /v2/billingAccounts/summaries")));

        find(page, EbillNotificationOptionView.class).get(0).performClick();
        Intent activation = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(activation);
        // The activation activity is matched by its class name suffix, since its class is not
        // imported here.
        assertTrue(activation.getComponent().getClassName().endsWith("activateebill.ActivateEbillActivity"));
        // The account id and name travel as string extras under these literal keys.
        assertEquals("BA-100", activation.getStringExtra("Param.BillingAccountId"));
        assertEquals("Anna Nowak", activation.getStringExtra("Param.BillingAccountName"));
    }

    @Test
    public void aPushOptionShowsItsDescriptionInARowThatHadAnEmptyOne() {
        // The row is built on its own with the application context and a LanguageService over it,
        // with no page around it.
        EbillNotificationOptionView row = new EbillNotificationOptionView(RuntimeEnvironment.getApplication(),
                new LanguageService(RuntimeEnvironment.getApplication()));
        // The first bind leaves the row holding an SMS option with an empty value; the second
        // bind, a push option with a null value, must still make the type description visible.
        row.bind(new EbillNotificationOption(EbillNotificationOption.Type.SMS, "", true));
        row.bind(new EbillNotificationOption(EbillNotificationOption.Type.PUSH_NOTIFICATION, null, true));
        assertEquals(View.VISIBLE, row.findViewById(R.id.type_description).getVisibility());
    }
}
