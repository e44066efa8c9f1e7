/*
 * Binds a list of YejikaoheBean.ResultBean records to RecyclerView rows inflated from
 * item_yejikaohe1. Each row holds several alternative content blocks, and the record's class_type
 * string decides which block is visible and which bean fields fill it. onCreateViewHolder inflates
 * the row, and MyViewHolder looks up every view once. For each position, onBindViewHolder then
 * hides all blocks but one, writes the title and target/completion values, and derives completion
 * percentages. Counts appear with the fraction cut off and a 单 suffix, money with a ￥ prefix, and
 * percentages come from a US-locale NumberFormat capped at two decimals; an optional
 * OnItemClickLitener receives the row and its current layout position.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.YejikaoheBean;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Row holders are recycled across class_type values, so each branch in onBindViewHolder re-sets
 * the visibility of all top-level blocks and the header texts it depends on. Without that, a
 * holder last used for another type would keep that type's block or labels.
 */
public class YejikaoheAdapter1 extends RecyclerView.Adapter<YejikaoheAdapter1.MyViewHolder> {
    /**
     * Context supplied by the caller; inflation reads its inflater from the parent's context
     * instead.
     */
    private Context ct;
    /**
     * The caller's list itself is held, not a copy, so getItemCount and onBindViewHolder read its
     * current contents. Every element needs a non-null class_type because binding calls equals on
     * it.
     */
    private List<YejikaoheBean.ResultBean> list;
    /**
     * Optional click callback; while it is null, binding attaches no click listener.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Takes effect only for rows bound after this call, since the listener is attached inside
     * onBindViewHolder; rows already on screen keep what they had until rebound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Stores both references without reading the list; a null list is tolerated by getItemCount,
     * which then reports zero rows.
     */
    public YejikaoheAdapter1(Context ct, List<YejikaoheBean.ResultBean> list) {
        this.ct = ct;
        this.list = list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can add the view itself; all view
        // lookups then happen once in the MyViewHolder constructor rather than on each bind.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yejikaohe1, parent, false));
    }

