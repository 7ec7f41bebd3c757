/*
 * Ids for data-binding variables; each must equal the number given to the same name in
 * InnerBrLookup.
 */
package com.garrilix.zlwz;

public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int controller = 3;

  public static final int headUrl = 6;

  public static final int item = 10;

  public static final int resource = 16;

  public static final int vm = 20;
}
