// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.event.EventProcessFactory), a
// service not rebuilt: gives the handler for an event type.
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
