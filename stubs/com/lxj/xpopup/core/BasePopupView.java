/*
 * Stand-in for XPopup's BasePopupView (not served here): a full-screen layer with a dimmed background,
 * holding the popup's own layout, in a window of its own over the current one (so it shows over a page
 * that is itself a dialog). A tap outside the layout and the back key dismiss it, unless turned off.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public int popupWidth;
    public int popupHeight;
    private boolean created;
    private boolean shown;
    protected final FrameLayout contentContainer;
    /** The popup's window while it is shown. */
    public Dialog dialog;
    /** XPopup's dismissOnTouchOutside and dismissOnBackPressed, set by the builder (true by default). */
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** XPopup's handler on the main thread, which popups post their delayed steps to. */
    protected Handler handler = new Handler(Looper.getMainLooper());
    /** The popup's own layout, once created. */
    protected android.view.View popupImplView;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#80000000"));
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        int width = getGravity() == Gravity.BOTTOM ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        addView(contentContainer, new LayoutParams(width, LayoutParams.WRAP_CONTENT, getGravity()));
    }

    /** Where the popup's layout sits on the screen. */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected abstract int getImplLayoutId();

    protected int getMaxWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** The container that holds the popup's own layout. */
    public android.view.View getPopupContentView() {
        return contentContainer;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
    }

    public boolean isShow() {
        return shown;
    }

    public boolean isDismiss() {
        return !shown;
    }

    public BasePopupView show() {
        if (shown) return this;
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing()) return this;
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setOnCancelListener(d -> dismiss());
        shown = true;
        dialog.show();
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
            popupImplView = contentContainer.getChildAt(0);
            int width = popupWidth > 0 ? popupWidth : getMaxWidth();
            if (width > 0) contentContainer.getLayoutParams().width = width;
            if (popupHeight > 0) contentContainer.getLayoutParams().height = popupHeight;
            created = true;
            onCreate();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!shown) return;
        shown = false;
        if (dialog != null) dialog.dismiss();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    public void dismissWith(Runnable afterDismiss) {
        dismiss();
        if (afterDismiss != null) afterDismiss.run();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
