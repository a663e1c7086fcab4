/*
 * Binds MyStockFragment4's list and swipe-refresh views: the constructor looks up each required
 * view by id in source and casts it to the field type, and unbind clears both fields and drops the
 * target, throwing IllegalStateException when it is called a second time.
 */
package com.solvanix.baoxia.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class MyStockFragment4_ViewBinding implements Unbinder {
    private MyStockFragment4 target;

    public MyStockFragment4_ViewBinding(MyStockFragment4 target, View source) {
        this.target = target;

        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
        target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyStockFragment4 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataRv = null;
        target.smartRefreshView = null;
    }
}
