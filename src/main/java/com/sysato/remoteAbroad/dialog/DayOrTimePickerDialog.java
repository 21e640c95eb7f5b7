/*
 * A full-width bottom dialog with one non-cyclic wheel of caller-supplied strings and Cancel/Done
 * buttons. The constructor styles the top bar and buttons. initData then fills the wheel and wires
 * Cancel, and each wheel selection stores the chosen string. Done passes that string, or a default
 * when nothing was selected, to the OnCurrentItemListener and then dismisses.
 */
package com.sysato.remoteAbroad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ItemDayTimePrickerBinding;

import java.util.List;

public class DayOrTimePickerDialog extends Dialog {
    private ItemDayTimePrickerBinding binding;
    private Button btnSubmit, btnCancel;
    /**
     * Holds the wheel's chosen entry. It stays empty until the user scrolls, and is not reset by
     * initData or on dismiss.
     */
    private String time1 = "";
    private Context mContext;
    //true时未选择默认返回"0"，否则返回"1"
    private boolean isInit=false;

    public DayOrTimePickerDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_day_time_pricker, null, false);
        setContentView(binding.getRoot());
        mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        View rvTopBar = findViewById(R.id.rv_topbar);
        rvTopBar.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        btnCancel = findViewById(R.id.btnCancel);
        btnSubmit = findViewById(R.id.btnSubmit);
        initEvent();
    }


    private void initEvent() {
        btnCancel.setText(mContext.getString(R.string.cancel));
        btnCancel.setAllCaps(false);
        btnCancel.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
        btnSubmit.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
        btnSubmit.setText(mContext.getString(R.string.done));
        btnSubmit.setAllCaps(false);
        // A wheel left on its first entry without scrolling sends the default, not day.get(0);
        // without a listener, Done only dismisses.
        btnSubmit.setOnClickListener(v -> {
            if (isInit) {
                if (currentItem != null) {
                    currentItem.time(TextUtils.isEmpty(time1) ? "0" : time1);
                }
            }else {
                if (currentItem != null) {
                    currentItem.time(TextUtils.isEmpty(time1) ? "1" : time1);
                }
            }
            dismiss();
        });
    }

    public void setColon(String string){
        binding.tvColon.setText(string);
    }

    public void setColon(int resId){
        binding.tvColon.setText(resId);
    }

    /**
     * Cancel is wired only here, so it does nothing until this method runs with a non-null list; a
     * null list returns early and leaves the wheel without an adapter.
     */
    public void initData(List<String> day) {
        if (day == null)
            return;

        binding.options1.setAdapter(new ArrayWheelAdapter<>(day));
        binding.options1.setOnItemSelectedListener((index) -> {
            // The wheel index maps straight into day, so time1 is always one of its entries.
            time1 = day.get(index);
        });

        binding.options1.setCyclic(false);
        binding.options1.setCurrentItem(0);
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public interface OnCurrentItemListener {
        void time(String time);
    }

    private OnCurrentItemListener currentItem;

    public void setCurrentItem(OnCurrentItemListener listener) {
        currentItem = listener;
    }
}
