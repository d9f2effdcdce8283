package com.dalsalor.common.jssdk;

import android.content.Context;

/**
 * One action a web page asks of the app through WebInterface.event: EventManager picks it by the
 * action name, WebInterface hands it the action and the page's context, then runs execute.
 */
public abstract class Event {
    protected String action;
    private Context context;

    /** Runs the action with the page's json and gives back the json answer (or null). */
    public abstract String execute(String param);

    public void setAction(String action) {
        this.action = action;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
