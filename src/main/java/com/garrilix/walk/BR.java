package com.garrilix.walk;

/**
 * Ids must match InnerBrLookup in com.garrilix.zlwz.DataBinderMapperImpl; a name not there takes an id
 * from 22 up. Id 0 (_all) signals that every property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 2;

  public static final int vm = 20;

  public static final int clickProxy = 22;

  public static final int taskItem = 23;
}
