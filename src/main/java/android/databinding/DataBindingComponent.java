package android.databinding;

/**
 * Holds the binding adapters of a layout; the app declares none, so this interface is empty, as
 * the data binding build tool would generate it.
 */
public interface DataBindingComponent {
}
