package androidx.databinding;

/**
 * The component the generated bindings take. The app's binding adapters are all static, so it
 * carries no instance adapters.
 */
public interface DataBindingComponent {
}
