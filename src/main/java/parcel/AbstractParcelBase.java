/*
 * Abstract subclass of BinderBase that declares no members of its own.
 */
package parcel;

import binder.BinderBase;

public abstract class AbstractParcelBase extends BinderBase {
}
