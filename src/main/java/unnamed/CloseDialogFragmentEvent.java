/*
 * A mutable holder for a closed dialog fragment's tag and result. The empty constructor followed
 * by the setters gives the same state as the two-argument constructor.
 */
package unnamed;

/** A dialog fragment with tag closed, with its result. */
public class CloseDialogFragmentEvent {
    public String tag;
    public String result;

    public CloseDialogFragmentEvent() {
    }

    public CloseDialogFragmentEvent(String tag, String result) {
        this.tag = tag;
        this.result = result;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
