// Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves.
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

public class FindMultiExecutor extends AsyncExecutor<List> {

    public FindMultiExecutor(Callable<List> task) {
        // Starts the task now; LitePal starts it on listen.
        super(task);
    }

    @SuppressWarnings("unchecked")
    public void listen(final FindMultiCallback callback) {
        deliver(result -> callback.onFinish(result));
    }
}