    /**
     * Picks a branch through chained equals checks on class_type. A value matching none of them
     * leaves the holder's visible block and texts as its previous bind left them; only the
     * click-listener step still runs.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // When no listener is set this step is skipped, and a recycled holder keeps any click
        // listener from an earlier bind.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time instead of using the
                    // bound position parameter, so a row that moved after binding reports where it
                    // is now.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

        }
        //百分比
        NumberFormat nt = NumberFormat.getInstance(Locale.US);
        // A fresh formatter per bind; Locale.US makes the decimal separator a dot, which the
        // contains(".") checks below rely on, and grouping stays on, so 1234.5 prints as 1,234.5.
        // Example: 3 done of 8 gives 37.5, shown 37.5%; 2 of 4 gives 50, formatted "50" with no
        // dot, so .00 is appended and 50.00% is shown.
        nt.setMaximumFractionDigits(2);
        // Type 1 shows four_content: monthly and quarterly counts with a 单 suffix plus two
        // percentages. Each count shows only its integer part, and the fields read after
        // NumberFinish also map an empty string to 0.
        if (list.get(position).class_type.equals("1")) {
            // All eight top-level blocks are set here with only four_content visible, so a
            // recycled holder shows just this block.
            holder.four_content.setVisibility(View.VISIBLE);
            holder.three_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.dasouresume_content.setVisibility(View.GONE);
            holder.feednew_content.setVisibility(View.GONE);
            holder.feedresume_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);

            holder.title.setText(list.get(position).TypeName);
            if (list.get(position).Number.contains(".")) {
                // split takes a regular expression, so the dot is escaped; s[0] is shown and the
                // fraction is dropped without rounding, e.g. 12.75 displays as 12单.
                String[] s = list.get(position).Number.split("\\.");
                holder.renwu.setText(s[0] + "单");
            } else {
                holder.renwu.setText(list.get(position).Number + "单");

            }
            // AmountFinish is the completion used for the percentage below, while NumberFinish
            // goes to newSign and takes part in no ratio.
            if (list.get(position).AmountFinish.contains(".")) {
                String[] s = list.get(position).AmountFinish.split("\\.");
                holder.resultComplete.setText(s[0] + "单");
            } else {
                holder.resultComplete.setText(list.get(position).AmountFinish + "单");

            }
            if (list.get(position).NumberFinish.contains(".")) {
                String[] s = list.get(position).NumberFinish.split("\\.");
                holder.newSign.setText(s[0] + "单");
            } else {
                holder.newSign.setText(list.get(position).NumberFinish + "单");

            }
            // Number and AmountFinish are parsed with no empty check here, so both must be numeric
            // strings or Float.parseFloat throws NumberFormatException and the bind fails.
            float renwu = Float.parseFloat(list.get(position).Number);
            float resultComplete = Float.parseFloat(list.get(position).AmountFinish);
            // The division runs before the zero check on the next line; with Number 0 it yields
            // Infinity or NaN, whose formatted text is discarded because that case shows "-".
            String format = nt.format(resultComplete / renwu * 100);
            // A dash appears when either the target or the completion is 0; otherwise a formatted
            // value lacking a dot gets .00 appended, so whole percentages carry two decimals.
            holder.baifenbi.setText(renwu == 0 || resultComplete == 0 ? "-" : format.contains(".") ? format + "%" : format + ".00%");
            if (list.get(position).NumberFinishNow.contains(".")) {
                String[] s = list.get(position).NumberFinishNow.split("\\.");
                holder.gongsi_MonthFinish.setText(s[0] + "单");
            } else {
                // Unlike the first three fields, an empty NumberFinishNow shows as 0单; the same
                // empty-to-zero rule repeats for the next five count fields.
                if (list.get(position).NumberFinishNow.equals("")) {
                    holder.gongsi_MonthFinish.setText("0" + "单");
                } else {
                    holder.gongsi_MonthFinish.setText(list.get(position).NumberFinishNow + "单");

                }
            }
            if (list.get(position).NumberFinishQD.contains(".")) {
                String[] s = list.get(position).NumberFinishQD.split("\\.");
                holder.qudao_MonthFinish.setText(s[0] + "单");
            } else {
                if (list.get(position).NumberFinishQD.equals("")) {
                    holder.qudao_MonthFinish.setText("0" + "单");
                } else {
                    holder.qudao_MonthFinish.setText(list.get(position).NumberFinishQD + "单");

                }
            }

            if (list.get(position).NumberFinishKF.contains(".")) {
                String[] s = list.get(position).NumberFinishKF.split("\\.");
                holder.kefu_MonthFinish.setText(s[0] + "单");
            } else {
                if (list.get(position).NumberFinishKF.equals("")) {
                    holder.kefu_MonthFinish.setText("0" + "单");
                } else {
                    holder.kefu_MonthFinish.setText(list.get(position).NumberFinishKF + "单");

                }

            }
            if (list.get(position).NumberFinishXXL.contains(".")) {
                String[] s = list.get(position).NumberFinishXXL.split("\\.");
                holder.NumberFinishXXL.setText(s[0] + "单");
            } else {
                if (list.get(position).NumberFinishXXL.equals("")) {
                    holder.NumberFinishXXL.setText("0" + "单");
                } else {
                    holder.NumberFinishXXL.setText(list.get(position).NumberFinishXXL + "单");

                }

            }
            // The quarterly target and completion feed both the displayed counts and the
            // jidu_baifenbiMoney percentage.
            if (list.get(position).NumberQ.contains(".")) {
                String[] s = list.get(position).NumberQ.split("\\.");
                holder.jidu_renwuMoney.setText(s[0] + "单");
            } else {
                if (list.get(position).NumberQ.equals("")) {
                    holder.jidu_renwuMoney.setText("0" + "单");
                } else {
                    holder.jidu_renwuMoney.setText(list.get(position).NumberQ + "单");

                }
            }
            if (list.get(position).NumberFinishQ.contains(".")) {
                String[] s = list.get(position).NumberFinishQ.split("\\.");
                holder.jidu_resultCompleteMoney.setText(s[0] + "单");
            } else {
                if (list.get(position).NumberFinishQ.equals("")) {
                    holder.jidu_resultCompleteMoney.setText("0" + "单");
                } else {
                    holder.jidu_resultCompleteMoney.setText(list.get(position).NumberFinishQ + "单");

                }
            }
            // Empty strings become 0 before parsing, which sends the percentage to the dash
            // branch; e.g. NumberQ "" with NumberFinishQ "5" gives renwuq 0 and shows -.
            float renwuq = list.get(position).NumberQ.equals("") ? Float.parseFloat("0") : Float.parseFloat(list.get(position).NumberQ);
            float resultCompleteq = list.get(position).NumberFinishQ.equals("") ? Float.parseFloat("0") : Float.parseFloat(list.get(position).NumberFinishQ);
            String formatq = nt.format(resultCompleteq / renwuq * 100);
            holder.jidu_baifenbiMoney.setText(renwuq == 0 || resultCompleteq == 0 ? "-" : formatq.contains(".") ? formatq + "%" : formatq + ".00%");
        } else if (list.get(position).class_type.equals("2")) {
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.VISIBLE);
            holder.six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.dasouresume_content.setVisibility(View.GONE);
            holder.feednew_content.setVisibility(View.GONE);
            holder.feedresume_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);
            // These header labels are rewritten on every bind of three_content because types 10
            // and 12 put different text on the same two views.
            holder.textView6.setText("任务");
            holder.textView7.setText("业绩完成");
            holder.title.setText(list.get(position).TypeName);

            // Money values appear exactly as received after the ￥ sign, so 1500.5 stays 1500.5,
            // unlike the truncated counts of type 1.
            holder.renwuMoney.setText("￥" + list.get(position).Number);
            holder.resultCompleteMoney.setText("￥" + list.get(position).NumberFinish);

            // Both fields must parse as floats, since this branch applies no empty check.
            float renwu = Float.parseFloat(list.get(position).Number);
            float resultComplete = Float.parseFloat(list.get(position).NumberFinish);
            String format = nt.format(resultComplete / renwu * 100);
            holder.baifenbiMoney.setText(renwu == 0 || resultComplete == 0 ? "-" : format.contains(".") ? format + "%" : format + ".00%");
        } else if (list.get(position).class_type.equals("3")) {
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.VISIBLE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.dasouresume_content.setVisibility(View.GONE);
            holder.feednew_content.setVisibility(View.GONE);
            holder.feedresume_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);

            holder.title.setText(list.get(position).TypeName);
            //消耗
            holder.renwuConsume.setText("￥" + list.get(position).Number);
            holder.resultCompleteConsume.setText("￥" + list.get(position).NumberFinish);
            float renwu = Float.parseFloat(list.get(position).Number);
            float resultComplete = Float.parseFloat(list.get(position).NumberFinish);
            String format = nt.format(resultComplete / renwu * 100);
            holder.baifenbiConsume.setText(renwu == 0 || resultComplete == 0 ? "-" : format.contains(".") ? format + "%" : format + ".00%");

            //回款任务
            holder.Debtcollectiontask.setText("￥" + list.get(position).NumberH);
            holder.resultCompleteDebt.setText("￥" + list.get(position).NumberFinishH);
            // The second pair is parsed directly, so NumberH and NumberFinishH must be numeric; a
            // 0 in either shows a dash.
            float renwuq = Float.parseFloat(list.get(position).NumberH);
            float resultCompleteq = Float.parseFloat(list.get(position).NumberFinishH);
            String formatq = nt.format(resultCompleteq / renwuq * 100);
            holder.baifenbiDebt.setText(renwuq == 0 || resultCompleteq == 0 ? "-" : formatq.contains(".") ? formatq + "%" : formatq + ".00%");

        } else if (list.get(position).class_type.equals("4")) {
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.VISIBLE);
            holder.dasouresume_content.setVisibility(View.GONE);
            holder.feednew_content.setVisibility(View.GONE);
            holder.feedresume_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);

            holder.title.setText(list.get(position).TypeName);
            // YearMonth is parsed as a number and offset by the constant; Float.valueOf throws on
            // an empty or non-numeric YearMonth. A value of 201701 or less gives an offset at or
            // below 0 and takes the truncating path, and a larger one shows the raw strings.
            // Integers of this size are exact in a float, so the comparison holds for whole-number
            // input.
            float monthOffset = Float.valueOf(list.get(position).YearMonth) - 201701;
            if (monthOffset <= 0) {
                if (list.get(position).Number.contains(".")) {
                    String[] s = list.get(position).Number.split("\\.");
                    holder.renwuNew.setText(s[0]);
                } else {
                    holder.renwuNew.setText(list.get(position).Number);
                }
                if (list.get(position).NumberFinish.contains(".")) {
                    String[] s = list.get(position).NumberFinish.split("\\.");
                    holder.three_newSign.setText(s[0]);
                } else {
                    holder.three_newSign.setText(list.get(position).NumberFinish);
                }
                if (list.get(position).AmountFinish.contains(".")) {
                    String[] s = list.get(position).AmountFinish.split("\\.");
                    holder.three_resultComplete.setText(s[0]);
                } else {
                    holder.three_resultComplete.setText(list.get(position).AmountFinish);
                }
            } else {
                // For a positive offset the three fields appear exactly as received, including any
                // fractional part.
                holder.renwuNew.setText(list.get(position).Number);
                holder.three_newSign.setText(list.get(position).NumberFinish);
                holder.three_resultComplete.setText(list.get(position).AmountFinish);
            }
            // The percentage uses the same full-precision fields whichever path ran above, so it
            // keeps fractions even when the displayed counts were truncated.
            float renwu = Float.parseFloat(list.get(position).Number);
            float resultComplete = Float.parseFloat(list.get(position).AmountFinish);
            String format = nt.format(resultComplete / renwu * 100);
            holder.three_baifenbi.setText(renwu == 0 || resultComplete == 0 ? "-" : format.contains(".") ? format + "%" : format + ".00%");
        } else if (list.get(position).class_type.equals("5")) {
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.VISIBLE);
            holder.qudao_consume_layout.setVisibility(View.VISIBLE);
            holder.qudao_400_layout.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.dasouresume_content.setVisibility(View.GONE);
            holder.feednew_content.setVisibility(View.GONE);
            holder.feedresume_content.setVisibility(View.GONE);

            // Labels on the shared block are set here because type 11 writes different text to
            // qudao_renwuname and si00_renwuname on the same views.
            holder.qudao_renwuname.setText("渠道任务");
            holder.si00_renwuname.setText("400任务");
            holder.qudao_consume_renwuname.setText("渠道消耗 ");
            holder.title.setText(list.get(position).TypeName);
            //消耗
            holder.qudao_renwuConsume.setText("￥" + list.get(position).Number);
            holder.qudao_resultCompleteConsume.setText("￥" + list.get(position).NumberFinish);
            // Three money pairs follow, Number/NumberFinish, NumberH/NumberFinishH and
            // NumberQ/NumberFinishQ, each with a percentage; none is checked for empty strings, so
            // all six must parse.
            float renwu = Float.parseFloat(list.get(position).Number);
            float resultComplete = Float.parseFloat(list.get(position).NumberFinish);
            String format = nt.format(resultComplete / renwu * 100);
            holder.qudao_baifenbiConsume.setText(renwu == 0 || resultComplete == 0 ? "-" : format.contains(".") ? format + "%" : format + ".00%");

            //400任务
            holder.qudao_400task.setText("￥" + list.get(position).NumberH);
            holder.qudao_resultCompleteDebt.setText("￥" + list.get(position).NumberFinishH);
            float renwuq = Float.parseFloat(list.get(position).NumberH);
            float resultCompleteq = Float.parseFloat(list.get(position).NumberFinishH);
            String formatq = nt.format(resultCompleteq / renwuq * 100);
            holder.qudao_baifenbiDebt.setText(renwuq == 0 || resultCompleteq == 0 ? "-" : formatq.contains(".") ? formatq + "%" : formatq + ".00%");

            //渠道消耗
            holder.qudao_consumetask.setText("￥" + list.get(position).NumberQ);
            holder.qudao_consume_resultCompleteDebt.setText("￥" + list.get(position).NumberFinishQ);
            // The third pair reads the quarterly fields; its ratio goes to
            // qudao_consume_baifenbiDebt, which only this type makes visible.
            float renwuqd = Float.parseFloat(list.get(position).NumberQ);
            float resultComplete_qd = Float.parseFloat(list.get(position).NumberFinishQ);
            String format_qd = nt.format(resultComplete_qd / renwuqd * 100);
            holder.qudao_consume_baifenbiDebt.setText(renwuqd == 0 || resultComplete_qd == 0 ? "-" : format_qd.contains(".") ? format_qd + "%" : format_qd + ".00%");
        } else if (list.get(position).class_type.equals("6")) {
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.dasouresume_content.setVisibility(View.VISIBLE);
            holder.feednew_content.setVisibility(View.GONE);
            holder.feedresume_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);
            holder.title.setText(list.get(position).TypeName);
            holder.dasouresume_jidu_renwuMoney.setText("￥" + list.get(position).NumberQ);
            holder.dasouresume_jidu_resultCompleteMoney.setText("￥" + list.get(position).NumberFinishQ);
            // The ￥ text above still uses the raw string, so an empty value shows a bare ￥ while
            // its percentage shows -.
            float renwuq = Float.parseFloat(list.get(position).NumberQ.equals("") ? "0" : list.get(position).NumberQ);
            float resultCompleteq = Float.parseFloat(list.get(position).NumberFinishQ.equals("") ? "0" : list.get(position).NumberFinishQ);
            String formatq = nt.format(resultCompleteq / renwuq * 100);
            holder.dasouresume_jidu_baifenbiMoney.setText(renwuq == 0 || resultCompleteq == 0 ? "-" : formatq.contains(".") ? formatq + "%" : formatq + ".00%");
            holder.qiyehu_renwu.setText("￥" + list.get(position).Number);
            holder.qiyehu_Finish.setText("￥" + list.get(position).NumberFinish);

            float renwuf = Float.parseFloat(list.get(position).Number);
            float resultCompletef = Float.parseFloat(list.get(position).NumberFinish);
            String formatf = nt.format(resultCompletef / renwuf * 100);
            holder.qiyehu_zhanbi.setText(renwuf == 0 || resultCompletef == 0 ? "-" : formatf.contains(".") ? formatf + "%" : formatf + ".00%");
            //框架户
            holder.kuangjiahu_renwu.setText("￥" + list.get(position).NumberFinishQD);
            holder.kuangjiahu_resultComplete.setText("￥" + list.get(position).NumberFinishKF);

            // Here NumberFinishQD serves as the target and NumberFinishKF as the completion, so
            // the ratio is KF over QD; e.g. 200 and 50 give 25, shown as 25.00%.
            float renwuk = Float.parseFloat(list.get(position).NumberFinishQD.equals("") ? "0" : list.get(position).NumberFinishQD);
            float resultCompletek = Float.parseFloat(list.get(position).NumberFinishKF.equals("") ? "0" : list.get(position).NumberFinishKF);
            String formatk = nt.format(resultCompletek / renwuk * 100);
            holder.kuangjiahu_baifenbi.setText((renwuk == 0) || (resultCompletek == 0) ? "-" : formatk.contains(".") ? formatk + "%" : formatk + ".00%");

            //框架户回款
            holder.dasouresume_jidu_kuangjiahurenwuMoney.setText("￥" + list.get(position).NumberH);
            holder.dasouresume_jidu_kuangjiahurenwuresultCompleteMoney.setText("￥" + list.get(position).NumberFinishH);
            // The same empty-to-zero rule guards NumberH and NumberFinishH before their ratio is
            // taken.
            float renwuKjhHuikuan = Float.parseFloat(list.get(position).NumberH.equals("") ? "0" : list.get(position).NumberH);
            float resultCompleteKjhHuikuan = Float.parseFloat(list.get(position).NumberFinishH.equals("") ? "0" : list.get(position).NumberFinishH);
            String formatKjhHuikuan = nt.format(resultCompleteKjhHuikuan / renwuKjhHuikuan * 100);
            holder.dasouresume_jidu_kuangjiahurenwubaifenbiMoney.setText(renwuKjhHuikuan == 0 || resultCompleteKjhHuikuan == 0 ? "-" : formatKjhHuikuan.contains(".") ? formatKjhHuikuan + "%" : formatKjhHuikuan + ".00%");
        } else if (list.get(position).class_type.equals("8")) {
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.dasouresume_content.setVisibility(View.GONE);
            holder.feednew_content.setVisibility(View.VISIBLE);
            holder.feedresume_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);

            holder.title.setText(list.get(position).TypeName);
            if (list.get(position).NumberQ.contains(".")) {
                String[] s = list.get(position).NumberQ.split("\\.");
                holder.feednew_jidu_renwuMoney.setText(s[0] + "单");
            } else {
                if (list.get(position).NumberQ.equals("")) {
                    holder.feednew_jidu_renwuMoney.setText("0" + "单");
                } else {
                    holder.feednew_jidu_renwuMoney.setText(list.get(position).NumberQ + "单");
                }
            }
            if (list.get(position).NumberFinishQ.contains(".")) {
                String[] s = list.get(position).NumberFinishQ.split("\\.");
                holder.feednew_jidu_resultCompleteMoney.setText(s[0] + "单");
            } else {
                if (list.get(position).NumberFinishQ.equals("")) {
                    holder.feednew_jidu_resultCompleteMoney.setText("0" + "单");
                } else {
                    holder.feednew_jidu_resultCompleteMoney.setText(list.get(position).NumberFinishQ + "单");

                }

            }
            // The percentage uses the full strings, so a quarterly pair of 7.6 and 3.8 displays as
            // 7单 and 3单 yet shows 50.00%.
            float renwu_fei = Float.parseFloat(list.get(position).NumberQ.equals("") ? "0" : list.get(position).NumberQ);
            float resultComplete_Fei = Float.parseFloat(list.get(position).NumberFinishQ.equals("") ? "0" : list.get(position).NumberFinishQ);
            String format_Fei = nt.format(resultComplete_Fei / renwu_fei * 100);
            holder.feednew_jidu_baifenbiMoney.setText(renwu_fei == 0 || resultComplete_Fei == 0 ? "-" : format_Fei.contains(".") ? format_Fei + "%" : format_Fei + ".00%");

            // NumberFinishNow, NumberFinishQD and NumberFinishKF go to feednew_renwu,
            // feednew_Finish and feednew_zhanbi in that order; feednew_zhanbi receives a count
            // here, not a ratio.
            if (list.get(position).NumberFinishNow.contains(".")) {
                String[] s = list.get(position).NumberFinishNow.split("\\.");
                holder.feednew_renwu.setText(s[0] + "单");
            } else {
                if (list.get(position).NumberFinishNow.equals("")) {
                    holder.feednew_renwu.setText("0" + "单");
                } else {
                    holder.feednew_renwu.setText(list.get(position).NumberFinishNow + "单");
                }

            }
            if (list.get(position).NumberFinishQD.contains(".")) {
                String[] s = list.get(position).NumberFinishQD.split("\\.");
                holder.feednew_Finish.setText(s[0] + "单");
            } else {
                if (list.get(position).NumberFinishQD.equals("")) {
                    holder.feednew_Finish.setText("0" + "单");
                } else {
                    holder.feednew_Finish.setText(list.get(position).NumberFinishQD + "单");
                }

            }
            if (list.get(position).NumberFinishKF.contains(".")) {
                String[] s = list.get(position).NumberFinishKF.split("\\.");
                holder.feednew_zhanbi.setText(s[0] + "单");
            } else {
                if (list.get(position).NumberFinishKF.equals("")) {
                    holder.feednew_zhanbi.setText("0" + "单");
                } else {
                    holder.feednew_zhanbi.setText(list.get(position).NumberFinishKF + "单");
                }

            }
        } else if (list.get(position).class_type.equals("9")) {
            // Type 9 fills feedresume_content with two money pairs: the quarterly
            // NumberQ/NumberFinishQ and a monthly pair using NumberFinishNow as target and
            // NumberFinishQD as completion. Every value maps empty to 0 for its ratio, while the ￥
            // text shows the raw string.
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.dasouresume_content.setVisibility(View.GONE);
            holder.feednew_content.setVisibility(View.GONE);
            holder.feedresume_content.setVisibility(View.VISIBLE);
            holder.qudao_six_contents.setVisibility(View.GONE);

            holder.title.setText(list.get(position).TypeName);
            holder.feedresume_jidu_renwuMoney.setText("￥" + list.get(position).NumberQ);
            holder.feedresume_jidu_resultCompleteMoney.setText("￥" + list.get(position).NumberFinishQ);
            float renwuq = Float.parseFloat(list.get(position).NumberQ.equals("") ? "0" : list.get(position).NumberQ);
            float resultCompleteq = Float.parseFloat(list.get(position).NumberFinishQ.equals("") ? "0" : list.get(position).NumberFinishQ);
            String formatq = nt.format(resultCompleteq / renwuq * 100);
            holder.feedresume_jidu_baifenbiMoney.setText(renwuq == 0 || resultCompleteq == 0 ? "-" : formatq.contains(".") ? formatq + "%" : formatq + ".00%");
            // The monthly row reads NumberFinishNow and NumberFinishQD, the same fields type 8
            // shows as counts, here shown as money.
            holder.feedresumeMonth_renwu.setText("￥" + list.get(position).NumberFinishNow);
            holder.feedresumeMonth_Finish.setText("￥" + list.get(position).NumberFinishQD);
            float renwuMonth = Float.parseFloat(list.get(position).NumberFinishNow.equals("") ? "0" : list.get(position).NumberFinishNow);
            float resultCompleteMonth = Float.parseFloat(list.get(position).NumberFinishQD.equals("") ? "0" : list.get(position).NumberFinishQD);
            String formatMonth = nt.format(resultCompleteMonth / renwuMonth * 100);
            holder.feedresumeMonth_zhanbi.setText(renwuMonth == 0 || resultCompleteMonth == 0 ? "-" : formatMonth.contains(".") ? formatMonth + "%" : formatMonth + ".00%");
        }
        // 判断销售部销售部任务
        else if (list.get(position).class_type.equals("10")) {
            // Type 10 shares three_content with types 2 and 12 but reads the quarterly fields
            // NumberQ and NumberFinishQ and sets its own header labels.
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.VISIBLE);
            holder.six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.dasouresume_content.setVisibility(View.GONE);
            holder.feednew_content.setVisibility(View.GONE);
            holder.feedresume_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);
            holder.title.setText(list.get(position).TypeName);
            holder.textView6.setText("季度任务");
            holder.textView7.setText("公司完成");

            holder.renwuMoney.setText("￥" + list.get(position).NumberQ);
            holder.resultCompleteMoney.setText("￥" + list.get(position).NumberFinishQ);

            // Empty strings count as 0, so a missing target shows a bare ￥ and a dash for the
            // percentage.
            float renwu = Float.parseFloat(list.get(position).NumberQ.equals("") ? "0" : list.get(position).NumberQ);
            float resultComplete = Float.parseFloat(list.get(position).NumberFinishQ.equals("") ? "0" : list.get(position).NumberFinishQ);
            String format = nt.format(resultComplete / renwu * 100);
            holder.baifenbiMoney.setText(renwu == 0 || resultComplete == 0 ? "-" : format.contains(".") ? format + "%" : format + ".00%");
        } else if (list.get(position).class_type.equals("11")) {//判断渠道任务，消耗
            // Type 11 fills only the first two pairs of qudao_six_contents; the consume sub-layout
            // is hidden, so values left there by a type-5 bind stay out of sight.
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.VISIBLE);
            holder.qudao_400_layout.setVisibility(View.VISIBLE);
            holder.qudao_consume_layout.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.dasouresume_content.setVisibility(View.GONE);
            holder.feednew_content.setVisibility(View.GONE);
            holder.feedresume_content.setVisibility(View.GONE);

            // Relabels the shared rows; without this a holder last bound as type 5 would keep that
            // type's labels.
            holder.qudao_renwuname.setText("销售任务");
            holder.si00_renwuname.setText("seo任务");
            holder.title.setText(list.get(position).TypeName);
            //消耗
            holder.qudao_renwuConsume.setText("￥" + list.get(position).Number);
            holder.qudao_resultCompleteConsume.setText("￥" + list.get(position).NumberFinish);
            float renwu = Float.parseFloat(list.get(position).Number);
            float resultComplete = Float.parseFloat(list.get(position).NumberFinish);
            String format = nt.format(resultComplete / renwu * 100);
            holder.qudao_baifenbiConsume.setText(renwu == 0 || resultComplete == 0 ? "-" : format.contains(".") ? format + "%" : format + ".00%");

            //400任务
            holder.qudao_400task.setText("￥" + list.get(position).NumberH);
            holder.qudao_resultCompleteDebt.setText("￥" + list.get(position).NumberFinishH);
            // As in type 5, these fields are parsed with no empty check, so they must be numeric.
            float renwuq = Float.parseFloat(list.get(position).NumberH);
            float resultCompleteq = Float.parseFloat(list.get(position).NumberFinishH);
            String formatq = nt.format(resultCompleteq / renwuq * 100);
            holder.qudao_baifenbiDebt.setText(renwuq == 0 || resultCompleteq == 0 ? "-" : formatq.contains(".") ? formatq + "%" : formatq + ".00%");

        } else if (list.get(position).class_type.equals("12")) {//判断销售部销售部任务
            // Type 12 is the third user of three_content and sets its own header labels.
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.VISIBLE);
            holder.six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.dasouresume_content.setVisibility(View.GONE);
            holder.feednew_content.setVisibility(View.GONE);
            holder.feedresume_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);

            holder.title.setText(list.get(position).TypeName);
            holder.textView6.setText("月度任务");
            holder.textView7.setText("月度完成");

            // Reads the same quarterly fields as type 10 under the same empty-to-zero and dash
            // rules; only the labels set just above differ.
            holder.renwuMoney.setText("￥" + list.get(position).NumberQ);
            holder.resultCompleteMoney.setText("￥" + list.get(position).NumberFinishQ);

            float renwu = Float.parseFloat(list.get(position).NumberQ.equals("") ? "0" : list.get(position).NumberQ);
            float resultComplete = Float.parseFloat(list.get(position).NumberFinishQ.equals("") ? "0" : list.get(position).NumberFinishQ);
            String format = nt.format(resultComplete / renwu * 100);
            holder.baifenbiMoney.setText(renwu == 0 || resultComplete == 0 ? "-" : format.contains(".") ? format + "%" : format + ".00%");
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView asks for no binding.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds every view of the row layout, found once on creation, so binding only sets text and
     * visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * renwu, newSign, resultComplete and baifenbi, together with the jidu and MonthFinish
         * views, belong to type 1; renwuMoney, resultCompleteMoney and baifenbiMoney serve types
         * 2, 10 and 12.
         */
        public TextView title, renwu, baifenbi, newSign, resultComplete,
                jidu_renwuMoney, jidu_resultCompleteMoney, jidu_baifenbiMoney,
                renwuMoney, resultCompleteMoney, baifenbiMoney,
                renwuConsume, resultCompleteConsume, baifenbiConsume,
                Debtcollectiontask, resultCompleteDebt, baifenbiDebt,
                qudao_renwuConsume, qudao_resultCompleteConsume,
                qudao_baifenbiConsume, qudao_400task, qudao_resultCompleteDebt, qudao_baifenbiDebt,
                three_baifenbi, three_newSign, three_resultComplete,
                qiyehu_renwu, qiyehu_Finish, qiyehu_zhanbi,
                kuangjiahu_renwu, kuangjiahu_resultComplete, kuangjiahu_baifenbi,
                gongsi_MonthFinish, qudao_MonthFinish, kefu_MonthFinish,
                renwuNew, NumberFinishXXL,
                dasouresume_jidu_renwuMoney, dasouresume_jidu_resultCompleteMoney, dasouresume_jidu_baifenbiMoney;
        /**
         * Top-level content blocks; the numbered branches of onBindViewHolder each make one of the
         * first six or the two feed blocks visible and hide the rest.
         */
        public LinearLayout four_content, three_content, six_contents, nextThree_content, dasouresume_content, qudao_six_contents,
                xiaohao, huikuan;
        /**
         * Sub-layouts of qudao_six_contents, toggled in opposite directions by types 5 and 11.
         */
        private LinearLayout qudao_consume_layout, qudao_400_layout;
        public View view1;
        public LinearLayout feednew_content, feedresume_content;
        /**
         * textView6 and textView7 are the header labels of three_content; qudao_renwuname,
         * si00_renwuname and qudao_consume_renwuname label qudao_six_contents and are rewritten
         * per type.
         */
        private TextView qudao_consume_renwuname, si00_renwuname,
                feedresume_jidu_renwuMoney, feedresume_jidu_resultCompleteMoney, feedresume_jidu_baifenbiMoney,
                textView6, textView7, dasouresume_jidu_kuangjiahurenwuMoney, dasouresume_jidu_kuangjiahurenwuresultCompleteMoney,
                dasouresume_jidu_kuangjiahurenwubaifenbiMoney, qudao_consume_resultCompleteDebt, qudao_consume_baifenbiDebt, qudao_consumetask,
                feedresumeMonth_renwu, feedresumeMonth_Finish, feedresumeMonth_zhanbi, qudao_renwuname,
                feednew_jidu_renwuMoney, feednew_jidu_resultCompleteMoney, feednew_jidu_baifenbiMoney,
                feednew_renwu, feednew_Finish, feednew_zhanbi;

