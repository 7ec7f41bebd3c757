package com.garrilix.zlwz_main;

/** The weight page's binding ids under their other names: the same ids as in BR. */
public class VariableIds {
  public static final int data = BR._all;

  public static final int extraVariableId = BR.viewModel;

  public static final int clickVariableId = BR.proxyClick;
}
