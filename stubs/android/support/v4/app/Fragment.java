// Stand-in for the support library's Fragment (not served here), only so that ARouter 1.5.2's
// `instanceof android.support.v4.app.Fragment` check can run; the app's fragments are androidx ones,
// so the check never holds and no member is needed.
package android.support.v4.app;

public class Fragment {
}
