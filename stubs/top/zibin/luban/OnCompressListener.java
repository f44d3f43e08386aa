// Stands in for top.zibin.luban.OnCompressListener (Luban, not served by Maven Central): told when a
// compression starts, its result file, or its error.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
