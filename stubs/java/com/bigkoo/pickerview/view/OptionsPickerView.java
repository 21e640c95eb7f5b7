// Stand-in for Android-PickerView's OptionsPickerView: one wheel of items, as the callers use it.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;
import com.sysato.remote.R;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final WheelView wheel;
    private final OnOptionsSelectListener listener;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        listener = options.optionsSelectListener;
        wheel = contentView.findViewById(R.id.options1);
        wheel.setCyclic(options.cyclic);
    }

    /**
     * Only the one-list form exists here; the library also takes linked second and third lists.
     */
    public void setPicker(List<?> items) {
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
    }

    @Override
    public void returnData() {
        listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, contentView);
    }
}
