// Stand-in for the androidx.databinding runtime's DataBindingComponent: the app declares no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
