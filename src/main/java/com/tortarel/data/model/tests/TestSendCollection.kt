/*
 * Groups yes/no results under an id; test_format defaults to the RIVERMID type string.
 */
package com.tortarel.data.model.tests

import com.tortarel.ui.test.TestType
import java.util.ArrayList

data class TestSendCollection(
    val id: Int,
    val test_result_item: ArrayList<TestSentResult>,
    var test_format: String = TestType.RIVERMID.type
)
