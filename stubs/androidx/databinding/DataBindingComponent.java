// Stand-in for the androidx.databinding runtime (not served by any registry): a small working
// replacement holding only the members this app calls.
package androidx.databinding;

/**
 * Supplies binding adapters to generated bindings. This app declares none, so it is empty.
 */
public interface DataBindingComponent {
}
