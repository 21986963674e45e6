/*
 * Screen for tuning how a source image is placed on a printer page, per printer name. onCreate
 * reads the file path, printer name and title from the intent. initData reads printName and
 * fileName, so those must be set before it runs. initData loads a stored settings string keyed by
 * printName, builds printSettings from it, decodes the image, draws a scaled preview and fills the
 * input fields. The arrow buttons only edit the text fields in 0.01 steps. Save parses and
 * range-checks those fields into printSettings, persists them and redraws. Reset writes built-in
 * values for the current printer name.
 */
package cn.obdavo.blecutter.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityEpsonSettingBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util2.KeyValueStore;
import app.util2.ThemeUtils;

import adapter.SpinnerAdapter;

import config.AppPaths;

import model.PrintSettings;

import java.util.ArrayList;
import java.util.Locale;

public class EpsonSettingActivity extends BaseDataBindingActivity<LayoutActivityEpsonSettingBinding> implements View.OnClickListener {
    /**
     * Decoded source image, or null when the path is empty or missing; drawPreview draws nothing
     * while it is null, and onDestroy recycles it.
     */
    public Bitmap bitmap;
    public String fileName;
    public String title;
    public String printName;
    /**
     * Spinner labels; a label's index is the orientation value kept in printSettings and in the
     * spinner position.
     */
    public ArrayList<String> epsonOrientation = new ArrayList<>();
    public int orientation ;
    public PrintSettings printSettings;


    @Override
    public void initData() {
        initSpinnerData();
        orientation = 0;
        // Lookup order is the value saved under printName, then the AppPaths.presets entry, then
        // four zero fields; TextUtils.isEmpty treats both null and "" as missing.
        String printSetString = KeyValueStore.getInstance().getString(printName,"");
        if(TextUtils.isEmpty(printSetString)){
            printSetString =  AppPaths.presets.get(printName);
            if(TextUtils.isEmpty(printSetString)){
                printSetString = "0,0,0,0";
            }
        }
        printSettings = new PrintSettings(printSetString);
        // With no usable file, bitmap stays null, so the preview stays empty and only a toast is
        // shown; the fields are still filled below.
        if(!TextUtils.isEmpty(fileName) && FileUtils.isFileExists(fileName)){
            bitmap = BitmapFactory.decodeFile(fileName);
            drawPreview();//绘制预览图
        }else {
            ToastUtils.showLong(getString(R.string.file_not_found));
        }

        // The list was filled by initSpinnerData above, so spinner positions 0 to 2 line up with
        // the orientation values.
        SpinnerAdapter orientationAdapter = new SpinnerAdapter(this, epsonOrientation, R.layout.item_spinner_selected);
        getBinding().spOrientation.setAdapter(orientationAdapter);

        // Fills the fields from the loaded settings, so the first arrow press steps from the
        // stored values.
        updateInputFields();
    }

    /**
     * Overwrites all four values with fixed numbers chosen by an exact match on printName, or with
     * zeros for any other name. It then persists them and refreshes the fields, but does not call
     * drawPreview, so the preview keeps the old placement.
     */
    public final void applyPrinterPreset() {
        if (printSettings != null) {
            if (printName.equals("L3150 Series")) {
                printSettings.orientation = 1;
                printSettings.horizontalOffset = -0.5f;
                printSettings.verticalOffset = -2.5f;
                printSettings.margin = 0.0f;
            } else if (printName.equals("XP-6100 Series")) {
                printSettings.orientation = 0;
                printSettings.horizontalOffset = -2.0f;
                printSettings.verticalOffset = -3.0f;
                printSettings.margin = 0.0f;
            } else if (printName.equals("ET-8500 Series")) {
                printSettings.orientation = 0;
                printSettings.horizontalOffset = -4.0f;
                printSettings.verticalOffset = -2.0f;
                printSettings.margin = 0.0f;
            } else if (printName.equals("L805 Series")) {
                printSettings.orientation = 0;
                printSettings.horizontalOffset = -8.5f;
                printSettings.verticalOffset = -3.0f;
                printSettings.margin = -10.15f;
            } else {
                printSettings.orientation = 0;
                printSettings.horizontalOffset = 0.0f;
                printSettings.verticalOffset = 0.0f;
                printSettings.margin = 0.0f;
            }
        }
        saveSettings();
        updateInputFields();
    }

    public final void initSpinnerData() {
        // initData sets this field to 0 right after this call returns.
        orientation = KeyValueStore.getInstance().getInt("EpsonOrientation",1);
        epsonOrientation = new ArrayList<>();
        epsonOrientation.add(getString(R.string.portrait));              // 竖着打印
        epsonOrientation.add(getString(R.string.landscape));            // 横着打印
        epsonOrientation.add(getString(R.string.landscape_reversed));   // 反着打印
    }


