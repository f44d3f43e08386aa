// Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves.
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

import java.util.concurrent.Callable;

public class SaveExecutor extends AsyncExecutor<Boolean> {

    public SaveExecutor(Callable<Boolean> task) {
        super(task);
    }

    public void listen(final SaveCallback callback) {
        deliver(result -> callback.onFinish(result != null && result));
    }
}
