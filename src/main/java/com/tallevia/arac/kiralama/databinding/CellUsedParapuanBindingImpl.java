/*
 * Concrete binding for a used-points row. The constructor maps five views, clears their tags,
 * stores itself on the root and forces a first full refresh. setScore or setVariable then records
 * the UsedScore, sets bit 0x1 and schedules a rebind. executeBindings swaps the flags out under
 * the lock, derives four strings from the score (the date through
 * ExtensionsKt.showDayMonthYearDot, the amount through ExtensionsKt.round plus a fixed suffix) and
 * writes all four together.
 */
package com.tallevia.arac.kiralama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.BR;

/**
 * Writes a used ParaPuan row: reservation number, date, amount and status name. Dirty bits are
 * 0x1 for score and 0x2 for a full refresh; either one triggers the writes.
 */
public class CellUsedParapuanBindingImpl extends CellUsedParapuanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view with an id is also bound by an expression, so all are found by their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellUsedParapuanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 to 4 are the reservation number, date, amount and status.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellUsedParapuanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor expects amount, date, reservation number and status, so the slots
        // are passed as 3, 2, 1, 4. A change to either order puts the texts into the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags were only needed by mapBindings to find these views, so they are cleared
        // afterwards.
        this.parapuanAmount.setTag(null);
        this.parapuanDate.setTag(null);
        this.parapuanRezervationNo.setTag(null);
        this.parapuanStatus.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so it replaces the all-ones flags with 0x2 and
        // the first pass clears all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending score bit, because 0x2 alone redoes every write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first pass, and again after each
            // setScore.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.score is accepted; other ids return false. A value that is not a UsedScore
        // throws ClassCastException at the cast.
        if (BR.score == variableId) {
            setScore((com.tallevia.arac.kiralama.model.UsedScore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScore(@Nullable com.tallevia.arac.kiralama.model.UsedScore Score) {
        this.mScore = Score;
        synchronized(this) {
            // The OR keeps a pending refresh bit, so one pass serves both setScore and
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.score);
        // The rebind is only scheduled, so several setScore calls before it runs produce a single
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a setScore that arrives
            // during this pass triggers another one.
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four getters read the same score object.
        com.tallevia.arac.kiralama.model.UsedScore score = mScore;
        java.lang.String scoreRezervationNo = null;
        java.lang.String scoreCreatedAtDayMonthYear = null;
        java.lang.String scorePointAmountText = null;
        java.lang.String scoreStatusName = null;

        // 0x3 is the score bit 0x1 plus the refresh bit 0x2. A setScore with the same object still
        // recomputes and rewrites all four views.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null score leaves every text null, which clears the four views.
                if (score != null) {
                    // read score.rezervation_no
                    scoreRezervationNo = score.getRezervation_no();
                    // read ExtensionsKt.showDayMonthYearDot(score.created_at)
                    scoreCreatedAtDayMonthYear = com.tallevia.arac.kiralama.util.ExtensionsKt.showDayMonthYearDot(score.getCreated_at());
                    // read ExtensionsKt.round(score.point_amount) + " ParaPuan"
                    scorePointAmountText = com.tallevia.arac.kiralama.util.ExtensionsKt.round(score.getPoint_amount()) + " ParaPuan";
                    // read score.status_name
                    scoreStatusName = score.getStatus_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The amount text is the rounded point amount, one space and a fixed unit word. It is
            // written together with the other three, even when score is null, so a reused row
            // keeps no old values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parapuanAmount, scorePointAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parapuanDate, scoreCreatedAtDayMonthYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parapuanRezervationNo, scoreRezervationNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parapuanStatus, scoreStatusName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): score
        flag 1 (0x2L): null
    flag mapping end*/
}