    public void bindClickListeners() {
        getBinding().rightAdd.setOnClickListener(this);
        getBinding().leftAdd.setOnClickListener(this);
        getBinding().upL.setOnClickListener(this);
        getBinding().upAdd.setOnClickListener(this);
        getBinding().downL.setOnClickListener(this);
        getBinding().downAdd.setOnClickListener(this);
        getBinding().btnReset.setOnClickListener(this);
        getBinding().btnSave.setOnClickListener(this);
    }


    /**
     * Steps from the field text, not from printSettings, so repeated presses add up before any
     * save. Text that is not a number, or lies outside the open range (-100, 100), only shows a
     * toast. Locale.ROOT keeps '.' as the decimal mark that parseFloat reads back. Example: "1.00"
     * with -0.01 becomes "0.99".
     */
    public final void adjustHorizontal(float direction) {
        String value = getBinding().etHorizontalOffset.getText().toString().trim();
        float b;
        try {
            b = Float.parseFloat(value);
        } catch (NumberFormatException e) {
            ToastUtils.showLong(getString(R.string.input_value_not_fit));
            return;
        }
        if (-100 < b && b < 100) {
            value = String.format(Locale.ROOT, "%.2f", b + direction);
            getBinding().etHorizontalOffset.setText(value);
        } else {
            ToastUtils.showLong(getString(R.string.input_value_not_fit));
        }
    }

    /**
     * Same parse, range check and two-decimal step as adjustHorizontal, applied to the vertical
     * offset field.
     */
    public final void adjustVertical(float direction) {
        String value = getBinding().etVerticalOffset.getText().toString().trim();
        float b;
        try {
            b = Float.parseFloat(value);
        } catch (NumberFormatException e) {
            ToastUtils.showLong(getString(R.string.input_value_not_fit));
            return;
        }
        if (-100 < b && b < 100) {
            value = String.format(Locale.ROOT, "%.2f", b + direction);
            getBinding().etVerticalOffset.setText(value);
        } else {
            ToastUtils.showLong(getString(R.string.input_value_not_fit));
        }
    }

    /**
     * Same parse, range check and two-decimal step as adjustHorizontal, applied to the margin
     * field.
     */
    public final void adjustMargin(float direction) {
        String value = getBinding().etMargin.getText().toString().trim();
        float b;
        try {
            b = Float.parseFloat(value);
        } catch (NumberFormatException e) {
            ToastUtils.showLong(getString(R.string.input_value_not_fit));
            return;
        }
        if (-100 < b && b < 100) {
            value = String.format(Locale.ROOT, "%.2f", b + direction);
            getBinding().etMargin.setText(value);
        } else {
            ToastUtils.showLong(getString(R.string.input_value_not_fit));
        }
    }


    public final void saveSettings() {
        // Writes under the same key initData reads first, so a saved value takes precedence over
        // the AppPaths.presets entry.
        KeyValueStore.getInstance().putString(printName, printSettings.toString());
    }

    /**
     * Commits only when all three fields parse and each lies strictly between -100 and 100. Any
     * failure returns before printSettings is touched, so a partial update never happens.
     * Orientation is the spinner position.
     */
    public final void saveInputSettings() {
        int orientation = getBinding().spOrientation.getSelectedItemPosition();

        String hText = getBinding().etHorizontalOffset.getText().toString().trim();
        String vText = getBinding().etVerticalOffset.getText().toString().trim();
        String mText = getBinding().etMargin.getText().toString().trim();

        float hParsed;
        float vParsed;
        float mParsed;
        try {
            hParsed = Float.parseFloat(hText);
            vParsed = Float.parseFloat(vText);
            mParsed = Float.parseFloat(mText);
        } catch (NumberFormatException e) {
            ToastUtils.showLong(getString(R.string.input_value_not_fit));
            return;
        }

        if (-100 < hParsed && hParsed < 100 &&
                -100 < vParsed && vParsed < 100 &&
                -100 < mParsed && mParsed < 100) {
            printSettings.orientation = orientation;
            printSettings.horizontalOffset = hParsed;
            printSettings.verticalOffset = vParsed;
            printSettings.margin = mParsed;

            saveSettings();
            ToastUtils.showLong(getString(R.string.save_success));
            drawPreview();
        } else {
            ToastUtils.showLong(getString(R.string.input_value_not_fit));
        }
    }




