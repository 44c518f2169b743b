/*
 * Drives the add-on category screen against the backend stub held by the class rule. openFromHub
 * starts from the hub's Offers button and builds the activity from the intent that button sent.
 * openCategoryFromHub goes one step further: it clicks a category row and builds the second screen
 * from the next started intent. Both helpers are public and static so other tests can reach these
 * screens. The test checks the category list, the product and privilege the screen carries, the
 * extras the row click sends, and that the second screen shows only the chosen category's add-ons.
 */
package com.meldalio.oneapp.service.components.addon.categoryaddon;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.firstView;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivityTest;
import com.meldalio.oneapp.service.data.entities.service.Category;
import com.meldalio.oneapp.service.data.entities.service.Product;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.CategoryListItemView;
import app.core.R;
import app.core.ServicePrivilege;
import stubs.servers.BackendStub;

/**
 * The add-on category screen as the service hub's "Offers" button opens it after the login: it reads
 * the product and lists its add-on categories; a category row opens the screen for that category,
 * which lists that category's add-ons only.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryAddonActivityTest {

    /**
     * A class rule, so one server and its backend serve every test in this class and are passed
     * into the helpers below.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Returns the CategoryListItemView that firstView finds under root whose texts contain text,
     * or null; the match is a substring test, so any row text that includes the given words
     * matches.
     */
    private static View find(View root, String text) {
        return firstView(root, view -> view instanceof CategoryListItemView && texts(view).contains(text));
    }

    /** The hub of "My phone" (from the overview after the login), its "Offers" button: the product's add-on categories. */
    public static CategoryAddonActivity openFromHub(BackendStub backend) throws Exception {
        // The assertion on the component fails the helper early if the Offers button started some
        // other screen, before Robolectric is asked to build it.
        Intent start = ManageServiceActivityTest.openFromHubButton(backend, "My phone", "Offers");
        assertEquals(CategoryAddonActivity.class.getName(), start.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the screen's views exist
        // once get() returns.
        return Robolectric.buildActivity(CategoryAddonActivity.class, start).setup().get();
    }

    /** As openFromHub, then the row of that category: the screen of its add-ons. */
    public static CategoryAddonActivity openCategoryFromHub(BackendStub backend, String category) throws Exception {
        // The content view is taken once and searched repeatedly, because the rows may appear only
        // after setup has returned.
        View content = openFromHub(backend).findViewById(android.R.id.content);
        assertTrue("no category " + category, waitFor(() -> find(content, category) != null));
        // find runs again here because the wait's lambda only reports whether the row exists and
        // keeps no reference to it.
        find(content, category).performClick();
        // A null result means the row click started no activity within the 5_000 limit.
        Intent next = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the category row opened nothing", next);
        assertEquals(CategoryAddonActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CategoryAddonActivity.class, next).setup().get();
    }

    @Test
    public void theHubsOffersButtonListsTheProductsCategoriesAndACategoryRowOpensItsAddons() throws Exception {
        CategoryAddonActivity categories = openFromHub(server.backend);
        View content = categories.findViewById(android.R.id.content);
        // Both rows are required, so the list holds more than the one category tapped next.
        assertTrue("no categories shown", waitFor(() -> find(content, "Roaming") != null && find(content, "Data") != null));
        // The screen carries the My phone product, svc-mobile-1, and the OWNER privilege it was
        // opened with from the hub.
        assertEquals("svc-mobile-1", categories.getProduct().getId());
        assertEquals(ServicePrivilege.OWNER, categories.getExtraPrivilege());

        find(content, "Data").performClick();
        Intent next = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the category row opened nothing", next);
        assertEquals(CategoryAddonActivity.class.getName(), next.getComponent().getClassName());
        // The row's intent carries the tapped Category and the same product as serializable extras
        // under the keys category and product.
        assertEquals("data", ((Category) next.getSerializableExtra("category")).getId());
        assertEquals("svc-mobile-1", ((Product) next.getSerializableExtra("product")).getId());

        CategoryAddonActivity data = Robolectric.buildActivity(CategoryAddonActivity.class, next).setup().get();
        View offers = data.findViewById(android.R.id.content);
        // One Data add-on is awaited, then a second is required and a roaming add-on is forbidden,
        // showing the list is filtered to the chosen category rather than listing every add-on.
        assertTrue("the category's add-ons are not shown", waitFor(() -> texts(offers).contains("5 GB extra")));
        String shown = texts(offers);
        assertTrue(shown, shown.contains("Unlimited weekend"));
        assertFalse(shown, shown.contains("EU roaming 10 GB"));
    }
}
