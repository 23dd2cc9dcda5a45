// Stand-in for androidx.viewbinding:viewbinding's ViewBinding (not served here).
package androidx.viewbinding;

import android.view.View;

/**
 * A generated binding class: typed handles to a layout's views.
 */
public interface ViewBinding {
    View getRoot();
}
