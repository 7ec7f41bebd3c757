/*
 * Handles taps on AnswerDoneView's red-packet grid. onItemClick builds a join point and hands the
 * call to VoiceAspect, and the static handleItemClick then marks the tapped packet as opened. It
 * works on AnswerDoneView's package-visible redList, redAdapter, selectedRed and presenter, so
 * showRedPackets must have filled them first.
 */
package com.garrilix.answer.view;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import unnamed.VoiceAspect;

class AnswerRedItemListener implements AdapterView.OnItemClickListener {
    /**
     * Descriptor of onItemClick, built once when the class loads.
     */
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
        // The loop picks the item whose index equals position; a position outside the list leaves
        // selectedRed as an earlier tap set it.
        AnswerDoneView owner = listener.owner;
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
        // Status 0 marks an opened packet, so a second tap on the same packet does nothing.
        if (owner.selectedRed.getStatus() == 0) {
            return;
        }
        // Setting status 0 and notifying the adapter redraws the image as disabled. The packet's
        // index is then sent as a string, so index 3 becomes "3".
        owner.selectedRed.setStatus(0);
        owner.redAdapter.notifyDataSetChanged();
        if (owner.presenter != null && owner.selectedRed != null) {
            owner.presenter.reportRed("" + owner.selectedRed.getIndex());
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AnswerDoneView.java", AnswerRedItemListener.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.garrilix.answer.view.AnswerDoneView$4",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "",
                        "void"), 456);
    }

    // The item click runs through the aspect, which then calls handleItemClick.
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position and id are boxed with Conversions because the join point and the invoker take
        // Object arrays, and ItemClickInvoker unboxes them in the same order.
        JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this,
                new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
        VoiceAspect aspect = VoiceAspect.aspectOf();
        Object[] args = {this, adapterView, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
        aspect.aroundExecution(new ItemClickInvoker(args).linkClosureAndJoinPoint(69648));
    }
}
