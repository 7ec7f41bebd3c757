/*
 * Click handler for one normal-rule cell: it marks only the rule at its captured position as
 * selected, then refreshes the grid so NormalRuleAdapter rebinds and copies that rule into
 * selectedRule.
 */
package com.garrilix.answer.view;

import android.view.View;

class NormalRuleClickAspect implements View.OnClickListener {
    final NormalRuleAdapter adapter;
    final int position;

    NormalRuleClickAspect(NormalRuleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View goldTv) {
        int size = adapter.owner.normalRuleList.size();
        // Every other flag is cleared; e.g. position 2 in a list of 4 leaves false, false, true,
        // false.
        for (int i = 0; i < size; i++) {
            if (position == i) {
                adapter.owner.normalRuleList.get(i).setSelect(true);
            } else {
                adapter.owner.normalRuleList.get(i).setSelect(false);
            }
        }

        adapter.owner.normalRuleAdapter.notifyDataSetChanged();
    }
}
