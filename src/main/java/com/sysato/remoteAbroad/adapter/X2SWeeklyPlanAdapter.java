package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ItemWeeklyPlanBinding;
import com.sysato.remoteAbroad.model.Weekly;

import java.util.List;

/**
 * The seven weekdays of the water changer's weekly cycle; a tap picks or unpicks a day in the
 * caller's list. getWeek gives the picks as the device's weekday mask.
 */
public class X2SWeeklyPlanAdapter extends RecyclerView.Adapter<X2SWeeklyPlanAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<Weekly> weeklys;

    public X2SWeeklyPlanAdapter(Context context, List<Weekly> weeklys) {
        mInflater = LayoutInflater.from(context);
        this.weeklys = weeklys;
    }

    /**
     * Row i is bit 6 - i, the order in which CycleWeeklyActivity reads the mask into the rows:
     * picking only the first and last rows gives 0b1000001 = 65.
     */
    public int getWeek() {
        int week = 0;
        for (int i = 0; i < weeklys.size(); i++) {
            if (weeklys.get(i).isFlag()) {
                week |= 1 << (6 - i);
            }
        }
        return week;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_weekly_plan, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Weekly weekly = weeklys.get(position);
        holder.binding.tvWeekly.setText(weekly.getWeekly());
        holder.binding.cbCheck.setChecked(weekly.isFlag());
        holder.binding.rlCheck.setOnClickListener(v -> {
            weekly.setFlag(!weekly.isFlag());
            holder.binding.cbCheck.setChecked(weekly.isFlag());
        });
    }

    @Override
    public int getItemCount() {
        return weeklys == null ? 0 : weeklys.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemWeeklyPlanBinding binding;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
