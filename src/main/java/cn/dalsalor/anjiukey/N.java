package cn.dalsalor.anjiukey;

/**
 * Holds the signing key of the request bodies, set once with {@link #init(String)} by the app.
 * Unset, bodies are signed with an empty key.
 */
public final class N {

    private static final N INSTANCE = new N();

    private volatile String key = "";

    private N() {
    }

    public static N getInstance() {
        return INSTANCE;
    }

    public void init(String key) {
        this.key = key == null ? "" : key;
    }

    public String getKey() {
        return key;
    }
}
