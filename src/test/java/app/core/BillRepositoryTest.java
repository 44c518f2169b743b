/*
 * Checks that rewriteDocumentUrls, given a bill parsed from JSON with one relative document URL,
 * moves the address onto the base URL and keeps its path and query exactly as written.
 */
package app.core;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bill's document addresses, moved onto the backend's base URL. */
@RunWith(RobolectricTestRunner.class)
public class BillRepositoryTest {

    @Test
    public void aDocumentUrlKeepsItsEncodedCharacters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The response handler overrides nothing and the last dependency is a lambda returning
        // null; only the URL rewrite is exercised.
        BillRepository repository = new BillRepository(new AppConfigImpl(app, new AppSession()), new RemoteApi.ApiResponseHandler() { }, () -> null);
        DetailedBill bill = new Gson().fromJson("{\"billDocument\":[{\"url\":\"/docs/my%20bill.pdf?sig=a%2Bb%3D\"}]}", DetailedBill.class);
        String url = repository.rewriteDocumentUrls(bill).getBillDocument().get(0).getUrl();
        // Only the suffix is compared, because the prefix is the configured base URL; %20, %2B and
        // %3D must stay encoded rather than turn into a space, a plus or an equals sign.
        assertTrue(url, url.endsWith("/docs/my%20bill.pdf?sig=a%2Bb%3D"));
    }
}
