// Stand-in for androidx.viewbinding (ViewBinding), written for this project: what a generated binding exposes.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
