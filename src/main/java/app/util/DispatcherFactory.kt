/*
 * Builds coroutine dispatchers for the Firebase component container by fetching the executor
 * registered under a concurrency qualifier and wrapping it with asCoroutineDispatcher. The shared
 * instances differ only in i, which picks the qualifier in create.
 */
package app.util

import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.components.ComponentContainer
import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.Blocking
import java.util.concurrent.Executor

class DispatcherFactory(val i: Int): ComponentFactory<Any> {

    companion object{
         @JvmField val DEFAULT = DispatcherFactory(0)
         @JvmField val FIRST = DispatcherFactory(1)
         @JvmField val SECOND = DispatcherFactory(2)
         @JvmField val THIRD = DispatcherFactory(3)
         @JvmField val FOURTH = DispatcherFactory(4)
    }
    /**
     * 1 maps to Background, 2 to Lightweight and 3 to Blocking; any other value, including 0 for
     * DEFAULT and 4 for FOURTH, maps to UiThread. Each call wraps a new dispatcher around the
     * executor that is returned.
     */
    override fun create(container: ComponentContainer): Any {
        return when(i){
            1->(container.get(Qualified.qualified(Background::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2->(container.get(Qualified.qualified(Lightweight::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            3->(container.get(Qualified.qualified(Blocking::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else->(container.get(Qualified.qualified(UiThread::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }

}