        /**
         * Each lookup expects the id to exist in item_yejikaohe1; a missing id leaves its field
         * null, and the first setText or setVisibility on it throws.
         */
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            four_content = (LinearLayout) view.findViewById(R.id.four_content);
            renwu = (TextView) view.findViewById(R.id.renwu);
            baifenbi = (TextView) view.findViewById(R.id.baifenbi);
            newSign = (TextView) view.findViewById(R.id.newSign);
            resultComplete = (TextView) view.findViewById(R.id.resultComplete);

            jidu_renwuMoney = (TextView) view.findViewById(R.id.jidu_renwuMoney);
            jidu_resultCompleteMoney = (TextView) view.findViewById(R.id.jidu_resultCompleteMoney);
            jidu_baifenbiMoney = (TextView) view.findViewById(R.id.jidu_baifenbiMoney);

            gongsi_MonthFinish = (TextView) view.findViewById(R.id.gongsi_MonthFinish);
            qudao_MonthFinish = (TextView) view.findViewById(R.id.qudao_MonthFinish);
            kefu_MonthFinish = (TextView) view.findViewById(R.id.kefu_MonthFinish);
            NumberFinishXXL = (TextView) view.findViewById(R.id.NumberFinishXXL);
            // three_content views, shared by types 2, 10 and 12.
            three_content = (LinearLayout) view.findViewById(R.id.three_content);
            renwuMoney = (TextView) view.findViewById(R.id.renwuMoney);
            resultCompleteMoney = (TextView) view.findViewById(R.id.resultCompleteMoney);
            baifenbiMoney = (TextView) view.findViewById(R.id.baifenbiMoney);
            textView6 = (TextView) view.findViewById(R.id.textView6);
            textView7 = (TextView) view.findViewById(R.id.textView7);

