/*
 * One yes/no answer, keyed by an id.
 */
package com.tortarel.data.model.tests

data class TestSentResult(
    val id: Int,
    var is_yes: Boolean
)
