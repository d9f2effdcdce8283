// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.event.SDKEvents), a service not
// rebuilt: the app's event handlers handed to the SDK's options.
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
