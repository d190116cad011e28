/*
 * Adapts View.OnClickListener to a shared Listener. Each instance stores a listener and a source
 * id, and onClick forwards the clicked view together with that id to _internalCallbackOnClick.
 * Both fields are final, so an instance's target and id are fixed from construction.
 */
package com.github.kr328.clash.design.generated.callback;

/**
 * Click listener installed by the bindings of this module. Each instance carries the source id it
 * was created with, so one Listener can tell several views apart in _internalCallbackOnClick.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
