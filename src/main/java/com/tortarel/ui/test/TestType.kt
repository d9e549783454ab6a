/*
 * Maps each test kind to its string code. getTestType scans the values and returns null for any
 * unmatched code, so "4" gives null.
 */
package com.tortarel.ui.test

enum class TestType(val type: String){

    BARTEL("1"),
    RIVERMID("2"),
    NIHSS("3");

    companion object {
        fun getTestType(type: String): TestType? {
            TestType.values().forEach {
                if(it.type ==  type)
                    return it
            }
            return null
        }
    }
}
