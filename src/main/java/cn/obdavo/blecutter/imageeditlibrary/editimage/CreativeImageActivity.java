package cn.obdavo.blecutter.imageeditlibrary.editimage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util2.DebouncedClickListener;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.databinding.ItemCreateImageStyleBinding;
import cn.obdavo.blecutter.databinding.LayoutActivityCreativeImageBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.model.CreateImageStyleBean;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 生图：输入描述，选尺寸和风格，然后到 ImageSaveActivity 生成并挑选图片。
 * EditImageActivity starts it with the access token that getAccessToken returned.
 */
public class CreativeImageActivity extends BaseDataBindingActivity<LayoutActivityCreativeImageBinding> {
    /** Sizes sent to generateImage: square, portrait 9:16. */
    public static final String SIZE_SQUARE = "1024x1024", SIZE_PORTRAIT = "720x1280";
    public static final int[] STYLE_ICONS = {
            R.drawable.ic_img_style_1, R.drawable.ic_img_style_2, R.drawable.ic_img_style_3,
            R.drawable.ic_img_style_4, R.drawable.ic_img_style_5, R.drawable.ic_img_style_6,
            R.drawable.ic_img_style_7, R.drawable.ic_img_style_8};

    public String token;
    public String size = SIZE_SQUARE;
    public final List<CreateImageStyleBean> styles = new ArrayList<>();

    public static void start(Context context, String token) {
        Intent intent = new Intent(context, CreativeImageActivity.class);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_creative_image;
    }

    @Override
    public void initViews() {
        token = getIntent().getStringExtra("token");
        getBinding().setVariable(179, MApp.appTheme);

        String[] names = getResources().getStringArray(R.array.creative_styles);
        for (int i = 0; i < names.length && i < STYLE_ICONS.length; i++) {
            CreateImageStyleBean style = new CreateImageStyleBean();
            style.styleName = names[i];
            style.styleIco = STYLE_ICONS[i];
            style.setSelect(i == 0);
            styles.add(style);
        }
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().recyclerView.setAdapter(new StyleAdapter());
        getBinding().setStyleList(styles);

        getBinding().leftImage.setOnClickListener(v -> selectSize(SIZE_SQUARE));
        getBinding().rightImage.setOnClickListener(v -> selectSize(SIZE_PORTRAIT));
        selectSize(SIZE_SQUARE);

        getBinding().button.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(android.view.View v) {
                generate();
            }
        });
    }

    public final void selectSize(String selected) {
        size = selected;
        boolean square = SIZE_SQUARE.equals(selected);
        getBinding().leftImage.setImageResource(square ? R.drawable.ic_1b1_img_blue : R.drawable.ic_1b1_img_gray);
        getBinding().rightImage.setImageResource(square ? R.drawable.ic_9b16_img_gray : R.drawable.ic_9b16_img_blue);
    }

    /** The selected style's name, or null when none is selected. */
    public final String selectedStyle() {
        for (CreateImageStyleBean style : styles) {
            if (style.isSelect()) {
                return style.styleName;
            }
        }
        return null;
    }

    /** 生成：描述不能为空，图片在 ImageSaveActivity 里生成。 */
    public final void generate() {
        String prompt = getBinding().editText.getText().toString().trim();
        if (TextUtils.isEmpty(prompt)) {
            ToastUtils.showShort(getString(R.string.creative_prompt_empty));
            return;
        }
        ImageSaveActivity.start(this, token, size, prompt, selectedStyle());
    }

    /** The style grid: one style is selected at a time. */
    public final class StyleAdapter extends BaseDataBindingAdapter<CreateImageStyleBean, ItemCreateImageStyleBinding> {
        @Override
        public int getLayoutId() {
            return R.layout.item_create_image_style;
        }

        @Override
        public int getVariableId() {
            return 170;
        }

        @Override
        public void convert(BindingViewHolder<ItemCreateImageStyleBinding> holder, CreateImageStyleBean item) {
            super.convert(holder, item);
            holder.itemView.setOnClickListener(v -> {
                for (CreateImageStyleBean style : getData()) {
                    style.setSelect(style == item);
                }
            });
        }
    }
}
