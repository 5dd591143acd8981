/*
 * Five log severity levels, ordered by ordinal from VERBOSE to ERROR.
 */
package com.google.android.gms.internal.measurement

enum class P4 { VERBOSE, DEBUG, INFO, WARN, ERROR }
