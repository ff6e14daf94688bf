package androidx.databinding;

/**
 * The data-binding compiler would generate this interface; the bindings only pass it on.
 */
public interface DataBindingComponent {
}
