/*
 * Binds the e-book details layout to an EBookDetailsViewModel. It finds 40 views once, then on
 * each rebind reads the view model's bookDetailsData LiveData and copies the book's title, author,
 * price, cover, ISBN, publication date, press, category and catalog count into the views. setVm
 * and the change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and writes every bound view in one pass. The
 * LiveData is watched through local field slot 1, and is registered again on each pass so the
 * observer follows whatever LiveData the current view model returns.
 */
package com.fenvonix.student.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonix.student.R;

/**
 * Keeps the bound views that have no public field on the base class, stores the view model in mVm
 * through setVm, and holds the dirty bits that drive executeBindings. Every read and write of
 * mDirtyFlags happens inside synchronized(this), because change callbacks and the binding pass may
 * touch it at different times.
 */
public class ActivityEBookDetailsBindingImpl extends ActivityEBookDetailsBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that is only exposed by id to its slot in the bindings array, 15 to 39.
        // Slots 0 to 14 hold the root and the views written in executeBindings, and none of the
        // views listed here is written by this class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMain, 15);
        sViewsWithIds.put(R.id.appbarLayout, 16);
        sViewsWithIds.put(R.id.collapseLayout, 17);
        sViewsWithIds.put(R.id.topView, 18);
        sViewsWithIds.put(R.id.tvBookNowPrice, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.ivBack, 21);
        sViewsWithIds.put(R.id.ivShare, 22);
        sViewsWithIds.put(R.id.tvBookBrief, 23);
        sViewsWithIds.put(R.id.tvLookAllBrief, 24);
        sViewsWithIds.put(R.id.temp, 25);
        sViewsWithIds.put(R.id.clRecommend, 26);
        sViewsWithIds.put(R.id.recommendText, 27);
        sViewsWithIds.put(R.id.rvRecommendBook, 28);
        sViewsWithIds.put(R.id.clCopyright, 29);
        sViewsWithIds.put(R.id.copyrightText, 30);
        sViewsWithIds.put(R.id.pressName, 31);
        sViewsWithIds.put(R.id.classify, 32);
        sViewsWithIds.put(R.id.clTryRead, 33);
        sViewsWithIds.put(R.id.tvTryReadTime, 34);
        sViewsWithIds.put(R.id.clMenu, 35);
        sViewsWithIds.put(R.id.ivCollection, 36);
        sViewsWithIds.put(R.id.tvCollection, 37);
        sViewsWithIds.put(R.id.btnOperation, 38);
        sViewsWithIds.put(R.id.btnBuyNow, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These bound views are reached only through private fields. Going by executeBindings, 11
     * shows the publication date, 13 the ISBN, 14 the combined category, 6 the title and 9 the
     * press name.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    // 0x1L: vm, 0x2L: vm.bookDetailsData, 0x4L: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and collects 40 views into an array indexed by
     * slot. That array is then handed to the private constructor.
     */
    public ActivityEBookDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 gives one observed slot to vm (0) and one to vm.bookDetailsData
     * (1), numbered as onFieldChange numbers them. Each cast must match the view type in the
     * layout, or construction throws ClassCastException.
     */
    private ActivityEBookDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (androidx.appcompat.widget.AppCompatButton) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            );
        // Clears the tag on each bound view now that its slot in the array has been filled.
        this.clCatalog.setTag(null);
        this.isbn.setTag(null);
        this.ivBookCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pubTime.setTag(null);
        this.tvBookAuthor.setTag(null);
        this.tvBookClassifyName.setTag(null);
        this.tvBookDirectory.setTag(null);
        this.tvBookName.setTag(null);
        this.tvBookOldPrice.setTag(null);
        // Tags the root with this binding. invalidateAll then sets the full-rebind bit, so the
        // first executeBindings applies every value even before a view model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in. Any pending vm or LiveData bit is covered anyway,
     * because executeBindings tests the combined mask 0x7.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including right after construction, until executeBindings
     * zeroes mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than 19 returns false and leaves all state unchanged. A value of the wrong type
     * for id 19 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19: id of the "vm" variable
        if (19 == variableId) {
            setVm((com.fenvonix.student.ui.ebook.EBookDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the 0x1 bit, notifies listeners of property 19, then asks for a rebind. Null is
     * accepted: the next pass clears the texts and hides the catalog, ISBN and author views,
     * because every value then falls back to null or a count of 0.
     */
    @Override
    public void setVm(@Nullable com.fenvonix.student.ui.ebook.EBookDetailsViewModel Vm) {
        // The view model is no Observable: only its bookDetailsData is observed (local field 1).
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Routes a change callback by its observed slot: 0 goes to the view model, 1 to its
     * bookDetailsData LiveData. An unknown slot returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.fenvonix.student.ui.ebook.EBookDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeVmBookDetailsData((androidx.lifecycle.MutableLiveData<com.fenvonix.teacher.data.bean.EBookDetailsBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, marks vm dirty. Any other property id is ignored
     * and returns false.
     */
    private boolean onChangeVm(com.fenvonix.student.ui.ebook.EBookDetailsViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A LiveData change arrives as fieldId 0 and sets the 0x2 bit. Returning true lets the base
     * class schedule executeBindings.
     */
    private boolean onChangeVmBookDetailsData(androidx.lifecycle.MutableLiveData<com.fenvonix.teacher.data.bean.EBookDetailsBean> VmBookDetailsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock. A change that lands while this pass runs
     * therefore sets a fresh bit and triggers another pass instead of being lost. Every read below
     * is guarded by a null check, so a missing view model, LiveData value or baseInfo gives nulls
     * and a catalog count of 0 rather than an exception.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmBookDetailsDataCatalogCount = 0;
        java.lang.String vmBookDetailsDataClassifyTitle = null;
        java.lang.String vmBookDetailsDataAuthor = null;
        java.lang.String vmBookDetailsDataPubDate = null;
        androidx.lifecycle.MutableLiveData<com.fenvonix.teacher.data.bean.EBookDetailsBean> vmBookDetailsData = null;
        com.fenvonix.student.ui.ebook.EBookDetailsViewModel vm = mVm;
        java.lang.String vmBookDetailsDataClassifySubTitle = null;
        java.lang.String bookCatalogSizeText = null;
        java.lang.String vmBookDetailsDataPrice = null;
        com.fenvonix.teacher.data.bean.EBookDetailsBean vmBookDetailsDataValue = null;
        java.lang.String vmBookDetailsDataTitle = null;
        int isbnVisibility = 0;
        int catalogVisibility = 0;
        int authorVisibility = 0;
        int pubDateVisibility = 0;
        int pubTimeVisibility = 0;
        java.lang.String vmBookDetailsDataPressName = null;
        java.lang.String vmBookDetailsDataIsbn = null;
        java.lang.String vmBookDetailsDataCover = null;
        com.fenvonix.teacher.data.bean.EBookDetailsBean.BaseInfo vmBookDetailsDataBaseInfo = null;
        java.lang.String authorText = null;
        java.lang.String oldPriceText = null;
        boolean isbnEmpty = false;
        boolean pubDateZero = false;
        boolean pubTimeZero = false;
        boolean authorEmpty = false;

        // Any one of the three bits recomputes and rewrites every value. The bits do not narrow
        // the work to the part that changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.bookDetailsData
                    vmBookDetailsData = vm.getBookDetailsData();
                }
            // Runs even when vmBookDetailsData is null, so slot 1 drops the old LiveData's
            // observer when the view model is cleared or hands back a different LiveData.
            updateLiveDataRegistration(1, vmBookDetailsData);


            if ((dirtyFlags & 0x7L) != 0) {
                if(vmBookDetailsData != null) {
                    // read vm.bookDetailsData.getValue()
                    vmBookDetailsDataValue = vmBookDetailsData.getValue();
                }


                // catalogCount stays 0 and baseInfo stays null while the LiveData holds no value
                // yet.
                if (vmBookDetailsDataValue != null) {
                    // read vm.bookDetailsData.getValue().catalogCount
                    vmBookDetailsDataCatalogCount = vmBookDetailsDataValue.getCatalogCount();
                    // read vm.bookDetailsData.getValue().baseInfo
                    vmBookDetailsDataBaseInfo = vmBookDetailsDataValue.getBaseInfo();
                }

                // The text is formatted even for a count of 0. With a count of 3,
                // book_catalog_size is filled with 3 and clCatalog is shown. With 0, clCatalog is
                // GONE, so the formatted text is not seen.
                bookCatalogSizeText = this.tvBookDirectory.getResources().getString(R.string.book_catalog_size, vmBookDetailsDataCatalogCount);
                if (vmBookDetailsDataCatalogCount > 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                if (vmBookDetailsDataBaseInfo != null) {
                    // read vm.bookDetailsData.getValue().baseInfo.classifyTitle
                    vmBookDetailsDataClassifyTitle = vmBookDetailsDataBaseInfo.getClassifyTitle();
                    // read vm.bookDetailsData.getValue().baseInfo.isbn
                    vmBookDetailsDataIsbn = vmBookDetailsDataBaseInfo.getIsbn();
                    // read vm.bookDetailsData.getValue().baseInfo.cover
                    vmBookDetailsDataCover = vmBookDetailsDataBaseInfo.getCover();
                    // read vm.bookDetailsData.getValue().baseInfo.classifySubTitle
                    vmBookDetailsDataClassifySubTitle = vmBookDetailsDataBaseInfo.getClassifySubTitle();
                    // read vm.bookDetailsData.getValue().baseInfo.pubDate
                    vmBookDetailsDataPubDate = vmBookDetailsDataBaseInfo.getPubDate();
                    // read vm.bookDetailsData.getValue().baseInfo.price
                    vmBookDetailsDataPrice = vmBookDetailsDataBaseInfo.getPrice();
                    // read vm.bookDetailsData.getValue().baseInfo.title
                    vmBookDetailsDataTitle = vmBookDetailsDataBaseInfo.getTitle();
                    // read vm.bookDetailsData.getValue().baseInfo.author
                    vmBookDetailsDataAuthor = vmBookDetailsDataBaseInfo.getAuthor();
                    // read vm.bookDetailsData.getValue().baseInfo.pressName
                    vmBookDetailsDataPressName = vmBookDetailsDataBaseInfo.getPressName();
                }

                catalogVisibility = ((vmBookDetailsDataCatalogCount) > (0) ? View.VISIBLE : View.GONE);
                // TextUtils.isEmpty is true for both null and "", so a missing ISBN hides both
                // isbn and mboundView13.
                isbnEmpty = TextUtils.isEmpty(vmBookDetailsDataIsbn);
                // a placeholder date hides the publication date views
                pubDateZero = this.mboundView11.getResources().getString(R.string._0000_00_00).equals(vmBookDetailsDataPubDate);
                // Makes the same comparison as the line above, read through pubTime's resources. A
                // null pubDate never equals the resource string, so both date views stay visible
                // with empty text.
                pubTimeZero = this.pubTime.getResources().getString(R.string._0000_00_00).equals(vmBookDetailsDataPubDate);
                // Price and author are formatted before the emptiness check, so authorText is
                // built even when the author is missing. In that case tvBookAuthor is set to GONE
                // below.
                oldPriceText = this.tvBookOldPrice.getResources().getString(R.string.ebook_price, vmBookDetailsDataPrice);
                authorText = this.tvBookAuthor.getResources().getString(R.string.adapter_author, vmBookDetailsDataAuthor);
                authorEmpty = TextUtils.isEmpty(vmBookDetailsDataAuthor);
                if((dirtyFlags & 0x7L) != 0) {
                    if(isbnEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(pubDateZero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(pubTimeZero) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(authorEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Each flag maps true to GONE and false to VISIBLE. The apply block below uses the
                // same 0x7 mask, so it runs only after these values are computed.
                isbnVisibility = (isbnEmpty ? View.GONE : View.VISIBLE);
                pubDateVisibility = (pubDateZero ? View.GONE : View.VISIBLE);
                pubTimeVisibility = (pubTimeZero ? View.GONE : View.VISIBLE);
                authorVisibility = (authorEmpty ? View.GONE : View.VISIBLE);
            }
        }
        // Writes all bound views in one pass. clCatalog, isbn and pubTime get only a visibility.
        // The text views get text and, where a flag applies to them, a visibility as well.
        if ((dirtyFlags & 0x7L) != 0) {

            this.clCatalog.setVisibility(catalogVisibility);
            this.isbn.setVisibility(isbnVisibility);
            // loadBookImg receives the cover value as it is, including null when no baseInfo has
            // loaded.
            com.fenvonix.teacher.adapter.BindingAdapters.loadBookImg(this.ivBookCover, vmBookDetailsDataCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmBookDetailsDataPubDate);
            this.mboundView11.setVisibility(pubDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmBookDetailsDataIsbn);
            this.mboundView13.setVisibility(isbnVisibility);
            // mboundView14 gets classifyTitle and classifySubTitle together through
            // setClassifyName. tvBookClassifyName below shows classifyTitle alone.
            com.fenvonix.teacher.adapter.BindingAdapters.setClassifyName(this.mboundView14, vmBookDetailsDataClassifyTitle, vmBookDetailsDataClassifySubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmBookDetailsDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmBookDetailsDataPressName);
            this.pubTime.setVisibility(pubTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAuthor, authorText);
            this.tvBookAuthor.setVisibility(authorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookClassifyName, vmBookDetailsDataClassifyTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookDirectory, bookCatalogSizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, vmBookDetailsDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookOldPrice, oldPriceText);
        }
    }

}
