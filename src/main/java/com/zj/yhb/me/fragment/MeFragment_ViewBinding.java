/*
 * Connects a MeFragment to its inflated layout: the constructor looks up each view by id in
 * source, stores four of them in fields of the target, and sends clicks from fourteen views to
 * target.onClick. Those fourteen views are also kept in this object's own fields so that unbind
 * can detach their listeners later. The constructor must run on the UI thread after the layout is
 * inflated. unbind must run only once, because a second call throws IllegalStateException.
 */
package com.zj.yhb.me.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.yhb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in and whose onClick receives clicks; unbind sets it to null,
   * and the null-check there uses that to catch a repeated unbind.
   */
  private MeFragment target;

  /**
   * Each of the following View fields holds a clickable view only so that unbind can remove its
   * listener; none of them is used for anything else.
   */
  private View headView;

  private View walletView;

  private View updateView;

  private View newMessageView;

  private View withdrawDepositView;

  private View topUpView;

  private View discountCouponView;

  private View personalInformationView;

  private View changePasswordView;

  private View myCollectionView;

  private View cardsView;

  private View customerView;

  private View logoutView;

  private View manualView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id; the description string names the field and method
    // that needed the view, for that error message.
    view = Utils.findRequiredView(source, R.id.iv_me_head, "field 'iv_me_head' and method 'onClick'");
    // castView also checks that the found view is a CircleImageView and throws on a mismatch, so a
    // changed layout fails fast here.
    target.iv_me_head = Utils.castView(view, R.id.iv_me_head, "field 'iv_me_head'", CircleImageView.class);
    headView = view;
    // DebouncingOnClickListener drops clicks fired in quick succession, so a double tap calls
    // target.onClick only once; the clicked view is passed through so onClick can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are stored on the target for display only and get no click listener.
    target.tv_me_name = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tv_me_name'", TextView.class);
    target.balance_money = Utils.findRequiredViewAsType(source, R.id.balance_money, "field 'balance_money'", TextView.class);
    target.ll_dot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'll_dot'", LinearLayout.class);
    // From here on, each view is looked up only for its click and is never stored on the target,
    // so every click lands in the same target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_message, "method 'onClick'");
    newMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit, "method 'onClick'");
    withdrawDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_up, "method 'onClick'");
    topUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount_coupon, "method 'onClick'");
    discountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_information, "method 'onClick'");
    personalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'onClick'");
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cards, "method 'onClick'");
    cardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_customer, "method 'onClick'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_manual, "method 'onClick'");
    manualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order matters: the target is detached first, then its view fields are cleared, then each
   * listener is removed so the views stop referring to the fragment through the anonymous
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_me_head = null;
    target.tv_me_name = null;
    target.balance_money = null;
    target.ll_dot = null;

    // Each listener captures target, so removing it lets the fragment be freed even while the
    // views stay alive.
    headView.setOnClickListener(null);
    headView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    newMessageView.setOnClickListener(null);
    newMessageView = null;
    withdrawDepositView.setOnClickListener(null);
    withdrawDepositView = null;
    topUpView.setOnClickListener(null);
    topUpView = null;
    discountCouponView.setOnClickListener(null);
    discountCouponView = null;
    personalInformationView.setOnClickListener(null);
    personalInformationView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    cardsView.setOnClickListener(null);
    cardsView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    manualView.setOnClickListener(null);
    manualView = null;
  }
}
