/*
 * Manages sub-account logins under the current auth code: it fetches the list from the server,
 * caches the full list locally, and shows only entries whose enable value is not 2. Adding,
 * editing and deleting all go through updateLoginInfo with an id, name, password and enable flag.
 * Every save result triggers a fresh fetch, which rewrites the cache and the shown list. Deletion
 * sends enable "2" rather than removing the record. Adding a name that matches a cached entry with
 * enable 2 reuses that entry's id, so the old record is revived instead of duplicated.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.UserForSonData;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityEditLoginInformationBinding;
import cn.obdavo.blecutter.ui.adapter.UserSonListAdapter;
import cn.obdavo.blecutter.ui.dialog.AddLoginInformationDialog;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.util.LinearDividerItemDecoration;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util2.DebouncedClickListener;
import app.util2.KeyValueStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 模块名：编辑登录信息<br>
 */
public class EditLoginInformationActivity extends BaseDataBindingActivity<LayoutActivityEditLoginInformationBinding> {
    /**
     * Receives the fetched list; each non-null value replaces userList through updateUserList.
     */
    public MutableLiveData<List<UserForSonData>> userListLiveData = new MutableLiveData<>();
    /**
     * Receives the outcome of each save; any emitted value, true or false, starts a new fetch.
     */
    public MutableLiveData<Boolean> saveResultLiveData = new MutableLiveData<>();
    /**
     * Lets one add/edit dialog be reused while it is still alive; the dialog listeners clear and
     * null it after confirm or cancel, so the next click builds a fresh one.
     */
    public WeakReference<AddLoginInformationDialog> addDialogRef = null;
    public WeakReference<CustomDialog> customDialogRef;
    /**
     * Read once in initView and sent with every list fetch and every save.
     */
    public String authCode;
    /**
     * Holds the latest fetched list; after being written to the cache it is pruned of enable-2
     * entries and bound to the view.
     */
    public List<UserForSonData> userList = new ArrayList<>();
    /**
     * Cache snapshot read on each add click and parsed by hasMatchingUser.
     */
    public String userJson;
    public String loginName;
    public String password;
    /**
     * Set only by hasMatchingUser to the id of the matched disabled entry, and read right after in
     * the add dialog's confirm handler.
     */
    public long userId;

