/*
 * A styled dialog with a title, a message, an optional text field and Cancel/OK buttons, built
 * from a data-bound layout whose views every setter writes to directly. The OK area either runs a
 * caller's click listener or, after setOnInputClickListener, checks the typed text and hands it to
 * an OnInputListener. Calling isNum(true) switches the field to decimal entry with at most one
 * fractional digit. It also makes OK turn a comma separator into a dot and reject text that does
 * not parse as a number.
 */
package com.sysato.remoteAbroad.common;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.CommonDialogBinding;
import com.sysato.remoteAbroad.util.Utils;

public class CommonDialog extends Dialog {
    private CommonDialogBinding binding;
    /**
     * Set only through isNum(boolean) and read when OK is clicked after setOnInputClickListener,
     * so it decides whether the typed text is rebuilt as a decimal.
     */
    private boolean isNum;
    /**
     * 是否是数字
     */
    public void isNum (boolean isNum){
        this.isNum = isNum;
        if (isNum) {
            binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Examples of the decimal filter: typing "0" or "." into an empty field yields "0.";
            // with dest "3.5" the text from the dot is ".5" (length 2), so further input is
            // dropped; with dest "3." it is "." and input passes.
            binding.etInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                if ((source.equals(".") || source.toString().equals("0")) && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String s = dest.toString().substring(index);
                    if (s.length() == 2) {
                        return "";
                    }

                }
                // null keeps the incoming text as typed.
                return null;
            },
                    new InputFilter.LengthFilter(8)});
        }

    }

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()), R.layout.common_dialog, null, false);
        setContentView(binding.getRoot());
        initData();
    }

    private void initData() {
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves the caret to the end after every change, for example after setInputContent
                // or after the filter turns "0" into "0.".
                binding.etInput.setSelection(s.toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置Title
     */
    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    @Override
    public void setTitle(int title) {
        binding.tvTitle.setText(title);
    }

    /**
     * title可见不可见
     */
    public void setTitleVis(int vis) {
        binding.tvTitle.setVisibility(vis);
    }

    /**
     * 设置Title字体颜色
     */
    public void setTitleColor(int color) {
        binding.tvTitle.setTextColor(color);
    }

    /**
     * 设置content
     */
    public void setContent(String content) {
        binding.tvContent.setText(content);
    }

    public void setContent(int content) {
        binding.tvContent.setText(content);
    }

    public void setContentGravity(int gravity) {
        binding.tvContent.setGravity(gravity);
    }

    /**
     * 设置content字体颜色
     */
    public void setContentColor(int color) {
        binding.tvContent.setTextColor(color);
    }

    /**
     * content可见不可见
     */
    public void setContentVis(int vis) {
        binding.tvContent.setVisibility(vis);
    }

    /**
     * 设置输入框可见
     */
    public void setInputVis(int vis) {
        binding.etInput.setVisibility(vis);
    }

    /**
     * 设置输入框的内容
     */
    public void setInputContent(String content) {
        binding.etInput.setText(content);
    }

    /**
     * 设置取消按钮可见
     */
    public void setCancelVis(int vis) {
        binding.lineCancel.setVisibility(vis);
        // The divider is shown or hidden together with the cancel area.
        binding.vLine.setVisibility(vis);
    }

    /**
     * 设置取消的text
     */
    public void setCancelText(String str) {
        binding.tvCancel.setText(str);
    }

    public void setCancelText(int resId) {
        binding.tvCancel.setText(resId);
    }

    /**
     * 设置取消字体颜色
     */
    public void setCancelTextColor(int color) {
        binding.tvCancel.setTextColor(color);
    }

    /**
     * 设置Ok的text
     */
    public void setOkText(String str) {
        binding.tvOk.setText(str);
    }

    public void setOkText(int resId) {
        binding.tvOk.setText(resId);
    }


    /**
     * 设置Ok的字体颜色
     */
    public void setOkTextColor(int color) {
        binding.tvOk.setTextColor(color);
    }

    /**
     * 设置Ok点击监听
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // Shares lineOk with setOnInputClickListener; whichever is called last owns the OK click.
        binding.lineOk.setOnClickListener(listener);
    }

    //接口回调，数据传出去
    //input
    public interface OnInputListener {
        void result(String str);
    }

    private OnInputListener inputListener;

    /**
     * 输入点击要传数据
     */
    public void setOnInputClickListener() {
        // The OK click never dismisses the dialog itself. inputListener is read at click time, so
        // setInputListener may be called before or after this method.
        binding.lineOk.setOnClickListener(v -> {
            String input = binding.etInput.getText().toString();
            // Whitespace-only input counts as empty, so a toast is shown and nothing is passed on.
            if (TextUtils.isEmpty(input.trim())) {
                Utils.show(getContext().getResources().getString(R.string.input_empty));
                return;
            }
            // Without an inputListener, a non-empty OK click does nothing at all.
            if (inputListener != null) {
                if (isNum) {
                    // Rewrites a comma separator as a dot: "3,5" gives "3.5", "1,2,3" gives "1.2"
                    // because later parts are dropped, "3," gives "3" because split drops trailing
                    // empty parts, and "7" stays "7".
                    String[] trim = binding.etInput.getText().toString().split(",");
                    String result = "";
                    if (trim.length>1) {
                        result = trim[0] + "." + trim[1];
                    }else {
                        result = trim[0]+"";
                    }
                    try {
                        // Only checks that the result parses; the rebuilt string, not the parsed
                        // double, is handed on.
                        Double.parseDouble(result);
                    } catch (NumberFormatException e) {
                        Utils.show(getContext().getResources().getString(R.string.value_is_null));
                        return;
                    }
                    inputListener.result(result);
                } else {
                    // Non-numeric mode passes the raw text, including any surrounding whitespace.
                    inputListener.result(binding.etInput.getText().toString());
                }
            }
        });
    }

    /**
     * 设置取消点击监听
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        binding.lineCancel.setOnClickListener(listener);
    }

    /**
     * 设置接口监听
     */
    public void setInputListener(OnInputListener listener) {
        this.inputListener = listener;
    }

}
