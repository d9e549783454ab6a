/*
 * Links one item id to its chosen answer id, written as "answer_id".
 */
package com.tortarel.data.model.tests

import com.google.gson.annotations.SerializedName

data class BartelDetailAnswerModel(
    var id:Int,
    @SerializedName("answer_id")
    var answerId:Int,
)
