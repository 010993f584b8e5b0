// Stand-in for androidx.work's CoroutineWorker: runs the suspending doWork and hands its result to the host.
package androidx.work

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) :
  ListenableWorker(appContext, params) {

  abstract suspend fun doWork(): Result

  final override fun startWork(): ListenableFuture<Result> {
    val future = SettableFuture.create<Result>()
    // Cancelling the returned future does not cancel this coroutine, while CoroutineWorker cancels
    // it.
    CoroutineScope(Dispatchers.Default).launch {
      try {
        future.set(doWork())
      } catch (t: Throwable) {
        future.setException(t)
      }
    }
    return future
  }
}
