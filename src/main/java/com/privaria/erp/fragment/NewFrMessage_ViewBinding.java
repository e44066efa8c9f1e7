/*
 * Looks up the message screen's views inside a root view and stores them in fields of a
 * NewFrMessage, then makes seven RelativeLayout rows clickable, each sending taps to the
 * fragment's single onViewClicked method. The constructor does every lookup and all wiring in one
 * pass, so the layout must contain every listed id before this object is built. The seven private
 * View fields keep the clickable rows so that unbind can later detach their listeners. unbind
 * reverses the work: it clears each fragment field, detaches the listeners and drops its own
 * reference, so a second call fails instead of running twice.
 */
package com.privaria.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewFrMessage_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; it is non-null from construction until unbind, which
   * also treats null here as the sign that bindings are gone.
   */
  private NewFrMessage target;

  /**
   * Holds the reminder row so unbind can remove its click listener; the six fields below do the
   * same for the other clickable rows, in the order the constructor wires them.
   */
  private View view2131298462;

  private View view2131298423;

  private View view2131298466;

  private View view2131298448;

  private View view2131298461;

  private View view2131298460;

  private View view2131298455;

  /**
   * Must run on the main thread, since every lookup and setOnClickListener call touches views. Any
   * id not found under source throws an exception whose message names the field from the
   * description string, so construction stops at the first missing view.
   */
  @UiThread
  public NewFrMessage_ViewBinding(final NewFrMessage target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is found once, untyped, then cast for the field and
    // kept for listener removal, which avoids a second lookup.
    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.blessing = Utils.findRequiredViewAsType(source, R.id.blessing, "field 'blessing'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
    // The description names both the field and the method, so the error for a missing row reports
    // that both depend on it.
    view = Utils.findRequiredView(source, R.id.relative_reminder, "field 'relative_reminder' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and fails with a message naming the
    // field if the layout uses another type.
    target.relative_reminder = Utils.castView(view, R.id.relative_reminder, "field 'relative_reminder'", RelativeLayout.class);
    view2131298462 = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap gives one onViewClicked call. The anonymous class captures the
    // final target, which is why unbind must remove the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven rows call the same method with the clicked view, so the fragment tells them
        // apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_attendance_reminding, "field 'relative_attendance_reminding' and method 'onViewClicked'");
    target.relative_attendance_reminding = Utils.castView(view, R.id.relative_attendance_reminding, "field 'relative_attendance_reminding'", RelativeLayout.class);
    view2131298423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_work_to_be_done, "field 'relative_work_to_be_done' and method 'onViewClicked'");
    target.relative_work_to_be_done = Utils.castView(view, R.id.relative_work_to_be_done, "field 'relative_work_to_be_done'", RelativeLayout.class);
    view2131298466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_company_notice, "field 'relative_company_notice' and method 'onViewClicked'");
    target.relative_company_notice = Utils.castView(view, R.id.relative_company_notice, "field 'relative_company_notice'", RelativeLayout.class);
    view2131298448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_notice_of_reward, "field 'relative_notice_of_reward' and method 'onViewClicked'");
    target.relative_notice_of_reward = Utils.castView(view, R.id.relative_notice_of_reward, "field 'relative_notice_of_reward'", RelativeLayout.class);
    view2131298461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_promotion, "field 'relative_promotion' and method 'onViewClicked'");
    target.relative_promotion = Utils.castView(view, R.id.relative_promotion, "field 'relative_promotion'", RelativeLayout.class);
    view2131298460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_punish, "field 'relative_punish' and method 'onViewClicked'");
    target.relative_punish = Utils.castView(view, R.id.relative_punish, "field 'relative_punish'", RelativeLayout.class);
    view2131298455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The count views are only looked up, with no listeners, so unbind just nulls them.
    target.punishmentNum = Utils.findRequiredViewAsType(source, R.id.punishmentNum, "field 'punishmentNum'", TextView.class);
    target.promotionNum = Utils.findRequiredViewAsType(source, R.id.promotionNum, "field 'promotionNum'", TextView.class);
    target.extraBonusNum = Utils.findRequiredViewAsType(source, R.id.extra_bonusNum, "field 'extraBonusNum'", TextView.class);
    target.waitForWorkNum = Utils.findRequiredViewAsType(source, R.id.waitForWorkNum, "field 'waitForWorkNum'", TextView.class);
    // companyNoticeNum and birthdayRemaindNum are ImageViews, unlike the other counters, which are
    // TextViews; the class passed must match the layout or the cast fails.
    target.companyNoticeNum = Utils.findRequiredViewAsType(source, R.id.companyNoticeNum, "field 'companyNoticeNum'", ImageView.class);
    target.birthdayRemaindNum = Utils.findRequiredViewAsType(source, R.id.birthdayRemaindNum, "field 'birthdayRemaindNum'", ImageView.class);
    target.abnormalAttendanceNum = Utils.findRequiredViewAsType(source, R.id.abnormalAttendanceNum, "field 'abnormalAttendanceNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFrMessage target = this.target;
    // The field is read into a local and then nulled before anything is cleared, so a second
    // unbind throws here at once instead of calling setOnClickListener on the view fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.blessing = null;
    target.title = null;
    target.relative_reminder = null;
    target.relative_attendance_reminding = null;
    target.relative_work_to_be_done = null;
    target.relative_company_notice = null;
    target.relative_notice_of_reward = null;
    target.relative_promotion = null;
    target.relative_punish = null;
    target.punishmentNum = null;
    target.promotionNum = null;
    target.extraBonusNum = null;
    target.waitForWorkNum = null;
    target.companyNoticeNum = null;
    target.birthdayRemaindNum = null;
    target.abnormalAttendanceNum = null;

    // Removing each listener drops the row's reference to a listener object that holds the
    // fragment, so a row that outlives the fragment does not keep it reachable; the field is then
    // nulled as well.
    view2131298462.setOnClickListener(null);
    view2131298462 = null;
    view2131298423.setOnClickListener(null);
    view2131298423 = null;
    view2131298466.setOnClickListener(null);
    view2131298466 = null;
    view2131298448.setOnClickListener(null);
    view2131298448 = null;
    view2131298461.setOnClickListener(null);
    view2131298461 = null;
    view2131298460.setOnClickListener(null);
    view2131298460 = null;
    view2131298455.setOnClickListener(null);
    view2131298455 = null;
  }
}
