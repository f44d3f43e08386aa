// Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves.
package org.litepal.crud.async;

import org.litepal.crud.callback.FindCallback;

import java.util.concurrent.Callable;

public class FindExecutor extends AsyncExecutor<Object> {

    public FindExecutor(Callable<Object> task) {
        super(task);
    }

    public void listen(final FindCallback callback) {
        deliver(result -> callback.onFinish(result));
    }
}
