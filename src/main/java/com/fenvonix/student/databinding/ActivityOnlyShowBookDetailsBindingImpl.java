/*
 * Binds the book-details screen by keeping a bit mask of changed inputs and, on each rebind,
 * walking from vm through vm.data and its current value down to a list bean, then writing its
 * cover, author, name and price into four views. setVm and the change callbacks only set bits and
 * ask for a rebind; executeBindings later takes and clears the bits under the object lock and
 * recomputes every bound value in one pass. Each pass also re-registers the LiveData in slot 0, so
 * whenever vm.data returns a different object, that new object becomes the one observed.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class ActivityOnlyShowBookDetailsBindingImpl extends ActivityOnlyShowBookDetailsBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions take slots 5 to 8; slots 0 to 4 hold the
        // root and the four views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 5);
        sViewsWithIds.put(R.id.tvIntroduce, 6);
        sViewsWithIds.put(R.id.tvDirectory, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOnlyShowBookDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, which the private constructor reads below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOnlyShowBookDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 for vm.data and slot 1 for vm, matching
        // the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.fenvonix.cxui.topbar.TopBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Tags on the four bound views and the root are cleared after mapping, and setRootTag then
        // marks the root with this binding.
        this.ivBookCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBookAuthor.setTag(null);
        this.tvBookName.setTag(null);
        this.tvBookPrice.setTag(null);
        setRootTag(root);
        // Starts the first full bind; without it the views keep the layout's static values until
        // setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; 0x4 alone still
                // passes the 0x7 test in executeBindings, which recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a leftover 0x4 from invalidateAll, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the generated id of the "vm" variable
        if (19 == variableId) {
            setVm((com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id, so
            // nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel Vm) {
        // The program's view models are no databinding Observable: only vm.data (slot 0) is
        // observed.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks vm as changed; with no other bits set, dirtyFlags 0x2 & 0x7 = 0x2,
            // which is nonzero, so the next pass rewrites all four views.
            mDirtyFlags |= 0x2L;
        }
        // Announces property 19, the same id that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used at registration: 0 is vm.data, registered in
        // executeBindings, and 1 is vm; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmData((androidx.lifecycle.MutableLiveData<com.drarero.model.ResultModel<com.drarero.model.BookDetailsParentBean>>) object, fieldId);
            case 1 :
                return onChangeVm((com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmData(androidx.lifecycle.MutableLiveData<com.drarero.model.ResultModel<com.drarero.model.BookDetailsParentBean>> VmData, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true tells the base class a rebind is needed,
        // while false leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel Vm, int fieldId) {
        // Same rule as for vm.data, but it sets the vm bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside the lock means a change that lands while the views
        // are being written sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every bound value starts null, so a null link anywhere in the chain leaves the later
        // values null and they are written to the views as null.
        java.lang.String vmDataSuccessListOriginalPrice = null;
        androidx.lifecycle.MutableLiveData<com.drarero.model.ResultModel<com.drarero.model.BookDetailsParentBean>> vmData = null;
        java.lang.String vmDataSuccessListAuthor = null;
        java.lang.String vmDataSuccessListBookName = null;
        com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel vm = mVm;
        java.lang.String vmDataSuccessListCover = null;
        com.drarero.model.ResultModel<com.drarero.model.BookDetailsParentBean> vmDataValue = null;
        com.drarero.model.BookDetailsListBean vmDataSuccessList = null;
        com.drarero.model.BookDetailsParentBean vmDataSuccess = null;
        java.lang.String bookPriceAndvmDataSuccessListOriginalPrice = null;
        java.lang.String adapterAuthorAndvmDataSuccessListAuthor = null;

        // The 0x7 mask covers all three bits, so a change to vm, a change to vm.data or a full
        // invalidate each make the whole chain be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.data
                    vmData = vm.getData();
                }
                // Runs even when vmData is null, so when vm is null or returns no data, any
                // earlier LiveData stops being observed.
                updateLiveDataRegistration(0, vmData);


                if (vmData != null) {
                    // read vm.data.getValue()
                    vmDataValue = vmData.getValue();
                }


                // The LiveData may hold no value yet; then success, the list bean and all four
                // strings stay null.
                if (vmDataValue != null) {
                    // read vm.data.getValue().getSuccess()
                    vmDataSuccess = vmDataValue.getSuccess();
                }


                if (vmDataSuccess != null) {
                    // read vm.data.getValue().getSuccess().getList()
                    vmDataSuccessList = vmDataSuccess.getList();
                }


                if (vmDataSuccessList != null) {
                    // read vm.data.getValue().getSuccess().getList().getOriginalPrice()
                    vmDataSuccessListOriginalPrice = vmDataSuccessList.getOriginalPrice();
                    // read vm.data.getValue().getSuccess().getList().getBookName()
                    vmDataSuccessListBookName = vmDataSuccessList.getBookName();
                    // read vm.data.getValue().getSuccess().getList().getCover()
                    vmDataSuccessListCover = vmDataSuccessList.getCover();
                    // read vm.data.getValue().getSuccess().getList().getAuthor()
                    vmDataSuccessListAuthor = vmDataSuccessList.getAuthor();
                }


                // read @string/book_price
                bookPriceAndvmDataSuccessListOriginalPrice = tvBookPrice.getResources().getString(R.string.book_price, vmDataSuccessListOriginalPrice);
                // read @string/adapter_author
                adapterAuthorAndvmDataSuccessListAuthor = tvBookAuthor.getResources().getString(R.string.adapter_author, vmDataSuccessListAuthor);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any bit was set, so all four views are written together on every pass,
            // including with null cover or text when the data is not loaded.
            com.fenvonix.teacher.adapter.BindingAdapters.loadBookImg(this.ivBookCover, vmDataSuccessListCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAuthor, adapterAuthorAndvmDataSuccessListAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, vmDataSuccessListBookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookPrice, bookPriceAndvmDataSuccessListOriginalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.data
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