            six_contents = (LinearLayout) view.findViewById(R.id.six_contents);
            xiaohao = (LinearLayout) view.findViewById(R.id.xiaohao);
            renwuConsume = (TextView) view.findViewById(R.id.renwuConsume);
            resultCompleteConsume = (TextView) view.findViewById(R.id.resultCompleteConsume);
            baifenbiConsume = (TextView) view.findViewById(R.id.baifenbiConsume);

            view1 = view.findViewById(R.id.view);
            huikuan = (LinearLayout) view.findViewById(R.id.huikuan);
            Debtcollectiontask = (TextView) view.findViewById(R.id.Debtcollectiontask);
            resultCompleteDebt = (TextView) view.findViewById(R.id.resultCompleteDebt);
            baifenbiDebt = (TextView) view.findViewById(R.id.baifenbiDebt);

            // Views of the block shared by types 5 and 11.
            qudao_six_contents = (LinearLayout) view.findViewById(R.id.qudao_six_contents);
            qudao_renwuname = (TextView) view.findViewById(R.id.qudao_renwuname);
            si00_renwuname = (TextView) view.findViewById(R.id.si00_renwuname);
            qudao_renwuConsume = (TextView) view.findViewById(R.id.qudao_renwuConsume);
            qudao_resultCompleteConsume = (TextView) view.findViewById(R.id.qudao_resultCompleteConsume);
            qudao_baifenbiConsume = (TextView) view.findViewById(R.id.qudao_baifenbiConsume);
            qudao_400task = (TextView) view.findViewById(R.id.qudao_400task);
            qudao_resultCompleteDebt = (TextView) view.findViewById(R.id.qudao_resultCompleteDebt);
            qudao_baifenbiDebt = (TextView) view.findViewById(R.id.qudao_baifenbiDebt);

