// Stand-in for the AndroidX data-binding runtime (androidx.databinding, not served on Maven
// Central): the component a binding passes to binding adapters. The layouts here declare no
// binding adapters, so it carries no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
