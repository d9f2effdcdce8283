/*
 * Declares an empty interface with no methods.
 */
package app.ui.adapter;

public interface ListItemCallback {
}
