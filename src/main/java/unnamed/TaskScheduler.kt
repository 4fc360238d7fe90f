package unnamed

import java.util.concurrent.Executors

/**
 * Runs the gallery picker's preview loads off the main thread (written from its caller,
 * GalleryPickerViewModel.loadPickerData): tasks run one after another on a background thread.
 */
abstract class TaskScheduler {
    companion object {
        private val executor = Executors.newSingleThreadExecutor()

        fun schedule(task: () -> Unit) {
            executor.execute(task)
        }
    }
}
