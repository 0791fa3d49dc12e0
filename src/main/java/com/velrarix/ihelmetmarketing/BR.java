/*
 * Holds binding property ids, where 0 stands for all properties.
 */
package com.velrarix.ihelmetmarketing;

public class BR {
  public static final int _all = 0;
}
