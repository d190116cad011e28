package androidx.databinding;

/**
 * The component type that bindings accept. No binding adapter of this app is an instance method,
 * so the interface declares no getters.
 */
public interface DataBindingComponent {
}
