/*
 * Binds one RecommendBean.RecommendData to a three-view item: the root LinearLayout, an ImageView
 * for the logo and a TextView for the title. setRecommend stores the item, sets a bit in
 * mDirtyFlags and requests a rebind. ViewDataBinding later calls executeBindings, which reads and
 * clears the flags and pushes the logo and title into the two views. invalidateAll and
 * setRecommend set different bits, but either bit triggers the same full refresh. Every access to
 * mDirtyFlags is synchronized on this, so a setter cannot interleave with the read-and-clear.
 */
package com.elrobex.singlegame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRecommendBindingImpl extends ItemRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views with IDs, so mapBindings finds the three views only by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into an array indexed 0 to 2, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this layout observes no observable fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each binding tag once the view is captured, so the tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the views are stored so that the first bind has valid targets. It marks the
        // binding dirty even when no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 replaces whatever was there, and it is a nonzero value inside the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, whether it came from invalidateAll or from
            // setRecommend.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1 is routed to setRecommend. Any other ID returns false so the caller
        // knows the variable was not accepted.
        if (1 == variableId) {
            setRecommend((com.elrobex.singlegame.model.RecommendBean.RecommendData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecommend(@Nullable com.elrobex.singlegame.model.RecommendBean.RecommendData Recommend) {
        this.mRecommend = Recommend;
        synchronized(this) {
            // ORs in 0x1 so it does not erase a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Property 1 is notified so that observers of the bindable recommend value are told it
        // changed.
        notifyPropertyChanged(1);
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
            // Copying and zeroing in one synchronized step means a setter that runs afterwards
            // sets fresh bits and causes another rebind, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recommendLogo = null;
        java.lang.String recommendTitle = null;
        com.elrobex.singlegame.model.RecommendBean.RecommendData recommend = mRecommend;

        // 0x3 covers both flag bits. For example, flags 0x1 after setRecommend gives 0x1 & 0x3 =
        // 1, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both values stay null and the views are bound with null logo
                // and title.
                if (recommend != null) {
                    // read recommend.logo
                    recommendLogo = recommend.getLogo();
                    // read recommend.title
                    recommendTitle = recommend.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo URL goes to BindingAdapterKt.loadImage and the title through
            // TextViewBindingAdapter.setText.
            com.elrobex.singlegame.adapter.BindingAdapterKt.loadImage(this.mboundView1, recommendLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recommendTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommend
        flag 1 (0x2L): null
    flag mapping end*/
}
