/*
 * Backs a list of FlowerDrip entries and draws each one either as a filled row (name, millilitres,
 * count) or as an add row, choosing by isAdd() for that position. Data comes in through addData,
 * which also stores the volume per arrow and a count that is checked against a limit of 12.
 * setDailyAdd stores a value that is only forwarded in intents. Tapping a filled row opens
 * AddEditFlowerActivity in edit mode for that index. Tapping the add row opens it in add mode,
 * unless the count has reached 12, in which case a reused RxDialogSure is shown instead.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.main.drip.AddEditFlowerActivity;
import com.sysato.remoteAbroad.model.FlowerDrip;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.util.ArrayList;

public class FlowerpotAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<FlowerDrip> flowerDrips;
    /**
     * Volume per arrow unit; a row's millilitres are single times its arrow count.
     */
    private float single;
    /**
     * Checked when the add row is tapped: at 12 or more, adding is refused.
     */
    private int drips;
    /**
     * Created on the first refused add and reused after that.
     */
    private RxDialogSure dialog;
    private float daily_add;

    public FlowerpotAdapter(Context context, ArrayList<FlowerDrip> flowerDrips) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.flowerDrips = flowerDrips;
    }

    /**
     * Leaves flowerDrips null, so getCount returns 0 until addData is called.
     */
    public FlowerpotAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 添加数据
     */
    public void addData(ArrayList<FlowerDrip> dripsList, float single, int drips) {
        // A null list is replaced by a one-element list, so the view still has an entry to draw.
        if (dripsList == null) {
            dripsList = new ArrayList<>();
            dripsList.add(new FlowerDrip(Integer.MAX_VALUE, false));
        }
        this.single = single;
        this.drips = drips;
        // This does not call notifyDataSetChanged; the caller must do so for the list to redraw.
        this.flowerDrips = dripsList;
    }
    @Override
    public int getCount() {
        return flowerDrips == null ? 0 : flowerDrips.size();
    }

    @Override
    public Object getItem(int position) {
        return flowerDrips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // 0为item布局，1为添加布局
    @Override
    public int getItemViewType(int position) {
        // Must match the layout choice in getView: isAdd() true inflates item_flowerpot, so a
        // recycled view of one type always carries the same holder fields.
        return flowerDrips.get(position).isAdd() ? 0 : 1;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            //根据position位置加载不同的布局
                if (flowerDrips.get(position).isAdd()) {
                    convertView = mInflater.inflate(R.layout.item_flowerpot, null);
                    holder.line_drop = convertView.findViewById(R.id.line_drop);

                    holder.tv_flower_name = convertView.findViewById(R.id.tv_flower_name);
                    holder.tv_ml = convertView.findViewById(R.id.tv_ml);
                    holder.tv_num = convertView.findViewById(R.id.tv_num);
                } else {
                    convertView = mInflater.inflate(R.layout.item_flowerpot_add, null);
                    holder.line_add = convertView.findViewById(R.id.line_add);
                }
                convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only holders inflated from item_flowerpot have line_drop set, so this branch runs just
        // for filled rows.
        if (holder.line_drop != null) {
            holder.tv_flower_name.setText(flowerDrips.get(position).getName());
            // For example, single 0.5 and 3 arrows give 1.5, which goes through Utils.keep2 before
            // "ml" is appended.
            holder.tv_ml.setText(Utils.keep2(single * flowerDrips.get(position).getArrows()) + "ml");
            holder.tv_num.setText(flowerDrips.get(position).getArrows()+"");

            // The listener is set again on every bind, so the captured position matches the row
            // currently shown.
            holder.line_drop.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, AddEditFlowerActivity.class)
                        .putExtra("edit", true)
                        .putExtra("index", position)
                        .putExtra("flowerDrips", flowerDrips)
                        .putExtra("dropArrow", single * flowerDrips.get(position).getArrows())
                        .putExtra("daily_add",daily_add));
            });

        }
        if (holder.line_add != null) {
            //添加滴速
            holder.line_add.setOnClickListener(v -> {
                // When refused, the dialog opens; otherwise the editor gets the add row's own
                // position as index and the plain single value as dropArrow.
                if (drips >= 12) {
                    if (dialog == null)
                        dialog = new RxDialogSure(mContext);
                    dialog.setTitle(mContext.getString(R.string.flower_unable));
                    dialog.setContent(mContext.getString(R.string.flower_unable_content));
                    dialog.show();
                    // The sure button only dismisses the dialog.
                    dialog.getSureView().setOnClickListener(view -> {
                        dialog.dismiss();
                    });
                } else {
                    mContext.startActivity(new Intent(mContext, AddEditFlowerActivity.class)
                            .putExtra("edit", false)
                            .putExtra("index", position)
                            .putExtra("flowerDrips", flowerDrips)
                            .putExtra("dropArrow", single)
                            .putExtra("daily_add",daily_add));
                }
            });
        }
        return convertView;
    }

    /**
     * Only forwarded as the daily_add extra; until this is called it stays 0.
     */
    public void setDailyAdd(float dailyAdd) {
        this.daily_add=dailyAdd;
    }

    // 内部类， 优化
    static class ViewHolder {
        /**
         * Each holder gets only one of these, depending on which layout was inflated.
         */
        LinearLayout line_drop, line_add;
        TextView tv_flower_name, tv_ml,tv_num;
    }
}
