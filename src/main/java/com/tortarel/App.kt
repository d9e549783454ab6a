/*
 * Application subclass that, on creation, publishes itself through a static context, forces the
 * light theme and starts Koin with the repository, network and view-model modules. Both public
 * switch methods call one helper, which sets the default locale, rewrites the base context's
 * resource configuration and saves the language code through LanguagePref.
 */
package com.tortarel

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.tortarel.modules.networkModule
import com.tortarel.modules.repositoryModule
import com.tortarel.modules.viewModelModule
import com.tortarel.utils.LanguagePref
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class App : Application() {

    companion object {
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Set first in onCreate; the lateinit field throws if it is read before this assignment
        // runs.
        context = this
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
        )
        startKoin{
            androidLogger()
            androidContext(this@App)
            modules(listOf(repositoryModule, networkModule, viewModelModule))
        }
    }

    fun switchToKyLocale() {
        switchToLan("ky")
    }

    fun switchToRuLocale() {
        switchToLan("ru")
    }

    private fun switchToLan(lan: String) {
        val locale = Locale(lan)
        val config = baseContext.resources.configuration
        Locale.setDefault(locale)
        config.setLocale(locale)
        baseContext.resources.updateConfiguration(
            config,
            baseContext.resources.displayMetrics
        )
        val languageModule = LanguagePref(App.context).LanguageModule()
        languageModule.saveLanguage(lan)
    }

}
