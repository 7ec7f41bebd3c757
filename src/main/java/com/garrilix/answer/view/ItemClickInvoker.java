/*
 * Forwards a grid-item tap to AnswerRedItemListener.handleItemClick. It reads the stored this.args
 * in the order listener, AdapterView, View, boxed position, boxed id and JoinPoint, unboxes
 * position and id with Conversions, and returns null.
 */
package com.garrilix.answer.view;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

import unnamed.ProceedCall;

public class ItemClickInvoker extends ProceedCall {
    public ItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        AnswerRedItemListener.handleItemClick((AnswerRedItemListener) this.args[0], (AdapterView) this.args[1],
                (View) this.args[2], Conversions.intValue(this.args[3]), Conversions.longValue(this.args[4]),
                (JoinPoint) this.args[5]);
        return null;
    }
}
