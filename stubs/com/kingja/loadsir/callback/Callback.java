// Stands in for com.kingja.loadsir.callback.Callback (LoadSir, not served by Maven Central): one state of a
// page (loading, empty, error ...), named by the layout it shows.
package com.kingja.loadsir.callback;

public abstract class Callback {
    /** The layout shown in this state. */
    protected abstract int onCreateView();
}
