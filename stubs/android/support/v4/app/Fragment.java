// Stand-in for the support library's Fragment (not served here), only so that ARouter 1.5.2's
// `instanceof android.support.v4.app.Fragment` check can run; the app's fragments are androidx ones.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }
// Stand-in for the support library's Fragment (android.support.v4.app, not on the class path):
// arouter-api 1.5.2 names it in the instanceof check of its fragment routes, which Jetifier would
// point at androidx. No class of the app extends it, so that check is simply false and the
// androidx fragment the route built is returned as it is.
}
