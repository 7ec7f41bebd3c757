/*
 * Binds each normal withdrawal rule to an amount cell in the wallet grid, showing the money with a
 * yuan suffix and its selected state, and gives each cell a NormalRuleClickAspect that reselects
 * by position.
 */
package com.garrilix.answer.view;

import android.content.Context;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;

import java.util.List;

class NormalRuleAdapter extends CommonRecyclerAdapter<UserWalletRuleListBean> {
    final UserWalletView owner;

    NormalRuleAdapter(UserWalletView owner, Context context, int layoutResId, List<UserWalletRuleListBean> dataList) {
        super(context, layoutResId, dataList);
        this.owner = owner;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean walletRuleListBean, int position) {
        TextView goldTv = helper.getView(R.id.goldTv);

        goldTv.setSelected(walletRuleListBean.isSelect());
        goldTv.setText(MoneyFormatter.format(walletRuleListBean.getMoney()) + "元");
        if (walletRuleListBean.isSelect()) {
            // selectedRule changes only while a cell is bound, so it follows the grid's selection
            // once the adapter has refreshed after a click or a reload.
            owner.selectedRule = walletRuleListBean;
        }

        goldTv.setOnClickListener(new NormalRuleClickAspect(this, position));
    }
}
