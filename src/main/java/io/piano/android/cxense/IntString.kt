/*
 * Marks an Int that Moshi reads and writes as a JSON string.
 */
package io.piano.android.cxense

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention
annotation class IntString