    public static void start(Context context){
        Intent intent = new Intent(context,EditLoginInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Empty string when nothing is stored; it is still passed to the requests as is.
        authCode = KeyValueStore.getInstance().getString("heat_auth_code", "");

        // Views are set up first, because observeData both registers the observers and fires the
        // first fetch.
        initRecyclerView();
        initAddButton();
        observeData();
    }

    public final void initRecyclerView() {
        // Keeps up to 20 off-screen rows built and draws a 1-pixel #cecece divider between rows.
        getBinding().recyclerView.setItemViewCacheSize(20);
        getBinding().recyclerView.setDrawingCacheEnabled(true);
        getBinding().recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(this,1);
        decoration.setDivider(ColorUtils.string2Int("#cecece"), 1);
        getBinding().recyclerView.addItemDecoration(decoration);
        // Row buttons route to the edit and delete dialogs; the rows themselves come from
        // getBinding().setUserList in removeDisabledUsers.
        getBinding().recyclerView.setAdapter(new UserSonListAdapter(){
            @Override
            public void onEditClick(UserForSonData userForSonData) {
                //编辑该条数据
                showEditDialog(userForSonData);
            }

            @Override
            public void onDeleteClick(UserForSonData userForSonData) {
                //删除这条用户数据
                showDeleteDialog(userForSonData);
            }
        });
    }

    public final void observeData() {
        // The Boolean is ignored, so the list is reloaded from the server after every add, edit or
        // delete attempt, whether it succeeded or not.
        saveResultLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                //网络请求返回后，重新获取一遍数据
                ApiRequests.getUserForSonList(authCode, userListLiveData);
            }
        });

        userListLiveData.observe(this, userForSonList -> updateUserList(userForSonList));

        //获取用户列表数据
        ApiRequests.getUserForSonList(authCode, userListLiveData);
    }

    /**
     * A null list is ignored, leaving the shown list and cache as they were. Otherwise the full
     * list is cached before removeDisabledUsers prunes it, so the stored JSON keeps enable-2
     * entries, which hasMatchingUser relies on to recognise deleted names.
     */
    private void updateUserList(List<UserForSonData> userForSonList) {
        if (userForSonList != null) {
            userList.clear();
            userList.addAll(userForSonList);
            //保存打印用户列表到本地
            saveUserListCache();
            //显示用户列表信息
            removeDisabledUsers();
        }
    }

    public final void initAddButton() {
        // Each click rereads the cache into userJson so the duplicate check uses the most recently
        // fetched list.
        getBinding().btnAdd.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                //点击【添加】按钮
                userJson = KeyValueStore.getInstance().getString("printUser", "");
                // Reuses the dialog while the weak reference still holds it; otherwise a new one
                // is created and tracked.
                AddLoginInformationDialog addDialog = addDialogRef == null ? null : addDialogRef.get();
                if (addDialog == null) {
                    addDialog = new AddLoginInformationDialog();
                    addDialogRef = new WeakReference<>(addDialog);
                }
                // Fields are blanked because a reused dialog may still carry values from an
                // earlier edit.
                addDialog.setTitle(getString(R.string.add_clerk))
                        .setLoginName("")
                        .setUserPwd("");

                // The listener is replaced on every click, so confirm applies add handling even on
                // a dialog last used for editing.
                addDialog.setListener(new AddLoginInformationDialog.LoginInfoListener() {
                    @Override
                    public void onConfirm(String name, String pwd) {
                        // Kept in fields because hasMatchingUser compares against loginName
                        // instead of taking a parameter.
                        loginName = name;
                        password = pwd;

                        //判断添加的记录在之前是否有过记录
                        if (hasMatchingUser()) {
                            //如果有过记录，则修改该记录
                            updateLoginInfo(userId + "", loginName, password, "0");
                        } else {
                            //如果没有记录，则新增一条记录
                            updateLoginInfo("0", loginName, password, "0");
                        }
                        addDialogRef.clear();
                        addDialogRef = null;
                    }

                    @Override
                    public void cancel() {
                        addDialogRef.clear();
                        addDialogRef = null;
                    }
                });
                addDialog.show(getSupportFragmentManager(), "addLoginInformationDialog");
            }
        });
    }

    /**
     * 判断新添加的app用户名是否已经记录
     */
    public final boolean hasMatchingUser() {
        // With an empty cache there is nothing to match and the result is false. Example: cache
        // holds {id 15, loginName "Tom", enable 2}; entering "tom" lowercases both sides to "tom",
        // sets userId to 15 and returns true, so the add is sent with id "15" and enable "0". The
        // same name with enable 0 does not match, and the add goes out with id "0".
        if (!TextUtils.isEmpty(userJson)) {
            List<UserForSonData> userList = new ArrayList<>();
            // Parses into a local list that shadows the field userList, so the field is left
            // untouched.
            userList.addAll((Collection<? extends UserForSonData>) new Gson().fromJson(userJson, new TypeToken<List<UserForSonData>>() {
            }.getType()));

            for (int i = 0; i < userList.size(); i++) {
                UserForSonData data = userList.get(i);
                String name = data.getLoginName().toLowerCase();
                int enable = data.getEnable();
                // Only the first matching disabled entry counts; its id is kept in userId.
                if (name.equals(loginName.toLowerCase())&&2==enable) {
                    userId = data.getId();
                    return true;
                }
            }
        }
        return false;
    }

    public final void removeDisabledUsers() {
        // Removes through the iterator, since removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<UserForSonData> it = userList.iterator();
        while (it.hasNext()) {
            UserForSonData data = it.next();
            int enable = data.getEnable();
            if (2 == enable) {
                it.remove();
            }
        }
        //更新列表UI
        getBinding().setUserList(userList);
    }

    /**
     * 保存打印用户列表到本地
     */
    public final void saveUserListCache() {
        // Serialises the whole current list, which includes disabled entries when called from
        // updateUserList.
        String userJson = new Gson().toJson(userList);
        KeyValueStore.getInstance().putString("printUser", userJson);
    }

    /**
     * Single path for every save: enable "0" keeps an entry active and "2" hides it, and the
     * result arrives through saveResultLiveData.
     */
    public final void updateLoginInfo(String id, String loginName, String password, String enable) {
        ApiRequests.addCutAuth(authCode, id, loginName, password, enable, saveResultLiveData);
    }

    /**
     * 显示删除提示框
     */
    public final void showDeleteDialog(UserForSonData data) {
        // A live dialog is dismissed and then shown again with the new listener and content,
        // rather than stacking a second prompt.
        CustomDialog customDialog = customDialogRef != null ? customDialogRef.get() : null;
        if (customDialog != null) {
            customDialog.dismiss();
        } else {
            customDialog = new CustomDialog();
            customDialogRef = new WeakReference<>(customDialog);
        }
        customDialog.setListener(new CustomDialog.DialogListener() {
            @Override
            public void onConfirm() { //确认后
                //调用网络请求接口，修改用户信息
                long id = data.getId();
                String loginName = data.getLoginName();
                String userPwd = data.getUserPwd();
                // Resends the entry's own name and password with enable "2", so the next fetch
                // hides the row.
                updateLoginInfo(id + "", loginName, userPwd, "2");
            }

            @Override
            public void onCancel() {
            }
        });
        customDialog.setContent(getResources().getString(R.string.txt_cancel_delete_dialog));
        customDialog.show(getSupportFragmentManager(), "custom");
    }

    /**
     * 显示编辑框
     */
    public final void showEditDialog(UserForSonData data) {
        LogUtils.d("---------- 编辑指定的app登录帐号！----------");
        // Uses the same reuse rule as the add button and shares addDialogRef, so add and edit work
        // with one tracked dialog.
        AddLoginInformationDialog addDialog = addDialogRef == null ? null : addDialogRef.get();
        if (addDialog == null) {
            addDialog = new AddLoginInformationDialog();
            addDialogRef = new WeakReference<>(addDialog);
        }
        // The title shows the id, and the form is prefilled with the entry's current name and
        // password.
        addDialog.setTitle("ID："+ data.getId())
                .setLoginName(data.getLoginName())
                .setUserPwd(data.getUserPwd());
        addDialog.setListener(new AddLoginInformationDialog.LoginInfoListener() {
            // Confirming sends the entry's own id with enable "0", so an edit keeps the row
            // active.
            @Override
            public void onConfirm(String name, String pwd) {
                //调用网络请求接口，修改用户信息
                updateLoginInfo(data.getId() + "", name, pwd, "0");
                addDialogRef.clear();
                addDialogRef = null;
            }

            @Override
            public void cancel() {
                addDialogRef.clear();
                addDialogRef = null;
            }
        });
        addDialog.show(getSupportFragmentManager(), "addLoginInformationDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_edit_login_information;
    }

    /**
     * Dismisses any still-live dialog with state loss allowed, since the activity state may
     * already be saved by now, before handing off to super.
     */
    @Override
    public void onDestroy() {
        //取消弹窗
        if (addDialogRef != null && null != addDialogRef.get()) {
            addDialogRef.get().dismissAllowingStateLoss();
            addDialogRef = null;
        }
        if (customDialogRef != null && null != customDialogRef.get()) {
            customDialogRef.get().dismissAllowingStateLoss();
            customDialogRef = null;
        }
        super.onDestroy();
    }

    /**
     * Receives events on the main thread and only forwards them to the base class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
    }

}
