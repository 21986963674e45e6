/*
 * Lets the user browse high-hardness cutting films in a grid and edit one film's parameters in a
 * detail pane that replaces the grid. Films come first from a cached JSON list in KeyValueStore,
 * then from ApiRequests through a MutableLiveData that onFilmsLoaded observes. The server list is
 * merged with the local list by id, so local beans win, and the result is written back under the
 * same key. savedFilms holds per-position reference values that the confirm button shows again,
 * while the cancel button copies the inputs into the selected bean and persists films. Back
 * presses and a "back" event leave the detail pane before leaving the screen.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.HighHardnessFilmBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivitySelectHighHardnessBinding;
import cn.obdavo.blecutter.ui.adapter.HighHardnessFilmAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import app.util2.DebouncedClickListener;
import app.util2.KeyValueStore;
import app.util2.RequestThrottle;
import app.util2.ThemeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for picking a high-hardness film and editing its cutting parameters. Three device modes
 * decide which inputs exist. MApp.isToolV2 uses four text fields limited to 1-1500.
 * MApp.isPrinterConnected uses two text fields limited to 1-160 plus the blade length slider. Any
 * other case uses sliders only. setupToolbarsAndListeners, showFilmParams and
 * saveSelectedFilmParams branch on the same flags in the same order and must be kept in step.
 */
public class SelectHighHardnessActivity extends BaseDataBindingActivity<LayoutActivitySelectHighHardnessBinding> {
    /**
     * Working list bound to the grid and persisted whole under HIGH_HARDNESS_FILM_JSON. Stays null
     * when no cache exists and no server list has arrived.
     */
    private List<HighHardnessFilmBean> films;
    /**
     * Created once in initFilmData and reused by every refresh, so each server response reaches
     * onFilmsLoaded through the same observer.
     */
    private MutableLiveData<List<HighHardnessFilmBean>> filmLiveData;
    private HighHardnessFilmAdapter filmAdapter;
    /**
     * Index of the tapped card, used both to restore from savedFilms and to redraw the card on
     * back, so it relies on films and savedFilms sharing order. After a server load both follow
     * the server list order, so the indexes match.
     */
    private int selectedPosition;
    /**
     * The bean handed over by the adapter on tap, which saveSelectedFilmParams writes into
     * directly. It is null until the first tap, and saving does nothing while it is null.
     */
    private HighHardnessFilmBean selectedFilm;
    /**
     * Reference values for the confirm button. It is filled from HIGH_HARDNESS_FILM_JSON_RAW at
     * start and rebuilt from each server list, and it is never null after initFilmData.
     */
    private List<HighHardnessFilmBean> savedFilms;

