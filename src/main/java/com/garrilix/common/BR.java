package com.garrilix.common;

/**
 * Ids must match InnerBrLookup in com.garrilix.zlwz.DataBinderMapperImpl. Id 0 (_all) signals that every
 * property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int resource = 16;
}
