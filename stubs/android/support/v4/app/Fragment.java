// Stand-in for the support library's Fragment (android.support.v4.app, not on the class path):
// arouter-api 1.5.2 names it in the instanceof check of its fragment routes, which Jetifier would
// point at androidx. No class of the app extends it, so that check is simply false and the
// androidx fragment the route built is returned as it is.
package android.support.v4.app;

public class Fragment {
}