            // Type 4 views, filled with counts that carry no unit suffix.
            nextThree_content = (LinearLayout) view.findViewById(R.id.nextThree_content);
            renwuNew = (TextView) view.findViewById(R.id.renwuNew);
            three_newSign = (TextView) view.findViewById(R.id.three_newSign);
            // The field three_baifenbi is bound to the three_baifenbi view, which
            // receives the percentage.
            three_baifenbi = (TextView) view.findViewById(R.id.three_baifenbi);
            three_resultComplete = (TextView) view.findViewById(R.id.three_resultComplete);

            // Type 6 block and its first money row.
            dasouresume_content = (LinearLayout) view.findViewById(R.id.dasouresume_content);
            qiyehu_renwu = (TextView) view.findViewById(R.id.qiyehu_renwu);
            qiyehu_Finish = (TextView) view.findViewById(R.id.qiyehu_Finish);
            qiyehu_zhanbi = (TextView) view.findViewById(R.id.qiyehu_zhanbi);

            kuangjiahu_renwu = (TextView) view.findViewById(R.id.kuangjiahu_renwu);
            kuangjiahu_resultComplete = (TextView) view.findViewById(R.id.kuangjiahu_resultComplete);
            // kuangjiahu_baifenbi is likewise bound to kuangjiahu_baifenbi and shows a percentage.
            kuangjiahu_baifenbi = (TextView) view.findViewById(R.id.kuangjiahu_baifenbi);

