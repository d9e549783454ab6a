// Stand-in for androidx.viewbinding.ViewBinding (the Android build tools' view-binding runtime),
// which only Google's repository serves: the interface that the committed databinding classes
// implement, giving the root view of the layout they bind.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
