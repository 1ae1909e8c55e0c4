package androidx.databinding;

/**
 * The binding component interface, normally generated; this app declares no binding adapters, so
 * it is empty.
 */
public interface DataBindingComponent {
}
