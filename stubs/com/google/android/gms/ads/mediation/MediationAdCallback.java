/*
 * Stand-in for the host ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * The events of a shown full-screen ad.
 */
public interface MediationAdCallback {
    void onAdOpened();

    void reportAdImpression();

    void reportAdClicked();

    void onAdClosed();

    void onAdFailedToShow(AdError adError);
}
