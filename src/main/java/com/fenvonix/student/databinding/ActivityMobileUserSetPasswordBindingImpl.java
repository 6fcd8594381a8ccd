/*
 * Binds the set-password screen's views and keeps two buttons and a tip text in step with what the
 * user types. Each of the three edit-text listeners and setMobileNo ORs one bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * recomputes only the outputs whose bits are set. The next-step button follows the verify code,
 * the confirm button follows both passwords, and the tip text follows the mobile number. Only a
 * full invalidation (bit 0x10) installs the text watchers, so that pass must run before typing can
 * trigger any update.
 */
package com.fenvonix.student.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public class ActivityMobileUserSetPasswordBindingImpl extends ActivityMobileUserSetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array that mapBindings fills. Slot 0 is the
        // root, and slots 1 to 3 are missing here because those views are found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 4);
        sViewsWithIds.put(R.id.clStepCode, 5);
        sViewsWithIds.put(R.id.clCode, 6);
        sViewsWithIds.put(R.id.edVerifyCode, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.tvCountDown, 9);
        sViewsWithIds.put(R.id.tvTipError, 10);
        sViewsWithIds.put(R.id.clStepPassword, 11);
        sViewsWithIds.put(R.id.edPassword1, 12);
        sViewsWithIds.put(R.id.edPassword2, 13);
        sViewsWithIds.put(R.id.clStepPasswordFinish, 14);
        sViewsWithIds.put(R.id.ivSetSuccess, 15);
        sViewsWithIds.put(R.id.btnBack, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edPassword1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Bit 0x8 marks the first password as changed; executeBindings picks it up through
            // mask 0x1c.
            synchronized (ActivityMobileUserSetPasswordBindingImpl.this) {
                mDirtyFlags |= 0x8L;
            }
            requestRebind();
        }
    };
    private InverseBindingListener edPassword2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Bit 0x4 marks the second password as changed; it is also covered by mask 0x1c.
            synchronized (ActivityMobileUserSetPasswordBindingImpl.this) {
                mDirtyFlags |= 0x4L;
            }
            requestRebind();
        }
    };
    private InverseBindingListener edVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Bit 0x2 marks the verify code as changed; executeBindings picks it up through mask
            // 0x12.
            synchronized (ActivityMobileUserSetPasswordBindingImpl.this) {
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMobileUserSetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: the root in slot 0 plus slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMobileUserSetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[14]
            , (EditText) bindings[12]
            , (EditText) bindings[13]
            , (EditText) bindings[7]
            , (Guideline) bindings[8]
            , (ImageView) bindings[15]
            , (TopBar) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            );
        // Clears the tags on the views that expressions update and on the root, then tags the root
        // so this binding can be found from it.
        this.btnConfirm.setTag(null);
        this.btnNextStep.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTipMobile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone matches every mask tested in
                // executeBindings (0x11, 0x12, 0x1c and 0x10), so every output is recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the mobile-number variable. Any other id returns false, and a non-String
        // value throws ClassCastException at the cast.
        if (12 == variableId) {
            setMobileNo((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMobileNo(@Nullable String MobileNo) {
        this.mMobileNo = MobileNo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 set above is picked up by mask 0x11, so only the tip text is recomputed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the same lock the listeners use. An edit made
        // during this pass therefore sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mobileNo = mMobileNo;
        String tipMobileText = null;
        boolean btnNextStepEnabled = false;
        int btnNextStepTextColor = 0;
        boolean btnConfirmEnabled = false;
        int btnConfirmTextColor = 0;
        Editable password1 = null;
        boolean password1NotEmpty = false;
        boolean passwordsMatch = false;

        if ((dirtyFlags & 0x11L) != 0) {
            tipMobileText = tvTipMobile.getResources().getString(R.string.get_mobile_no_tip, mobileNo);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // the next step is enabled once a six-character verify code is entered
            Editable verifyCode = edVerifyCode.getText();
            // Example: "123456" has length 6 and enables the button with white text; "12345", or a
            // null Editable counted as length 0, leaves it disabled and gray.
            btnNextStepEnabled = (verifyCode != null ? verifyCode.length() : 0) == 6;
            if (btnNextStepEnabled) {
                // Bits 0x20 to 0x400 are written only to this local copy; of them, only 0x100 is
                // tested later.
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            btnNextStepTextColor = btnNextStepEnabled ? getColorFromResource(btnNextStep, R.color.white)
                    : getColorFromResource(btnNextStep, R.color.gray_c0c0c0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            password1 = edPassword1.getText();
            password1NotEmpty = (password1 != null ? password1.length() : 0) > 0;
            if (password1NotEmpty) {
                // Bit 0x100 gates the comparison below, so passwordsMatch is computed only when
                // the first password is non-empty and otherwise stays false.
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Compares contents, not identity. Example: "abc" and "abc" match, while "abc" and
            // "abd" do not.
            passwordsMatch = TextUtils.equals(edPassword2.getText(), password1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // confirm is enabled when the first password is not empty and both passwords match
            btnConfirmEnabled = password1NotEmpty && passwordsMatch;
            if (btnConfirmEnabled) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            btnConfirmTextColor = btnConfirmEnabled ? getColorFromResource(btnConfirm, R.color.white)
                    : getColorFromResource(btnConfirm, R.color.gray_c0c0c0);
        }

        // update UI component
        if ((dirtyFlags & 0x1cL) != 0) {
            this.btnConfirm.setEnabled(btnConfirmEnabled);
            this.btnConfirm.setTextColor(btnConfirmTextColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.btnNextStep.setEnabled(btnNextStepEnabled);
            this.btnNextStep.setTextColor(btnNextStepTextColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Each watcher reports edits back through the matching inverse listener, and that
                // listener is what makes typing trigger executeBindings again.
                TextViewBindingAdapter.setTextWatcher(this.edPassword1, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , edPassword1androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.edPassword2, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , edPassword2androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.edVerifyCode, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , edVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs for mask 0x11, so it runs on a mobile-number change or a full invalidation.
            TextViewBindingAdapter.setText(this.tvTipMobile, tipMobileText);
        }
    }
}
