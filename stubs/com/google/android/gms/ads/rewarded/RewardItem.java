/*
 * Stand-in for the host ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use.
 */
package com.google.android.gms.ads.rewarded;

/**
 * The reward that a user earned from a rewarded ad.
 */
public interface RewardItem {
    int getAmount();

    String getType();
}
