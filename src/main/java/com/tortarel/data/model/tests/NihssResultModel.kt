/*
 * Wraps a single integer results value and holds nothing else.
 */
package com.tortarel.data.model.tests

data class NihssResultModel(
    var results: Int
)
