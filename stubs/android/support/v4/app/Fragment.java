// Stand-in for the support library's Fragment (not served here), only so that ARouter 1.5.2's
// `instanceof android.support.v4.app.Fragment` check can run; the app's fragments are androidx ones.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }
}
