package android.databinding;

/**
 * The component interface data binding generates for the app; the app declares no binding adapters
 * of its own, so it has no members.
 */
public interface DataBindingComponent {
}
