/*
 * Integer property ids that this mapper's reverse lookup turns back into names.
 */
package com.alvonor.updatesoftwarechecker;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
