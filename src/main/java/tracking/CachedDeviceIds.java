package tracking;

/**
 * Device ids kept from an earlier device feature report.
 */
public class CachedDeviceIds {

    public String imei;
    public String imsi;
    public String mac;
    public String bluetoothmac;
    public String gsi;
}
