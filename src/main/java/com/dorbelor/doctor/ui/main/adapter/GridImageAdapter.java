/*
 * Grid of picked images that ends in an add tile while fewer than selectMax are picked. Each image
 * tile loads the compressed file when there is one, reports taps to OnItemClickListener and
 * removes itself from the list through its delete button. The add tile calls
 * onAddPicClickListener. The adapter edits the same list passed to setList, so the caller sees
 * deletions.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorbelor.doctor.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private Context context;
    /**
     * Must be set before the RecyclerView asks for a count.
     */
    private List<LocalMedia> list;
    /**
     * Defaults to 0, which hides the add tile until setSelectMax is called.
     */
    private int selectMax;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The add listener is called without a null check, so one must be given here.
     */
    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 picked with selectMax 9 gives 4 cells, the last being the add tile; 9 picked
        // gives 9 cells and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Only the extra trailing cell has a position equal to the list size.
        boolean isAdd = position == list.size();
        holder.add.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        holder.del.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            // Drops any image a recycled holder still shows.
            Glide.with(context).clear(holder.image);
            // Listeners are set again on every bind because holders are reused between the add
            // tile and image tiles.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // Uses the compressed file when there is one, otherwise the original path.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(context).load(path).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time, since deletions shift items after binding.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // Skips taps on a holder that is being removed or not yet laid out.
                if (index != RecyclerView.NO_POSITION) {
                    list.remove(index);
                    // A full refresh recomputes every position and whether the add tile shows.
                    notifyDataSetChanged();
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        View add;
        View del;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.grid_image);
            add = view.findViewById(R.id.grid_add);
            del = view.findViewById(R.id.grid_del);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
