package com.tortarel.utils

/** Intent extras that carry the country code and the masked number to CodeCheckActivity. */
const val CODE = "code"
const val NUMBER = "number"

/** ErrorState codes that are no HTTP status: no connection, and a call that threw. */
const val DEFAULT_NO_INTERNER_INTEGER = -2
/**
 * Both are negative, so they never collide with an HTTP status from response.code().
 */
const val DEFAUL_INTEGER = -1
