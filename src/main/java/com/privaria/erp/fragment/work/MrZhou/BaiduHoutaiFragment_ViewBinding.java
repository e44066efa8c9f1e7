/*
 * Fills the view fields of a BaiduHoutaiFragment from a root view and later clears them again. The
 * constructor looks up each layout id under source with Utils.findRequiredViewAsType, checks the
 * view against the requested class, and stores it in the matching field of target. unbind sets the
 * same fields to null and drops target. The constructor must run before any of those fields is
 * read. unbind works once per binding: a second call finds target already null and throws.
 */
package com.privaria.erp.fragment.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

/**
 * Keeps the fragment it filled in so that unbind can clear it. Because it implements Unbinder, an
 * owner can release the views through that interface alone.
 */
public class BaiduHoutaiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Null after that marks the binding as
   * cleared, and any further unbind call then fails.
   */
  private BaiduHoutaiFragment target;

  /**
   * Must be called on the UI thread after the fragment's layout is inflated. Every lookup is
   * required, so a missing id or a view of the wrong class throws partway through, and the fields
   * assigned before that point stay set.
   */
  @UiThread
  public BaiduHoutaiFragment_ViewBinding(BaiduHoutaiFragment target, View source) {
    this.target = target;

    // Each line pairs one layout id with one field. The quoted text is the field name the library
    // reports when the lookup fails, so renaming a field means changing both the assignment and
    // that text.
    target.jinanTv = Utils.findRequiredViewAsType(source, R.id.jinan_tv, "field 'jinanTv'", TextView.class);
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
    target.ziboTv = Utils.findRequiredViewAsType(source, R.id.zibo_tv, "field 'ziboTv'", TextView.class);
    target.cashInitialBalance = Utils.findRequiredViewAsType(source, R.id.cash_initialBalance, "field 'cashInitialBalance'", TextView.class);
    target.cashEndingBalance = Utils.findRequiredViewAsType(source, R.id.cash_EndingBalance, "field 'cashEndingBalance'", TextView.class);
    target.cashIncome = Utils.findRequiredViewAsType(source, R.id.cash_income, "field 'cashIncome'", TextView.class);
    target.cashPlusRMB = Utils.findRequiredViewAsType(source, R.id.cash_PlusRMB, "field 'cashPlusRMB'", TextView.class);
    target.cashPlusBDB = Utils.findRequiredViewAsType(source, R.id.cash_PlusBDB, "field 'cashPlusBDB'", TextView.class);
    target.cashTkrmb = Utils.findRequiredViewAsType(source, R.id.cash_tkrmb, "field 'cashTkrmb'", TextView.class);
    target.cashTkbdb = Utils.findRequiredViewAsType(source, R.id.cash_tkbdb, "field 'cashTkbdb'", TextView.class);
    target.cashOtherrmb = Utils.findRequiredViewAsType(source, R.id.cash_otherrmb, "field 'cashOtherrmb'", TextView.class);
    target.cashOtherbdb = Utils.findRequiredViewAsType(source, R.id.cash_otherbdb, "field 'cashOtherbdb'", TextView.class);
    target.cashSsrmb = Utils.findRequiredViewAsType(source, R.id.cash_ssrmb, "field 'cashSsrmb'", TextView.class);
    target.cashSsbdb = Utils.findRequiredViewAsType(source, R.id.cash_ssbdb, "field 'cashSsbdb'", TextView.class);
    target.cashHtsjzk = Utils.findRequiredViewAsType(source, R.id.cash_Htsjzk, "field 'cashHtsjzk'", TextView.class);
    target.CashOutMoney = Utils.findRequiredViewAsType(source, R.id.Cash_OutMoney, "field 'CashOutMoney'", TextView.class);
    target.cashNewcommonmoney = Utils.findRequiredViewAsType(source, R.id.cash_newcommonmoney, "field 'cashNewcommonmoney'", TextView.class);
    target.cashNewhdmoney = Utils.findRequiredViewAsType(source, R.id.cash_newhdmoney, "field 'cashNewhdmoney'", TextView.class);
    target.cashNewtsmoney = Utils.findRequiredViewAsType(source, R.id.cash_newtsmoney, "field 'cashNewtsmoney'", TextView.class);
    target.cashRenewcommonmoney = Utils.findRequiredViewAsType(source, R.id.cash_renewcommonmoney, "field 'cashRenewcommonmoney'", TextView.class);
    target.cashRenewhdmoney = Utils.findRequiredViewAsType(source, R.id.cash_renewhdmoney, "field 'cashRenewhdmoney'", TextView.class);
    target.cashRenewtsmoney = Utils.findRequiredViewAsType(source, R.id.cash_renewtsmoney, "field 'cashRenewtsmoney'", TextView.class);
    target.cashVcommonmoney = Utils.findRequiredViewAsType(source, R.id.cash_vcommonmoney, "field 'cashVcommonmoney'", TextView.class);
    target.cashVhdmoney = Utils.findRequiredViewAsType(source, R.id.cash_vhdmoney, "field 'cashVhdmoney'", TextView.class);
    target.cashVtsmoney = Utils.findRequiredViewAsType(source, R.id.cash_vtsmoney, "field 'cashVtsmoney'", TextView.class);
    target.cashQdcommonm = Utils.findRequiredViewAsType(source, R.id.cash_qdcommonm, "field 'cashQdcommonm'", TextView.class);
    target.cashQdhdmoney = Utils.findRequiredViewAsType(source, R.id.cash_qdhdmoney, "field 'cashQdhdmoney'", TextView.class);
    target.cashQdtsmoney = Utils.findRequiredViewAsType(source, R.id.cash_qdtsmoney, "field 'cashQdtsmoney'", TextView.class);
    target.cashSumcommonmoney = Utils.findRequiredViewAsType(source, R.id.cash_sumcommonmoney, "field 'cashSumcommonmoney'", TextView.class);
    target.cashSumhdmoney = Utils.findRequiredViewAsType(source, R.id.cash_sumhdmoney, "field 'cashSumhdmoney'", TextView.class);
    target.cashSumtsmoney = Utils.findRequiredViewAsType(source, R.id.cash_sumtsmoney, "field 'cashSumtsmoney'", TextView.class);
    target.cashYzwz = Utils.findRequiredViewAsType(source, R.id.cash_Yzwz, "field 'cashYzwz'", TextView.class);
    // The list is the only RecyclerView lookup, and baidubi below is the only RelativeLayout.
    // Every other lookup asks for a TextView. Changing any of these widget kinds in the layout
    // means changing the class argument as well, or binding fails at runtime.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cashFkrmb = Utils.findRequiredViewAsType(source, R.id.cash_fkrmb, "field 'cashFkrmb'", TextView.class);
    target.cashFkbdb = Utils.findRequiredViewAsType(source, R.id.cash_fkbdb, "field 'cashFkbdb'", TextView.class);
    target.baidubi = Utils.findRequiredViewAsType(source, R.id.baidubi, "field 'baidubi'", RelativeLayout.class);
    target.cashQdsjzk = Utils.findRequiredViewAsType(source, R.id.cash_qdsjzk, "field 'cashQdsjzk'", TextView.class);
    target.cashQdsjsk = Utils.findRequiredViewAsType(source, R.id.cash_Qdsjsk, "field 'cashQdsjsk'", TextView.class);
    target.cashFkl = Utils.findRequiredViewAsType(source, R.id.cash_Fkl, "field 'cashFkl'", TextView.class);
    target.cashKFSFInitialBalance = Utils.findRequiredViewAsType(source, R.id.cash_KFSFInitialBalance, "field 'cashKFSFInitialBalance'", TextView.class);
    target.cashKFSFBalance = Utils.findRequiredViewAsType(source, R.id.cash_KFSFBalance, "field 'cashKFSFBalance'", TextView.class);
    target.cashKFSFTKMoney = Utils.findRequiredViewAsType(source, R.id.cash_KFSFTKMoney, "field 'cashKFSFTKMoney'", TextView.class);
    target.cashKFSFOrderMoney = Utils.findRequiredViewAsType(source, R.id.cash_KFSFOrderMoney, "field 'cashKFSFOrderMoney'", TextView.class);
    target.cashKfsfzzk = Utils.findRequiredViewAsType(source, R.id.cash_Kfsfzzk, "field 'cashKfsfzzk'", TextView.class);
    target.rootSsrmb = Utils.findRequiredViewAsType(source, R.id.root_ssrmb, "field 'rootSsrmb'", TextView.class);
    target.rootSsbdb = Utils.findRequiredViewAsType(source, R.id.root_ssbdb, "field 'rootSsbdb'", TextView.class);
    target.hulianwangTv = Utils.findRequiredViewAsType(source, R.id.hulianwang_tv, "field 'hulianwangTv'", TextView.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to still call this method, which is where
   * the clearing happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field, so the lines below can still reach the
    // fragment after the binding has marked itself cleared.
    BaiduHoutaiFragment target = this.target;
    // Any call after the first throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the old view hierarchy be collected while the fragment object
    // lives on. This list must stay in step with the constructor, because a field left out here
    // keeps holding its old view.
    target.jinanTv = null;
    target.all_tv = null;
    target.ziboTv = null;
    target.cashInitialBalance = null;
    target.cashEndingBalance = null;
    target.cashIncome = null;
    target.cashPlusRMB = null;
    target.cashPlusBDB = null;
    target.cashTkrmb = null;
    target.cashTkbdb = null;
    target.cashOtherrmb = null;
    target.cashOtherbdb = null;
    target.cashSsrmb = null;
    target.cashSsbdb = null;
    target.cashHtsjzk = null;
    target.CashOutMoney = null;
    target.cashNewcommonmoney = null;
    target.cashNewhdmoney = null;
    target.cashNewtsmoney = null;
    target.cashRenewcommonmoney = null;
    target.cashRenewhdmoney = null;
    target.cashRenewtsmoney = null;
    target.cashVcommonmoney = null;
    target.cashVhdmoney = null;
    target.cashVtsmoney = null;
    target.cashQdcommonm = null;
    target.cashQdhdmoney = null;
    target.cashQdtsmoney = null;
    target.cashSumcommonmoney = null;
    target.cashSumhdmoney = null;
    target.cashSumtsmoney = null;
    target.cashYzwz = null;
    target.recyclerView = null;
    target.cashFkrmb = null;
    target.cashFkbdb = null;
    target.baidubi = null;
    target.cashQdsjzk = null;
    target.cashQdsjsk = null;
    target.cashFkl = null;
    target.cashKFSFInitialBalance = null;
    target.cashKFSFBalance = null;
    target.cashKFSFTKMoney = null;
    target.cashKFSFOrderMoney = null;
    target.cashKfsfzzk = null;
    target.rootSsrmb = null;
    target.rootSsbdb = null;
    target.hulianwangTv = null;
  }
}
