/*
 * Turns a list of LotteryData into grid cells. getView reuses the recycled view when one is given,
 * otherwise it inflates the item layout. It then binds the view and sets the cell's selected
 * state, its tag visibility and an image loaded through ImageLoader. The list is held by reference
 * and must not be null: getCount and getView read whatever it holds at call time.
 */
package com.garrilix.answer.mvvm.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.garrilix.answer.R;
import com.garrilix.answer.databinding.ItemNineLotteryGridBinding;
import com.garrilix.common.bean.LotteryData;

import java.util.List;

import unnamed.ImageLoader;

public class NineLotteryGridAdapter extends BaseAdapter {
    private Context context;
    private List<LotteryData>lotteryList;

    @Override
    public int getCount() {
        return lotteryList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public  NineLotteryGridAdapter(Context context,List<LotteryData> lotteryList){
        this.context = context;
        this.lotteryList = lotteryList;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if(view == null){
            view = View.inflate(context, R.layout.item_nine_lottery_grid,null);
        }
        ItemNineLotteryGridBinding binding = DataBindingUtil.bind(view);
        LotteryData lotteryData = lotteryList.get(position);
        binding.itemLayout.setSelected(lotteryData.isSelect());
        // The tag shows only when the type is exactly "money"; a null type hides it, because
        // equals is called on the literal.
        binding.moneyTag.setVisibility("money".equals(lotteryData.getType()) ? View.VISIBLE : View.GONE);
        ImageLoader.INSTANCE.loadImage(context, lotteryData.getUrl(), binding.itemImage);
        return view;
    }
}
