/*
 * An abstract, full-width dialog pinned to the bottom of the screen that lists items of type T
 * under a title, with a cancel row. Callers choose the layout mode, then pass items to setData,
 * which installs an adapter whose rows the subclass fills in getData. In the default mode each
 * row's text colour also follows the item's cycle_time flag. Picking a row reports its position
 * through OnItemListener and closes the dialog, and cancel simply closes it.
 */
package com.sysato.remoteAbroad.common;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remote.databinding.CommonListDialogBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.CommonListModel;

import java.util.List;

/**
 * 公共的List Dialog
 */
public abstract class CommonListDialog<T> extends Dialog {
    private CommonListDialogBinding binding;
    /**
     * Position of the last clicked row; -1 until a row is clicked.
     */
    private int mCurrentItem = -1;
    private Context mContext;
    /**
     * Chooses the row layout in setData, so setLayout must come before setData; changing it
     * afterwards does not rebuild the adapter.
     */
    private boolean isLayout;

    public CommonListDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.common_list_dialog, null, false);
        setContentView(binding.getRoot());
        mContext = context;
        // Stretches the window to full width and anchors it at the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        initEvents();
    }

    private void initEvents() {
        binding.lineCancel.setOnClickListener(v -> dismiss());
        // A row click records the position, reports it to mOnItem if one is set, then always
        // closes the dialog.
        binding.lvDay.setOnItemClickListener((adapterView, view, i, l) -> {
            setCurrentItem(i);
            if (mOnItem != null) {
                mOnItem.onItem(i);
            }
            dismiss();
        });
    }

    /**
     * Builds a new adapter on every call, using the current isLayout value.
     */
    public void setData(List<T> list){
        if (isLayout) {
            binding.lvDay.setAdapter(new CommonAdapter<T>(mContext, list, R.layout.item_flow_dialog) {
                @Override
                public void setData(ViewHolder holder, Object o) {
                    // Layout mode leaves all binding of item_flow_dialog rows to the subclass.
                    CommonListDialog.this.getData(holder, o);
                }
            });
        }else {
            binding.lvDay.setAdapter(new CommonAdapter<T>(mContext, list, R.layout.item_commont_dialog) {
                @Override
                public void setData(ViewHolder holder, Object o) {
                    TextView tvContent = holder.getView(R.id.tv_content);
                    // The default mode casts every item to CommonListModel, so T must be that type
                    // here. cycle_time true gives the highlight colour and false the regular one,
                    // before the subclass fills in the rest of the row.
                    if (((CommonListModel)o).cycle_time){
                        tvContent.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
                    }else {
                        tvContent.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    }
                    CommonListDialog.this.getData(holder, o);
                }
            });
        }
    }

    public void setLayout(boolean isLayout) {
        this.isLayout = isLayout;
    }

    /**
     * Subclass hook that binds one item o into the row's holder; it is used in both layout modes.
     */
    public abstract void getData(ViewHolder holder, Object o) ;

    private void setCurrentItem(int item) {
        mCurrentItem = item;
    }

    public interface OnItemListener {
        void onItem(int position);
    }

    private OnItemListener mOnItem;

    public void setOnItem(OnItemListener listener) {
        mOnItem = listener;
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    @Override
    public void setTitle(int title) {
        binding.tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        binding.tvTitle.setTextColor(color);
    }

    public void setCancelText(String str) {
        binding.tvCancel.setText(str);
    }

    public void setCancelText(int resId) {
        binding.tvCancel.setText(resId);
    }

    public void setCancelTextColor(int color) {
        binding.tvCancel.setTextColor(color);
    }
}
