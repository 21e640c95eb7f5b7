/*
 * Shows alert rows in a RecyclerView, with one extra footer row at the end whose text and spinner
 * follow loadMoreStatus. The screen replaces the rows with AddHeaderItem on refresh, appends pages
 * with AddFooterItem, sets the footer state with changeMoreStatus and marks a row read with
 * isRead. Each of these redraws through a notify call. Every view holder keeps the data binding of
 * its inflated layout, and onBindViewHolder casts it to the footer or row binding by view type.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ItemAlarmListBinding;
import com.sysato.remote.databinding.LoadMoreFootviewLayoutBinding;
import com.sysato.remoteAbroad.model.AlarmModel;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert rows followed by one load-more footer. The rows live in the adapter's own list: the
 * lists handed in are copied, because the screen empties its buffer before each request.
 */
public class AlarmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Footer states of changeMoreStatus: pull up to load more, loading, nothing more.
     */
    private static final int PULLUP_LOAD_MORE = 0;
    /**
     * These are the values callers pass to changeMoreStatus. Any other value shows the pull-up
     * text with the spinner hidden.
     */
    private static final int LOADING_MORE = 1;
    private static final int NO_MORE = 2;

    private LayoutInflater mInflater;
    private List<AlarmModel> mDatas = new ArrayList<>();
    private int loadMoreStatus = PULLUP_LOAD_MORE;

    public AlarmListAdapter(Context context, List<AlarmModel> datas) {
        mInflater = LayoutInflater.from(context);
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public List<AlarmModel> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the rows (a refresh).
     */
    public void AddHeaderItem(List<AlarmModel> items) {
        // items must not be null: addAll on null throws after the rows have already been cleared.
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends the rows (the next page).
     */
    public void AddFooterItem(List<AlarmModel> items) {
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    public void changeMoreStatus(int status) {
        loadMoreStatus = status;
        notifyDataSetChanged();
    }

    /**
     * Marks the row read, which hides its unread mark.
     */
    public void isRead(int position) {
        // position must be a row index below the row count; the footer position has no model and
        // would throw.
        mDatas.get(position).setIsRead(1);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index mDatas.size(). With 3 rows, positions 0 to 2 are rows and 3 is
        // the footer; with 0 rows, position 0 is the footer.
        return position == mDatas.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.load_more_footview_layout : R.layout.item_alarm_list;
        // Inflating the plain view and binding it in the holder works for both layouts, because
        // DataBindingUtil.bind picks the binding class from the view.
        return new BindingHolder(mInflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            LoadMoreFootviewLayoutBinding footer = (LoadMoreFootviewLayoutBinding) ((BindingHolder) holder).binding;
            footer.pbLoad.setVisibility(loadMoreStatus == LOADING_MORE ? View.VISIBLE : View.GONE);
            footer.tvLoadMore.setText(loadMoreStatus == LOADING_MORE ? R.string.load_more_loading
                    : loadMoreStatus == NO_MORE ? R.string.load_more_done : R.string.load_more_pull);
            return;
        }
        ItemAlarmListBinding binding = (ItemAlarmListBinding) ((BindingHolder) holder).binding;
        AlarmModel model = mDatas.get(position);
        // "yyyy-MM-dd HH:mm:ss": the date and the time go to their own fields.
        String[] dateTime = Utils.stampToDate(model.getCreateTime()).split(" ");
        binding.setTitle(model.getTitle());
        binding.setContent(model.getBody());
        binding.setDate(dateTime[0]);
        // With no space in the formatted text, the split yields one part, so the time falls back
        // to an empty string instead of failing on index 1.
        binding.setTime(dateTime.length > 1 ? dateTime[1] : "");
        binding.tvAlarm.setVisibility(model.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        // Applies the values now rather than on the next frame, so a recycled row never shows the
        // previous alert's text.
        binding.executePendingBindings();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        BindingHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
