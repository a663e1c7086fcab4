/*
 * Shows a bottom dialog with a horizontal list of stock cards for the user to pick one. A tap on a
 * card whose is_synthesis is 1 and whose num is above 0 hands that card to the OnItemSelect
 * callback and closes the dialog. Any other card only shows a toast and the dialog stays open.
 */
package com.solvanix.baoxia.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaMyChaokaAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.entity.BaoxiaStockBean;

import java.util.List;

public class BaoxiaChooseChaokaDialog extends Dialog {

    /**
     * Receives the chosen card. The dialog does not check it for null before calling it.
     */
    private OnItemSelect onItemSelect;
    private List<BaoxiaStockBean.DataBean> dataBeans;
    @BindView(R.id.chaoka_rv)
    RecyclerView chaokaRv;
    private BaoxiaBaseActivity activity;
    /**
     * The list is only stored here and is given to the adapter in initView, once the views are
     * bound.
     */
    public BaoxiaChooseChaokaDialog(@NonNull BaoxiaBaseActivity context,List<BaoxiaStockBean.DataBean> dataBeans,OnItemSelect onItemSelect) {
        super(context, R.style.BottomDialog);
        this.dataBeans=dataBeans;
        this.activity=context;
        this.onItemSelect = onItemSelect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_chaoka_baoxia);
        ButterKnife.bind(this);
        // These window settings run after setContentView, and the slide-in animation is the one
        // registered for this dialog.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }
    private BaoxiaMyChaokaAdapter adapter;
    private void initView() {
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chaokaRv.setLayoutManager(manager);
        adapter=new BaoxiaMyChaokaAdapter();
        chaokaRv.setAdapter(adapter);
        // The adapter shows the list passed to the constructor as its data.
        adapter.setNewInstance(dataBeans);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's adapter is typed with wildcards, so the item is cast back to the
                // card type.
                BaoxiaStockBean.DataBean dataBean=( BaoxiaStockBean.DataBean)adapter.getItem(position);
                // Both conditions are required. For example, a card with is_synthesis 1 but num 0
                // still gets the toast.
                if (dataBean.getIs_synthesis()==1&&dataBean.getNum()>0){
                    // The callback runs before dismiss, so it sees the dialog still showing.
                    onItemSelect.onItemSelect(dataBean);
                    dismiss();
                }else {
                    activity.showToast("该酷卡暂不支持强化");
                }

            }
        });
    }
    public interface OnItemSelect {
        void onItemSelect(BaoxiaStockBean.DataBean dataBean);
    }
}
