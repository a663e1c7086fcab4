/*
 * Connects a fragment's screen to its view fields and routes taps on that screen to one click
 * handler. The constructor looks up each required view under a root view, checks its type and
 * assigns it to a field on the fragment. It attaches a debouncing listener to 21 of those views,
 * and every listener forwards to the fragment's single onClick(View). The constructor also keeps
 * its own reference to each clickable view. unbind() runs once, later: it clears the fragment's
 * fields, then uses those kept references to detach the listeners.
 */
package com.solvanix.baoxia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Lives from the constructor until one call to unbind(); holds the fragment and the clickable
 * views between those two points.
 */
public class BaoxiaMineFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: it is non-null from construction until unbind() sets it to
   * null, and a second unbind() sees null and throws.
   */
  private BaoxiaMineFragment target;

  /**
   * Each clickable view is also stored here because unbind() nulls the fragment's fields before it
   * removes the listeners. Without these copies it would have no way left to reach the views.
   */
  private View headImgView;
  private View userNameTvView;
  private View copyCodeTvView;
  private View chaoxiangLinView;
  private View suipianLinView;
  private View shangpinLinView;
  private View daojuLinView;
  private View allOrderTvView;
  private View waitingPayConView;
  private View waitingSendConView;
  private View waitingReceiveConView;
  private View finishiOrderConView;
  private View addressConView;
  private View myFocusConView;
  private View inOutDetailConView;
  private View settingConView;
  private View ringConView;
  private View chatCustomerView;
  private View aboutUsConView;
  private View myStockConView;
  private View myOrderConView;

  /**
   * Every lookup is required, so a layout missing any id, or holding it with a different class,
   * throws IllegalStateException partway through. Fields assigned before that point stay set on
   * the fragment.
   */
  public BaoxiaMineFragment_ViewBinding(final BaoxiaMineFragment target, View source) {
    this.target = target;

    // A view that needs no listener takes one combined find-and-cast step; the quoted description
    // is only used to build the exception message when the id is absent or the cast fails.
    target.mineTitleTv = Utils.findRequiredViewAsType(source, R.id.mine_title_tv, "field 'mineTitleTv'", TextView.class);
    // Scratch variable reused for each clickable view, so each one can be cast into a field, saved
    // here and given a listener.
    View view;
    // Clickable views are found as plain View first so the same object can go to the typed field,
    // the saved reference and setOnClickListener; the description names both the field and onClick
    // so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", CircleImageView.class);
    headImgView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the library re-enables
    // clicking, so a fast double tap reaches onClick once. The listener captures target, which is
    // why unbind() must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 21 listeners call the same method with the tapped view, so onClick has to tell the
        // views apart itself, for example by p0's id; a new clickable view added here also needs a
        // branch there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv' and method 'onClick'");
    target.userNameTv = Utils.castView(view, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    userNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with no listener, so it displays data only; taps go through copyCodeTv, which is bound
    // right after it.
    target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'inviteCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_code_tv, "field 'copyCodeTv' and method 'onClick'");
    target.copyCodeTv = Utils.castView(view, R.id.copy_code_tv, "field 'copyCodeTv'", TextView.class);
    copyCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two text views with no listener, found and cast in one step; the layout must still hold both
    // ids as TextView.
    target.cangkuHintTv = Utils.findRequiredViewAsType(source, R.id.cangku_hint_tv, "field 'cangkuHintTv'", TextView.class);
    target.bagNumTv = Utils.findRequiredViewAsType(source, R.id.bag_num_tv, "field 'bagNumTv'", TextView.class);
    // The tappable container here is the LinearLayout, while the count text inside it (bagNumTv)
    // is bound separately above without a listener.
    view = Utils.findRequiredView(source, R.id.chaoxiang_lin, "field 'chaoxiangLin' and method 'onClick'");
    target.chaoxiangLin = Utils.castView(view, R.id.chaoxiang_lin, "field 'chaoxiangLin'", LinearLayout.class);
    chaoxiangLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the block before: a plain count text, then its clickable LinearLayout.
    target.suipianNumTv = Utils.findRequiredViewAsType(source, R.id.suipian_num_tv, "field 'suipianNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.suipian_lin, "field 'suipianLin' and method 'onClick'");
    target.suipianLin = Utils.castView(view, R.id.suipian_lin, "field 'suipianLin'", LinearLayout.class);
    suipianLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangpin_lin, "field 'shangpinLin' and method 'onClick'");
    target.shangpinLin = Utils.castView(view, R.id.shangpin_lin, "field 'shangpinLin'", LinearLayout.class);
    shangpinLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.daojuNumTv = Utils.findRequiredViewAsType(source, R.id.daoju_num_tv, "field 'daojuNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daoju_lin, "field 'daojuLin' and method 'onClick'");
    target.daojuLin = Utils.castView(view, R.id.daoju_lin, "field 'daojuLin'", LinearLayout.class);
    daojuLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Label with no listener; the clickable entry follows as allOrderTv.
    target.orderHintTv = Utils.findRequiredViewAsType(source, R.id.order_hint_tv, "field 'orderHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_order_tv, "field 'allOrderTv' and method 'onClick'");
    target.allOrderTv = Utils.castView(view, R.id.all_order_tv, "field 'allOrderTv'", TextView.class);
    allOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Four ConstraintLayout rows follow, each with its own listener; the cast fails at runtime if
    // the layout changes any of them to another container class.
    view = Utils.findRequiredView(source, R.id.waiting_pay_con, "field 'waitingPayCon' and method 'onClick'");
    target.waitingPayCon = Utils.castView(view, R.id.waiting_pay_con, "field 'waitingPayCon'", ConstraintLayout.class);
    waitingPayConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waiting_send_con, "field 'waitingSendCon' and method 'onClick'");
    target.waitingSendCon = Utils.castView(view, R.id.waiting_send_con, "field 'waitingSendCon'", ConstraintLayout.class);
    waitingSendConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waiting_receive_con, "field 'waitingReceiveCon' and method 'onClick'");
    target.waitingReceiveCon = Utils.castView(view, R.id.waiting_receive_con, "field 'waitingReceiveCon'", ConstraintLayout.class);
    waitingReceiveConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishi_order_con, "field 'finishiOrderCon' and method 'onClick'");
    target.finishiOrderCon = Utils.castView(view, R.id.finishi_order_con, "field 'finishiOrderCon'", ConstraintLayout.class);
    finishiOrderConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clickable ConstraintLayout rows continue in the same pattern, each saved to its own
    // field for unbind().
    view = Utils.findRequiredView(source, R.id.address_con, "field 'addressCon' and method 'onClick'");
    target.addressCon = Utils.castView(view, R.id.address_con, "field 'addressCon'", ConstraintLayout.class);
    addressConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_focus_con, "field 'myFocusCon' and method 'onClick'");
    target.myFocusCon = Utils.castView(view, R.id.my_focus_con, "field 'myFocusCon'", ConstraintLayout.class);
    myFocusConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_out_detail_con, "field 'inOutDetailCon' and method 'onClick'");
    target.inOutDetailCon = Utils.castView(view, R.id.in_out_detail_con, "field 'inOutDetailCon'", ConstraintLayout.class);
    inOutDetailConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text only, with no listener, sitting between the clickable rows.
    target.myChaobiTv = Utils.findRequiredViewAsType(source, R.id.my_chaobi_tv, "field 'myChaobiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_con, "field 'settingCon' and method 'onClick'");
    target.settingCon = Utils.castView(view, R.id.setting_con, "field 'settingCon'", ConstraintLayout.class);
    settingConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image is bound without a listener; taps are handled by ringCon, the container bound
    // next.
    target.ringImg = Utils.findRequiredViewAsType(source, R.id.ring_img, "field 'ringImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ring_con, "field 'ringCon' and method 'onClick'");
    target.ringCon = Utils.castView(view, R.id.ring_con, "field 'ringCon'", ConstraintLayout.class);
    ringConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Four views are bound without listeners. The cast checks ConstraintLayout for kujinCon and
    // CardView for cangkuCon and orderCon.
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    target.kujinCon = Utils.findRequiredViewAsType(source, R.id.kujin_con, "field 'kujinCon'", ConstraintLayout.class);
    target.cangkuCon = Utils.findRequiredViewAsType(source, R.id.cangku_con, "field 'cangkuCon'", CardView.class);
    target.orderCon = Utils.findRequiredViewAsType(source, R.id.order_con, "field 'orderCon'", CardView.class);
    // chatCustomer drops the Con suffix in its name but is bound exactly like the other clickable
    // ConstraintLayout rows.
    view = Utils.findRequiredView(source, R.id.chat_customer, "field 'chatCustomer' and method 'onClick'");
    target.chatCustomer = Utils.castView(view, R.id.chat_customer, "field 'chatCustomer'", ConstraintLayout.class);
    chatCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_con, "field 'aboutUsCon' and method 'onClick'");
    target.aboutUsCon = Utils.castView(view, R.id.about_us_con, "field 'aboutUsCon'", ConstraintLayout.class);
    aboutUsConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_stock_con, "field 'myStockCon' and method 'onClick'");
    target.myStockCon = Utils.castView(view, R.id.my_stock_con, "field 'myStockCon'", ConstraintLayout.class);
    myStockConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the 21 clickable views; myOrderCon is the row, while myOrderCard below is a separate
    // CardView with no listener.
    view = Utils.findRequiredView(source, R.id.my_order_con, "field 'myOrderCon' and method 'onClick'");
    target.myOrderCon = Utils.castView(view, R.id.my_order_con, "field 'myOrderCon'", ConstraintLayout.class);
    myOrderConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // After these two card views, all 37 fragment fields named in unbind() have been assigned.
    target.myStockCard = Utils.findRequiredViewAsType(source, R.id.my_stock_card, "field 'myStockCard'", CardView.class);
    target.myOrderCard = Utils.findRequiredViewAsType(source, R.id.my_order_card, "field 'myOrderCard'", CardView.class);
  }

  /**
   * Must be called at most once, after the fragment's view is no longer in use; a second call
   * throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Reads target into a local and clears the field before any other work, so even an exception
    // later in this method leaves the binding marked as cleared.
    BaoxiaMineFragment target = this.target;
    // A null target means unbind() already ran (the constructor always sets it), so this guards
    // against a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's hold on the old view tree so it can be
    // garbage-collected; fragment code that reads these fields after this point gets null.
    target.mineTitleTv = null;
    target.headImg = null;
    target.userNameTv = null;
    target.inviteCodeTv = null;
    target.copyCodeTv = null;
    target.cangkuHintTv = null;
    target.bagNumTv = null;
    target.chaoxiangLin = null;
    target.suipianNumTv = null;
    target.suipianLin = null;
    target.goodsNumTv = null;
    target.shangpinLin = null;
    target.daojuNumTv = null;
    target.daojuLin = null;
    target.orderHintTv = null;
    target.allOrderTv = null;
    target.waitingPayCon = null;
    target.waitingSendCon = null;
    target.waitingReceiveCon = null;
    target.finishiOrderCon = null;
    target.addressCon = null;
    target.myFocusCon = null;
    target.inOutDetailCon = null;
    target.myChaobiTv = null;
    target.settingCon = null;
    target.ringImg = null;
    target.ringCon = null;
    target.shareImg = null;
    target.kujinCon = null;
    target.cangkuCon = null;
    target.orderCon = null;
    target.chatCustomer = null;
    target.aboutUsCon = null;
    target.myStockCon = null;
    target.myOrderCon = null;
    target.myStockCard = null;
    target.myOrderCard = null;

    // Each listener is removed and the saved view reference cleared. These 21 references are the
    // only path left to the clickable views, because the fragment's fields were nulled just above.
    headImgView.setOnClickListener(null);
    headImgView = null;
    userNameTvView.setOnClickListener(null);
    userNameTvView = null;
    copyCodeTvView.setOnClickListener(null);
    copyCodeTvView = null;
    chaoxiangLinView.setOnClickListener(null);
    chaoxiangLinView = null;
    suipianLinView.setOnClickListener(null);
    suipianLinView = null;
    shangpinLinView.setOnClickListener(null);
    shangpinLinView = null;
    daojuLinView.setOnClickListener(null);
    daojuLinView = null;
    allOrderTvView.setOnClickListener(null);
    allOrderTvView = null;
    waitingPayConView.setOnClickListener(null);
    waitingPayConView = null;
    waitingSendConView.setOnClickListener(null);
    waitingSendConView = null;
    waitingReceiveConView.setOnClickListener(null);
    waitingReceiveConView = null;
    finishiOrderConView.setOnClickListener(null);
    finishiOrderConView = null;
    addressConView.setOnClickListener(null);
    addressConView = null;
    myFocusConView.setOnClickListener(null);
    myFocusConView = null;
    inOutDetailConView.setOnClickListener(null);
    inOutDetailConView = null;
    settingConView.setOnClickListener(null);
    settingConView = null;
    ringConView.setOnClickListener(null);
    ringConView = null;
    chatCustomerView.setOnClickListener(null);
    chatCustomerView = null;
    aboutUsConView.setOnClickListener(null);
    aboutUsConView = null;
    myStockConView.setOnClickListener(null);
    myStockConView = null;
    myOrderConView.setOnClickListener(null);
    // Removing the last listener releases the last anonymous listener holding target, so no
    // reference to the fragment remains in this object or in the detached views.
    myOrderConView = null;
  }
}
