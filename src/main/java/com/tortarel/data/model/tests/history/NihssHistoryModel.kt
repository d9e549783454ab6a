/*
 * An NIHSS history entry with date, integer results, result items and the patient's info.
 */
package com.tortarel.data.model.tests.history

import com.google.gson.annotations.SerializedName
import com.tortarel.data.model.profile.PatientInfo

import java.util.ArrayList

/**
 * Gson fills testResultItem and patientInfo from the keys test_result_item and patient_info, and
 * both stay reassignable.
 */
data class NihssHistoryModel(
    val id: Int,
    var title: String,
    val text: String,
    val date: String,
    val results: Int,

    @SerializedName("test_result_item") var testResultItem: ArrayList<TestNihssHistoryModel>,
    @SerializedName("patient_info") var patientInfo: PatientInfo,
)
