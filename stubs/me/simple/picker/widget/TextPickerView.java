/*
 * Stand-in for SimplePicker's TextPickerView (me.simple.picker, not served here): a wheel of text items,
 * here the framework's NumberPicker. Selecting an item by its text (setSelectedItem) and the listener of
 * the selected index (setOnItemSelectedListener) keep the library's names.
 * As in the library, the listener hears the selected item once the wheel has settled, the first one too.
 */
package me.simple.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TextPickerView extends NumberPicker {
    private final List<String> items = new ArrayList<>();
    private Function1<? super Integer, Unit> listener;

    public TextPickerView(Context context) {
        this(context, null);
    }

    public TextPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> notifySelected());
    }

    public void setData(List<String> data) {
        items.clear();
        items.addAll(data);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.size() - 1, 0));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        setValue(0);
        post(this::notifySelected);
    }

    /** Selects the item with this text; an unknown text leaves the selection as it is. */
    public void setSelectedItem(String item) {
        int index = items.indexOf(item);
        if (index < 0) return;
        setValue(index);
        post(this::notifySelected);
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(getValue());
    }

    public void setOnItemSelectedListener(Function1<? super Integer, Unit> listener) {
        this.listener = listener;
    }

    private void notifySelected() {
        if (listener != null && !items.isEmpty()) listener.invoke(getValue());
    }
}
