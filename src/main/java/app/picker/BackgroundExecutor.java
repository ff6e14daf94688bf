/*
 * Shared pool for short background jobs: five background-priority threads and a queue of five.
 * Null tasks are ignored.
 */
package app.picker;

import android.os.Process;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {

    /**
     * With five tasks running and five queued, AbortPolicy makes execute throw
     * RejectedExecutionException for the next task.
     */
    private static ExecutorService executor = new ThreadPoolExecutor(5, 5, 200, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(5), new PriorityThreadFactory(), new ThreadPoolExecutor.AbortPolicy());


    /**
     * be careful of your task, don't block the thread
     */
    public static void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        executor.execute(runnable);
    }


    public static class PriorityThreadFactory implements ThreadFactory {

        public int threadNumber = 0;

        private PriorityThreadFactory() {
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // Threads are named with a counter starting at 0. The priority is lowered inside run,
            // on the new thread itself, before the task starts.
            Thread temp = new Thread(r, String.format(Locale.CHINA, "lambda-pool-thread-%d", threadNumber)) {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    super.run();
                }
            };
            threadNumber++;
            return temp;
        }
    }
}
