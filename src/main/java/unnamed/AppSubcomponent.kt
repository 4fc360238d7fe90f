/*
 * Dagger singleton component that injects ORMobileServiceCore through the Android support
 * injection and network modules, and exposes the Context it was built with.
 */
package unnamed

import android.content.Context

import com.norvitix.android.ORMobileServiceCore
import com.norvitix.android.network.NetworkModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, NetworkModule::class])
interface AppSubcomponent: AndroidInjector<ORMobileServiceCore> {
    @Component.Builder
    interface Builder {
        /**
         * The builder needs a Context bound here before build().
         */
        @BindsInstance
        fun context(context: Context): Builder
        fun build(): AppSubcomponent
    }

    val context: Context
}