    public final void drawPreview() {
        // Clears the previous preview first, so a null bitmap leaves the view empty.
        ThemeUtils.recycleImageView(getBinding().ivPreview);
        // 没有可用的源图时不绘制
        if (bitmap == null) {
            return;
        }

        int orientation = printSettings.orientation;
        float horizontalOffset = printSettings.horizontalOffset;
        float verticalOffset = printSettings.verticalOffset;
        float margin = printSettings.margin;

        // The page is 127/120 of the source width, with a height of 203/127 of that width.
        // Example: a 1200 px source gives 1270 × 2030.
        float epsonWidth = bitmap.getWidth() * 127f / 120;// 爱普生抬头打印的宽度
        float epsonHeight = epsonWidth * 203 / 127;// 爱普生抬头打印的高度

        //创建与爱普生抬头打印一样大的画布
        Bitmap printBmp = Bitmap.createBitmap((int) epsonWidth, (int) epsonHeight, Bitmap.Config.ARGB_8888);
        // Page areas the scaled image does not cover stay black in the preview.
        printBmp.eraseColor(Color.BLACK);// 黑色背景
        Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        float resizeMulti = 1.05f;
        // One margin unit is width/120 px on top of a 1.05 scale. Example: width 1200 with margin
        // 0 gives 1260, and margin -10.15 gives 1158.5; the height keeps the source aspect ratio.
        float resizeBmpWidth = resizeMulti * bitmap.getWidth() + margin * bitmap.getWidth() / 120;
        float resizeBmpHeight = resizeBmpWidth * bitmap.getHeight() / bitmap.getWidth();

        // Centres horizontally, then shifts by horizontalOffset × width/120. Example: width 1200
        // with margin 0 gives (1270 - 1260) / 2 = 5; an offset of -0.5 shifts by -5 to 0.
        int i = (int) ((epsonWidth - resizeBmpWidth) / 2 + horizontalOffset * bitmap.getWidth() / 120);
        int j;
        // Orientation 2 pins to the bottom and ignores verticalOffset. Orientation 1 centres and
        // then shifts. Any other value starts at the top and shifts; every shift uses the
        // width/120 unit.
        if (2 == orientation) { // 底部对齐
            j = (int) (epsonHeight - resizeBmpHeight);
        } else if (1 == orientation) { // 垂直居中
            j = (int) ((epsonHeight - resizeBmpHeight) / 2.0 + verticalOffset * bitmap.getWidth() / 120);
        } else { // 顶部对齐
            j = (int) (0 + verticalOffset * bitmap.getWidth() / 120);
        }

        // The int casts truncate the edges. Parts of the rectangle that fall outside the page are
        // clipped when drawn.
        Rect destRectOld = new Rect(i, j, (int) ((float) i + resizeBmpWidth), (int) ((float) j + resizeBmpHeight));
        Canvas canvas = new Canvas(printBmp);
        canvas.save();
        canvas.drawBitmap(bitmap, srcRect, destRectOld, null);
        canvas.restore();
        getBinding().ivPreview.setImageBitmap(printBmp);
    }





    /**
     * Does nothing before printSettings exists. Values are shown with two decimals in the same
     * Locale.ROOT format that the adjust methods parse.
     */
    public final void updateInputFields() {
        if (printSettings != null) {
            getBinding().spOrientation.setSelection(printSettings.orientation);
            getBinding().etHorizontalOffset.setText(String.format(Locale.ROOT, "%.2f", printSettings.horizontalOffset));
            getBinding().etVerticalOffset.setText(String.format(Locale.ROOT, "%.2f", printSettings.verticalOffset));
            getBinding().etMargin.setText(String.format(Locale.ROOT, "%.2f", printSettings.margin));
        }
    }





    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_epson_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
        // Intent keys are "filePath", "printName" and "title".
        fileName = getIntent().getStringExtra("filePath");
        printName = getIntent().getStringExtra("printName");
        title = getIntent().getStringExtra("title");
        getBinding().setTitle(title);
    }
    @Override
    public void onClick(View v){
        MApp.getInstance().snapFloat();
        // The left/right, up/down and up_l/down_l pairs step the horizontal, vertical and margin
        // fields by ±0.01; nothing reaches printSettings until save or reset.
        switch (v.getId()){
            case R.id.btn_reset:
                applyPrinterPreset();
                break;
            case R.id.btn_save:
                saveInputSettings();
                break;
            case R.id.left_add:
                adjustHorizontal(0.01f);
                break;
            case R.id.right_add:
                adjustHorizontal(-0.01f);
                break;
            case R.id.up_add:
                adjustVertical(0.01f);
                break;
            case R.id.down_add:
                adjustVertical(-0.01f);
                break;
            case R.id.up_l:
                adjustMargin(0.01f);
                break;
            case R.id.down_l:
                adjustMargin(-0.01f);
                break;
            default:
                break;
        }
    }



    @Override
    public void onDestroy() {
        // Releases the decoded source image before the base class tears down.
        ThemeUtils.recycleBitmap(bitmap);
        super.onDestroy();
    }

}
