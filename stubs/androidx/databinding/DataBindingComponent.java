/* Stand-in for the interface that data binding generates; the app declares no binding adapters of its own. */
package androidx.databinding;

public interface DataBindingComponent {
}
