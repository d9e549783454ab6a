/*
 * Tests the three scale screens (TestsActivity, TestBartelActivity, TestNihssActivity) and the
 * result screen against the test backend. signIn registers a new phone number and stores the
 * token, so the app's requests and the direct http calls act for the same user. Each test uses its
 * own number, so lastResult sees only that test's results. open builds a screen with extras, and
 * sent takes the intent the screen starts. options and background read a row's visible state for
 * the checks.
 */
package com.tortarel

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortarel.ui.main.MainActivity
import com.tortarel.ui.test.TestTypeActivity
import com.tortarel.ui.test.bartel.BartelAdapter
import com.tortarel.ui.test.bartel.TestBartelActivity
import com.tortarel.ui.test.nihss.TestNihssActivity
import com.tortarel.ui.test.result.ResultInfoActivity
import com.tortarel.ui.test.rivermid.TestsActivity
import com.tortarel.utils.SharedPrefModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.GregorianCalendar

class ScalesTest : AppTest() {

    /**
     * Kept after signIn so that lastResult and the direct http calls use the signed-in user.
     */
    private var token = ""

    /** A new user signed in over HTTP, its token stored where the app's interceptor reads it. */
    private fun signIn(phone: String) {
        token = http("POST", "auth/login/", "phone=$phone").asJsonObject["token"].asString
        SharedPrefModule(RuntimeEnvironment.getApplication()).TokenModule().setToken(token)
    }

