/*
 * Bundles the chosen answers for one Bartel test submission, with item answers under
 * "test_result_item".
 */
package com.tortarel.data.model.tests

import com.google.gson.annotations.SerializedName
import com.tortarel.ui.test.TestType
import java.util.ArrayList

data class BartelAnswerModel(
    var id:Int,
    @SerializedName("test_result_item")
    var testResultItem: ArrayList<BartelDetailAnswerModel>,
    @SerializedName("test_format")
    var testFormat :String = TestType.BARTEL.type
)
