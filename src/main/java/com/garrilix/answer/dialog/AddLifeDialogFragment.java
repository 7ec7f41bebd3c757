package com.garrilix.answer.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.aspectj.lang.JoinPoint;

/** The dialog its click closure proceeds to; a tap on it closes it. */
public class AddLifeDialogFragment extends DialogFragment {
    static void handleClick(AddLifeDialogFragment fragment, View view, JoinPoint joinPoint) {
        fragment.dismissAllowingStateLoss();
    }
}
