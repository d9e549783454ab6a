/*
 * Declares the Koin module that builds each screen's view model through the viewModel DSL, so an
 * instance lives as long as the screen that asks for it. Each constructor's single argument is
 * resolved by get() from whatever definition Koin holds for that type.
 */
package com.tortarel.modules

import com.tortarel.ui.auth.AuthViewModel
import com.tortarel.ui.category.CategoryViewModel
import com.tortarel.ui.main.MainViewModel
import com.tortarel.ui.profile.detailProfil.ProfileViewModel
import com.tortarel.ui.test.bartel.BartelViewModel
import com.tortarel.ui.test.nihss.NihssViewModel
import com.tortarel.ui.test.rivermid.TestsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {

    viewModel {
        MainViewModel(get())
    }

    viewModel {
        CategoryViewModel(get())
    }

    viewModel {
        AuthViewModel(get())
    }

    viewModel {
        ProfileViewModel(get())
    }

    viewModel {
        TestsViewModel(get())
    }

    viewModel {
        BartelViewModel(get())
    }

    viewModel {
        NihssViewModel(get())
    }
}
