/*
 * Forwards a view's click, together with the fixed source id, to one of two receivers. The
 * constructor that is used decides whether the receiver is a binding's Listener or a ClickHandler.
 */
package unnamed;

import android.view.View;

/** A binding's click listener: hands the click to the binding with the listener's source id. */
public class ClickForwarder implements View.OnClickListener {
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View v);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View v);
    }

    private final Listener listener;
    private final ClickHandler handler;
    private final int sourceId;

    public ClickForwarder(Listener listener, int sourceId) {
        this.listener = listener;
        this.handler = null;
        this.sourceId = sourceId;
    }

    public ClickForwarder(ClickHandler handler, int sourceId) {
        this.listener = null;
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // The constructor leaves exactly one of listener and handler non-null, so the else branch
        // reaches the handler.
        if (listener != null) listener._internalCallbackOnClick(sourceId, v);
        else handler.onClick(sourceId, v);
    }
}
