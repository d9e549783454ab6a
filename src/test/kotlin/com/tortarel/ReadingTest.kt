/*
 * Walks the reading screens against the test backend: the category grid, sub-category lists, and
 * the Text, Video, Photo and Files tabs of a category's detail screen, plus the player, image
 * pager and file screens those tabs open. start builds any activity from an intent retargeted to
 * its class. opened takes the next intent the application started and checks its target. tab
 * selects a tab and returns the page of the one resumed BaseFragment. list combines a RecyclerView
 * lookup with a waitUntil on an exact row count, so checks follow the arrival of data.
 */
package com.tortarel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.tabs.TabLayout
import com.tortarel.data.model.category.CategoryFile
import com.tortarel.ui.category.CategoryDetailActivity
import com.tortarel.ui.category.fragments.file.FileOpenActivity
import com.tortarel.ui.category.fragments.image.ImagePagerActivity
import com.tortarel.ui.category.fragments.video.VideoDetailActivity
import com.tortarel.ui.category.subCategory.SubCategoryActivity
import com.tortarel.ui.main.MainActivity
import com.tortarel.utils.BaseFragment
import me.relex.circleindicator.CircleIndicator3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ReadingTest : AppTest() {

    /**
     * setClassName retargets the intent, so a bare Intent holding only extras, as category()
     * builds, still starts cls.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent.setClassName(RuntimeEnvironment.getApplication(), cls.name)).setup().get()

    /**
     * Uses the same "id" and "title" keys that assertCategory checks on the intents the app itself
     * sends.
     */
    private fun category(id: Int, title: String) = Intent().putExtra("id", id).putExtra("title", title)

    /** The next screen opened, checked to be cls; its intent is handed back. */
    private fun opened(cls: Class<*>): Intent =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { assertEquals(cls.name, it.component?.className) }

    private fun Intent.assertCategory(id: Int, title: String) {
        // The -1 default makes a missing id fail the check instead of matching.
        assertEquals(id, getIntExtra("id", -1))
        assertEquals(title, getStringExtra("title"))
    }

    /** The detail screen of the category with the tab selected; the page shown is the resumed fragment. */
    private fun tab(id: Int, tab: Int): Pair<CategoryDetailActivity, View> {
        val detail = start(CategoryDetailActivity::class.java, category(id, "C$id"))
        detail.findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
        // Idling runs the fragment work queued by the tab change, so the new page is resumed
        // before the lookup below.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails on zero or several matches, so exactly one BaseFragment may be resumed: the
        // selected page.
        return detail to detail.supportFragmentManager.fragments.single { it is BaseFragment && it.isResumed }.requireView()
    }

    private fun View.list(id: Int, count: Int) = findViewById<RecyclerView>(id).also { rv -> waitUntil { rv.adapter!!.itemCount == count } }

    @Test
    fun categoriesOpenSubCategoriesOrDetail() {
        // list is an extension on View, so the activity's decor view stands in for its root. The
        // grid must hold exactly three categories.
        val grid = start(MainActivity::class.java).window.decorView.list(R.id.recycler_view, 3)
        assertEquals(listOf("Что такое инсульт", "Реабилитация", "Профилактика"), (0..2).map { grid.row(it).text(R.id.title_items) })
        grid.row(1).performClick()
        opened(SubCategoryActivity::class.java).assertCategory(2, "Реабилитация")
        grid.row(0).performClick()
        opened(CategoryDetailActivity::class.java).assertCategory(1, "Что такое инсульт")
    }

    @Test
    fun subCategoriesListChildrenAndOpenDetail() {
        val sub = start(SubCategoryActivity::class.java, category(2, "Реабилитация"))
        val list = sub.window.decorView.list(R.id.rv_sub_category, 2)
        assertEquals("Реабилитация", sub.findViewById<View>(R.id.toolbar).text(R.id.custom_title))
        assertEquals(listOf("Двигательная реабилитация", "Речь и глотание"), (0..1).map { list.row(it).text(R.id.title) })
        list.row(1).performClick()
        // The child's own id, 5, and title are passed on, not the parent's.
        opened(CategoryDetailActivity::class.java).assertCategory(5, "Речь и глотание")
    }

    @Test
    fun textTabShowsItemsAsHtmlOrEmptyPage() {
        val (detail, page) = tab(1, 0)
        val tabs = detail.findViewById<TabLayout>(R.id.tabs)
        // Tab order fixes the indices that tab() uses below: 0 text, 1 video, 2 photo, 3 files.
        assertEquals(listOf("Текст", "Видео", "Фото", "Файлы"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals("C1", detail.findViewById<View>(R.id.toolbar).text(R.id.custom_title))
        val web = shadowOf(page.findViewById<WebView>(R.id.wv_text))
        // Robolectric records the last loadDataWithBaseURL call; the HTML items arrive joined into
        // one document.
        waitUntil { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.startsWith("<h3>Определение</h3><p><b>Инсульт</b>"))
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("</p><h3>Признаки: тест FAST</h3><ul>"))
        assertEquals(View.GONE, page.findViewById<View>(R.id.incl_empty_page).visibility)

        // Category 2 has no text: the WebView still gets an empty string, and the empty-page view
        // is shown instead.
        val empty = tab(2, 0).second
        val emptyWeb = shadowOf(empty.findViewById<WebView>(R.id.wv_text))
        waitUntil { emptyWeb.lastLoadDataWithBaseURL != null }
        assertEquals("", emptyWeb.lastLoadDataWithBaseURL.data)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.incl_empty_page).visibility)
        assertEquals("Здесь пока ничего нет", empty.text(R.id.incl_empty_page))
    }

    @Test
    fun videoTabListsVideosAndOpensPlayerWithId() {
        val list = tab(1, 1).second.list(R.id.rv_video_list, 2)
        val row = list.row(0)
        assertEquals("Как распознать инсульт", row.text(R.id.tv_video))
        assertEquals("World Stroke Organization", row.text(R.id.source))
        row.performClick()
        val player = opened(VideoDetailActivity::class.java)
        // The "link" extra carries only the video id, not a full URL; starting the player with it
        // checks that the screen opens.
        assertEquals("mkpbbWZvYmw", player.getStringExtra("link"))
        start(VideoDetailActivity::class.java, player)
    }

    @Test
    fun imageTabOpensPagerAtTappedImage() {
        val list = tab(1, 2).second.list(R.id.rv_images, 3)
        assertEquals("World Stroke Organization", list.row(0).text(R.id.source))
        // The second image has no source, so its label is hidden.
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.source).visibility)
        list.row(2).performClick()
        val pager = start(ImagePagerActivity::class.java, opened(ImagePagerActivity::class.java))
        val images = pager.findViewById<ViewPager2>(R.id.image_header)
        waitUntil { images.adapter!!.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idle()
        // The pager opens at the tapped position, 2 of 3, and the indicator gets one dot per
        // image.
        assertEquals(2, images.currentItem)
        assertEquals(3, pager.findViewById<CircleIndicator3>(R.id.circle_indicator).childCount)
        // The view that held row 1, with its source hidden, now shows row 0. Its source must be
        // visible again, so reuse undoes the hiding.
        val recycled = list.rebind(1, 0)
        assertEquals("World Stroke Organization", recycled.text(R.id.source))
        assertEquals(View.VISIBLE, recycled.findViewById<View>(R.id.source).visibility)
    }

    @Test
    fun tabsComeBackWithTheirCategoryAfterRecreation() {
        val app = RuntimeEnvironment.getApplication()
        // The controller is kept rather than the activity, so that recreate() can be called on it.
        val detail = Robolectric.buildActivity(CategoryDetailActivity::class.java,
            category(1, "C1").setClassName(app, CategoryDetailActivity::class.java.name)).setup()
        val select = { tab: Int ->
            detail.get().findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
        }
        (0..3).forEach(select)
        detail.recreate()
        select(3)
        // After recreation, the files tab must still list category 1's single file, so restored
        // pages keep their category.
        detail.get().supportFragmentManager.fragments.single { it is BaseFragment && it.isResumed }.requireView().list(R.id.rv_files, 1)
    }

    @Test
    fun fileTabOpensPdf() {
        val list = tab(1, 3).second.list(R.id.rv_files, 1)
        assertEquals("Памятка: первая помощь при инсульте", list.row(0).text(R.id.tv_title))
        list.row(0).performClick()
        val file = start(FileOpenActivity::class.java, opened(FileOpenActivity::class.java))
        val pdf = file.findViewById<PDFView>(R.id.pdfView)
        waitUntil { pdf.pageCount > 0 }
        assertEquals(2, pdf.pageCount)
        assertEquals("Памятка: первая помощь при инсульте", file.findViewById<View>(R.id.toolbar).text(R.id.custom_title))
        // The loading dialog must close once the document has loaded.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun fileThatIsNoPdfShowsErrorAndReleasesScreen() {
        // The URL points at a PNG in the backend's media path, made by swapping "v1/api/" in the
        // base URL. It lacks the %PDF- header, so the viewer fails: an error toast appears, no
        // pages are counted and the dialog closes.
        val png = CategoryFile(1, "PNG", backend.baseUrl().replace("v1/api/", "media/image/1.png"))
        val file = start(FileOpenActivity::class.java, Intent().putExtra("file", png))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Ошибка при открытии файла" }
        assertEquals(0, file.findViewById<PDFView>(R.id.pdfView).pageCount)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
