/* Stand-in for the GuideView library (com.binioter.guideview): its Component, a layer shown over a guided
   view, under the shrunk build's names its implementers use. */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface u1d63 {
    /** getAnchor: where the layer sits against the guided view. */
    int ᾙ();

    /** getFitPosition: how the layer is aligned along that side. */
    int ᥜ();

    /** getXOffset, in dp. */
    int ᢹ();

    /** getYOffset, in dp. */
    int Ἃ();

    /** getView: the layer's view. */
    View ᵣ(LayoutInflater inflater);
}
