/*
 * Stand-in for hjq TitleBar (not served here): a bar with a back arrow on the left, the title in the
 * middle and an optional text on the right, each reported to the OnTitleBarListener. The layout attrs
 * app:title and app:rightTitle give the texts.
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        // The back arrow is the text ‹ in this stub, where hjq TitleBar draws an arrow image.
        leftView = addText("‹", Gravity.START | Gravity.CENTER_VERTICAL, padding);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        titleView = addText("", Gravity.CENTER, 0);
        rightView = addText("", Gravity.END | Gravity.CENTER_VERTICAL, padding);
        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(v); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(v); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(v); });
        if (attrs != null) {
            // Only app:title and app:rightTitle are read here; hjq TitleBar's other attributes,
            // such as leftTitle or titleColor, are ignored.
            int[] ids = {attrId(context, "title"), attrId(context, "rightTitle")};
            TypedArray array = context.obtainStyledAttributes(attrs, ids);
            if (array.getText(0) != null) titleView.setText(array.getText(0));
            if (array.getText(1) != null) rightView.setText(array.getText(1));
            array.recycle();
        }
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private TextView addText(String text, int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns nothing here, unlike hjq TitleBar, whose setTitle returns the bar for chaining.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
