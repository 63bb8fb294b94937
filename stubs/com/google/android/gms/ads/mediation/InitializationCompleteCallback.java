/*
 * Stand-in for the host ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use.
 */
package com.google.android.gms.ads.mediation;

/**
 * Handed to an adapter's initialize; the adapter calls none of its methods, so it has none.
 */
public interface InitializationCompleteCallback {
}
