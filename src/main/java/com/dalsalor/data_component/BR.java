/*
 * Holds the single binding id _all, fixed at 0.
 */
package com.dalsalor.data_component;

public class BR {
  public static final int _all = 0;
}
