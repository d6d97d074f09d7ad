// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves. This layout's bindings take a component but use none of its adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
