/*
 * Binds each HomeBlock to a card with a fixed layout: a title, a description and five image/title
 * slots, each slot registered as a child click. The slots are filled from the first five entries
 * of the block's list. A badge shows the third entry's number when it has one. A bottom line
 * appears only on the block whose own position equals the last index of the adapter's list.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.ui.main.bean.HomeBlock;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeBlock, BaseViewHolder> {
    /**
     * The same list object given to the super constructor; only its size is read, to find the last
     * block.
     */
    private List<HomeBlock> mData;

    public HomeAdapter(int layoutResId, @Nullable List<HomeBlock> data) {
        super(layoutResId, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBlock item) {
        helper.setText(R.id.block_title, item.getBlocktitle());
        // The description comes from the first entry's number, while the badge below uses the
        // third entry's number.
        helper.setText(R.id.tv_desc,item.getHomeBeanList().get(0).getNumber());

        // Indexes 0 to 4 are read unconditionally, so each block's list must hold at least five
        // entries or get throws.
        helper.setImageResource(R.id.image1, item.getHomeBeanList().get(0).getImage());
        helper.setText(R.id.title1, item.getHomeBeanList().get(0).getTitle());

        helper.setImageResource(R.id.image2, item.getHomeBeanList().get(1).getImage());
        helper.setText(R.id.title2, item.getHomeBeanList().get(1).getTitle());

        helper.setImageResource(R.id.image3, item.getHomeBeanList().get(2).getImage());
        helper.setText(R.id.title3, item.getHomeBeanList().get(2).getTitle());

        helper.setImageResource(R.id.image4, item.getHomeBeanList().get(3).getImage());
        helper.setText(R.id.title4, item.getHomeBeanList().get(3).getTitle());

        helper.setImageResource(R.id.image5, item.getHomeBeanList().get(4).getImage());
        helper.setText(R.id.title5, item.getHomeBeanList().get(4).getTitle());

        helper.addOnClickListener(R.id.view_click1)
                .addOnClickListener(R.id.view_click2)
                .addOnClickListener(R.id.view_click3)
                .addOnClickListener(R.id.view_click4)
                .addOnClickListener(R.id.view_click5);

        // Uses the position stored in the block, not the adapter position. Example: with 3 blocks
        // only the block whose getPosition() is 2 shows the line.
        if (item.getPosition() == mData.size() - 1) {
            helper.getView(R.id.view_root_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_root_line).setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the badge.
        if(TextUtils.isEmpty(item.getHomeBeanList().get(2).getNumber())){
            helper.getView(R.id.numbers).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.numbers).setVisibility(View.VISIBLE);
            helper.setText(R.id.numbers, item.getHomeBeanList().get(2).getNumber());
        }
    }
}
