// Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves.
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

public class UpdateOrDeleteExecutor extends AsyncExecutor<Integer> {

    public UpdateOrDeleteExecutor(Callable<Integer> task) {
        // Runs now; LitePal runs it on listen.
        super(task);
    }

    public void listen(final UpdateOrDeleteCallback callback) {
        deliver(result -> callback.onFinish(result == null ? 0 : result));
    }
}
