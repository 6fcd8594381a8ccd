/*
 * Keeps three EditText fields of the reset-phone screen in two-way sync with a
 * ResetPhoneViewModel's oldPhoneNum, newPhoneNum and newPhoneVCode LiveData. setVm and the
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, then re-reads and re-observes only the
 * LiveData whose bits are set and pushes their values into the fields. In the other direction,
 * three InverseBindingListener fields, attached as text watchers on a full invalidate, copy each
 * edit back into the matching LiveData, which sets a dirty bit again.
 */
package com.fenvonix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class ActivityResetPhoneBindingImpl extends ActivityResetPhoneBinding  {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the bindings array; slots 4 to 23 come from here, slot 0 is
        // the root and slots 1 to 3 are the three EditTexts the constructor later untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 4);
        sViewsWithIds.put(R.id.clStepOne, 5);
        sViewsWithIds.put(R.id.chooseIdentity, 6);
        sViewsWithIds.put(R.id.tvTeacher, 7);
        sViewsWithIds.put(R.id.tvStudent, 8);
        sViewsWithIds.put(R.id.inputOldPhone, 9);
        sViewsWithIds.put(R.id.vLine, 10);
        sViewsWithIds.put(R.id.btnPhoneNextStep, 11);
        sViewsWithIds.put(R.id.clStepTwo, 12);
        sViewsWithIds.put(R.id.schoolLayout, 13);
        sViewsWithIds.put(R.id.jobMumLayout, 14);
        sViewsWithIds.put(R.id.nameLayout, 15);
        sViewsWithIds.put(R.id.btnInfoNextStep, 16);
        sViewsWithIds.put(R.id.clStepThree, 17);
        sViewsWithIds.put(R.id.changePhoneHint, 18);
        sViewsWithIds.put(R.id.llInput, 19);
        sViewsWithIds.put(R.id.ivClearText, 20);
        sViewsWithIds.put(R.id.verifyCodeLayout, 21);
        sViewsWithIds.put(R.id.tvCountDown, 22);
        sViewsWithIds.put(R.id.btnComplete, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityResetPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, one more than the highest slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityResetPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local field ids, matching cases 0 to 3 of onFieldChange;
        // the casts follow the base constructor's parameter order, not slot numbers, so both lists
        // must stay aligned.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (com.fenvonix.cxui.ui.CxInfoInputLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (com.fenvonix.cxui.ui.CxInfoInputLayout) bindings[15]
            , (com.fenvonix.cxui.ui.CxInfoInputLayout) bindings[13]
            , (com.fenvonix.cxui.topbar.TopBar) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            );
        // Clears the tags mapBindings used to locate these views, leaving them untagged
        // afterwards.
        this.edInputPhone.setTag(null);
        this.edPhoneNumber.setTag(null);
        this.edVerifyCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is set only here and lies inside every mask in executeBindings, so
                // one invalidateAll re-reads all three values and reinstalls the watchers;
                // overwriting other pending bits loses nothing for that reason.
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
        // Accepts only id 19, the id setVm announces through notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (19 == variableId) {
            setVm((com.fenvonix.student.ui.login.ResetPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenvonix.student.ui.login.ResetPhoneViewModel Vm) {
        // Observes the view model itself under local field id 1, replacing any earlier one, so its
        // change notifications reach onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 1 lies in all three value masks (0x13, 0x16, 0x1a), so a new view model makes
            // the next pass re-read and re-observe all of its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; each
        // case turns a change in that slot into one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewPhoneNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.fenvonix.student.ui.login.ResetPhoneViewModel) object, fieldId);
            case 2 :
                return onChangeVmNewPhoneVCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmOldPhoneNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewPhoneNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmNewPhoneNum, int fieldId) {
        // fieldId 0 means the whole object changed; only then is the bit set and true returned,
        // which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.fenvonix.student.ui.login.ResetPhoneViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewPhoneVCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmNewPhoneVCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOldPhoneNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmOldPhoneNum, int fieldId) {
        // Flag 3 falls only in mask 0x1a, so an old-number change refreshes edInputPhone alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving while views update sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmOldPhoneNumGetValue = null;
        java.lang.String vmNewPhoneNumGetValue = null;
        java.lang.String vmNewPhoneVCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNewPhoneNum = null;
        com.fenvonix.student.ui.login.ResetPhoneViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOldPhoneNum = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNewPhoneVCode = null;

        // 0x1f is the union of all five flags, so nothing is read when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {

                if (vm != null) {
                    // read vm.newPhoneNum
                    vmNewPhoneNum = vm.getNewPhoneNum();
                }
                // Re-points slot 0 at the LiveData the current view model returns, so its later
                // changes reach onChangeVmNewPhoneNum; with no view model the value stays null.
                updateLiveDataRegistration(0, vmNewPhoneNum);


                if (vmNewPhoneNum != null) {
                    // read vm.newPhoneNum.getValue()
                    vmNewPhoneNumGetValue = vmNewPhoneNum.getValue();
                }
            }
            // Mask 0x16 is flags 1, 2 and 4: the view model, newPhoneVCode or a full invalidate.
            if ((dirtyFlags & 0x16L) != 0) {
                // read vm.newPhoneVCode
                vmNewPhoneVCode = (vm != null) ? vm.getNewPhoneVCode() : null;
                updateLiveDataRegistration(2, vmNewPhoneVCode);


                if (vmNewPhoneVCode != null) {
                    // read vm.newPhoneVCode.getValue()
                    vmNewPhoneVCodeGetValue = vmNewPhoneVCode.getValue();
                }
            }
            // Mask 0x1a is flags 1, 3 and 4. For example, an oldPhoneNum change alone sets 0x8:
            // 0x8 & 0x1a is 0x8, so this branch runs, while 0x8 & 0x13 and 0x8 & 0x16 are both 0,
            // so the other two fields are left alone.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read vm.oldPhoneNum
                vmOldPhoneNum = (vm != null) ? vm.getOldPhoneNum() : null;
                updateLiveDataRegistration(3, vmOldPhoneNum);


                if (vmOldPhoneNum != null) {
                    // read vm.oldPhoneNum.getValue()
                    vmOldPhoneNumGetValue = vmOldPhoneNum.getValue();
                }
            }
        }
        // Uses the same mask as the read above, so the field is written only when its value was
        // just read; otherwise the still-null local would blank it.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edInputPhone, vmOldPhoneNumGetValue);
        }
        // Only flag 4 reaches this branch, so watchers are attached on the first pass and after
        // each invalidateAll, not on every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edInputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edInputPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // With no view model or a null LiveData the value is null, which clears the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPhoneNumber, vmNewPhoneNumGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edVerifyCode, vmNewPhoneVCodeGetValue);
        }
    }
    /**
     * On each edit of edInputPhone, writes its text into vm.oldPhoneNum; with no view model or
     * LiveData the edit stays only in the view. The write sets flag 3 and a rebind, whose setText
     * finds the same content and leaves the field unchanged.
     */
    private InverseBindingListener edInputPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edInputPhone);
            // vm
            com.fenvonix.student.ui.login.ResetPhoneViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmOldPhoneNum = vm.getOldPhoneNum();
                if (vmOldPhoneNum != null) {
                    vmOldPhoneNum.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip for edPhoneNumber and vm.newPhoneNum, landing on flag 0.
     */
    private InverseBindingListener edPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPhoneNumber);
            // vm
            com.fenvonix.student.ui.login.ResetPhoneViewModel vm = mVm;
            if (vm != null) {
                // vm.newPhoneNum
                androidx.lifecycle.MutableLiveData<java.lang.String> vmNewPhoneNum = vm.getNewPhoneNum();
                if (vmNewPhoneNum != null) {
                    // vm.newPhoneNum.setValue((java.lang.String) callbackArg_0)
                    vmNewPhoneNum.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for edVerifyCode and vm.newPhoneVCode, landing on flag 2.
     */
    private InverseBindingListener edVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edVerifyCode);
            // vm
            com.fenvonix.student.ui.login.ResetPhoneViewModel vm = mVm;
            if (vm != null) {
                // vm.newPhoneVCode
                androidx.lifecycle.MutableLiveData<java.lang.String> vmNewPhoneVCode = vm.getNewPhoneVCode();
                if (vmNewPhoneVCode != null) {
                    // vm.newPhoneVCode.setValue((java.lang.String) callbackArg_0)
                    vmNewPhoneVCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.newPhoneNum
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.newPhoneVCode
        flag 3 (0x8L): vm.oldPhoneNum
        flag 4 (0x10L): null
    flag mapping end*/
}