            // Quarterly money row of the type 6 block; the kuangjiahu rows above and below belong
            // to the same block.
            dasouresume_jidu_renwuMoney = (TextView) view.findViewById(R.id.dasouresume_jidu_renwuMoney);
            dasouresume_jidu_resultCompleteMoney = (TextView) view.findViewById(R.id.dasouresume_jidu_resultCompleteMoney);
            dasouresume_jidu_baifenbiMoney = (TextView) view.findViewById(R.id.dasouresume_jidu_baifenbiMoney);
            //框架户回款
            dasouresume_jidu_kuangjiahurenwuMoney = (TextView) view.findViewById(R.id.dasouresume_jidu_kuangjiahurenwuMoney);
            dasouresume_jidu_kuangjiahurenwuresultCompleteMoney = (TextView) view.findViewById(R.id.dasouresume_jidu_kuangjiahurenwuresultCompleteMoney);
            dasouresume_jidu_kuangjiahurenwubaifenbiMoney = (TextView) view.findViewById(R.id.dasouresume_jidu_kuangjiahurenwubaifenbiMoney);

            // Type 8 views; feednew_zhanbi is filled with a count, not a percentage.
            feednew_content = (LinearLayout) view.findViewById(R.id.feednew_content);
            feednew_jidu_renwuMoney = (TextView) view.findViewById(R.id.feednew_jidu_renwuMoney);
            feednew_jidu_resultCompleteMoney = (TextView) view.findViewById(R.id.feednew_jidu_resultCompleteMoney);
            feednew_jidu_baifenbiMoney = (TextView) view.findViewById(R.id.feednew_jidu_baifenbiMoney);

