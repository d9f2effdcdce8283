/*
 * Non-abstract subclass of AbstractParcelBase that declares no members of its own.
 */
package parcel;

public class ParcelableResultBase extends AbstractParcelBase {
}
