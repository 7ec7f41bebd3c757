package unnamed;

import android.view.View;

/** A layout's click binding (in the form data binding generates): hands the click to its binding with its id. */
public final class Callback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public Callback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
