package cn.dalsalor.anjiukey;

/**
 * A signed request body: data is the JSON of the parameters in Base64, timestamp the signing time
 * in seconds, sign the HMAC-SHA256 (hex) of data + timestamp under the key of {@link N}.
 */
public class PostEntry {

    private String data;
    private long timestamp;
    private String sign;

    public PostEntry() {
    }

    public PostEntry(String data, long timestamp, String sign) {
        this.data = data;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
