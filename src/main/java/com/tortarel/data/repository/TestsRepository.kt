/*
 * Wraps the test-related MainApi calls, including the Bartel and NIHSS ones, in suspend methods
 * that turn any thrown Exception into a null result. Callers get either the API's value or null,
 * and must treat null as a failed request because no error detail is kept.
 */
package com.tortarel.data.repository

import com.tortarel.data.api.MainApi
import com.tortarel.data.model.tests.BartelAnswerModel
import com.tortarel.data.model.tests.NihssAnswerModel
import com.tortarel.data.model.tests.TestSendCollection

/**
 * Keeps no state of its own besides the api it is built with.
 */
class TestsRepository(private val api: MainApi) {


    /**
     * The return type is inferred from the api call and made nullable by the catch branch.
     */
    suspend fun getTests(
    ) = try {
        api.getTests()
    } catch (e: Exception) {
        null
    }

    suspend fun getTestsResult() = try {
        api.getTestsResult()
    } catch (e: Exception) {
        null
    }

    suspend fun getTestDetail(id: Int) = try {
        api.getTestDetail(id)
    } catch (e: Exception) {
        null
    }

    suspend fun sendTests(
        tests: TestSendCollection
    ) = try {
        api.sendTests(tests)
    } catch (e: Exception) {
        null
    }

    suspend fun sendBartelTests(
        tests: BartelAnswerModel
    ) = try {
        api.sendBartelTests(tests)
    } catch (e: Exception) {
        null
    }


    suspend fun getBartelTests(
    ) = try {
        api.getBartelTests()
    } catch (e: Exception) {
        null
    }

    suspend fun getBartelHistoryTests(
        id: Int
    ) = try {
        api.getBartelHistoryTests(id)
    } catch (e: Exception) {
        null
    }

    suspend fun sendNihssTests(
        answers: NihssAnswerModel
    ) = try {
        api.sendNihssTests(answers)
    } catch (e: Exception) {
        null
    }

    suspend fun getNihssTests() = try {
        api.getNihssTests()
    } catch (e: Exception) {
        null
    }

    suspend fun getNihssHistoryTests(
        id: Int
    ) = try {
        api.getNihssHistoryTests(id)
    } catch (e: Exception) {
        null
    }

}
