/*
 * Registers each of the five repositories as a Koin singleton, built on first request. Each get()
 * resolves the constructor argument from whichever loaded module provides that type.
 */
package com.tortarel.modules

import com.tortarel.data.repository.AuthRepository
import com.tortarel.data.repository.CategoryRepository
import com.tortarel.data.repository.MainRepository
import com.tortarel.data.repository.ProfileRepository
import com.tortarel.data.repository.TestsRepository
import org.koin.dsl.module

val repositoryModule = module {

    single {
        MainRepository(get())
    }

    single {
        ProfileRepository(get())
    }

    single {
        TestsRepository(get())
    }

    single {
        CategoryRepository(get())
    }

    single {
        AuthRepository(get())
    }
}
