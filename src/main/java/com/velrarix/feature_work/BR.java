/*
 * Holds the single binding variable id, _all, as 0.
 */
package com.velrarix.feature_work;

public class BR {
  public static final int _all = 0;
}
