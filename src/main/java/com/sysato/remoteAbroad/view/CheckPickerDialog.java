/*
 * Builds a full-width dialog at the bottom of the screen around a multiple-choice list of weekday
 * names, and pre-checks rows from the given list. On Sure it reads the check state of every row
 * back into a new list. Cancel and Sure only call the listener; neither dismisses the dialog, so
 * the listener must.
 */
package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sysato.remote.R;
import com.sysato.remote.databinding.DialogCheckPickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Weekday multi-select shown at the bottom. Row k is R.array.week[k] (Monday first) and stands for
 * list entry k, both given and returned.
 */
public class CheckPickerDialog extends Dialog {
    private DialogCheckPickerBinding binding;
    private OnClickListener click;

    public CheckPickerDialog(@NonNull Context context, List<Boolean> selected) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_check_picker, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        // The changed width takes effect only once the attributes are written back with
        // setAttributes.
        window.setAttributes(params);
        binding.lvCheck.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        binding.lvCheck.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice,
                context.getResources().getStringArray(R.array.week)));
        // A shorter list leaves the remaining rows unchecked. A null entry fails when it is
        // unboxed to boolean.
        for (int i = 0; i < selected.size(); i++) {
            binding.lvCheck.setItemChecked(i, selected.get(i));
        }
        binding.tvCancel.setOnClickListener(v -> {
            // With no listener set, both buttons do nothing.
            if (click != null) {
                click.cancel();
            }
        });
        binding.tvSure.setOnClickListener(v -> {
            if (click != null) {
                List<Boolean> list = new ArrayList<>();
                // The result has one entry per row whatever the size of the given list, so an
                // empty list passed in still yields a full week of false values.
                for (int i = 0; i < binding.lvCheck.getCount(); i++) {
                    list.add(binding.lvCheck.isItemChecked(i));
                }
                click.sure(list);
            }
        });
    }

    public interface OnClickListener {
        void sure(List<Boolean> list);

        void cancel();
    }

    public void setClick(OnClickListener click) {
        this.click = click;
    }
}
