package com.garrilix.common.decoration

/** Even gaps of [spacing] between the cells of a grid of spanCount columns, and on its outer edges if includeEdge. */
class GridSpacingItemDecoration(spanCount: Int, spacing: Int, includeEdge: Boolean) :
    com.garrilix.common.widget.GridSpacingItemDecoration(spanCount, spacing, spacing, includeEdge)
