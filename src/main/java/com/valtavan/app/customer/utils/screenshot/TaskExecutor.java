/*
 * Starts AsyncTasks on the shared thread pool instead of the default serial executor.
 */
package com.valtavan.app.customer.utils.screenshot;

import android.os.AsyncTask;

class TaskExecutor {

    static <Params, Progress, Result> void execute(AsyncTask<Params, Progress, Result> task, Params... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
