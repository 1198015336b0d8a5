// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry serves.
// The app's binding adapters are all static, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
