/*
 * Connects the views of BaoxiaHeChengFragment's layout to fields on that fragment and routes
 * clicks on thirteen of them to the fragment's single onClick(View) method. The constructor
 * searches the given root view for each id. A missing id, or a view of the wrong type, fails at
 * once with an exception that includes the description string. The views that received a listener
 * are also kept in this object's own fields. unbind nulls the fragment's thirty view fields, then
 * detaches every listener, and may run only once per binding.
 */
package com.solvanix.baoxia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

/**
 * Holds the fragment until unbind and, separately, each view that got a click listener. Listeners
 * can still be removed after the fragment's fields are nulled, and delete_card has no fragment
 * field at all.
 */
public class BaoxiaHeChengFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the binding is already
   * released, and a second unbind call then throws.
   */
  private BaoxiaHeChengFragment target;

  /**
   * Each ...ClickView field below stores the exact view a listener was attached to. unbind uses
   * these instead of the fragment's fields because it nulls those fields first.
   */
  private View addConClickView;

  private View currentConClickView;

  private View touruJianClickView;

  private View touruJiaClickView;

  private View hechengJianClickView;

  private View hechengJiaClickView;

  private View mofaConClickView;

  private View duihuanQifuBtvClickView;

  private View buySuipianBtvClickView;

  private View hechengTvClickView;

  private View openDuihuanClickView;

  private View shouqiImgClickView;

  private View deleteCardClickView;

  /**
   * source is the root view searched for every id. All fragment fields are assigned before this
   * constructor returns, so the fragment can use them right after binding.
   */
  public BaoxiaHeChengFragment_ViewBinding(final BaoxiaHeChengFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are two steps here because the same view is stored on the fragment,
    // kept in addConClickView and given a listener. The quoted description appears in the
    // exception message if the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.add_con, "field 'addCon' and method 'onClick'");
    target.addCon = Utils.castView(view, R.id.add_con, "field 'addCon'", ConstraintLayout.class);
    addConClickView = view;
    // Every listener in this class forwards to the same target.onClick. The fragment must tell the
    // sources apart by the view passed as p0, for example by its id. The anonymous class captures
    // target, so it holds a reference to the fragment until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are looked up and type-checked in one call and are only stored
    // on the fragment.
    target.currentImg = Utils.findRequiredViewAsType(source, R.id.current_img, "field 'currentImg'", ImageView.class);
    target.currentTv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'currentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.current_con, "field 'currentCon' and method 'onClick'");
    target.currentCon = Utils.castView(view, R.id.current_con, "field 'currentCon'", ConstraintLayout.class);
    currentConClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.taiziImg = Utils.findRequiredViewAsType(source, R.id.taizi_img, "field 'taiziImg'", ImageView.class);
    target.addLin = Utils.findRequiredViewAsType(source, R.id.add_lin, "field 'addLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.touru_jian, "field 'touruJian' and method 'onClick'");
    target.touruJian = Utils.castView(view, R.id.touru_jian, "field 'touruJian'", StateButton.class);
    touruJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is checked as a TextView. Because the cast accepts subclasses, an EditText at this
    // id also passes.
    target.touruEdit = Utils.findRequiredViewAsType(source, R.id.touru_edit, "field 'touruEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.touru_jia, "field 'touruJia' and method 'onClick'");
    target.touruJia = Utils.castView(view, R.id.touru_jia, "field 'touruJia'", StateButton.class);
    touruJiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.touruLin = Utils.findRequiredViewAsType(source, R.id.touru_lin, "field 'touruLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hecheng_jian, "field 'hechengJian' and method 'onClick'");
    target.hechengJian = Utils.castView(view, R.id.hecheng_jian, "field 'hechengJian'", StateButton.class);
    hechengJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hechengEdit = Utils.findRequiredViewAsType(source, R.id.hecheng_edit, "field 'hechengEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hecheng_jia, "field 'hechengJia' and method 'onClick'");
    target.hechengJia = Utils.castView(view, R.id.hecheng_jia, "field 'hechengJia'", StateButton.class);
    hechengJiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mofa_con, "field 'mofaCon' and method 'onClick'");
    target.mofaCon = Utils.castView(view, R.id.mofa_con, "field 'mofaCon'", ConstraintLayout.class);
    mofaConClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display views are interleaved with click views in layout order. The order of these
    // lookups has no effect on the result.
    target.chenggonglvTv = Utils.findRequiredViewAsType(source, R.id.chenggonglv_tv, "field 'chenggonglvTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duihuan_qifu_btv, "field 'duihuanQifuBtv' and method 'onClick'");
    target.duihuanQifuBtv = Utils.castView(view, R.id.duihuan_qifu_btv, "field 'duihuanQifuBtv'", StateButton.class);
    duihuanQifuBtvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mySuipianTv = Utils.findRequiredViewAsType(source, R.id.my_suipian_tv, "field 'mySuipianTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_suipian_btv, "field 'buySuipianBtv' and method 'onClick'");
    target.buySuipianBtv = Utils.castView(view, R.id.buy_suipian_btv, "field 'buySuipianBtv'", StateButton.class);
    buySuipianBtvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hecheng_tv, "field 'hechengTv' and method 'onClick'");
    target.hechengTv = Utils.castView(view, R.id.hecheng_tv, "field 'hechengTv'", TextView.class);
    hechengTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chaobiYueTv = Utils.findRequiredViewAsType(source, R.id.chaobi_yue_tv, "field 'chaobiYueTv'", TextView.class);
    target.xiaohaoTv = Utils.findRequiredViewAsType(source, R.id.xiaohao_tv, "field 'xiaohaoTv'", TextView.class);
    target.qifuNumTv = Utils.findRequiredViewAsType(source, R.id.qifu_num_tv, "field 'qifuNumTv'", TextView.class);
    // The drawer, the list and its swipe-refresh container are bound as required views. If any of
    // them is absent from the layout, binding throws here rather than failing later in the
    // fragment.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.keduiRv = Utils.findRequiredViewAsType(source, R.id.kedui_rv, "field 'keduiRv'", RecyclerView.class);
    target.keduiSwipe = Utils.findRequiredViewAsType(source, R.id.kedui_swipe, "field 'keduiSwipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.open_duihuan, "field 'openDuihuan' and method 'onClick'");
    target.openDuihuan = Utils.castView(view, R.id.open_duihuan, "field 'openDuihuan'", ImageView.class);
    openDuihuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.roleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'roleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouqi_img, "field 'shouqiImg' and method 'onClick'");
    target.shouqiImg = Utils.castView(view, R.id.shouqi_img, "field 'shouqiImg'", ImageView.class);
    shouqiImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.danmuRv1 = Utils.findRequiredViewAsType(source, R.id.danmu_rv1, "field 'danmuRv1'", RecyclerView.class);
    target.danmuRv2 = Utils.findRequiredViewAsType(source, R.id.danmu_rv2, "field 'danmuRv2'", RecyclerView.class);
    // delete_card is bound only for its click. It gets no fragment field, so deleteCardClickView
    // is the only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.delete_card, "method 'onClick'");
    deleteCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It works on a local copy of target so the instance
   * field can be cleared before the fragment fields are nulled.
   */
  @Override
  public void unbind() {
    BaoxiaHeChengFragment target = this.target;
    // Guards against double release. The second call throws IllegalStateException instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view hierarchy. Any fragment
    // code that touches them after unbind gets a NullPointerException.
    target.addCon = null;
    target.currentImg = null;
    target.currentTv = null;
    target.currentCon = null;
    target.taiziImg = null;
    target.addLin = null;
    target.touruJian = null;
    target.touruEdit = null;
    target.touruJia = null;
    target.touruLin = null;
    target.hechengJian = null;
    target.hechengEdit = null;
    target.hechengJia = null;
    target.mofaCon = null;
    target.chenggonglvTv = null;
    target.duihuanQifuBtv = null;
    target.mySuipianTv = null;
    target.buySuipianBtv = null;
    target.hechengTv = null;
    target.chaobiYueTv = null;
    target.xiaohaoTv = null;
    target.qifuNumTv = null;
    target.drawerLayout = null;
    target.keduiRv = null;
    target.keduiSwipe = null;
    target.openDuihuan = null;
    target.roleTv = null;
    target.shouqiImg = null;
    target.danmuRv1 = null;
    target.danmuRv2 = null;

    // Removing each listener breaks the chain from the view back through the anonymous listener to
    // the fragment. The click views are then cleared so this object also stops referencing them.
    addConClickView.setOnClickListener(null);
    addConClickView = null;
    currentConClickView.setOnClickListener(null);
    currentConClickView = null;
    touruJianClickView.setOnClickListener(null);
    touruJianClickView = null;
    touruJiaClickView.setOnClickListener(null);
    touruJiaClickView = null;
    hechengJianClickView.setOnClickListener(null);
    hechengJianClickView = null;
    hechengJiaClickView.setOnClickListener(null);
    hechengJiaClickView = null;
    mofaConClickView.setOnClickListener(null);
    mofaConClickView = null;
    duihuanQifuBtvClickView.setOnClickListener(null);
    duihuanQifuBtvClickView = null;
    buySuipianBtvClickView.setOnClickListener(null);
    buySuipianBtvClickView = null;
    hechengTvClickView.setOnClickListener(null);
    hechengTvClickView = null;
    openDuihuanClickView.setOnClickListener(null);
    openDuihuanClickView = null;
    shouqiImgClickView.setOnClickListener(null);
    shouqiImgClickView = null;
    deleteCardClickView.setOnClickListener(null);
    deleteCardClickView = null;
  }
}
