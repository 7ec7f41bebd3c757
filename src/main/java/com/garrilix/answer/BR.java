package com.garrilix.answer;

/** Ids must match InnerBrLookup in DataBinderMapperImpl (the app's ids; names not there from 22 up). */
public class BR {
  public static final int _all = 0;

  public static final int click = 2;

  public static final int item = 10;

  public static final int clickHandler = 22;

  public static final int data = 23;
}
