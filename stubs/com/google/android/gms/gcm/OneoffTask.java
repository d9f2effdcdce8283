// Stand-in for Google Cloud Messaging's network manager (com.google.android.gms.gcm.OneoffTask), not
// served: a task meant to run once, named by its tag.
package com.google.android.gms.gcm;

public class OneoffTask {

    private final String tag;

    public OneoffTask(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
