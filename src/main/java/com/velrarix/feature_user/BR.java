/*
 * Lists this module's data-binding variable ids; only the catch-all _all, id 0, exists.
 */
package com.velrarix.feature_user;

public class BR {
  public static final int _all = 0;
}
