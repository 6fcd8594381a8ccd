/*
 * Keeps the evaluation-details screen in step with its view model. It reads the model's LiveData
 * of HaveEvaluationDetailsBean and a separate course name, then pushes the score, time, comment
 * text, cover and book facts into the views. Each setter call or LiveData change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and refreshes only the views whose inputs changed. The constructor finds the views,
 * clears their tags and calls invalidateAll, so the first pass fills every view.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.BindingAdapters;
import com.fenvonix.student.data.bean.HaveEvaluationBookInfoBean;
import com.fenvonix.student.data.bean.HaveEvaluationDetailsBean;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel;

public class ActivityHaveEvaluationDetailsBindingImpl extends ActivityHaveEvaluationDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 10 to 13. Slots 1 to 9 hold the views with expressions and slot
        // 0 is the root, giving the 14 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 10);
        sViewsWithIds.put(R.id.clBookDetails, 11);
        sViewsWithIds.put(R.id.vLine, 12);
        sViewsWithIds.put(R.id.rvRating, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The score-type view has no id of its own. It is kept privately and reached through slot 4 of
     * the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityHaveEvaluationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHaveEvaluationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable slots: 0 for the view model and 1 for its data LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.fenvonix.cxui.topbar.TopBar) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tags set during layout processing once each view has been mapped into
        // its slot.
        this.ivBookCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBookAdapterCourse.setTag(null);
        this.tvBookAuthor.setTag(null);
        this.tvBookName.setTag(null);
        this.tvBookPress.setTag(null);
        this.tvContent.setTag(null);
        this.tvEvaTime.setTag(null);
        this.tvEvaluationScore.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x8 bit alone passes both the 0xb and 0xc masks in
                // executeBindings, so a full refresh rewrites every bound view.
                mDirtyFlags = 0x8L;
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
        // Ids 19 and 1 match the ids announced by notifyPropertyChanged in setVm and
        // setCourseName. Any other id returns false to report that the variable does not belong to
        // this layout.
        if (19 == variableId) {
            setVm((com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel) variable);
        }
        else if (1 == variableId) {
            setCourseName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel Vm) {
        // The model is stored before the flag is raised, so the next pass reads the new model. The
        // LiveData registration itself moves to the new model in executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Sets only flag 0x4, so the next pass recomputes the course line and leaves the book and
     * score views alone.
     */
    public void setCourseName(@Nullable java.lang.String CourseName) {
        this.mCourseName = CourseName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel) object, fieldId);
            case 1 :
                // Runs when the registered LiveData reports a change. A field id of 0 becomes flag
                // 0x2, which falls under the 0xb mask.
                return onChangeVmData((androidx.lifecycle.MutableLiveData<com.fenvonix.student.data.bean.HaveEvaluationDetailsBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmData(androidx.lifecycle.MutableLiveData<com.fenvonix.student.data.bean.HaveEvaluationDetailsBean> VmData, int fieldId) {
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
        // Reads and zeroes the flags in one locked step. A change that lands while views are being
        // written raises a new flag and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HaveEvaluationDetailsViewModel Vm = mVm;
        java.lang.String courseName = mCourseName;
        int vmDataValueGetScoreType = 0;
        java.lang.String totalScoreText = null;
        int vmDataValueContentLength = 0;
        float vmDataValueGetTotalScore = 0;
        java.lang.String evaTimeText = null;
        java.lang.String pressText = null;
        HaveEvaluationDetailsBean vmDataValue = null;
        HaveEvaluationBookInfoBean vmDataValueBookInfo = null;
        java.lang.String authorName = null;
        java.lang.String vmDataValueContent = null;
        MutableLiveData<HaveEvaluationDetailsBean> VmData = null;
        boolean hasContent = false;
        int contentVisibility = 0;
        java.lang.String pressName = null;
        java.lang.String bookInfoBookName = null;
        java.lang.String adapterCourse = null;
        java.lang.String coverVmDataValueBookInfoCover = null;
        java.lang.String adapterAuthor = null;
        java.lang.String evaTime = null;

        // Mask 0xb covers vm, vm.data and the full-refresh bit. Every value declared above starts
        // at an empty default, so a missing model, LiveData or bean still yields something to
        // display.
        if ((dirtyFlags & 0xbL) != 0) {



                if (Vm != null) {
                    // read Vm.data
                    VmData = Vm.getData();
                }
                // Registers again on each pass, so the binding observes whichever LiveData the
                // current model exposes. A null model passes null here.
                updateLiveDataRegistration(1, VmData);


                if (VmData != null) {
                    // read Vm.data.getValue()
                    vmDataValue = VmData.getValue();
                }


                if (vmDataValue != null) {
                    // read Vm.data.getValue().getTotalScore()
                    vmDataValueGetTotalScore = vmDataValue.getTotalScore();
                    // read Vm.data.getValue().getContent()
                    vmDataValueContent = vmDataValue.getContent();
                    // read Vm.data.getValue().getBookInfo()
                    vmDataValueBookInfo = vmDataValue.getBookInfo();
                    // read Vm.data.getValue().getEvaTime()
                    evaTime = vmDataValue.getEvaTime();
                    // read Vm.data.getValue().getScoreType()
                    vmDataValueGetScoreType = vmDataValue.getScoreType();
                }


                // With no bean the score stays 0f and shows as "0.0". A bean score of 4.5 shows as
                // "4.5".
                totalScoreText = java.lang.String.valueOf(vmDataValueGetTotalScore);
                // Formats the time even when evaTime is null, so the label is rewritten on every
                // data pass instead of being left stale.
                evaTimeText = tvEvaTime.getResources().getString(R.string.evaluate_time, evaTime);
                vmDataValueContentLength = (vmDataValueContent != null) ? vmDataValueContent.length() : 0;


                if (vmDataValueBookInfo != null) {
                    // read Vm.data.getValue().getBookInfo().getPressName()
                    pressName = vmDataValueBookInfo.getPressName();
                    // read Vm.data.getValue().getBookInfo().getCover()
                    coverVmDataValueBookInfoCover = vmDataValueBookInfo.getCover();
                    // read Vm.data.getValue().getBookInfo().getBookName()
                    bookInfoBookName = vmDataValueBookInfo.getBookName();
                    // read Vm.data.getValue().getBookInfo().getAuthor()
                    authorName = vmDataValueBookInfo.getAuthor();
                }


                // Example: content "Nice book" has length 9, so hasContent is true and tvContent
                // is visible. Null or "" gives length 0, which hides the view with GONE and
                // removes its space.
                hasContent = ((vmDataValueContentLength) > 0);
                // As with the time, a null press or author name is still passed as the format
                // argument.
                pressText = tvBookPress.getResources().getString(R.string.adapter_press, pressName);
                adapterAuthor = tvBookAuthor.getResources().getString(R.string.adapter_author, authorName);
            if((dirtyFlags & 0xbL) != 0) {
                if(hasContent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // content is shown only when it is not empty
                contentVisibility = ((hasContent) ? (View.VISIBLE) : (View.GONE));
        }

        // Mask 0xc means only a course-name change or a full refresh reformats the course line,
        // since it does not depend on the view model.
        if ((dirtyFlags & 0xcL) != 0) {

                adapterCourse = tvBookAdapterCourse.getResources().getString(R.string.adapter_course, courseName);
        }

        if ((dirtyFlags & 0xbL) != 0) {

            // The cover URL and score type go to app-side binding adapters. With no data these
            // receive null and 0.
            BindingAdapters.loadBookImg(this.ivBookCover, coverVmDataValueBookInfoCover);
            BindingAdapters.setBg(this.mboundView4, vmDataValueGetScoreType);
            TextViewBindingAdapter.setText(this.tvBookAuthor, adapterAuthor);
            TextViewBindingAdapter.setText(this.tvBookName, bookInfoBookName);
            TextViewBindingAdapter.setText(this.tvBookPress, pressText);
            // Sets both text and visibility, so an empty comment is hidden instead of shown as a
            // blank row.
            TextViewBindingAdapter.setText(this.tvContent, vmDataValueContent);
            this.tvContent.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.tvEvaTime, evaTimeText);
            TextViewBindingAdapter.setText(this.tvEvaluationScore, totalScoreText);
            BindingAdapters.setCurrentScoreTextColor(this.tvEvaluationScore, vmDataValueGetScoreType);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvBookAdapterCourse, adapterCourse);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.data
        flag 2 (0x4L): courseName
        flag 3 (0x8L): null
    flag mapping end*/
}
