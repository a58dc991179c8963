/*
 * Keeps a process-wide Dispatcher and, on first access, subscribes a consumer to the shared
 * scheduler's observable.
 */
package app.core

import builders.Factory
import callbacks.Consumer
import options.Dispatcher
import options.Scheduler
import tasks.TaskSources

object Registry {

    @Volatile
    lateinit var all: Dispatcher

    init {
        val schedulerInstance = Scheduler.shared
        val task = TaskSources.immediate()
        val factory = Factory(4)

        schedulerInstance.observable.observe(task, Consumer(factory, 17))
    }

    @JvmStatic
    fun getDefault(): Dispatcher {
        // Throws if all was never assigned, because it is lateinit.
        return all
    }
}
