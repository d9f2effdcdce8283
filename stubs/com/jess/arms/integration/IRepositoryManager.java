// Stand-in for MVPArms (com.jess.arms, not served by any registry): hands out the Retrofit
// services the models call.
package com.jess.arms.integration;

public interface IRepositoryManager {
    /** The service of the interface, made once from the configured Retrofit and then reused. */
    <T> T obtainRetrofitService(Class<T> service);
}
