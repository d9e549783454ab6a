package com.tortarel.ui.category.fragments.file

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.tortarel.R
import com.tortarel.data.model.category.CategoryFile
import com.tortarel.utils.BaseActivity

import java.net.URL

class FileOpenActivity : BaseActivity() {

    private var link: String = ""
    private lateinit var myThread: Thread

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_open)
        init()
    }

    private fun init() {
        // Throws if the extra is missing or of another type; the activity expects to be started
        // only from FileFragment.
        val file = intent.getSerializableExtra("file") as CategoryFile
        link = file.file
        initToolbar(file.title)
        initThread(link)
        // The dialog is shown before the thread starts and is dismissed by onLoad or on failure.
        showDialog()
        myThread.start()
    }

    private fun initToolbar(title: String) {
        findViewById<TextView>(R.id.custom_title).text = title
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    // Reads the remote PDF off the main thread and hands it to the viewer on the main thread
    private fun initThread(link: String) {
        myThread = object : Thread() {
            override fun run() {
                // Network access must stay off the main thread; the file is read whole and the
                // stream closed here, while the viewer is a view and is set up on the main thread.
                try {
                    super.run()
                    val bytes = URL(link).openStream().use { it.readBytes() }
                    runOnUiThread {
                        findViewById<PDFView>(R.id.pdfView).fromStream(bytes.inputStream())
                            .enableSwipe(true)
                            .enableDoubletap(true)
                            .defaultPage(0)
                            .linkHandler(DefaultLinkHandler(findViewById<PDFView>(R.id.pdfView)))
                            .enableAnnotationRendering(false)
                            .password(null)
                            .scrollHandle(null)
                            .enableAntialiasing(true)
                            .spacing(0)
                            .onLoad{
                                hideDialog()
                            }
                            .onError {
                                hideDialog()
                                Toast.makeText(this@FileOpenActivity, "Ошибка при открытии файла", Toast.LENGTH_SHORT).show()
                            }
                            .pageFitPolicy(FitPolicy.WIDTH)
                            .load()
                    }
                } catch (e: Exception) {
                    // Toasts need the main thread, while this catch runs on the worker thread.
                    runOnUiThread {
                        hideDialog()
                        Toast.makeText(
                            this@FileOpenActivity,
                            "Ошибка при открытии файла",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

}
