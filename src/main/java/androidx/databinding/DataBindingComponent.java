package androidx.databinding;

/**
 * What Android's data-binding compiler generates for this app: the binding adapters the layouts use
 * are all static, so the component has no members.
 */
public interface DataBindingComponent {
}
