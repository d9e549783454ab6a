/*
 * Pairs an item id with the chosen answer id, which serializes as answer_id.
 */
package com.tortarel.data.model.tests

import com.google.gson.annotations.SerializedName

data class NihssDetailAnswerModel(
    var id: Int,
    @SerializedName("answer_id")
    var answerId: Int
)
