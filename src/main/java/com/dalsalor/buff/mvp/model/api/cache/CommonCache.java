/*
 * Empty marker interface that declares no methods, so it imposes no behaviour on implementers.
 */
package com.dalsalor.buff.mvp.model.api.cache;

public interface CommonCache {
}
