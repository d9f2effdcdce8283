/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.dalsalor.compat_component.app.utils;

public interface MarkerInterface{
}
