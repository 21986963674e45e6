/*
 * Lets an operator pick a clerk from a spinner and, when that clerk has a password, type one. It
 * then passes the clerk and the typed text to an OnClerkConfirmListener. Clerks, title and
 * listener must be set before showing, and initView closes the dialog at once when clerks is null.
 * selectedIndex tracks the spinner position and indexes straight into clerks, which works because
 * getLoginNames lists the names in the same order. The typed password is not compared with the
 * stored one here; it is only passed to the listener.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.UserForSonData;
import cn.obdavo.blecutter.databinding.LayoutDialogSelClerkBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import adapter.SpinnerAdapter;

import app.util2.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectOpClerkDialog extends BaseDataBindingDialogFragment<LayoutDialogSelClerkBinding> {
    /**
     * Used only to build the spinner adapter.
     */
    public Context context;
    public List<UserForSonData> clerks;
    public OnClerkConfirmListener listener;
    public String title;
    /**
     * Spinner position of the chosen clerk, used as an index into clerks on Confirm; starts at 0.
     */
    public int selectedIndex;

    public interface OnClerkConfirmListener {
        void onConfirm(UserForSonData selectedClerk, String password);
    }

    public SelectOpClerkDialog(Context context, List<UserForSonData> clerks) {
        this.context = context;
        this.clerks = clerks;
    }

    /** Made again by the system when the screen is recreated; it has no clerks then and closes. */
    public SelectOpClerkDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_sel_clerk;
    }

    @Override
    public void initView() {
        // Guards the recreated-instance case, where clerks is null and building the spinner would
        // fail.
        if (clerks == null) {
            dismissAllowingStateLoss();
            return;
        }
        getDialog().setCanceledOnTouchOutside(false);

        // 设置取消按钮点击事件
        getBinding().btnClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        getBinding().tvTitle.setText(title);

        SpinnerAdapter adapter = new SpinnerAdapter(context, getLoginNames(), R.layout.layout_id_list_item);
        getBinding().spClerk.setAdapter(adapter);
        getBinding().spClerk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // The row view is treated as a TextView, and its text is set to the login name of
                // the clerk at the same index.
                selectedIndex = position;
                ((TextView) view).setText(clerks.get(position).getLoginName());

                // 清空密码输入框
                getBinding().etPassword.setText("");
                // 如果选中的店员无密码，隐藏密码输入框
                if (TextUtils.isEmpty(clerks.get(position).getUserPwd())) {
                    getBinding().layoutPassword.setVisibility(View.GONE);
                } else {
                    getBinding().layoutPassword.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
        // The password row is also set for the first clerk directly, so it is correct from the
        // start without relying on when the listener fires.
        getBinding().spClerk.setSelection(0, true);
        if (TextUtils.isEmpty(clerks.get(0).getUserPwd())) {
            getBinding().layoutPassword.setVisibility(View.GONE);
        } else {
            getBinding().layoutPassword.setVisibility(View.VISIBLE);
        }

        getBinding().btnCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        getBinding().btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String pwd = getBinding().etPassword.getText().toString().trim();
                // For a clerk with no stored password, confirm right away with whatever is in the
                // field; after a selection change that field is cleared and hidden.
                if (TextUtils.isEmpty(clerks.get(selectedIndex).getUserPwd())){
                    KeyboardUtils.hideSoftInput(getBinding().etPassword);
                    listener.onConfirm(clerks.get(selectedIndex), pwd);
                    dismiss();
                }else{
                    // For a clerk with a stored password, any non-empty text is accepted here; an
                    // empty field shows a toast and keeps the dialog open.
                    if(!TextUtils.isEmpty(pwd)){
                        KeyboardUtils.hideSoftInput(getBinding().etPassword);
                        listener.onConfirm(clerks.get(selectedIndex), pwd);
                        dismiss();
                    }else{
                        ToastUtils.showShort(getString(R.string.enter_password));
                    }
                }
            }
        });

    }

    /**
     * Builds display names in clerk order. For example, clerks [A, B] gives ["A", "B"], so spinner
     * position 1 maps to clerks.get(1).
     */
    public final List<String> getLoginNames(){
        List<String> names = new ArrayList<>();
        int size = clerks.size();
        for (int i = 0; i < size; i++) {
            names.add(clerks.get(i).getLoginName());
        }
        return names;
    }

    public void setListener(OnClerkConfirmListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
