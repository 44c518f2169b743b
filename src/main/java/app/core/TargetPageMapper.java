/*
 * An RxJava Function that rewrites campaign parameters by delegating to
 * CampaignBannerManager.replaceTargetPage with the target page fixed at construction.
 */
package app.core;

import com.google.gson.JsonElement;

import io.reactivex.functions.Function;

/** Puts another target page into campaign parameters. */
final class TargetPageMapper implements Function<JsonElement, JsonElement> {
    private final String targetPage;

    TargetPageMapper(String targetPage) {
        this.targetPage = targetPage;
    }

    @Override
    public JsonElement apply(JsonElement campaignParams) {
        // The result is whatever replaceTargetPage returns.
        return CampaignBannerManager.replaceTargetPage(targetPage, campaignParams);
    }
}
