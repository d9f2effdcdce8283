// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.ConsultSource), a service not
// rebuilt: where a consultation comes from (page URL, title, custom text) and which staff group or
// robot should answer it.
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public final String uri;
    public final String title;
    public final String custom;
    public long groupId;
    public boolean robotFirst;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
