/*
 * Stand-in for the host ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use.
 */
package com.google.android.gms.ads.mediation;

/**
 * The host's settings for one mediation network; the adapter reads none of them.
 */
public class MediationConfiguration {
}
