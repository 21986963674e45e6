/*
 * Lets the user pick one film from a grid and hands the choice to a FilmSelectListener when
 * Confirm is pressed. Tapping a cell only records it in selectedFilm. Confirm calls the listener
 * and closes the dialog. dismiss clears the selected flag on that film bean and forgets it. The
 * film list comes from the constructor and reaches the grid through data binding.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.HighHardnessFilmBean;
import cn.obdavo.blecutter.databinding.LayoutDialogHighHardnessFilmBinding;
import cn.obdavo.blecutter.ui.adapter.HighHardnessFilmAdapter;

import com.blankj.utilcode.util.ScreenUtils;

import app.util2.DebouncedClickListener;

import java.util.List;

public class SelectHighHardnessFilmDialog extends BaseDataBindingDialogFragment<LayoutDialogHighHardnessFilmBinding> {
    /**
     * Null when the dialog is built with the no-argument constructor.
     */
    public List<HighHardnessFilmBean> films;
    /**
     * Last tapped film; null until a cell is tapped, and null again after dismiss.
     */
    public HighHardnessFilmBean selectedFilm;
    public HighHardnessFilmAdapter filmAdapter;
    public FilmSelectListener filmSelectListener;

    public interface FilmSelectListener {
        void onFilmSelected(HighHardnessFilmBean film);
    }

    public SelectHighHardnessFilmDialog(List<HighHardnessFilmBean> films) {
        this.films = films;
    }

    public SelectHighHardnessFilmDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_high_hardness_film;
    }

    @Override
    public void initView() {
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // With no listener or no tapped film, Confirm does nothing and the dialog stays
                // open.
                if (filmSelectListener != null && selectedFilm != null) {
                    filmSelectListener.onFilmSelected(selectedFilm);
                    dismiss();
                }
            }
        });
        getBinding().btnCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        // RecyclerView优化设置
        getBinding().rvFilms.setItemViewCacheSize(20);
        getBinding().rvFilms.setDrawingCacheEnabled(true);
        getBinding().rvFilms.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        GridLayoutManager layoutManager;
        // Three columns in portrait, five in landscape.
        if (ScreenUtils.isPortrait()) {
            layoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 5);
        }
        getBinding().rvFilms.setLayoutManager(layoutManager);
        filmAdapter = new HighHardnessFilmAdapter() {
            @Override
            public void onItemClick(HighHardnessFilmBean data, int position) {
                // Only the reference is stored here; whether the bean's selected flag gets set is
                // left to the adapter.
                selectedFilm = data;
            }
        };
        getBinding().rvFilms.setAdapter(filmAdapter);
        getBinding().setFilmList(films);
    }

    public void setFilmSelectListener(FilmSelectListener listener) {
        this.filmSelectListener = listener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // The bean comes from the adapter's data, so its flag is reset here; otherwise a later
        // showing of the same list could still show it as marked.
        if (selectedFilm != null) {
            selectedFilm.setSelect(false);
            selectedFilm = null;
        }
    }
}