    /**
     * Launches this screen with no extras; everything it shows is read from storage or the
     * network.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SelectHighHardnessActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_select_high_hardness;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initialize() {
        // Order matters: initFilmData creates filmLiveData, which refreshFilms passes on once the
        // swipe listener set up afterwards is triggered.
        setupRecyclerView();
        initFilmData();
        setupSwipeRefresh();
        setupToolbarsAndListeners();
    }

    private void setupRecyclerView() {
        getBinding().recyclerView.setItemViewCacheSize(20);
        getBinding().recyclerView.setDrawingCacheEnabled(true);
        getBinding().recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // 初始化合适的列数
        if (ScreenUtils.isPortrait()) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            getBinding().recyclerView.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            getBinding().recyclerView.setLayoutManager(layoutManager);
        }

        // A tap makes the card the selection, titles the top bar with its tag, fills the inputs
        // from that bean's current values and swaps the grid for the detail pane.
        filmAdapter = new HighHardnessFilmAdapter() {
            @Override
            public void onItemClick(HighHardnessFilmBean filmBean, int position) {
                selectedFilm = filmBean;
                selectedPosition = position;
                getBinding().barTopLayout.setTitle(filmBean.getTag());
                showFilmParams(selectedFilm);
                setDetailVisible(true);
            }
        };
        filmAdapter.haveFooter = false;
        getBinding().recyclerView.setAdapter(filmAdapter);
    }

    private void initFilmData() {
        // Two stored lists: the JSON key holds the working list with local edits, and the RAW key
        // holds reference values for restoring. Both default to an empty string, which skips
        // parsing.
        String oldProductJSON = KeyValueStore.getInstance().getString("HIGH_HARDNESS_FILM_JSON", "");
        String oldProductJSON_RAW = KeyValueStore.getInstance().getString("HIGH_HARDNESS_FILM_JSON_RAW", "");

        if (!TextUtils.isEmpty(oldProductJSON_RAW)) {
            Type type = new TypeToken<List<HighHardnessFilmBean>>() {
            }.getType();
            savedFilms = GsonUtils.fromJson(oldProductJSON_RAW, type);
        }
        // Forced non-null because onFilmsLoaded clears this list and the confirm button reads its
        // size.
        if (savedFilms == null) {
            savedFilms = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(oldProductJSON)) {
            Type type = new TypeToken<List<HighHardnessFilmBean>>() {
            }.getType();
            // The cached list is bound at once so the grid has content before the network answers;
            // without a cache, films stays null until onFilmsLoaded.
            films = GsonUtils.fromJson(oldProductJSON, type);
            getBinding().setFilmList(films);
        }

        filmLiveData = new MutableLiveData<>();
        filmLiveData.observe(this, this::onFilmsLoaded);
        // The request reports into filmLiveData, and onFilmsLoaded runs for each value it posts.
        ApiRequests.getHighHardnessFilms(filmLiveData);
    }

    private void setupSwipeRefresh() {
        int colorPrimary;
        // 获取主题颜色并设置SwipeRefreshLayout颜色
        colorPrimary = ThemeUtils.getThemeColor(this);
        getBinding().swipeRefreshLayout.setColorSchemeColors(colorPrimary, Color.RED, Color.GREEN);

        // A pull calls refreshFilms, which may skip the request and only stop the spinner.
        getBinding().swipeRefreshLayout.setOnRefreshListener(this::refreshFilms);

    }

    private void setupToolbarsAndListeners() {
        getBinding().bladeForceFirst.setTitle(getString(R.string.toolbar_hhFilmSpeedBasicBlade));
        getBinding().bladeForceFirst.setCompactMode(true);
        getBinding().bladeForceThird.setTitle(getString(R.string.tips_hhFilmSpeedGuidePin));
        getBinding().bladeForceThird.setCompactMode(true);
        getBinding().bladeForceFourth.setTitle(getString(R.string.hh_pressure_basic_blade));
        getBinding().bladeForceFifth.setTitle(getString(R.string.tips_hhFilmPressureGuidePin));
        // isToolV2 is tested before isPrinterConnected, so with both flags set the four-field
        // layout is used.
        if (MApp.isToolV2) {
            // Hides the blade length slider and both pressure sliders; only the two speed sliders
            // stay beside the four text fields.
            getBinding().bladeForceSecond.setVisibility(View.GONE);
            getBinding().bladeForceFourth.setVisibility(View.GONE);
            getBinding().bladeForceFifth.setVisibility(View.GONE);
            getBinding().linearLayoutFirst.setVisibility(View.VISIBLE);
            getBinding().linearLayoutThird.setVisibility(View.VISIBLE);
            getBinding().linearLayoutSecond.setVisibility(View.VISIBLE);
            getBinding().linearLayoutFourth.setVisibility(View.VISIBLE);
            // In this mode thirdEditText is saved as BladeLength1500.
            getBinding().thirdEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String editTextContent = s.toString();

                    // An empty field is allowed while typing; on save, parseOrKeep then keeps the
                    // bean's old value.
                    if (!editTextContent.isEmpty()) {
                        // Out-of-range input is replaced at once. Example: typing 2000 shows the
                        // toast and sets "1500", and setText runs this watcher again with 1500,
                        // which is in range, so it stops after one extra pass. Typing 0 ends as
                        // "1" the same way.
                        int number = Integer.parseInt(editTextContent);

                        if (number < 1) {
                            ToastUtils.showLong(getString(R.string.warn_input_length) + "(1-1500)");
                            // Set the value to 1 if it's less than 1
                            getBinding().thirdEditText.setText("1");
                        } else if (number > 1500) {
                            ToastUtils.showLong(getString(R.string.warn_input_length) + "(1-1500)");
                            // Set the value to 1500 if it's greater than 1500
                            getBinding().thirdEditText.setText("1500");
                        }
                    }
                }
            });
            // firstEditText is saved as PressureWeight1500 and clamped to 1-1500 the same way.
            getBinding().firstEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String editTextContent = s.toString();

                    if (!editTextContent.isEmpty()) {
                        int number = Integer.parseInt(editTextContent);

                        if (number < 1) {
                            ToastUtils.showLong(getString(R.string.warn_input_length) + "(1-1500)");
                            // Set the value to 1 if it's less than 1
                            getBinding().firstEditText.setText("1");
                        } else if (number > 1500) {
                            ToastUtils.showLong(getString(R.string.warn_input_length) + "(1-1500)");
                            // Set the value to 1500 if it's greater than 1500
                            getBinding().firstEditText.setText("1500");
                        }
                    }
                }
            });
            // fourthEditText is saved as BladeLengthGuidePin1500 and clamped to 1-1500 the same
            // way.
            getBinding().fourthEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String editTextContent = s.toString();

                    if (!editTextContent.isEmpty()) {
                        int number = Integer.parseInt(editTextContent);

                        if (number < 1) {
                            ToastUtils.showLong(getString(R.string.warn_input_length) + "(1-1500)");
                            // Set the value to 1 if it's less than 1
                            getBinding().fourthEditText.setText("1");
                        } else if (number > 1500) {
                            ToastUtils.showLong(getString(R.string.warn_input_length) + "(1-1500)");
                            // Set the value to 1500 if it's greater than 1500
                            getBinding().fourthEditText.setText("1500");
                        }
                    }
                }
            });
            // secondEditText is saved as PressureWeightGuidePin1500 and clamped to 1-1500 the same
            // way.
            getBinding().secondEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String editTextContent = s.toString();

                    if (!editTextContent.isEmpty()) {
                        int number = Integer.parseInt(editTextContent);

                        if (number < 1) {
                            ToastUtils.showLong(getString(R.string.warn_input_length) + "(1-1500)");
                            // Set the value to 1 if it's less than 1
                            getBinding().secondEditText.setText("1");
                        } else if (number > 1500) {
                            ToastUtils.showLong(getString(R.string.warn_input_length) + "(1-1500)");
                            // Set the value to 1500 if it's greater than 1500
                            getBinding().secondEditText.setText("1500");
                        }
                    }
                }
            });
        } else if(MApp.isPrinterConnected){
            // In printer mode bladeForceSecond is the blade length slider with nine levels, while
            // the two pressure sliders give way to text fields.
            getBinding().bladeForceSecond.setTitle(getString(R.string.toolbar_hhFilmBladeLength));
            getBinding().bladeForceSecond.showNineLevels();
            getBinding().bladeForceFourth.setVisibility(View.GONE);
            getBinding().bladeForceFifth.setVisibility(View.GONE);
            //================================双输入框
            getBinding().linearLayoutFirst.setVisibility(View.VISIBLE);
            getBinding().linearLayoutSecond.setVisibility(View.VISIBLE);
            //压力输入框
            getBinding().firstEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String editTextContent = s.toString();

                    if (!editTextContent.isEmpty()) {
                        // Same clamp pattern with a 1-160 range: typing 200 sets "160", and typing
                        // 0 sets "1".
                        int number = Integer.parseInt(editTextContent);

                        if (number < 1) {
                            ToastUtils.showLong(getString(R.string.warn_input_length));
                            // Set the value to 1 if it's less than 1
                            getBinding().firstEditText.setText("1");
                        } else if (number > 160) {
                            ToastUtils.showLong(getString(R.string.warn_input_length));
                            // Set the value to 160 if it's greater than 160
                            getBinding().firstEditText.setText("160");
                        }
                    }
                }
            });
            //导向针压力输入框
            getBinding().secondEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String editTextContent = s.toString();

                    if (!editTextContent.isEmpty()) {
                        // Guide-pin pressure uses the same 1-160 clamp and is saved as
                        // PressureWeightGuidePin160.
                        int number = Integer.parseInt(editTextContent);

                        if (number < 1) {
                            ToastUtils.showLong(getString(R.string.warn_input_length));
                            // Set the value to 1 if it's less than 1
                            getBinding().secondEditText.setText("1");
                        } else if (number > 160) {
                            ToastUtils.showLong(getString(R.string.warn_input_length));
                            // Set the value to 160 if it's greater than 160
                            getBinding().secondEditText.setText("160");
                        }
                    }
                }
            });
        }else {
            // Slider-only mode: blade length is on bladeForceSecond with nine levels, and the
            // pressures stay on bladeForceFourth and bladeForceFifth, which remain visible.
            getBinding().bladeForceSecond.setTitle(getString(R.string.toolbar_hhFilmBladeLength));
            getBinding().bladeForceSecond.showNineLevels();
        }

        // Show the stored original parameters of the selected film again
        getBinding().confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The guard covers an empty savedFilms, for example when no RAW list is stored and
                // no server answer has come, and an index past its end. Only the inputs change
                // here; the bean keeps its values until the cancel button saves.
                if (selectedPosition < savedFilms.size()) {
                    showFilmParams(savedFilms.get(selectedPosition));
                }
            }
        });

        // Write the edited parameters back and persist the list
        getBinding().cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Saving and persisting run together, so an edit is stored only when this button
                // is pressed. The stored value is the whole films list, and mergeFilms later
                // prefers its beans over server beans with the same id.
                saveSelectedFilmParams();

                String newJson = GsonUtils.toJson(films);
                KeyValueStore.getInstance().putString("HIGH_HARDNESS_FILM_JSON", newJson);
            }
        });
    }



    /**
     * Exactly one of the grid and the detail pane is visible; back handling tests scrollView to
     * tell which one is on screen.
     */
    private void setDetailVisible(boolean isVisible) {
        getBinding().swipeRefreshLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        getBinding().scrollView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Speeds always come from the two speed sliders. The other values are read only from the
     * inputs the current mode shows, so fields hidden in this mode never overwrite the bean.
     */
    private void saveSelectedFilmParams() {
        if (selectedFilm != null) {
            selectedFilm.setSpeed(getBinding().bladeForceFirst.getNum());
            selectedFilm.setSpeedGuidePin(getBinding().bladeForceThird.getNum());
            if (MApp.isToolV2) {
                selectedFilm.setPressureWeight1500(parseOrKeep(getBinding().firstEditText.getText().toString(), selectedFilm.getPressureWeight1500()));
                selectedFilm.setBladeLength1500(parseOrKeep(getBinding().thirdEditText.getText().toString(), selectedFilm.getBladeLength1500()));
                selectedFilm.setPressureWeightGuidePin1500(parseOrKeep(getBinding().secondEditText.getText().toString(), selectedFilm.getPressureWeightGuidePin1500()));
                selectedFilm.setBladeLengthGuidePin1500(parseOrKeep(getBinding().fourthEditText.getText().toString(), selectedFilm.getBladeLengthGuidePin1500()));
            } else if(MApp.isPrinterConnected){
                selectedFilm.setPressureWeight160(parseOrKeep(getBinding().firstEditText.getText().toString(), selectedFilm.getPressureWeight160()));
                selectedFilm.setPressureWeightGuidePin160(parseOrKeep(getBinding().secondEditText.getText().toString(), selectedFilm.getPressureWeightGuidePin160()));
                selectedFilm.setBladeLength160(getBinding().bladeForceSecond.getNum());
            } else {
                selectedFilm.setPressure(getBinding().bladeForceFourth.getNum());
                selectedFilm.setPressureGuidePin(getBinding().bladeForceFifth.getNum());
                selectedFilm.setBladeLength(getBinding().bladeForceSecond.getNum());
            }
        }
    }

    /**
     * Empty text keeps the current value: "" with 80 stored gives 80, and "120" gives 120. The
     * watchers keep non-empty text inside the mode's range.
     */
    private int parseOrKeep(String text, int current) {
        return TextUtils.isEmpty(text) ? current : Integer.parseInt(text);
    }

    /**
     * Values outside the range are clamped before setText, so the range watchers see in-range text
     * and show no toast. For example, a stored 0 shows "1" and 2000 shows "1500". Only the display
     * changes; the bean keeps its stored value until a save.
     */
    private void showFilmParams(HighHardnessFilmBean selectedFilm) {
        if (selectedFilm != null) {
            getBinding().bladeForceFirst.setValueShow(selectedFilm.getSpeed());
            getBinding().bladeForceThird.setValueShow(selectedFilm.getSpeedGuidePin());
            if (MApp.isToolV2) {
                if (selectedFilm.getPressureWeight1500() < 1) {
                    getBinding().firstEditText.setText("1");
                } else if (selectedFilm.getPressureWeight1500() > 1500) {
                    getBinding().firstEditText.setText("1500");
                } else {
                    getBinding().firstEditText.setText(selectedFilm.getPressureWeight1500() + "");
                }
                if (selectedFilm.getPressureWeightGuidePin1500() < 1) {
                    getBinding().secondEditText.setText("1");
                } else if (selectedFilm.getPressureWeightGuidePin1500() > 1500) {
                    getBinding().secondEditText.setText("1500");
                } else {
                    getBinding().secondEditText.setText(selectedFilm.getPressureWeightGuidePin1500() + "");
                }
                if (selectedFilm.getBladeLength1500() < 1) {
                    getBinding().thirdEditText.setText("1");
                } else if (selectedFilm.getBladeLength1500() > 1500) {
                    getBinding().thirdEditText.setText("1500");
                } else {
                    getBinding().thirdEditText.setText(selectedFilm.getBladeLength1500() + "");
                }
                if (selectedFilm.getBladeLengthGuidePin1500() < 1) {
                    getBinding().fourthEditText.setText("1");
                } else if (selectedFilm.getBladeLengthGuidePin1500() > 1500) {
                    getBinding().fourthEditText.setText("1500");
                } else {
                    getBinding().fourthEditText.setText(selectedFilm.getBladeLengthGuidePin1500() + "");
                }
            } else if(MApp.isPrinterConnected){
                // Printer mode uses 160 as the upper limit: a stored 300 shows "160".
                if (selectedFilm.getPressureWeight160() < 1) {
                    getBinding().firstEditText.setText("1");
                } else if (selectedFilm.getPressureWeight160() > 160) {
                    getBinding().firstEditText.setText("160");
                } else {
                    getBinding().firstEditText.setText(selectedFilm.getPressureWeight160() + "");
                }
                if (selectedFilm.getPressureWeightGuidePin160() < 1) {
                    getBinding().secondEditText.setText("1");
                } else if (selectedFilm.getPressureWeightGuidePin160() > 160) {
                    getBinding().secondEditText.setText("160");
                } else {
                    getBinding().secondEditText.setText(selectedFilm.getPressureWeightGuidePin160() + "");
                }
                getBinding().bladeForceSecond.setValueShow(selectedFilm.getBladeLength160());
            }else{
                // Slider-only mode passes the stored values to the sliders without clamping them
                // here.
                getBinding().bladeForceFourth.setValueShow(selectedFilm.getPressure());
                getBinding().bladeForceFifth.setValueShow(selectedFilm.getPressureGuidePin());
                getBinding().bladeForceSecond.setValueShow(selectedFilm.getBladeLength());
            }
        }
    }

    /**
     * Runs for every value posted to filmLiveData. The spinner is stopped first, so a null value
     * still ends a refresh and leaves the current films bound.
     */
    private void onFilmsLoaded(List<HighHardnessFilmBean> filmList) {
        getBinding().swipeRefreshLayout.setRefreshing(false);
        if (filmList != null) {
            // savedFilms is rebuilt from the server list before merging, because mergeFilms swaps
            // local beans into filmList. Each entry is what deepCopy returns for a fresh bean, so
            // restoring uses server values at the same positions as films.
            savedFilms.clear();
            for (HighHardnessFilmBean filmBean :
                    filmList) {
                HighHardnessFilmBean newfilmBean = new HighHardnessFilmBean();
                savedFilms.add(filmBean.deepCopy(newfilmBean));
            }

            // Stores the server list, then mergeFilms overwrites the same key with the merged
            // list, so only the merged form remains.
            String newJson = GsonUtils.toJson(filmList);
            KeyValueStore.getInstance().putString("HIGH_HARDNESS_FILM_JSON", newJson);
            films = mergeFilms(filmList, films);
        }
        getBinding().setFilmList(films);
    }

    /**
     * For each server entry, a local bean with an equal id replaces it in place, keeping local
     * edits. Local beans whose id is absent from the server list are dropped, and server order and
     * length are kept. Example: server [A,B,C] and local [B',D] give [A,B',C]. A null filmList
     * returns null without writing.
     */
    private List<HighHardnessFilmBean> mergeFilms(List<HighHardnessFilmBean> filmList, List<HighHardnessFilmBean> films) {
        if (filmList != null) {
            if (films != null && !films.isEmpty()) {
                for (int i = 0; i < filmList.size(); i++) {
                    for (HighHardnessFilmBean filmBean :
                            films) {
                        if (TextUtils.equals(filmList.get(i).getHighHardnessFilmId(), filmBean.getHighHardnessFilmId())) {
                            filmList.set(i, filmBean);
                            break;
                        }
                    }
                }
            }
            String newJson = GsonUtils.toJson(filmList);
            KeyValueStore.getInstance().putString("HIGH_HARDNESS_FILM_JSON", newJson);
        }
        return filmList;
    }

    private void refreshFilms() {
        // When the throttle reports too little time since the last request, no request is sent and
        // the spinner is stopped here; otherwise onFilmsLoaded stops it.
        if (RequestThrottle.isIntervalElapsed(20L)) {
            ApiRequests.getHighHardnessFilms(filmLiveData);
        } else {
            getBinding().swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onBackPressed() {
        // While the detail pane is shown, back returns to the grid instead of closing. The tapped
        // card is redrawn with the bean's current values, and the list title is restored.
        if (getBinding().scrollView.getVisibility() == View.VISIBLE) {
            //更新顶栏标题
            filmAdapter.notifyItemChanged(selectedPosition);
            getBinding().barTopLayout.setTitle(getString(R.string.menu_selectHighHardness));
            setDetailVisible(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // A "back" event while the detail pane is shown is handled like onBackPressed. Any other
        // event, or "back" while the grid is shown, goes to the base class.
        if (messageEvent.getEvent() == "back") {
            if (getBinding().scrollView.getVisibility() == View.VISIBLE) {
                //更新顶栏标题
                filmAdapter.notifyItemChanged(selectedPosition);
                getBinding().barTopLayout.setTitle(getString(R.string.menu_selectHighHardness));
                setDetailVisible(false);
                return;
            }
        }
        super.onEvent(messageEvent);
    }
}
