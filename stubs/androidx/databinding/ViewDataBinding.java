// Stand-in for the androidx.databinding runtime (not served by any registry): a small working
// replacement holding only the members this app calls.
package androidx.databinding;

import android.view.View;

/**
 * Base of the generated bindings: holds the root view of the bound layout.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
