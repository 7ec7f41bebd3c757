package unnamed;

/** Told when the withdraw-failure dialog's "again" button is tapped. */
public interface TxFailCallback {
    void onAgainClicked();
}
