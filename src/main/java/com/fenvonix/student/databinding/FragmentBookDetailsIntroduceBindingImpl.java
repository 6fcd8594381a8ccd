/*
 * Concrete binding for the book introduction layout that turns a BookDetailsListBean into text on
 * ten TextViews. The constructor maps the inflated tree into a 29-slot array, takes each view by
 * index and calls invalidateAll so a first pass runs. setData stores the bean, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears
 * mDirtyFlags, reads the bean, formats values through string resources, and writes them with
 * TextViewBindingAdapter.setText or BindingAdapters.setHighlightText. mDirtyFlags is the state
 * shared between setters and the pass, and every access after construction holds this object's
 * lock.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class FragmentBookDetailsIntroduceBindingImpl extends FragmentBookDetailsIntroduceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that is referenced only by id to its slot, covering slots 11 to 28. Slot
        // 0 is the root NestedScrollView, and slots 1 to 10 are the ten text views that
        // executeBindings writes; none of those appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.publicationInformation, 11);
        sViewsWithIds.put(R.id.tvLookPress, 12);
        sViewsWithIds.put(R.id.objectOriented, 13);
        sViewsWithIds.put(R.id.bookCategory, 14);
        sViewsWithIds.put(R.id.selectionOf, 15);
        sViewsWithIds.put(R.id.tvLookSchoolList, 16);
        sViewsWithIds.put(R.id.bgView, 17);
        sViewsWithIds.put(R.id.goodSituation, 18);
        sViewsWithIds.put(R.id.rvLevel, 19);
        sViewsWithIds.put(R.id.bgView1, 20);
        sViewsWithIds.put(R.id.levelGroup, 21);
        sViewsWithIds.put(R.id.briefIntroduction, 22);
        sViewsWithIds.put(R.id.tvBookBriefIntroduction, 23);
        sViewsWithIds.put(R.id.tvShowAllIntroduction, 24);
        sViewsWithIds.put(R.id.bgView2, 25);
        sViewsWithIds.put(R.id.bookAuthorIntroduction, 26);
        sViewsWithIds.put(R.id.tvBookAuthorIntroduction, 27);
        sViewsWithIds.put(R.id.tvShowAuthorAllIntroduction, 28);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentBookDetailsIntroduceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length: one slot for each index from 0 through 28 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentBookDetailsIntroduceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange never handling an observed
        // field. Each cast picks a slot by index, so the argument order must match the superclass
        // field order. For example, tvBookPress comes from slot 1 and tvBookAwards from slot 10.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root and on the ten written views, which are the same ten views
        // that occupy slots 1 to 10.
        this.mboundView0.setTag(null);
        this.tvBookAwards.setTag(null);
        this.tvBookBriefLevelName.setTag(null);
        this.tvBookCategory.setTag(null);
        this.tvBookEdition.setTag(null);
        this.tvBookISBN.setTag(null);
        this.tvBookPress.setTag(null);
        this.tvBookPublishingEvents.setTag(null);
        this.tvObjectOriented.setTag(null);
        this.tvSelectionOfSchoolNum.setTag(null);
        this.tvSelectionOfTeacherNum.setTag(null);
        // Associates this binding with root before invalidateAll schedules the first pass.
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x2 and requests a rebind, so the
        // views are filled once even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so a pending data bit is replaced by
                // the 0x2 bit. Both bits fall in the 0x3 mask that executeBindings tests, so a
                // full rebind still follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a pass clears the flags, and again after any
            // setData.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id that setData passes to notifyPropertyChanged. Any other id returns
        // false and leaves mData untouched. A value that is not a BookDetailsListBean throws
        // ClassCastException.
        if (3 == variableId) {
            setData((com.drarero.model.BookDetailsListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.drarero.model.BookDetailsListBean Data) {
        // The bean is stored before the dirty bit is set, so the pass requested below reads the
        // new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property 3 before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setData that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSelectSchoolNumTvSelectionOfSchoolNumAndroidStringSchoolSelectNumDataSelectSchoolNum = null;
        int dataSelectSchoolNum = 0;
        java.lang.String dataISBN = null;
        java.lang.String dataBookLevelName = null;
        java.lang.String dataBookParentType = null;
        java.lang.String dataNameTvBookPressAndroidStringAdapterPressDataName = null;
        java.lang.String dataBookType = null;
        java.lang.String dataUsedNumTvSelectionOfTeacherNumAndroidStringNumPositionDataUsedNum = null;
        java.lang.String dataBookVersion = null;
        java.lang.String dataSelectSchoolNumTvSelectionOfSchoolNumAndroidStringNumTheDataSelectSchoolNum = null;
        java.lang.String dataAwards = null;
        int dataUsedNum = 0;
        java.lang.String dataPublishDate = null;
        java.lang.String dataUsedNumTvSelectionOfTeacherNumAndroidStringTeacherSelectNumDataUsedNum = null;
        // The bean is read once into a local, so all ten views are filled from the same instance
        // even if mData is replaced during the pass.
        com.drarero.model.BookDetailsListBean data = mData;

        // Either bit 0x1 from setData or bit 0x2 from invalidateAll triggers recomputation. For
        // instance, flags of 0x1 give 0x1 & 0x3 = 1, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the counts stay 0 and the strings stay null, and the formatting
                // below still runs with those values.
                if (data != null) {
                    // read data.selectSchoolNum
                    dataSelectSchoolNum = data.getSelectSchoolNum();
                    // read data.ISBN
                    dataISBN = data.getISBN();
                    // read data.bookLevelName
                    dataBookLevelName = data.getBookLevelName();
                    // read data.bookParentType
                    dataBookParentType = data.getBookParentType();
                    // read data.bookType
                    dataBookType = data.getBookType();
                    // read data.bookVersion
                    dataBookVersion = data.getBookVersion();
                    // read data.usedNum
                    dataUsedNum = data.getUsedNum();
                    // read data.publishDate
                    dataPublishDate = data.getPublishDate();
                    // read data.awards
                    dataAwards = data.getAwards();
                    // read data.name
                    dataNameTvBookPressAndroidStringAdapterPressDataName = data.getName();
                }


                // Each count yields two strings: a full sentence, and a second string from another
                // resource built on the same count. The two are passed together to
                // setHighlightText.
                dataSelectSchoolNumTvSelectionOfSchoolNumAndroidStringSchoolSelectNumDataSelectSchoolNum = tvSelectionOfSchoolNum.getResources().getString(R.string.school_select_num, dataSelectSchoolNum);
                dataSelectSchoolNumTvSelectionOfSchoolNumAndroidStringNumTheDataSelectSchoolNum = tvSelectionOfSchoolNum.getResources().getString(R.string.num_the, dataSelectSchoolNum);
                // dataISBN, dataBookVersion, dataPublishDate and the name variable are reused.
                // Each raw bean value is replaced by its formatted resource string, so only the
                // formatted text reaches the views.
                dataISBN = tvBookISBN.getResources().getString(R.string.book_ISBN, dataISBN);
                dataBookVersion = tvBookEdition.getResources().getString(R.string.book_edition, dataBookVersion);
                dataUsedNumTvSelectionOfTeacherNumAndroidStringNumPositionDataUsedNum = tvSelectionOfTeacherNum.getResources().getString(R.string.num_position, dataUsedNum);
                dataUsedNumTvSelectionOfTeacherNumAndroidStringTeacherSelectNumDataUsedNum = tvSelectionOfTeacherNum.getResources().getString(R.string.teacher_select_num, dataUsedNum);
                dataPublishDate = tvBookPublishingEvents.getResources().getString(R.string.book_publishing_events, dataPublishDate);
                dataNameTvBookPressAndroidStringAdapterPressDataName = tvBookPress.getResources().getString(R.string.adapter_press, dataNameTvBookPressAndroidStringAdapterPressDataName);
        }
        // This uses the same mask as above, so the views are written exactly when the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAwards, dataAwards);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookBriefLevelName, dataBookLevelName);
            // tvBookCategory shows bookType, while tvObjectOriented below shows bookParentType.
            // Both are written unformatted, as are the awards and the level name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookCategory, dataBookType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookEdition, dataBookVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookISBN, dataISBN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookPress, dataNameTvBookPressAndroidStringAdapterPressDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookPublishingEvents, dataPublishDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvObjectOriented, dataBookParentType);
            // tvSelectionOfSchoolNum gets both strings built from selectSchoolNum, and
            // tvSelectionOfTeacherNum gets both built from usedNum. In each call the full sentence
            // comes first and the second string follows.
            com.fenvonix.teacher.adapter.BindingAdapters.setHighlightText(this.tvSelectionOfSchoolNum, dataSelectSchoolNumTvSelectionOfSchoolNumAndroidStringSchoolSelectNumDataSelectSchoolNum, dataSelectSchoolNumTvSelectionOfSchoolNumAndroidStringNumTheDataSelectSchoolNum);
            com.fenvonix.teacher.adapter.BindingAdapters.setHighlightText(this.tvSelectionOfTeacherNum, dataUsedNumTvSelectionOfTeacherNumAndroidStringTeacherSelectNumDataUsedNum, dataUsedNumTvSelectionOfTeacherNumAndroidStringNumPositionDataUsedNum);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * requesting the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
