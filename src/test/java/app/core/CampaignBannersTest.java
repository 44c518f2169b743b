/*
 * Runs the app's real start path, through the launcher and login, against the backend served by
 * the class-wide server, and checks campaigns from three sides. These are the home component's
 * campaign clients called directly, the overview's card views found by walking the view tree, and
 * the request log that the backend keeps. The backend state is reset before every test. Several
 * tests edit a named state object, such as dashboard offers or the CMS config, before signing in,
 * so the app reads the edited data on its first load. Checks on loaded content go through
 * LauncherTestSupport.waitFor rather than asserting at once.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.banner.components.bannercarouselcard.BannerCarouselCardView;
import com.meldalio.oneapp.banner.components.offercarouselcard.OfferCarouselCardView;
import com.meldalio.oneapp.banner.components.offercard.OfferCardView;
import com.meldalio.oneapp.banner.components.tilecarouselcard.TileCarouselCardView;
import com.meldalio.oneapp.bannerinterface.Banner;
import com.meldalio.oneapp.bannerinterface.CampaignData;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;


import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The campaigns of the home cards after the login, as the home area's clients of the banner and
 * campaign backends fetch them from the backend stand-in, and as the overview shows them in its banner
 * views; a campaign action taken leaves its campaign out of later answers; a failing campaign
 * backend gives empty campaign data.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignBannersTest {

    /**
     * As a ClassRule, one server is started for the whole class and stopped after its last test;
     * its backend is shared by every test below.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        // Resets the shared backend before each test, so that requests and state edits from one
        // test do not reach the next.
        server.backend.reset();
    }

    /**
     * Follows the screens the app itself opens. The launcher starts login; the typed credentials
     * and the click then start home. Each next screen is taken from the started-activity intent
     * with a 10_000 timeout and asserted non-null, and finally the home component is read from the
     * service locator.
     */
    private static HomeComponents homeAfterLogin() throws InterruptedException {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        final Intent login = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the start opened no screen", login);
        final LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((AppEditText) screen.findViewById(R.id.et_username)).setText("anna.nowak");
        ((AppEditText) screen.findViewById(R.id.et_password)).setText("Secret-1234");
        screen.findViewById(R.id.btn_log_in).performClick();
        final Intent home = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the login opened no screen", home);
        // Fails here if login opened a screen other than home, for example after rejected
        // credentials.
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return ((AppComponentImpl) ServiceLocator.getComponent()).home();
    }

    @Test
    public void campaignsAfterLoginAndACampaignActionLeavesItsCampaignOut() throws Exception {
        final HomeComponents home = homeAfterLogin();
        final CampaignRequest request = new CampaignRequest("overview", null);

        // Through the campaign service, the answer holds exactly one banner, titled Roaming pass
        // and tagged CAMPAIGN_ACTION, plus a single-CTA carousel whose first tile is Extra data.
        final CampaignData campaigns = home.campaignApiService.fetchCampaigns(request, false, false).blockingGet();
        assertEquals(1, campaigns.getBanners().size());
        final Banner roaming = campaigns.getBanners().get(0);
        assertEquals("Roaming pass", roaming.getTitle());
        assertEquals(Banner.CtaType.CAMPAIGN_ACTION, roaming.getCtaType());
        assertEquals("Extra data", campaigns.getSingleCtaCarousels().get(0).getTiles().get(0).getTitle());

        // Posts the action for that banner; blockingAwait makes the post finish before the next
        // fetch, which must already see its effect.
        home.bannerApiService.apiInterface.postCampaignAction(BannerActionRequest.fromBanner(roaming)).blockingAwait();

        // Asked again, through the raw API interface this time, the banner is gone but the
        // carousel remains. The log then shows that the action reached the backend as a POST to
        // /campaignActions.
        final CampaignData after = home.bannerApiService.apiInterface.getCampaigns(request).blockingGet();
        assertTrue(after.getBanners().isEmpty());
        assertEquals(1, after.getSingleCtaCarousels().size());
        assertTrue(server.backend.requests().stream().anyMatch(r -> r.startsWith("POST /campaignActions")));
    }

    /**
     * Depth-first search. It returns root itself when it is an instance of the type; otherwise it
     * returns the first match among the children, in child order, or null when none is found. With
     * several matching views, the first in tree order wins.
     */
    private static <T> T find(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                final T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theOverviewShowsTheCampaignsAsBannerViewsByKind() throws Exception {
        // signInToHome returns the home screen once it is open; the overview cards fill in after
        // that, so each check below waits for its view and text.
        final HomeActivity home = AuthTestSupport.signInToHome();
        final android.view.View overview = home.findViewById(R.id.overview_cards);

        // The banner campaign in a banner card; the carousel with its title and its tile's button in
        // the tile carousel.
        assertTrue("no banner card", LauncherTestSupport.waitFor(() -> find(overview, BannerCarouselCardView.class) != null
                && LauncherTestSupport.texts(find(overview, BannerCarouselCardView.class)).contains("Roaming pass")));
        // The tile carousel must show the carousel title and the tile's button text. The trailing
        // newline in each expected string makes the match require the text to end there.
        assertTrue("no tile carousel", LauncherTestSupport.waitFor(() -> find(overview, TileCarouselCardView.class) != null
                && LauncherTestSupport.texts(find(overview, TileCarouselCardView.class)).contains("Summer deals\n")
                && LauncherTestSupport.texts(find(overview, TileCarouselCardView.class)).contains("Add\n")));
        // The banner content was requested with a POST to /banners, as recorded by the backend.
        assertTrue(server.backend.requests().stream().anyMatch(r -> r.startsWith("POST /banners")));
    }

    /**
     * The overview's offer slot asks for the offer-upgrade dashboard and shows, in an offer card, the
     * offers the customer qualifies for; a not-qualified offer is left out.
     */
    @Test
    public void theOfferSlotShowsTheDashboardOffersTheCustomerQualifiesFor() throws Exception {
        // Puts two offers into the dashboard state before sign-in: one QUALIFIED and one
        // NOT_QUALIFIED. Only the first has a CTA title.
        final com.google.gson.JsonObject magenta = server.backend.getState("homeMagenta").getAsJsonObject();
        magenta.add("offers", com.google.gson.JsonParser.parseString("[{\"campaignId\": \"mo-1\", \"title\": \"Magenta One\","
                + " \"ctaTitle\": \"See offer\", \"magentaOfferEligibility\": \"QUALIFIED\"},"
                + " {\"campaignId\": \"mo-2\", \"title\": \"Magenta Two\", \"magentaOfferEligibility\": \"NOT_QUALIFIED\"}]"));
        // Written back as a JSON string, so the edited offers are what the dashboard request
        // returns.
        server.backend.setState("homeMagenta", magenta.toString());
        final HomeActivity home = AuthTestSupport.signInToHome();
        final android.view.View overview = home.findViewById(R.id.overview_cards);

        // The qualified offer appears in a single offer card after the app asks GET
        // /dashboard/magenta. No offer carousel is built, and the not-qualified title appears
        // nowhere in the overview.
        assertTrue("no offer card", LauncherTestSupport.waitFor(() -> find(overview, OfferCardView.class) != null
                && LauncherTestSupport.texts(find(overview, OfferCardView.class)).contains("Magenta One")));
        assertTrue(server.backend.requests().contains("GET /dashboard/magenta"));
        assertTrue(find(overview, OfferCarouselCardView.class) == null);
        assertTrue(!LauncherTestSupport.texts(overview).contains("Magenta Two"));
    }

    @Test
    public void aFailingCampaignBackendGivesEmptyCampaignData() throws Exception {
        // Nothing listens on port 1 of this machine: the request fails.
        System.setProperty("oneapp.campaignBaseUrl", "http://127.0.0.1:1/");
        try {
            // Created after the base URL property is set; the client factory comes from the
            // running component, and the second argument is passed as null.
            final CampaignApiService failing = new CampaignApiService(
                    ((AppComponentImpl) ServiceLocator.getComponent()).getApiClientFactory(), null);

            // The failed request surfaces as no error here: blockingGet returns campaign data
            // whose banner and offer lists are empty.
            final CampaignData campaigns = failing.fetchCampaigns(new CampaignRequest("overview", null), false, false).blockingGet();

            assertTrue(campaigns.getBanners().isEmpty());
            assertTrue(campaigns.getOffers().isEmpty());
        } finally {
            // Cleared in finally, so the property is removed even when an assertion fails and
            // later tests get the normal campaign URL.
            System.clearProperty("oneapp.campaignBaseUrl");
        }
    }

    /**
     * With the campaign backend as the CMS's overview source, the overview asks it for the
     * campaigns with the signed-in user's id, which the component hands out from the session.
     */
    @Test
    public void theCampaignBackendIsAskedWithTheSignedInUsersId() throws Exception {
        // Sets the CMS overview campaign source to DPS before sign-in, so the overview fetches its
        // campaigns from the campaign backend.
        final com.google.gson.JsonObject cms = server.backend.getState("cmsConfig").getAsJsonObject();
        cms.getAsJsonObject("gdcSettings").getAsJsonObject("campaign")
                .addProperty("overviewCampaignSource", "DPS");
        server.backend.setState("cmsConfig", cms.toString());
        AuthTestSupport.signInToHome();

        // The backend stores the campaign requests it receives under homeCampaignRequests. The
        // wait ends once the first one arrives, and that request must carry the typed username as
        // userId.
        assertTrue("the campaign backend was not asked", LauncherTestSupport.waitFor(() -> server.backend.getState("homeCampaignRequests") != null));
        final com.google.gson.JsonObject asked = server.backend.getState("homeCampaignRequests").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("anna.nowak", asked.get("userId").getAsString());
    }

    @Test
    public void withoutASignedInUserTheUserIdIsEmpty() {
        // No one is signed in within this test, and the id is then the empty string rather than
        // null.
        assertEquals("", CampaignBannerManager.getCurrentUserId());
    }
}
