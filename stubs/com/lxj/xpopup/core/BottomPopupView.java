/*
 * Stand-in for XPopup's BottomPopupView (not served here): the popup's layout at the bottom of the screen.
 * Like XPopup's popups it is a LifecycleOwner (resumed while shown); a popup that overrides onCreate (once
 * its layout is made) or onShow (each time it is shown) calls super first.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BottomPopupView extends BasePopupView implements LifecycleOwner {
    private final LifecycleRegistry registry = new LifecycleRegistry(this);

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    protected void onCreate() {
        registry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onShow() {
        registry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onDismiss() {
        registry.setCurrentState(Lifecycle.State.CREATED);
    }
}
