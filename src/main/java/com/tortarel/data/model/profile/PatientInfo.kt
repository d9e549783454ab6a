/*
 * Pairs a patient's full name with a birth date, both kept as strings.
 */
package com.tortarel.data.model.profile

data class PatientInfo (
    val full_name : String,
    val birth_date : String
)
