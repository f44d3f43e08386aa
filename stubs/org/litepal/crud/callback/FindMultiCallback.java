// Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves: the callback an async query hands its result to.
package org.litepal.crud.callback;

public interface FindMultiCallback {
    <T> void onFinish(java.util.List<T> t);
}
