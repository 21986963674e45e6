/*
 * Holds the view references and a part-list field for a history film banner item; an implementing
 * subclass supplies the three views from its binding lookup.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;

public abstract class ItemBannerHistoryFilmBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFilm;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView tvName;

    /**
     * A plain field written by setPartList in the implementing class; writing it does not refresh
     * any view.
     */
    @Bindable
    public PartListBean mPartList;

    public ItemBannerHistoryFilmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFilm, FrameLayout flContainer, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFilm = ivFilm;
        this.flContainer = flContainer;
        this.tvName = tvName;
    }
}
