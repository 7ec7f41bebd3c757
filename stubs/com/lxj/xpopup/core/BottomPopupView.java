/*
 * Stand-in for XPopup's BottomPopupView (not served here): the popup's layout at the bottom of the screen.
 * Like XPopup's popups it is a LifecycleOwner (resumed while shown), and it has the shrunk build's two
 * hooks that the game-task sheet overrides: ᥘ once its layout is made, ᡄ each time it is shown.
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
        ᥘ();
    }

    @Override
    protected void onShow() {
        registry.setCurrentState(Lifecycle.State.RESUMED);
        ᡄ();
    }

    @Override
    protected void onDismiss() {
        registry.setCurrentState(Lifecycle.State.CREATED);
    }

    /** Once the popup's layout is made (initPopupContent). */
    protected void ᥘ() {
    }

    /** Each time the popup is shown. */
    protected void ᡄ() {
    }
}
