/*
 * Robolectric tests that drive the sign-in, registration, profile and results screens against a
 * running backend server. They check which screen each action opens and what ends up in
 * SharedPrefModule and on the server. The user helper prepares accounts straight over HTTP and can
 * store the session as the app would after signing in. opens reads the next started intent from
 * the shadow and builds that screen from it, so a test walks from screen to screen. Asynchronous
 * replies are awaited with waitUntil, or with idle on the main looper.
 */
package com.tortarel

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.tortarel.data.api.MainApi
import com.tortarel.data.repository.TestsRepository
import com.tortarel.data.state.State
import com.tortarel.ui.auth.AuthActivity
import com.tortarel.ui.auth.CodeCheckActivity
import com.tortarel.ui.auth.RegistrationActivity
import com.tortarel.ui.main.MainActivity
import com.tortarel.ui.profile.ProfileActivity
import com.tortarel.ui.profile.aboutApp.AboutAppActivity
import com.tortarel.ui.profile.auth.ProfAuthActivity
import com.tortarel.ui.profile.auth.ProfCodeCheckActivity
import com.tortarel.ui.profile.auth.ProfRegActivity
import com.tortarel.ui.profile.detailProfil.EditProfileActivity
import com.tortarel.ui.profile.results.ListResultActivity
import com.tortarel.ui.test.TestTypeActivity
import com.tortarel.ui.test.bartel.TestBartelActivity
import com.tortarel.ui.test.nihss.TestNihssActivity
import com.tortarel.ui.test.rivermid.TestsActivity
import com.tortarel.ui.test.rivermid.TestsViewModel
import com.tortarel.utils.SharedPrefModule
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import java.lang.reflect.Proxy

class AccountTest : AppTest() {

    /**
     * A getter, so every read builds a fresh SharedPrefModule on the test application and sees
     * what the app has written.
     */
    private val prefs get() = SharedPrefModule(RuntimeEnvironment.getApplication())

    private operator fun JsonElement.get(key: String) = asJsonObject[key]

    /**
     * The plus sign is sent as %2B because in a form body a bare plus decodes to a space. Tests
     * compare this token with the stored one, so they rely on a repeated login for the same phone
     * returning the same token.
     */
    private fun login(phone: String) = http("POST", "auth/login/", "phone=" + phone.replace("+", "%2B"))["token"].asString

    /**
     * profile writes a filled profile, each answer is posted as one test result, and store saves
     * the token, phone and profile flag; with store false the app starts signed out.
     */
    private fun user(phone: String, profile: Boolean, store: Boolean = true, vararg answers: String): String {
        val token = login(phone)
        if (profile) http("PUT", "auth/profile/", """{"gender":"female","birthday":"01.02.1980","first_name":"Aida","last_name":"Kasymova"}""", token)
        answers.forEach { http("POST", "auth/user/answer/test/", it, token) }
        if (store) prefs.apply { TokenModule().token = token; PhoneModule().phone = phone; ProfileModule().setComplete(profile) }
        return token
    }

    /**
     * One answer body per test type, each with its own test_format; the nihss body also carries
     * full_name and birth_date.
     */
    private val rivermead = """{"id":1,"test_format":"2","test_result_item":[{"id":101,"is_yes":true},{"id":102,"is_yes":true}]}"""
    private val barthel = """{"id":2,"test_format":"1","test_result_item":[{"id":201,"answer_id":3}]}"""
    private val nihss = """{"id":3,"test_format":"3","full_name":"A B","birth_date":"1950-01-01","test_result_item":[{"id":301,"answer_id":12}]}"""

