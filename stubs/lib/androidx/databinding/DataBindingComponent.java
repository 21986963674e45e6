// Stand-in for the AndroidX data-binding runtime, written for this project from what the app calls.
package androidx.databinding;

/**
 * Carries custom binding adapters in AndroidX. This project has none, so it is only a parameter
 * type and is always null.
 */
public interface DataBindingComponent {
}
