/*
 * Sets the withdrawal dialog's result text from the amount and wires four clickable views to the
 * handler. Both setters raise the same bit, 0x1, and request a rebind. executeBindings does not
 * check which bit is pending and redoes the text and all listeners each time. The text is set
 * before the handler check, so it updates even while no handler has been set.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog;

public class DialogWithdrawAccountBindingImpl extends DialogWithdrawAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without a binding expression are found by id into slots 5 to 11. Slots 1 to 4 are
        // located through the layout's binding tags instead.
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.layout_normal, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
        sViewsWithIds.put(R.id.ad_container, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogWithdrawAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the tagged views at 1 to 4, and the id-mapped views at 5 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogWithdrawAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivClose comes from tagged slot 1, so its tag is cleared below along with those of the
        // views in slots 2 to 4.
        super(bindingComponent, root, 0, (FrameLayout) bindings[11], (TextView) bindings[10], (ImageView) bindings[1],
                (View) bindings[7], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests no individual bits, so 0x2 here and 0x1 from the setters lead
            // to the same full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handler == variableId) {
            setHandler((WithdrawAccountDialog.ActionHandler) variable);
        } else if (BR.amount == variableId) {
            setAmount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(@Nullable WithdrawAccountDialog.ActionHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setAmount(@Nullable Integer amount) {
        this.mAmount = amount;
        synchronized (this) {
            // Same bit as setHandler. Changing only the amount still re-attaches all four
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read; any pending bind runs the whole method.
            mDirtyFlags = 0;
        }
        // Example: an amount of 2 selects the first text; null, 1 or any other value selects the
        // second. The null check comes first, so unboxing a null amount cannot throw.
        Integer amount = mAmount;
        // amount is the pay type: 2 Alipay, otherwise WeChat.
        mboundView2.setText(amount != null && amount == 2 ? "已提现到支付宝" : "已提现到微信");
        final WithdrawAccountDialog.ActionHandler handler = mHandler;
        // Without a handler, the text is still set but no listeners change; listeners from an
        // earlier bind remain.
        if (handler == null) return;
        ivClose.setOnClickListener(v -> handler.dismissDialog());
        // mboundView3 and btnConfirm both call onContinue, so either view continues the same way.
        mboundView3.setOnClickListener(v -> handler.onContinue());
        btnConfirm.setOnClickListener(v -> handler.onContinue());
        // mboundView4 is the only view that calls contactService.
        mboundView4.setOnClickListener(v -> handler.contactService());
    }
}
