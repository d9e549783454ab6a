/*
 * Wraps a single integer results value for a Bartel test.
 */
package com.tortarel.data.model.tests

data class BartelResultModel(
    var results:Int
)
