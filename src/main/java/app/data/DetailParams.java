/*
 * Mutable data holder with a raw TreeMap of extras and six public string fields, all null until
 * set.
 */
package app.data;

import java.util.TreeMap;

public final class DetailParams {
    public TreeMap extras;
    public String category;
    public String description;
    public String iconUrl;
    public String sourceTag;
    public String title;
    public String token;
}
