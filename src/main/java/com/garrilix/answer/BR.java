package com.garrilix.answer;

/**
 * Ids must match InnerBrLookup in com.garrilix.zlwz.DataBinderMapperImpl; names not listed there take ids from 22
 * up (22 and 23 are the limited-time dialog's clickHandler and data). Id 0 (_all) signals that every property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int fragment = 24;

  public static final int viewModel = 25;
}
