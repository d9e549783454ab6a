/*
 * Gson-mapped payload holding a person's name, birth date and a list of per-item NIHSS answers.
 */
package com.tortarel.data.model.tests

import com.google.gson.annotations.SerializedName
import com.tortarel.ui.test.TestType
import java.util.ArrayList

data class NihssAnswerModel(
    var id: Int,
    @SerializedName("test_result_item")
    var testResultItem: ArrayList<NihssDetailAnswerModel>,
    @SerializedName("full_name")
    var fullName: String,
    @SerializedName("birth_date")
    var birthDate: String,
    @SerializedName("test_format")
    var testFormat: String = TestType.NIHSS.type
)
