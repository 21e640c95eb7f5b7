/*
 * Shows FivePlanItemBean entries as numbered rows, with each entry's start time and its dose
 * rounded by Utils.keep2. Vertical connectors join the rows into a timeline. The list comes from
 * the constructor or from addList; addList does not refresh the view, so the caller must notify
 * the adapter.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ItemFivePlanListBinding;
import com.sysato.remoteAbroad.model.FivePlanItemBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.List;

public class FivePlanListAdapter extends RecyclerView.Adapter<FivePlanListAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<FivePlanItemBean> list;

    public FivePlanListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public FivePlanListAdapter(Context context, List<FivePlanItemBean> list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void addList(List<FivePlanItemBean> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_five_plan_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        FivePlanItemBean bean = list.get(i);
        // Row numbers start at 1, so position 0 shows "1".
        holder.binding.numTxt.setText((i+1)+"");
        holder.binding.setStartTime(bean.getStartT());
        holder.binding.setMl(Utils.keep2(bean.getDoseAmout()));
        // With three entries, only the third row hides its lower connector, and only the first
        // row's head is transparent. Each branch sets both states, so recycled views do not keep
        // an old setting.
        if ((i+1) == list.size()) {
            holder.binding.viewVertical.setVisibility(View.GONE);
        }else {
            holder.binding.viewVertical.setVisibility(View.VISIBLE);
        }
        if (i == 0) {
            holder.binding.viewHead.setBackgroundColor(Color.TRANSPARENT);
        }else {
            holder.binding.viewHead.setBackgroundColor(mContext.getResources().getColor(R.color.color_00AFFF));
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set shows no rows.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemFivePlanListBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
