/* Stand-in for the GuideView library (com.binioter.guideview): its Component, a layer shown over a guided
   view. */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    /** Where the layer sits against the guided view. */
    int getAnchor();

    /** How the layer is aligned along that side. */
    int getFitPosition();

    /** The layer's x offset, in dp. */
    int getXOffset();

    /** The layer's y offset, in dp. */
    int getYOffset();

    /** The layer's view. */
    View getView(LayoutInflater inflater);
}