    private inline fun <reified T : android.app.Activity> open(vararg extras: Pair<String, Any>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)
        // Only Int and String extras are supported; any other value fails at the String cast.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        // The NIHSS screen asks in onCreate, and its observer starts with the screen. On a device
        // onCreate and onStart run in one go; here the backend (whose routing holds its lock) is
        // kept from answering until the screen has started, so the reply is not dropped.
        return synchronized(backend) { Robolectric.buildActivity(T::class.java, intent).setup() }.get()
    }

    private fun android.app.Activity.list(id: Int, size: Int) =
        findViewById<RecyclerView>(id).also { rv -> waitUntil { rv.adapter!!.itemCount == size } }

    /**
     * Options are found by their answer id, so the adapters must give each option view the
     * server's answer id as its view id.
     */
    private fun RecyclerView.pick(row: Int, answerId: Int) = row(row).findViewById<View>(answerId).performClick()

    private fun android.app.Activity.sent(): Intent {
        // peek leaves the intent in place while waiting; nextStartedActivity then takes it.
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /** The row's options: "+" chosen, "?" open, "-" locked. */
    private fun View.options() = findViewById<RadioGroup>(R.id.radio_group_answers).let { g ->
        (0 until g.childCount).map { g.getChildAt(it) as RadioButton }.joinToString("") { if (it.isChecked) "+" else if (it.isClickable) "?" else "-" }
    }

    /**
     * Gives the drawable resource the background was created from, which tells the chosen and
     * unchosen styles apart.
     */
    private fun View.background(id: Int) = shadowOf(findViewById<View>(id).background).createdFromResId

    /**
     * The last test in the user's list is taken as the one just sent.
     */
    private fun lastResult() = http("GET", "auth/user/tests/", token = token).asJsonArray.last().asJsonObject

    @Test
    fun testChoiceOpensEachScale() {
        val a = open<TestTypeActivity>()
        for ((button, screen) in listOf(R.id.btn_bartela to TestBartelActivity::class.java,
            R.id.btn_rivermild to TestsActivity::class.java, R.id.btn_nihss to TestNihssActivity::class.java)) {
            a.findViewById<View>(button).performClick()
            // nextStartedActivity takes each intent off the queue, so each pass checks only its
            // own button's screen.
            assertEquals(screen.name, shadowOf(a).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun rivermeadCountsYesAnswersAfterAChange() {
        signIn("+996706617001")
        val a = open<TestsActivity>()
        val rv = a.list(R.id.rv_tests, 5)
        val send = a.findViewById<Button>(R.id.btn_test_send)
        for (i in 0..4) {
            // Checked before each click: sending stays disabled until all five questions have an
            // answer.
            assertFalse(send.isEnabled)
            rv.row(i).findViewById<View>(R.id.btn_yes).performClick()
        }
        // Changing row 1 to "no" leaves four "yes" answers. The score of 4 counts the current
        // answers, not the clicks.
        rv.row(1).findViewById<View>(R.id.btn_no).performClick()
        assertTrue(send.isEnabled)
        send.performClick()
        val result = a.sent()
        assertEquals(ResultInfoActivity::class.java.name, result.component?.className)
        assertEquals(4, lastResult()["results"].asInt)
        val screen = Robolectric.buildActivity(ResultInfoActivity::class.java, result).setup().get()
        assertEquals("4", screen.findViewById<TextView>(R.id.tv_point).text.toString())
    }

    @Test
    fun barthelSendsAnswerIdsAndShowsTheServerScore() {
        signIn("+996706618001")
        val a = open<TestBartelActivity>()
        val rv = a.list(R.id.rv_questions, 4)
        val send = a.findViewById<Button>(R.id.btn_send)
        rv.pick(0, 1)
        rv.pick(0, 3)
        rv.pick(1, 5)
        rv.pick(2, 6)
        // Three of four rows answered, so sending is still disabled.
        assertFalse(send.isEnabled)
        rv.pick(3, 9)
        assertTrue(send.isEnabled)
        send.performClick()
        // The server's score, 20, comes back as the "count" extra, and the scale screen finishes
        // itself.
        assertEquals(20, a.sent().getIntExtra("count", -1))
        assertTrue(a.isFinishing)
        val stored = http("GET", "auth/user/test/${lastResult()["id"].asInt}/", token = token).asJsonObject
        val chosen = stored["test_result_item"].asJsonArray.flatMap { q ->
            q.asJsonObject["answers"].asJsonArray.map { it.asJsonObject }.filter { it["is_chosen"].asBoolean }.map { it["id"].asInt }
        }
        assertEquals(listOf(3, 5, 6, 9), chosen)
    }

    /**
     * Months are zero-based in DatePickerDialog, so (1948, 11, 30) is 30 December 1948. It shows
     * as "30.12.1948" and is sent as "1948-12-30".
     */
    private fun TestNihssActivity.pickBirthDate(year: Int, month: Int, day: Int) {
        findViewById<View>(R.id.edt_date).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the date-set callback that fills the field.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun nihssSendsPatientWithIsoBirthDateAndShowsTheServerScore() {
        signIn("+996706619001")
        val a = open<TestNihssActivity>()
        val rv = a.list(R.id.rv_questions, 4)
        listOf(12, 17, 18, 25).forEachIndexed { row, answer -> rv.pick(row, answer) }
        a.findViewById<EditText>(R.id.edt_name).setText("Асанов Бакыт")
        a.pickBirthDate(1948, 11, 30)
        // The picker's limits must admit the chosen date and reject a moment one day (86 400 000
        // ms) after now, so future birth dates cannot be picked.
        val limits = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.let { it.minDate..it.maxDate }
        assertTrue(GregorianCalendar(1948, 11, 30).timeInMillis in limits)
        assertFalse(System.currentTimeMillis() + 86_400_000 in limits)
        assertEquals("30.12.1948", a.findViewById<EditText>(R.id.edt_date).text.toString())
        a.findViewById<View>(R.id.btn_send).performClick()
        assertEquals(6, a.sent().getIntExtra("count", -1))
        val patient = http("GET", "auth/user/test/${lastResult()["id"].asInt}/", token = token).asJsonObject["patient_info"].asJsonObject
        assertEquals("Асанов Бакыт", patient["full_name"].asString)
        assertEquals("1948-12-30", patient["birth_date"].asString)
    }

    @Test
    fun nihssSendNeedsAnswersNameAndBirthDate() {
        signIn("+996706619002")
        val a = open<TestNihssActivity>()
        val rv = a.list(R.id.rv_questions, 4)
        val send = a.findViewById<Button>(R.id.btn_send)
        val name = a.findViewById<EditText>(R.id.edt_name)
        name.setText("Асанов Бакыт")
        a.pickBirthDate(1990, 0, 1)
        listOf(11, 15, 18).forEachIndexed { row, answer -> rv.pick(row, answer) }
        // Row 2 is re-answered, 18 then 19, so still only three of four rows are answered.
        rv.pick(2, 19)
        assertFalse(send.isEnabled)
        rv.pick(3, 22)
        assertTrue(send.isEnabled)
        // A blank name counts as no name; a single letter is enough.
        name.setText(" ")
        assertFalse(send.isEnabled)
        name.setText("Б")
        assertTrue(send.isEnabled)
    }

    @Test
    fun recycledRowsShowTheirOwnQuestionAndAnswer() {
        signIn("+996706621001")
        val b = open<TestBartelActivity>().list(R.id.rv_questions, 4)
        b.pick(0, 3)
        b.pick(1, 5)
        // The option counts show the row sizes. Barthel rows have 3, 2, 2 and 3 options, with ids
        // 1 to 10 in order. Row 0's view, reused for row 1, shows "?+", that is answer 5. Row 2's
        // view, reused for row 0, shows answer 3 as the third option.
        assertEquals("?+", b.rebind(0, 1).options())
        assertEquals("??+", b.rebind(2, 0).options())
        // The adapter returns one answer per answered row in row order, so unanswered rows 2 and 3
        // are left out.
        assertEquals(listOf(3, 5), (b.adapter as BartelAdapter).getAnswers().map { it.answerId })

        val n = open<TestNihssActivity>().list(R.id.rv_questions, 4)
        n.pick(0, 12)
        n.pick(1, 17)
        // NIHSS row 0 has four options (11 to 14) and row 1 has three (15 to 17). Each reused view
        // must show its new row's pick: 17 is third in row 1, 12 is second in row 0.
        assertEquals("??+", n.rebind(0, 1).options())
        assertEquals("?+??", n.rebind(2, 0).options())

        val r = open<TestsActivity>().list(R.id.rv_tests, 5)
        r.row(0).findViewById<View>(R.id.btn_yes).performClick()
        // Row 1 is unanswered, so its "yes" has the unchosen background even in a view that showed
        // a chosen "yes". Row 0 keeps its chosen style in another view.
        assertEquals(R.drawable.rounded_shape_d8d8d8_18dp, r.rebind(0, 1).background(R.id.btn_yes))
        assertEquals(R.drawable.rounded_shape_3ec68c_18dp, r.rebind(2, 0).background(R.id.btn_yes))
    }

    @Test
    fun pastResultsAreShownReadOnly() {
        signIn("+996706620001")
        // Results are posted straight to the server; test_format "2", "1" and "3" go with the
        // three scales as the screens below read them back.
        http("POST", "auth/user/answer/test/", token = token, body = """{"id":1,"test_format":"2","test_result_item":[{"id":101,"is_yes":true},{"id":102,"is_yes":false}]}""")
        val river = lastResult()["id"].asInt
        http("POST", "auth/user/answer/test/", token = token, body = """{"id":2,"test_format":"1","test_result_item":[{"id":201,"answer_id":2},{"id":202,"answer_id":4}]}""")
        val barthel = lastResult()["id"].asInt
        http("POST", "auth/user/answer/test/", token = token, body = """{"id":3,"test_format":"3","full_name":"Иванов Иван","birth_date":"1990-11-05",
            "test_result_item":[{"id":301,"answer_id":13}]}""")
        val nihss = lastResult()["id"].asInt

        // Opening with a result id and a date shows that stored result read-only instead of a new
        // test.
        val r = open<TestsActivity>("id" to river, "date" to "01.02.2024").list(R.id.rv_tests, 2)
        assertEquals(R.drawable.rounded_shape_3ec68c_18dp, r.row(0).background(R.id.btn_yes))
        assertEquals(R.drawable.rounded_shape_ffc451_18dp, r.row(1).background(R.id.btn_no))
        assertEquals(R.drawable.rounded_shape_d8d8d8_18dp, r.row(1).background(R.id.btn_yes))

        val b = open<TestBartelActivity>("id" to barthel, "date" to "01.02.2024").list(R.id.rv_questions, 4)
        // The posted Barthel answers 2 and 4 are the second option of row 0 and the first of row
        // 1. Rows 2 and 3 are unanswered and fully locked.
        assertEquals(listOf("-+-", "+-", "--", "---"), (0..3).map { b.row(it).options() })
        assertEquals("+-", b.rebind(0, 1).options())
        assertEquals("-+-", b.rebind(2, 0).options())

        val n = open<TestNihssActivity>("id" to nihss, "date" to "01.02.2024")
        val rv = n.list(R.id.rv_questions, 4)
        assertEquals("--+-", rv.row(0).options())
        // The single posted NIHSS answer, 13, is third in row 0 and stays shown when row 0 is
        // bound to another view.
        assertEquals("--+-", rv.rebind(1, 0).options())
        assertEquals("Иванов Иван", n.findViewById<EditText>(R.id.edt_name).text.toString())
        // The stored "1990-11-05" is shown as day.month.year. The date field is disabled and
        // sending is hidden in read-only mode.
        assertEquals("05.11.1990", n.findViewById<EditText>(R.id.edt_date).text.toString())
        assertFalse(n.findViewById<View>(R.id.edt_date).isEnabled)
        assertEquals(View.GONE, n.findViewById<View>(R.id.btn_send).visibility)
    }

    @Test
    fun resultScreenShowsTheScoreAndReturnsToAFreshMain() {
        // Both the on-screen back button and system back must start MainActivity and finish the
        // result screen.
        for (leave in listOf<(ResultInfoActivity) -> Unit>({ it.findViewById<View>(R.id.btn_back).performClick() }, { it.onBackPressed() })) {
            val a = open<ResultInfoActivity>("count" to 17)
            assertEquals("17", a.findViewById<TextView>(R.id.tv_point).text.toString())
            leave(a)
            assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
            assertTrue(a.isFinishing)
        }
    }
}
