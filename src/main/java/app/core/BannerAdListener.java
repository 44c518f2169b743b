/*
 * Deprecated callback reporting that a mediation banner adapter failed to receive an ad.
 */
package app.core;

import com.google.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface BannerAdListener {
    public void onFailedToReceiveAd(MediationBannerAdapter<?, ?> adapter, AdRequest.ErrorCode errorCode);
}
