package com.garrilix.answer.view;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointFactory;
import unnamed.ValueConversions;
import unnamed.VoiceAspect;

/**
 * Handles taps on the red-package grid for its owner AnswerDoneView.
 */
class AnswerRedItemListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart itemClickStaticPart;

    final AnswerDoneView owner;

    static {
        initJoinPoints();
    }

    AnswerRedItemListener(AnswerDoneView owner) {
        this.owner = owner;
    }

    static final void handleItemClick(AnswerRedItemListener listener, AdapterView adapterView, View view, int position, long id,
            JoinPoint joinPoint) {
        AnswerDoneView owner = listener.owner;
        // Picks the item at the tapped position. If the position is out of range, selectedRed
        // keeps any earlier selection.
        int size = owner.redList.size();
        for (int j = 0; j < size; j++) {
            if (position == j) {
                owner.selectedRed = owner.redList.get(j);
                break;
            }
        }
        if (owner.selectedRed == null) {
            return;
        }
        // Status 0 means already opened, so repeat taps are ignored.
        if (owner.selectedRed.getStatus() == 0) {
            return;
        }
        // Marked opened and redrawn before reporting, so a second tap does nothing.
        owner.selectedRed.setStatus(0);
        owner.redAdapter.notifyDataSetChanged();
        if (owner.presenter != null && owner.selectedRed != null) {
            owner.presenter.reportRed("" + owner.selectedRed.getIndex());
        }
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("AnswerDoneView.java", AnswerRedItemListener.class);
        itemClickStaticPart = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onItemClick", "com.garrilix.answer.view.AnswerDoneView$4",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "",
                        "void"), 456);
    }

    // The item click runs through the aspect, which then calls handleItemClick.
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Item clicks pass through the aspect. Primitives are boxed into the args array, and
        // handleItemClick gets them back unboxed.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPointWithArgs(itemClickStaticPart, this, this,
                new Object[]{adapterView, view, ValueConversions.boxInt(position), ValueConversions.boxLong(id)});
        VoiceAspect aspect = VoiceAspect.aspectOf();
        Object[] args = {this, adapterView, view, ValueConversions.boxInt(position), ValueConversions.boxLong(id), joinPoint};
        aspect.aroundExecution(new ItemClickInvoker(args).linkJoinPoint(69648));
    }
}
