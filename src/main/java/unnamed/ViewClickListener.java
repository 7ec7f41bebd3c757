package unnamed;

import android.view.View;

/** A binding's click listener: hands the click to the binding with the listener's id. */
public class ViewClickListener implements View.OnClickListener {
    public interface ClickCallback {
        void onClick(int id, View v);
    }

    private final ClickCallback callback;
    private final int id;

    public ViewClickListener(ClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        callback.onClick(id, v);
    }
}
