package com.garrilix.zlwz_main;

/**
 * Ids must match InnerBrLookup in com.garrilix.zlwz.DataBinderMapperImpl; names not listed there take ids
 * from 22 up. Id 0 (_all) signals that every property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 2;

  public static final int viewModel = 22;

  public static final int proxyClick = 23;
}
