/*
 * Binds the search-goods screen's views into fields of BaoxiaSearchGoodsActivity and wires six of
 * them to its click handlers, using ButterKnife's lookup helpers. The constructor resolves every
 * id against a source view and fails on the first one that is missing or of the wrong type. The
 * click-bound views are also kept in this class's own fields. unbind reverses both halves and may
 * be called only once per binding.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaSearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can null the activity's fields; null afterwards marks the binding as
   * spent.
   */
  private BaoxiaSearchGoodsActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners, because the activity's
   * own fields are cleared first and could no longer reach them.
   */
  private View zongheTvClick;
  private View xiaoliangTvClick;
  private View xiaoliangIvClick;
  private View priceTvClick;
  private View priceIvClick;
  private View deleteTvClick;

  public BaoxiaSearchGoodsActivity_ViewBinding(BaoxiaSearchGoodsActivity target) {
    // This form is for an Activity: it searches the whole window from its decor view, so the
    // content view must already be set before it runs.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaSearchGoodsActivity_ViewBinding(final BaoxiaSearchGoodsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source tree or the view is not
    // the requested class, and the quoted field name appears in the message.
    target.emptyCon = Utils.findRequiredViewAsType(source, R.id.empty_con, "field 'emptyCon'", ConstraintLayout.class);
    target.historyHintTv = Utils.findRequiredViewAsType(source, R.id.history_hint_tv, "field 'historyHintTv'", TextView.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'historyRv'", RecyclerView.class);
    target.historyCon = Utils.findRequiredViewAsType(source, R.id.history_con, "field 'historyCon'", ConstraintLayout.class);
    target.searchCon = Utils.findRequiredViewAsType(source, R.id.search_con, "field 'searchCon'", ConstraintLayout.class);
    View view;
    // Click-bound views are found untyped first so the same View can be cast into the field and
    // also given a listener. The description names both uses, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.zonghe_tv, "field 'zongheTv' and method 'onClick'");
    target.zongheTv = Utils.castView(view, R.id.zonghe_tv, "field 'zongheTv'", TextView.class);
    zongheTvClick = view;
    // DebouncingOnClickListener drops a click that arrives while another bound click is still
    // pending, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All the sort and filter controls share one handler and are told apart by the view passed
        // in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang_tv, "field 'xiaoliangTv' and method 'onClick'");
    target.xiaoliangTv = Utils.castView(view, R.id.xiaoliang_tv, "field 'xiaoliangTv'", TextView.class);
    xiaoliangTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang_iv, "field 'xiaoliangIv' and method 'onClick'");
    target.xiaoliangIv = Utils.castView(view, R.id.xiaoliang_iv, "field 'xiaoliangIv'", ImageView.class);
    xiaoliangIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_tv, "field 'priceTv' and method 'onClick'");
    target.priceTv = Utils.castView(view, R.id.price_tv, "field 'priceTv'", TextView.class);
    priceTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_iv, "field 'priceIv' and method 'onClick'");
    target.priceIv = Utils.castView(view, R.id.price_iv, "field 'priceIv'", ImageView.class);
    priceIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rdAll = Utils.findRequiredViewAsType(source, R.id.rd_all, "field 'rdAll'", RadioButton.class);
    target.rbChaobi = Utils.findRequiredViewAsType(source, R.id.rb_chaobi, "field 'rbChaobi'", RadioButton.class);
    target.rbSuipian = Utils.findRequiredViewAsType(source, R.id.rb_suipian, "field 'rbSuipian'", RadioButton.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.showGoodsLin = Utils.findRequiredViewAsType(source, R.id.show_goods_lin, "field 'showGoodsLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onClick'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, the delete view calls the no-argument onClick overload, so
        // that handler gets no view to inspect.
        target.onClick();
      }
    });
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.searchView = Utils.findRequiredView(source, R.id.search_view, "field 'searchView'");
  }

  @Override
  public void unbind() {
    BaoxiaSearchGoodsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding on to views after its layout is gone.
    target.emptyCon = null;
    target.historyHintTv = null;
    target.historyRv = null;
    target.historyCon = null;
    target.searchCon = null;
    target.zongheTv = null;
    target.xiaoliangTv = null;
    target.xiaoliangIv = null;
    target.priceTv = null;
    target.priceIv = null;
    target.rdAll = null;
    target.rbChaobi = null;
    target.rbSuipian = null;
    target.dataRv = null;
    target.refreshView = null;
    target.radioGroup = null;
    target.searchEdit = null;
    target.showGoodsLin = null;
    target.deleteTv = null;
    target.emptyImg = null;
    target.searchView = null;

    // The anonymous listeners capture target, so detaching them breaks the reference from each
    // view back to the activity.
    zongheTvClick.setOnClickListener(null);
    zongheTvClick = null;
    xiaoliangTvClick.setOnClickListener(null);
    xiaoliangTvClick = null;
    xiaoliangIvClick.setOnClickListener(null);
    xiaoliangIvClick = null;
    priceTvClick.setOnClickListener(null);
    priceTvClick = null;
    priceIvClick.setOnClickListener(null);
    priceIvClick = null;
    deleteTvClick.setOnClickListener(null);
    deleteTvClick = null;
  }
}
