/*
 * Shows the idiom game's guide pager with its dot indicator and a next button. onCreateView
 * inflates the layout, keeps the pager and the dots, and makes this fragment the button's
 * listener. onClick builds a join point from the static part made once in the class initializer.
 * It passes a closure over this fragment, the view and that join point to the voice aspect, which
 * runs the page step in handleClick. pager and points are set only in onCreateView, so a click
 * needs the view to exist.
 */
package com.garrilix.answer.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrilix.answer.R;
import com.garrilix.answer.view.IdiomGuideBannerViewPager;
import com.garrilix.answer.view.IdiomGuidePointView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.VoiceAspect;

/**
 * The idiom game's guide: four pages with their dots; "next" goes through the click aspect to
 * handleClick, which pages on and closes after the last page.
 */
public class IdiomGuideDialogFragment extends DialogFragment implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;

    private IdiomGuideBannerViewPager pager;
    private IdiomGuidePointView points;

    static {
        Factory factory = new Factory("IdiomGuideDialogFragment.java", IdiomGuideDialogFragment.class);
        // Describes this class's onClick, with its View parameter and void result, as the method
        // whose execution is intercepted. Every join point built in onClick carries this
        // description.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.IdiomGuideDialogFragment",
                        "android.view.View", "v", "", "void"), 0);
    }

    static void handleClick(IdiomGuideDialogFragment fragment, View view, JoinPoint joinPoint) {
        // page is the index that the next page would have, one past the current item.
        int page = fragment.pager.getCurrentItem() + 1;
        // With a guide size of four, a tap on item 3 gives page 4, which is not below the size, so
        // the dialog closes instead of paging past the end.
        if (page >= fragment.pager.getIdiomGuideSize()) {
            fragment.dismissAllowingStateLoss();
            return;
        }
        fragment.pager.nextPage();
        // From item 0, page is 1, so the pager moves to item 1 and the dots are given 2, one more
        // than the page index.
        fragment.points.setPointIndex(page + 1);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        VoiceAspect.aspectOf().onClickAround(
                new IdiomGuideClickAction(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_idiom_guide, container, false);
        pager = view.findViewById(R.id.guidePager);
        points = view.findViewById(R.id.guidePoints);
        view.findViewById(R.id.guideNextTv).setOnClickListener(this);
        return view;
    }
}
