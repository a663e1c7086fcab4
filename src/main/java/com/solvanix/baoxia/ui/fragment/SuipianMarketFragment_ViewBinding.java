/*
 * Binds SuipianMarketFragment's grid and swipe-refresh views: the constructor looks up each
 * required view by id in source and casts it to the field type, and unbind clears both fields and
 * drops the target, throwing IllegalStateException when it is called a second time.
 */
package com.solvanix.baoxia.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class SuipianMarketFragment_ViewBinding implements Unbinder {
    private SuipianMarketFragment target;

    public SuipianMarketFragment_ViewBinding(SuipianMarketFragment target, View source) {
        this.target = target;

        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SuipianMarketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataRv = null;
        target.refreshView = null;
    }
}