    /**
     * Consumes the next started intent, checks that it targets the expected class, then builds
     * that activity from the same intent so its extras arrive.
     */
    private fun <T : Activity> Activity.opens(screen: Class<T>): T {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(screen.name, intent?.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private inline fun <reified T : Activity> Activity.opens() = opens(T::class.java)

    /**
     * Peeks without consuming, so a later opens can still take the intent.
     */
    private fun Activity.waitForStart() = waitUntil { shadowOf(this).peekNextStartedActivity() != null }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The default code is the last six characters of the latest message logged under the SmsInbox
     * tag; idle runs pending main-looper work both before typing and after pressing check.
     */
    private fun signIn(check: CodeCheckActivity, code: String = ShadowLog.getLogsForTag("SmsInbox").last().msg.takeLast(6)) {
        idle()
        check.type(R.id.edt_code, code)
        check.click(R.id.btn_check)
        idle()
    }

    private fun profile(phone: String, vararg answers: String): ProfileActivity {
        user(phone, profile = true, answers = answers)
        return main().apply { click(R.id.custom_title) }.opens<ProfileActivity>()
    }

    /** Fills the registration form as a user does: names, sex from the list, date from the picker. */
    private fun fillForm(reg: RegistrationActivity) {
        reg.type(R.id.edt_name, "Bakyt")
        reg.type(R.id.edt_surname, "Osmonov")
        reg.click(R.id.edt_sex)
        reg.findViewById<RecyclerView>(R.id.rv_sex).row(0).performClick()
        // updateDate takes a zero-based month, so month 2 here is saved as 03 in the birthday the
        // server returns.
        reg.click(R.id.edt_date)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 2, 5) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun signInFromMainButtonGoesToRegistration() {
        val auth = main().apply { click(R.id.btn) }.opens<AuthActivity>()
        // Eight digits are too few: the numNotFull toast appears and nothing starts; with nine
        // digits the flow moves on to CodeCheckActivity.
        auth.type(R.id.phone_number, "55905000")
        auth.click(R.id.btn_next)
        assertEquals(auth.getString(R.string.numNotFull), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(auth).nextStartedActivity)
        auth.type(R.id.phone_number, "559050001")
        auth.click(R.id.btn_next)
        val check = auth.opens<CodeCheckActivity>()
        // A five-character code is refused with check_correct_code and the screen stays open.
        signIn(check, "12345")
        assertEquals(check.getString(R.string.check_correct_code), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(check).nextStartedActivity)
        // The logged code signs in; without a profile the user goes to registration, and the phone
        // is stored with 996 in front.
        signIn(check)
        check.waitForStart()
        check.opens<RegistrationActivity>()
        assertEquals("+996559050001", prefs.PhoneModule().phone)
        assertEquals(login("+996559050001"), prefs.TokenModule().token)
        assertFalse(prefs.ProfileModule().isComplete())
    }

    @Test
    fun signInFromProfileIconGoesToProfile() {
        // The user already has a profile on the server but no local session, so the title leads to
        // the profile's sign-in screens.
        user("+996559050002", profile = true, store = false)
        val auth = main().apply { click(R.id.custom_title) }.opens<ProfAuthActivity>()
        auth.type(R.id.phone_number, "559050002")
        auth.click(R.id.btn_next)
        val check = auth.opens<ProfCodeCheckActivity>()
        signIn(check)
        check.waitForStart()
        check.opens<ProfileActivity>()
        assertEquals(login("+996559050002"), prefs.TokenModule().token)
        assertTrue(prefs.ProfileModule().isComplete())
    }

    @Test
    fun codeCheckGoesOnByCompletedProfile() {
        user("+996559050003", profile = true, store = false)
        // Only the first number has a completed profile: it goes from CodeCheckActivity to
        // TestTypeActivity with the flag set, while the new second number goes from
        // ProfCodeCheckActivity to ProfRegActivity with the flag false.
        for ((screen, digits, next) in listOf(
            Triple(CodeCheckActivity::class.java, "559050003", TestTypeActivity::class.java),
            Triple(ProfCodeCheckActivity::class.java, "559050004", ProfRegActivity::class.java))) {
            val intent = Intent().putExtra("code", "996").putExtra("number", digits)
            val check = Robolectric.buildActivity(screen, intent).setup().get()
            signIn(check)
            check.waitForStart()
            assertEquals(next.name, shadowOf(check).nextStartedActivity.component?.className)
            assertEquals(next == TestTypeActivity::class.java, prefs.ProfileModule().isComplete())
        }
    }

    @Test
    fun failedVerificationIsShownAndCheckWaitsForACode() {
        // A two-digit number makes verification fail straight away with the generic error toast; a
        // six-digit code typed afterwards starts no screen.
        val check = Robolectric.buildActivity(CodeCheckActivity::class.java, Intent().putExtra("code", "996").putExtra("number", "12")).setup().get()
        idle()
        assertEquals(check.getString(R.string.error), ShadowToast.getTextOfLatestToast())
        signIn(check, "123456")
        assertNull(shadowOf(check).nextStartedActivity)
    }

    @Test
    fun mainButtonsFollowASignInMadeOnAnotherScreen() {
        val main = main()
        // The session is stored after MainActivity was created, so both buttons only reach the
        // signed-in screens if they read the preferences at click time.
        user("+996559050070", profile = true)
        main.click(R.id.btn)
        assertEquals(TestTypeActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        main.click(R.id.custom_title)
        assertEquals(ProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun numberShorterThan14CharsIsIncompleteAgain() {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        auth.type(R.id.phone_number, "559050005")
        // The replacement holds 13 characters, one short of the 14 in a full masked number such as
        // "(559) 05-00-01", so the earlier complete value must not count.
        auth.type(R.id.phone_number, "(559) 05-00-0")
        auth.click(R.id.btn_next)
        assertNull(shadowOf(auth).nextStartedActivity)
        assertEquals(auth.getString(R.string.numNotFull), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun registrationSavesProfileAndGoesOn() {
        // The same flow runs twice: the main button through RegistrationActivity to TestsActivity,
        // and the title through ProfRegActivity to ProfileActivity; i keeps each pass's phone
        // number unique.
        for ((i, step) in listOf(
            Triple(R.id.btn, RegistrationActivity::class.java, TestsActivity::class.java),
            Triple(R.id.custom_title, ProfRegActivity::class.java, ProfileActivity::class.java)).withIndex()) {
            val (entry, screen, next) = step
            val phone = "+99655905001$i"
            val token = user(phone, profile = false)
            val reg = main().apply { click(entry) }.opens(screen)
            // The stored phone is shown through formatToView: with i equal to 0, the last nine
            // digits 559050010 become "(559) 05-00-10".
            assertEquals("+996 (559) 05-00-1$i", reg.findViewById<EditText>(R.id.edt_phone).text.toString())
            assertFalse(reg.findViewById<View>(R.id.btn_save).isEnabled)
            fillForm(reg)
            reg.click(R.id.btn_save)
            reg.waitForStart()
            assertEquals(next.name, shadowOf(reg).nextStartedActivity.component?.className)
            assertTrue(prefs.ProfileModule().isComplete())
            // The server holds what the form sent: male for the first option in the sex list, and
            // the picker date as day, month and year.
            assertEquals("""{"gender":"male","birthday":"05.03.1990","first_name":"Bakyt","last_name":"Osmonov"}""",
                http("GET", "auth/profile/", token = token)["user"].toString())
        }
    }

    @Test
    fun saveIsEnabledOnlyWhenAllFieldsAreFilled() {
        val reg = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        fillForm(reg)
        val save = reg.findViewById<View>(R.id.btn_save)
        val fields = listOf(R.id.edt_name, R.id.edt_surname, R.id.edt_sex, R.id.edt_date)
        // For each field, clearing it while editing the next must disable save, and restoring it
        // must enable save again; the extra x shows that an edit to any field re-checks all four,
        // and (i + 1) % 4 wraps the last field to the first.
        for ((i, id) in fields.withIndex()) {
            val text = reg.findViewById<EditText>(id).text.toString()
            val other = fields[(i + 1) % 4]
            reg.type(id, "")
            reg.type(other, reg.findViewById<EditText>(other).text.toString() + "x")
            assertFalse(save.isEnabled)
            reg.type(id, text)
            assertTrue(save.isEnabled)
        }
    }

    @Test
    fun profileShowsUserAndLastResult() {
        val token = user("+996559050020", profile = true)
        val controller = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        val profile = controller.get()
        val root = profile.window.decorView
        waitUntil { root.text(R.id.tv_name).isNotEmpty() }
        assertEquals(listOf("Aida", "Kasymova", "01.02.1980"), listOf(R.id.tv_name, R.id.tv_surname, R.id.tv_birth).map { root.text(it) })
        // With no result yet, the result card is hidden and the button for taking a test is shown
        // instead.
        assertEquals(View.GONE, profile.findViewById<View>(R.id.cv_btn).visibility)
        profile.click(R.id.cv_btn_test)
        profile.opens<TestTypeActivity>()

        http("POST", "auth/user/answer/test/", rivermead, token)
        // The result is posted behind the app's back; pausing and resuming has to make the screen
        // load it, and the two yes answers in rivermead give the 2 points awaited.
        controller.pause().resume()
        waitUntil { root.text(R.id.cv_point) == "2" }
        val card = profile.findViewById<View>(R.id.cv_btn)
        // Same background as the rivermead row in the results list.
        assertEquals(R.drawable.rounded_shape_3ec68c_18dp, shadowOf(card.background).createdFromResId)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.cv_btn_test).visibility)
        card.performClick()
        val intent = shadowOf(profile).nextStartedActivity
        assertEquals(TestsActivity::class.java.name, intent.component?.className)
        val last = http("GET", "auth/profile/", token = token)["test"]
        // The card opens the latest result, with the id and date the server reports under test.
        assertEquals(last["id"].asInt, intent.getIntExtra("id", 0))
        assertEquals(last["date"].asString, intent.getStringExtra("date"))
    }

    @Test
    fun editProfileFillsFormAndSaves() {
        val profile = profile("+996559050030")
        // clickMenuItem calls the options item handler directly; the edit form then fills from the
        // server, with sex shown as the app's label for the stored gender.
        shadowOf(profile).clickMenuItem(R.id.action_profile)
        val edit = profile.opens<EditProfileActivity>()
        val root = edit.window.decorView
        waitUntil { root.text(R.id.edt_name).isNotEmpty() }
        assertEquals(listOf("Aida", "Kasymova", "Женский", "01.02.1980"),
            listOf(R.id.edt_name, R.id.edt_surname, R.id.edt_sex, R.id.edt_date).map { root.text(it) })
        edit.type(R.id.edt_surname, "Asanova")
        edit.click(R.id.btn_save)
        // Save finishes the screen, and only the surname differs in the stored profile.
        waitUntil { edit.isFinishing }
        assertEquals("""{"gender":"female","birthday":"01.02.1980","first_name":"Aida","last_name":"Asanova"}""",
            http("GET", "auth/profile/", token = prefs.TokenModule().token)["user"].toString())
    }

    @Test
    fun logoutDeletesTokenAndPhone() {
        val profile = profile("+996559050040")
        // Exit empties token and phone, closes the profile and opens MainActivity, where the main
        // button once more leads to sign-in.
        shadowOf(profile).clickMenuItem(R.id.action_exit)
        assertEquals("", prefs.TokenModule().token)
        assertEquals("", prefs.PhoneModule().phone)
        assertTrue(profile.isFinishing)
        profile.opens<MainActivity>().apply { click(R.id.btn) }.opens<AuthActivity>()
    }

    @Test
    fun aboutShowsHtml() {
        val about = profile("+996559050050").apply { click(R.id.tv_about) }.opens<AboutAppActivity>()
        val web = shadowOf(about.findViewById<WebView>(R.id.wv_text))
        // The shadow records the last loadDataWithBaseURL call, so the test waits for it and then
        // checks the start of the HTML.
        waitUntil { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.startsWith("<h3>О приложении</h3><p>Приложение для пациентов"))
    }

    @Test
    fun resultsListShowsCardsByTypeAndOpensThem() {
        // Three results are posted, and the rows are compared by index with the server's
        // auth/user/tests/ reply, so the list has to keep the order of that reply.
        val list = profile("+996559050060", barthel, rivermead, nihss).apply { click(R.id.btn_all) }.opens<ListResultActivity>()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list_result)
        val results = http("GET", "auth/user/tests/", token = prefs.TokenModule().token).asJsonArray
        waitUntil { rv.adapter!!.itemCount == 3 }
        for ((i, type) in listOf(
            Triple(R.drawable.rounded_shape_2d99e8_18dp, R.string.bartel, TestBartelActivity::class.java),
            Triple(R.drawable.rounded_shape_3ec68c_18dp, R.string.rivermid_short, TestsActivity::class.java),
            Triple(R.drawable.rounded_shape_ffc451_18dp, R.string.nihss, TestNihssActivity::class.java)).withIndex()) {
            val row = rv.row(i)
            val card = row.findViewById<View>(R.id.cv_btn)
            assertEquals(type.first, shadowOf(card.background).createdFromResId)
            assertEquals(list.getString(type.second), row.text(R.id.tv_header))
            card.performClick()
            val intent = shadowOf(list).nextStartedActivity
            assertEquals(type.third.name, intent.component?.className)
            assertEquals(results[i]["id"].asInt, intent.getIntExtra("id", 0))
            assertEquals(results[i]["date"].asString, intent.getStringExtra("date"))
        }
    }

    @Test
    fun resultsReplyWithoutBodyMeansNoResults() {
        // Every MainApi method returns a successful 204 reply with no body, so no server is
        // involved.
        val api = Proxy.newProxyInstance(MainApi::class.java.classLoader, arrayOf(MainApi::class.java)) { _, _, _ -> Response.success(204, null as Any?) } as MainApi
        val states = mutableListOf<State>()
        // observeForever collects every emitted state, and idle lets the launched coroutine run to
        // its end.
        TestsViewModel(TestsRepository(api)).apply { state.observeForever { states += it } }.getTestsResult()
        idle()
        assertTrue(State.NoItemState in states)
    }
}
