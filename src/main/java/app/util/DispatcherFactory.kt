package app.util

import components.InstanceFactory
import components.QualifiedKey
import container.DependencyContainer
import coroutines.ExecutorDispatcher
import executors.DefaultExecutorQualifier
import executors.FirstExecutorQualifier
import executors.SecondExecutorQualifier
import executors.ThirdExecutorQualifier
import java.util.concurrent.Executor

class DispatcherFactory(val i: Int): InstanceFactory {

    companion object{
         @JvmField val DEFAULT = DispatcherFactory(0)
         @JvmField val FIRST = DispatcherFactory(1)
         @JvmField val SECOND = DispatcherFactory(2)
         @JvmField val THIRD = DispatcherFactory(3)
         @JvmField val FOURTH = DispatcherFactory(4)
    }
    override fun create(container: DependencyContainer): Any {
        return when(i){
            1->ExecutorDispatcher(container.get(QualifiedKey(FirstExecutorQualifier::class.java, Executor::class.java)) as Executor)
            2->ExecutorDispatcher(container.get(QualifiedKey(SecondExecutorQualifier::class.java, Executor::class.java)) as Executor)
            3->ExecutorDispatcher(container.get(QualifiedKey(ThirdExecutorQualifier::class.java, Executor::class.java)) as Executor)
            else->ExecutorDispatcher(container.get(QualifiedKey(DefaultExecutorQualifier::class.java, Executor::class.java)) as Executor)
        }
    }

}
