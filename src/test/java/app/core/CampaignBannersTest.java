package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.bannerinterface.Banner;
import com.meldalio.oneapp.bannerinterface.BannerContainer;
import com.meldalio.oneapp.bannerinterface.CampaignData;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.servers.BackendStub;

/**
 * The campaigns of the home cards after the login, as the home area's clients of the banner and
 * campaign backends fetch them from the backend stand-in; a campaign action taken leaves its
 * campaign out of later answers; a failing campaign backend gives empty campaign data.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignBannersTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void resetBackend() {
        backend.reset();
    }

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
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return ((AppComponentImpl) ServiceLocator.getComponent()).home();
    }

    @Test
    public void campaignsAfterLoginAndACampaignActionLeavesItsCampaignOut() throws Exception {
        final HomeComponents home = homeAfterLogin();
        final CampaignRequest request = new CampaignRequest("overview", null);

        final CampaignData campaigns = home.campaignApiService.fetchCampaigns(request, false, false).blockingGet();
        assertEquals(1, campaigns.getBanners().size());
        final Banner roaming = campaigns.getBanners().get(0);
        assertEquals("Roaming pass", roaming.getTitle());
        assertEquals(Banner.CtaType.CAMPAIGN_ACTION, roaming.getCtaType());
        assertEquals("Extra data", campaigns.getSingleCtaCarousels().get(0).getTiles().get(0).getTitle());

        home.bannerApiService.apiInterface.postCampaignAction(BannerActionRequest.fromBanner(roaming)).blockingAwait();

        final CampaignData after = home.bannerApiService.apiInterface.getCampaigns(request).blockingGet();
        assertTrue(after.getBanners().isEmpty());
        assertEquals(1, after.getSingleCtaCarousels().size());
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("POST /campaignActions")));
    }

    @Test
    public void theOverviewCampaignsReachTheBannerSourceAsContainersByKind() throws Exception {
        final HomeComponents home = homeAfterLogin();
        final List<BannerContainer> containers = new CopyOnWriteArrayList<>();
        home.campaignBannerManager.getBannerSource().subscribe(containers::add);

        home.campaignBannerManager.fetchBanners(false);

        assertTrue("no campaigns arrived", LauncherTestSupport.waitFor(() -> containers.size() >= 2));
        assertEquals(BannerContainer.Type.BANNER, containers.get(0).getType());
        assertEquals("Roaming pass", containers.get(0).getBanner().getTitle());
        assertEquals(BannerContainer.Type.TILE_CAROUSEL, containers.get(1).getType());
        assertEquals("Extra data", containers.get(1).getBanner().getTiles().get(0).getTitle());
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("POST /banners")));
    }

    @Test
    public void aFailingCampaignBackendGivesEmptyCampaignData() throws Exception {
        // Nothing listens on port 1 of this machine: the request fails.
        System.setProperty("oneapp.campaignBaseUrl", "http://127.0.0.1:1/");
        try {
            final CampaignApiService failing = new CampaignApiService(
                    ((AppComponentImpl) ServiceLocator.getComponent()).getApiClientFactory(), null);

            final CampaignData campaigns = failing.fetchCampaigns(new CampaignRequest("overview", null), false, false).blockingGet();

            assertTrue(campaigns.getBanners().isEmpty());
            assertTrue(campaigns.getOffers().isEmpty());
        } finally {
            System.clearProperty("oneapp.campaignBaseUrl");
        }
    }
}
