// Stand-in for the Alipay security SDK's device property reader (obfuscated into the tree as
// channel.DeviceProps), a payment service not rebuilt: no extra property is reported.
package channel;

public final class DeviceProps {

    private DeviceProps() {
    }

    public static String getProperty() {
        return "";
    }
}
