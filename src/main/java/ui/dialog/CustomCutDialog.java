/*
 * Collects a custom cut's width, height, spacing and shape in a dialog, checks them against
 * allowed ranges and passes them to a listener. The caller sets withFrame and the sheet size
 * before the dialog is created, because onCreate reads withFrame to show or hide the frame options
 * and calls updateRanges, which derives the ranges and range labels from sheetWidth, sheetHeight,
 * margin and shapeType. Text watchers on both size fields rebuild the spacing choices whenever
 * both values are complete. Picking a shape stores its position, recomputes the ranges and clears
 * the inputs. onConfirmClick checks format, sheet size and range again before it dismisses and
 * calls onConfirm.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import adapter.SpinnerAdapter;

import app.util2.DecimalInputFilter;
import app.util2.DialogHelper;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.databinding.LayoutDialogCustomCutBinding;
import cn.obdavo.blecutter.ui.activity.CustomCutActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CustomCutDialog extends Dialog {

    public CustomCutActivity activity;
    public LayoutDialogCustomCutBinding binding;
    public OnConfirmListener listener;
    
    /**
     * When true, the frame options are visible and updateRanges derives limits from the sheet.
     * onCreate reads it only once, so it must be set before the first show to change visibility.
     */
    public boolean withFrame = false;
    public float sheetWidth;
    public float sheetHeight;
    
    // 输入范围
    public float minWidth = 100, maxWidth = 1000;
    /**
     * These defaults of 100 to 1000 hold whenever withFrame is false or a sheet side is 10 or
     * less. updateRanges resets and recomputes all four on every call.
     */
    public float minHeight = 100, maxHeight = 1000;
    
    public float margin; // 页边距
    /**
     * Range text such as "(1.5~277.0)" is appended to the range labels and out-of-range toasts. It
     * is empty when the default ranges apply.
     */
    public String widthHint, heightHint;
    
    // 形状选择器的选中位置
    public int shapeType = 0;
    /**
     * Holds the spacing choices as strings. It starts with the single item "0.0" and is rebuilt by
     * the text watchers, so onConfirmClick parses the selected string back to a float.
     */
    public ArrayAdapter<String> sizeAdapter;
    
    public interface OnConfirmListener {
        /**
         * cutType is the shape spinner position, in the order initShapeSpinner adds the shapes.
         * spacing is the selected spacing item as a float.
         */
        void onConfirm(float width, float height, float spacing, int cutType);
    }

    public CustomCutDialog(@NonNull CustomCutActivity activity) {
        super(activity);
        this.activity = activity;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The binding must exist before the calls below, since updateRanges writes into its
        // labels. sizeAdapter must also exist before bindListeners registers watchers that clear
        // and refill it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_dialog_custom_cut, null, false);
        setContentView(binding.getRoot());
        
        // An empty ColorDrawable is transparent, so only the inflated layout's own background is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

        binding.setAppTheme( MApp.appTheme );
        
        // 取消按钮
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        
        // 初始化UI
        if (withFrame) {
            binding.frameOptionsLayout.setVisibility(View.VISIBLE);
            binding.frameOptionsLabel.setVisibility(View.VISIBLE);
        } else {
            binding.frameOptionsLayout.setVisibility(View.GONE);
            binding.frameOptionsLabel.setVisibility(View.GONE);
        }
        
        // 初始化形状选择器
        initShapeSpinner();
        
        // 初始化输入范围
        updateRanges();

        // 初始化适配器
        initAdapters();
        
        // 设置监听器
        bindListeners();
        
        // 确定按钮
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }
    
    private void onCancelClick(View v) {
        // Hides the keyboard before dismissing, so it does not stay open over the activity.
        KeyboardUtils.hideSoftInput(binding.etWidth);
        dismiss();
    }
    
    private void onConfirmClick(View v) {
        String widthStr = binding.etWidth.getText().toString().trim();
        String heightStr = binding.etHeight.getText().toString().trim();
        int cutType = binding.spShape.getSelectedItemPosition();
        int selectedSpacingPos = binding.spSpacing.getSelectedItemPosition();
        // Reads the spacing string at the selected position and parses it. An empty item gives a
        // spacing of 0.
        String spacingStr = sizeAdapter.getItem(selectedSpacingPos);
        float spacing = TextUtils.isEmpty(spacingStr) ? 0 : Float.parseFloat(spacingStr);
        
        // 格式验证
        boolean widthIsEl = RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$", widthStr);
        boolean widthIsInt = RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", widthStr);
        boolean heightIsEl = RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$", heightStr);
        boolean heightIsInt = RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", heightStr);
        
        // Both fields must match one of the two patterns. An empty field matches neither pattern
        // and shows the invalid-input toast.
        if (!(widthIsEl || widthIsInt) || !(heightIsEl || heightIsInt)) {
            ToastUtils.showLong(getContext().getString(R.string.msg_invalid_input));
            return;
        }

        // Parsing is done only after the pattern check has accepted the text.
        float width = Float.parseFloat(widthStr);
        float height = Float.parseFloat(heightStr);
        
        // 纸张尺寸验证
        if (withFrame && (sheetWidth <= 10 || sheetHeight <= 10)) {
            // With a frame, a sheet with a side of 10 or less is rejected before the range checks.
            // updateRanges uses the same threshold to fall back to the default ranges.
            String tip = getContext().getString(R.string.error_min_sheet_size)
                .replaceAll("4", "10");
            ToastUtils.showShort(tip);
            return;
        }
        
        // 范围验证
        if (width < minWidth || width > maxWidth) {
            // Both bounds are inclusive. For example, with minWidth 1.5 and maxWidth 277.0, the
            // values 1.5 and 277.0 pass and 277.1 fails with the hint appended.
            ToastUtils.showLong(getContext().getString(R.string.msg_width_out_of_range) + widthHint);
            return;
        }
        
        if (height < minHeight || height > maxHeight) {
            ToastUtils.showLong(getContext().getString(R.string.msg_height_out_of_range) + heightHint);
            return;
        }
        
        // 验证通过
        KeyboardUtils.hideSoftInput(binding.etHeight);
        // The dialog is dismissed before the callback, so the listener runs after the dialog has
        // closed.
        dismiss();
        
        if (listener != null) {
            listener.onConfirm(width, height, spacing, cutType);
        }
    }
    
    public void initShapeSpinner() {
        // The order of these items fixes the positions that updateRanges groups as 0–1 and 2–3.
        // onConfirm receives the same positions as cutType.
        List<String> shapes = new ArrayList<>();
        shapes.add(getContext().getString(R.string.msg_cut_type_wheel));
        shapes.add(getContext().getString(R.string.msg_cut_type_round));
        shapes.add(getContext().getString(R.string.msg_cut_type_sqr));
        shapes.add(getContext().getString(R.string.msg_cut_type_rect));
        
        SpinnerAdapter shapeAdapter = new SpinnerAdapter(getContext(), shapes, R.layout.item_spinner_selected);
        binding.spShape.setAdapter(shapeAdapter);
        binding.spShape.setSelection(0);
    }
    
    public final void updateRanges() {
        // Each call starts from the defaults, so limits from an earlier shape or sheet size never
        // carry over.
        widthHint = "";
        heightHint = "";
        minWidth = 100.0f;
        maxWidth = 1000.0f;
        minHeight = 100.0f;
        maxHeight = 1000.0f;
        
        if (withFrame && sheetWidth > 10 && sheetHeight > 10) {
            // Shapes 0 and 1 take the width limit from sheetHeight and the height limit from
            // sheetWidth. For sheetWidth 200, sheetHeight 300 and margin 10, maxWidth is 300 − 20
            // − 3 = 277 and maxHeight is 200 − 3 = 197.
            boolean condition1 = (shapeType == 0) || 
                               (1 == shapeType);
            
            // Shapes 2 and 3 use each side directly. With the same sheet, maxWidth is 200 − 20 − 3
            // = 177 and maxHeight is 300 − 3 = 297. Any other shapeType keeps the defaults, but
            // they are still rounded and shown.
            boolean condition2 = (2 == shapeType) || 
                               (3 == shapeType);
            
            if (condition1) {
                minWidth = 1.5f;
                maxWidth = sheetHeight - margin * 2 - 3.0f;
                minHeight = 1.0f;
                maxHeight = sheetWidth - 3.0f;
            } else if (condition2) {
                minWidth = 1.5f;
                maxWidth = sheetWidth - margin * 2 - 3.0f;
                minHeight = 1.0f;
                maxHeight = sheetHeight - 3.0f;
            }
            
            // 保留一位小数
            minWidth = new BigDecimal(minWidth).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            maxWidth = new BigDecimal(maxWidth).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            minHeight = new BigDecimal(minHeight).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            maxHeight = new BigDecimal(maxHeight).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            
            widthHint = "(" + minWidth + "~" + maxWidth + ")";
            heightHint = "(" + minHeight + "~" + maxHeight + ")";
            
            // When the margins leave no room, the label turns red and confirm is disabled. For
            // example, shape 0 with sheetHeight 20 and margin 8 gives maxWidth 20 − 16 − 3 = 1.0,
            // which is not above 1.5.
            if (minWidth < maxWidth) {
                binding.tvWidthRange.setText(getContext().getString(R.string.msg_width) + widthHint);
                binding.tvWidthRange.setTextColor(getContext().getResources().getColor(R.color.black));
                binding.btnConfirm.setEnabled(true);
            } else {
                binding.tvWidthRange.setText(getContext().getString(R.string.msg_invalid_input) + widthHint);
                binding.tvWidthRange.setTextColor(getContext().getResources().getColor(R.color.red1));
                binding.btnConfirm.setEnabled(false);
            }
            
            if (minHeight < maxHeight) {
                binding.tvHeightRange.setText(getContext().getString(R.string.msg_width) + heightHint);
                binding.tvHeightRange.setTextColor(getContext().getResources().getColor(R.color.black));
                // Confirm is enabled only if the width range is also valid, so the height check
                // cannot undo a disable set by the width check.
                binding.btnConfirm.setEnabled(minWidth < maxWidth);
            } else {
                binding.tvHeightRange.setText(getContext().getString(R.string.msg_invalid_input) + heightHint);
                binding.tvHeightRange.setTextColor(getContext().getResources().getColor(R.color.red1));
                binding.btnConfirm.setEnabled(false);
            }
        } else {
            // No frame range applies here, so the labels carry no hint and confirm stays enabled.
            binding.tvWidthRange.setText(getContext().getString(R.string.msg_width) + widthHint);
            binding.tvHeightRange.setText(getContext().getString(R.string.msg_width) + heightHint);
            binding.tvWidthRange.setTextColor(getContext().getResources().getColor(R.color.black));
            binding.tvHeightRange.setTextColor(getContext().getResources().getColor(R.color.black));
            binding.btnConfirm.setEnabled(true);
        }
    }
    
    public final void initAdapters() {
        List<String> spacings = new ArrayList<>();
        // The list starts with "0.0" so the spacing spinner has a selection before any size is
        // typed.
        spacings.add("0.0");
        sizeAdapter = new SpinnerAdapter(getContext(), spacings, R.layout.item_spinner_selected);
        binding.spSpacing.setAdapter(sizeAdapter);
        
        // 设置输入过滤器
        binding.etWidth.setFilters(new InputFilter[]{new DecimalInputFilter()});
        binding.etHeight.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }
    
    public final void bindListeners() {
        // 宽度输入框
        binding.etWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and also reads the height field, so the spacing list
                // always depends on both sizes.
                String widthStr = s.toString().trim();
                String heightStr = binding.etHeight.getText().toString().trim();
                // Waits while either field is empty or ends with a dot, as in "12.", and leaves
                // the spacing list unchanged until both values are complete.
                if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr) ||
                    widthStr.endsWith(".") || heightStr.endsWith(".")) {
                    return;
                }
                
                float width = Float.parseFloat(widthStr);
                float height = Float.parseFloat(heightStr);
                float minSize = Math.min(width, height);
                
                // A size over 1000 only shows a toast and leaves the current spacing list in
                // place.
                if (width > 1000.0f || height > 1000.0f) {
                    ToastUtils.showLong(getContext().getString(R.string.msg_size_exceed_limit));
                } else {
                    // If the width exceeds the current maxWidth, the spacing list collapses to
                    // "0.0" and the range hint is shown. The method returns before any spacing
                    // choices are built.
                    if (width > maxWidth) {
                        sizeAdapter.clear();
                        sizeAdapter.add("0.0");
                        ToastUtils.showLong(getContext().getString(R.string.msg_width_out_of_range) + widthHint);
                        sizeAdapter.notifyDataSetChanged();
                        binding.spSpacing.setSelection(0);
                        return;
                    }
                    
                    // Offers whole-number spacings from 0 up to half the smaller side. For width
                    // 50 and height 7, minSize is 7 and maxSpacing is 3.5, so the items are 0.0,
                    // 1.0, 2.0 and 3.0.
                    if (minSize >= 1) {
                        sizeAdapter.clear();
                        float maxSpacing = minSize / 2;
                        for (float i = 0; i <= maxSpacing; i++) {
                            sizeAdapter.add(String.valueOf(i));
                        }
                        // The cast truncates, so the exact half is added only when it has a
                        // fraction, here 3.5. For minSize 8 the half is 4.0, which the loop has
                        // already added.
                        if (maxSpacing > (int) maxSpacing) {
                            sizeAdapter.add(String.valueOf(maxSpacing));
                        }
                    } else {
                        // A smaller side below 1 leaves room for no spacing except 0.0.
                        sizeAdapter.clear();
                        sizeAdapter.add("0.0");
                    }
                    sizeAdapter.notifyDataSetChanged();
                    // After each rebuild the selection returns to the first item, 0.0.
                    binding.spSpacing.setSelection(0);
                }
            }
        });
        
        // 高度输入框
        binding.etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            @Override
            public void afterTextChanged(Editable s) {
                String heightStr = s.toString().trim();
                String widthStr = binding.etWidth.getText().toString().trim();
                if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr) ||
                    widthStr.endsWith(".") || heightStr.endsWith(".")) {
                    return;
                }
                
                float width = Float.parseFloat(widthStr);
                float height = Float.parseFloat(heightStr);
                float minSize = Math.min(width, height);
                
                if (width > 1000.0f || height > 1000.0f) {
                    ToastUtils.showLong(getContext().getString(R.string.msg_size_exceed_limit));
                } else {
                    // The list is cleared in every branch. A height above maxHeight leaves only
                    // "0.0" and shows the height hint. Otherwise the same spacing list as in the
                    // width watcher is built.
                    sizeAdapter.clear();
                    if (height > maxHeight) {
                        sizeAdapter.add("0.0");
                        ToastUtils.showLong(getContext().getString(R.string.msg_height_out_of_range) + heightHint);
                    } else {
                        if (minSize >= 1) {
                            sizeAdapter.clear();
                            float maxSpacing = minSize / 2;
                            for (float i = 0; i <= maxSpacing; i++) {
                                sizeAdapter.add(String.valueOf(i));
                            }
                            if (maxSpacing > (int) maxSpacing) {
                                sizeAdapter.add(String.valueOf(maxSpacing));
                            }
                        } else {
                            sizeAdapter.clear();
                            sizeAdapter.add("0.0");
                        }
                    }
                    sizeAdapter.notifyDataSetChanged();
                    binding.spSpacing.setSelection(0);
                }
            }
        });
        
        // 间距选择器
        binding.spSpacing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected view is restyled only when it is present. The cast assumes that the
                // item layout's root is a TextView.
                if (view != null) {
                    TextView textView = (TextView) view;
                    textView.setBackgroundColor(Color.TRANSPARENT);
                    textView.setTextColor(getContext().getResources().getColor(R.color.txtColor));
                    textView.setTextSize(14.0f);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                // Clearing focus and hiding the keyboard after a pick keeps the keyboard from
                // covering the spinner.
                binding.etWidth.clearFocus();
                binding.etHeight.clearFocus();
                KeyboardUtils.hideSoftInput(binding.etWidth);
                KeyboardUtils.hideSoftInput(binding.etHeight);
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                KeyboardUtils.hideSoftInput(binding.etWidth);
                KeyboardUtils.hideSoftInput(binding.etHeight);
            }
        });

        // 形状选择器
        binding.spShape.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (view != null) {
                    TextView textView = (TextView) view;
                    textView.setBackgroundColor(Color.TRANSPARENT);
                    textView.setTextColor(getContext().getResources().getColor(R.color.txtColor));
                    textView.setTextSize(14.0f);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                binding.etWidth.clearFocus();
                binding.etHeight.clearFocus();
                KeyboardUtils.hideSoftInput(binding.etWidth);
                KeyboardUtils.hideSoftInput(binding.etHeight);
                
                // Stores the position as shapeType, then recomputes the ranges for it. It clears
                // both fields and the spacing because sizes typed for the old shape may fall
                // outside the new range.
                shapeType = position;
                updateRanges();
                resetInputs();
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                KeyboardUtils.hideSoftInput(binding.etWidth);
                KeyboardUtils.hideSoftInput(binding.etHeight);
            }
        });
    }
    
    public void resetInputs() {
        // The guard skips the reset when it is called before onCreate has created the binding.
        if (binding != null) {
            binding.etWidth.setText("");
            binding.etHeight.setText("");
            
            sizeAdapter.clear();
            sizeAdapter.add("0.0");
            sizeAdapter.notifyDataSetChanged();
            binding.spSpacing.setSelection(0);
        }
    }
    
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
    
    /**
     * Changing this after onCreate does not change the visibility of the frame options. Only the
     * next updateRanges call, for example through setSize or a shape pick, uses the new value.
     */
    public void setWithFrame(boolean withFrame) {
        this.withFrame = withFrame;
    }
    
    /**
     * Stores the sheet size and margin. If the dialog has already been created, the ranges are
     * recomputed at once; otherwise the updateRanges call in onCreate picks up the values.
     */
    public void setSize(float width, float height, float margin) {
        this.sheetWidth = width;
        this.sheetHeight = height;
        this.margin = margin;
        
        if (binding != null) {
            updateRanges();
        }
    }
    
    @Override
    public void show() {
        super.show();
        // The style is applied after super.show(), each time the dialog is shown.
        DialogHelper.applyStyle(this);
    }
}