            feednew_renwu = (TextView) view.findViewById(R.id.feednew_renwu);
            feednew_Finish = (TextView) view.findViewById(R.id.feednew_Finish);
            feednew_zhanbi = (TextView) view.findViewById(R.id.feednew_zhanbi);

            // Type 9 views: the jidu row holds the quarterly pair and the Month row the monthly
            // pair.
            feedresume_content = (LinearLayout) view.findViewById(R.id.feedresume_content);
            feedresume_jidu_renwuMoney = (TextView) view.findViewById(R.id.feedresume_jidu_renwuMoney);
            feedresume_jidu_resultCompleteMoney = (TextView) view.findViewById(R.id.feedresume_jidu_resultCompleteMoney);
            feedresume_jidu_baifenbiMoney = (TextView) view.findViewById(R.id.feedresume_jidu_baifenbiMoney);

            feedresumeMonth_renwu = (TextView) view.findViewById(R.id.feedresumeMonth_renwu);
            feedresumeMonth_Finish = (TextView) view.findViewById(R.id.feedresumeMonth_Finish);
            feedresumeMonth_zhanbi = (TextView) view.findViewById(R.id.feedresumeMonth_zhanbi);

            // The consume sub-layout with its label and values, visible only for type 5.
            qudao_consume_layout = (LinearLayout) view.findViewById(R.id.qudao_consume_layout);
            qudao_consume_renwuname = (TextView) view.findViewById(R.id.qudao_consume_renwuname);
            qudao_consumetask = (TextView) view.findViewById(R.id.qudao_consumetask);
            qudao_consume_resultCompleteDebt = (TextView) view.findViewById(R.id.qudao_consume_resultCompleteDebt);
            qudao_consume_baifenbiDebt = (TextView) view.findViewById(R.id.qudao_consume_baifenbiDebt);

            qudao_400_layout = (LinearLayout) view.findViewById(R.id.qudao_400_layout);
        }

    }

    /**
     * Click callback; view is the whole row and position is the holder's layout position at the
     * moment of the click.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }
}
