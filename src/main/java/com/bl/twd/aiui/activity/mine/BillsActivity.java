/*
 * Shows the logged-in user's consumption records in a list and lets the user request an invoice
 * for some of them through a bottom dialog. Loading runs through BillsService. Its results reach
 * the UI as Handler messages: 1000 for loaded records and 2000 for an error text. Tapping an
 * eligible record opens the invoice dialog, fetching the record's details first with request
 * "1190" once an application exists. The dialog's header and tab choices are kept in the activity
 * fields headerType and invoiceType. The apply button reads every input into the activity fields
 * and submits them with request "1189".
 */
package com.bl.twd.aiui.activity.mine;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.baseutils.widget.ListViewForScrollView;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.adapter.BillAdapter;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.api.BillsService;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.Bills;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class BillsActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;
    @BindView(R.id.m_bill_lv)
    ListViewForScrollView mBillLv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    /**
     * Header choice sent as header_type: "1" is enterprise and "2" is personal, per the comments
     * further down. It starts as personal and changes only when a heading is clicked.
     */
    String headerType = "2";
    /**
     * Copied from the dialog's inputs each time apply is tapped. Both the enterprise and the
     * personal groups are copied, whatever header is selected.
     */
    String enterpriseName;
    String taxId;
    String enterpriseEmail;
    String companyPhone;
    String enterprisePhone;
    String enterpriseAddress;
    String openBank;
    String bankAccount;
    String personPhone;
    String personName;
    String idCard;
    String personEmail;
    /**
     * Set only when a load returns at least one record. Item clicks index into it by list
     * position, so it must stay the same list the adapter was given.
     */
    List<Bills.HistoryBean> billHistory;

    /**
     * Invoice kind sent as invoice_type: "1" for the ordinary tab and "2" for the special tab. As
     * a field, it keeps its value from one dialog to the next.
     */
    String invoiceType = "1";
    BillAdapter billAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bills;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("消费记录");
        billAdapter = new BillAdapter(this);
        mBillLv.setAdapter(billAdapter);
        // The empty layout is shown while the adapter has no rows. That is what the user sees when
        // not logged in or when the history comes back empty.
        mBillLv.setEmptyView(mEmptyLl);

        // Without a login no request is made, so the list stays empty.
        if (UserProfile.getInstance().isLogin()) {
            loadBills();
        }
    }

    /**
     * Created during field initialisation, so messages run on the thread that builds the activity.
     * The load callbacks hand their results here instead of touching views directly.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // A message that arrives after finish() has started is dropped, so the adapter and
            // toasts are never touched on a closing screen.
            if (isFinishing()) {
                return false;
            }
            // 1000 pushes the stored billHistory into the adapter. 2000 carries the error text in
            // obj and shows it as a toast.
            if (message.what == 1000) {
                billAdapter.setBills(billHistory);
                billAdapter.notifyDataSetChanged();
            } else if (message.what == 2000) {
                String str = (String) message.obj;
                ToastUtils.showShort(BillsActivity.this, str);
            }
            // Returning false also lets the Handler run its own handleMessage, which the base
            // Handler class leaves empty.
            return false;
        }
    });

    private void loadBills() {
        new BillsService(this).loadBills(new BillsService.BillsCallback() {
            @Override
            public void onSuccess2(Bills bill) {
                // An empty history returns early, so billHistory, the adapter and the empty view
                // stay as they were.
                if (bill.getHistory().size() == 0) {
                    return;
                }
                // The field is written before the message is sent, because the handler reads it
                // rather than the message payload.
                billHistory = bill.getHistory();
                messageHandler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailed2(String msg) {
                // An empty or null error text produces no toast at all.
                if (!StringUtil.isEmpty(msg)) {
                    Message message = new Message();
                    message.obj = msg;
                    message.what = 2000;
                    messageHandler.sendMessage(message);
                }
            }
        });
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv: {
                finish();
                 break;
            }
        }
    }

    /**
     * Rows are matched to records by position in billHistory, so the list order must match the
     * adapter's.
     */
    @OnItemClick(R.id.m_bill_lv)
    public void OnItemClick(int position) {
        //只有以下三种类型可点击
        if (!"12".equals(billHistory.get(position).getType()) && !"13".equals(billHistory.get(position).getType())
                && !"14".equals(billHistory.get(position).getType())) {
            return;
        }

        //发票申请状态为未申请
        if ("0".equals(billHistory.get(position).getState())) {
            showInvoiceDialog(BillsActivity.this, billHistory.get(position));
        } else {
            showDialog("请稍后...");
            HashMap<String, String> params = new HashMap<>();
            params.put("bill_id", billHistory.get(position).getBill_id());

            NetworkRequest.requestApi(BillsActivity.this, "1190", new Gson().toJson(params), new RequestCallback2() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // The progress dialog is closed first, so it goes away even if parsing
                        // below throws.
                        dismissDialog();

                        // The TypeToken keeps the generic type, so data deserialises as a
                        // HistoryBean rather than a map.
                        BaseNetBean<Bills.HistoryBean> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<Bills.HistoryBean>>() {
                        }.getType());
                        showInvoiceDialog(BillsActivity.this, baseNetBean.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String errMsg) {
                    // A failed fetch just closes the progress dialog, with no message to the user.
                    dismissDialog();
                }
            });
        }
    }

    /**
     * Builds a new bottom dialog for one record. It wires the header and tab switches, shows the
     * status, pre-fills the inputs from the record and attaches the apply request.
     */
    public void showInvoiceDialog(Activity content, Bills.HistoryBean bill) {
        BottomDialog.Builder<?> builder = new BottomDialog.Builder<>(content);
        builder.setLayout(R.layout.dialog_invoice)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.close_iv, (dialog, view) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });

        LinearLayout statusLayout = builder.findViewById(R.id.status_ll);
        TextView statusTv = builder.findViewById(R.id.status_tv);
        ImageView inputDisableIv = builder.findViewById(R.id.input_disable_iv);
        TextView enterpriseHeading = builder.findViewById(R.id.heading_type_enterprise);
        TextView personHeading = builder.findViewById(R.id.heading_type_person);
        LinearLayout personLayout = builder.findViewById(R.id.person_ll);
        LinearLayout enterpriseLayout = builder.findViewById(R.id.enterprise_ll);
        // Selects the enterprise header: it sets headerType to "1", highlights this heading, dims
        // the personal one and swaps the visible input group. showSpecialTab triggers it through
        // performClick.
        enterpriseHeading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerType = "1";
                //企业
                enterpriseHeading.setBackgroundResource(R.drawable.rect_theme_7);
                enterpriseHeading.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));

                //个人
                personHeading.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                personHeading.setTextColor(ContextCompat.getColor(view.getContext(), R.color.third_color));

                personLayout.setVisibility(View.GONE);
                enterpriseLayout.setVisibility(View.VISIBLE);
            }
        });
        // The mirror image of the enterprise listener: it sets headerType to "2" and shows the
        // personal inputs.
        personHeading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerType = "2";
                //个人
                personHeading.setBackgroundResource(R.drawable.rect_theme_7);
                personHeading.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));

                //企业
                enterpriseHeading.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                enterpriseHeading.setTextColor(ContextCompat.getColor(view.getContext(), R.color.third_color));

                personLayout.setVisibility(View.VISIBLE);
                enterpriseLayout.setVisibility(View.GONE);
            }
        });

        //个人
        EditText personNum = builder.findViewById(R.id.person_num_et);
        EditText personName = builder.findViewById(R.id.person_name_et);
        EditText personCard = builder.findViewById(R.id.person_card_et);
        EditText personMailbox = builder.findViewById(R.id.person_mailbox_et);
        //企业
        EditText enterpriseName = builder.findViewById(R.id.enterprise_name_et);
        EditText enterpriseTax = builder.findViewById(R.id.enterprise_tax_et);
        EditText enterpriseMailbox = builder.findViewById(R.id.enterprise_mailbox_et);
        EditText enterpriseNum = builder.findViewById(R.id.enterprise_num_et);
        EditText enterprisePhone = builder.findViewById(R.id.enterprise_phone_et);
        EditText enterpriseAddress = builder.findViewById(R.id.enterprise_address_et);
        EditText enterpriseBank = builder.findViewById(R.id.enterprise_bank_et);
        EditText enterpriseBankNum = builder.findViewById(R.id.enterprise_bank_num_et);
        //标签
        TextView tvOrdinary = builder.findViewById(R.id.tvOrdinary);
        TextView tvProfessional = builder.findViewById(R.id.tvProfessional);
        // The ordinary tab is handled inline. The special tab goes through InvoiceTabListener,
        // which forwards to onSpecialTabSelected and then showSpecialTab.
        tvOrdinary.setOnClickListener(v -> showOrdinaryTab(personHeading, tvOrdinary, builder, tvProfessional, v));
        tvProfessional.setOnClickListener(new InvoiceTabListener(this, personHeading, personLayout,
                enterpriseHeading, tvProfessional, builder, tvOrdinary));

        //申请按钮
        TextView applyFor = builder.findViewById(R.id.apply_for);
        // State "1" (under review) and "3" (issued) hide the apply button and show the disable
        // overlay. State "2" (rejected) shows state_msg in red and keeps apply visible. Any other
        // state hides the status row and overlay and leaves apply as the layout defines it.
        if ("1".equals(bill.getState())) {
            statusTv.setText("开票审核中");
            statusTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.title_color));
            applyFor.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            inputDisableIv.setVisibility(View.VISIBLE);
        } else if ("2".equals(bill.getState())) {
            statusTv.setText("驳回原因：" + bill.getState_msg());
            statusTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.red));
            applyFor.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);
            inputDisableIv.setVisibility(View.GONE);
        } else if ("3".equals(bill.getState())) {
            statusTv.setText("发票开具成功，请在邮箱中查收。如有疑问请联系客服");
            statusTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.title_color));
            applyFor.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            inputDisableIv.setVisibility(View.VISIBLE);
        } else {
            statusLayout.setVisibility(View.GONE);
            inputDisableIv.setVisibility(View.GONE);
        }

        //查看信息
        // 1企业 2个人
        if ("1".equals(bill.getHeader_type())) {
            //企业
            enterpriseHeading.setBackgroundResource(R.drawable.rect_theme_7);
            enterpriseHeading.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));

            //个人
            personHeading.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            personHeading.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));

            personLayout.setVisibility(View.GONE);
            enterpriseLayout.setVisibility(View.VISIBLE);
        } else {
            //个人
            personHeading.setBackgroundResource(R.drawable.rect_theme_7);
            personHeading.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));

            //企业
            enterpriseHeading.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            enterpriseHeading.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));

            personLayout.setVisibility(View.VISIBLE);
            enterpriseLayout.setVisibility(View.GONE);
        }
        // header_title, email and phone fill both the enterprise and the personal inputs, so
        // either group shows them whichever header is selected.
        enterpriseName.setText(bill.getHeader_title());
        enterpriseTax.setText(bill.getTax_id());
        enterpriseMailbox.setText(bill.getEmail());
        enterpriseNum.setText(bill.getPhone());

        personNum.setText(bill.getPhone()); //个人
        personName.setText(bill.getHeader_title());
        personMailbox.setText(bill.getEmail());

        // The optional inputs become visible only when the record has a value. Otherwise their
        // visibility stays as the layout defines it.
        if (StringUtil.isNotEmpty(bill.getEnterprise_phone())) {
            enterprisePhone.setText(bill.getEnterprise_phone());
            enterprisePhone.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(bill.getEnterprise_address())) {
            enterpriseAddress.setText(bill.getEnterprise_address());
            enterpriseAddress.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(bill.getOpen_bank())) {
            enterpriseBank.setText(bill.getOpen_bank());
            enterpriseBank.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(bill.getBank_account())) {
            enterpriseBankNum.setText(bill.getBank_account());
            enterpriseBankNum.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(bill.getId_card())) {
            personCard.setText(bill.getId_card());
            personCard.setVisibility(View.VISIBLE);
        }

        // Reads every input from both groups before looking at headerType. Only the selected
        // group's values go into the request.
        applyFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personPhone = personNum.getText().toString();
                BillsActivity.this.personName = personName.getText().toString();
                idCard = personCard.getText().toString();
                personEmail = personMailbox.getText().toString();

                BillsActivity.this.enterpriseName = enterpriseName.getText().toString();
                taxId = enterpriseTax.getText().toString();
                enterpriseEmail = enterpriseMailbox.getText().toString();
                companyPhone = enterpriseNum.getText().toString();
                BillsActivity.this.enterprisePhone = enterprisePhone.getText().toString();
                BillsActivity.this.enterpriseAddress = enterpriseAddress.getText().toString();
                openBank = enterpriseBank.getText().toString();
                bankAccount = enterpriseBankNum.getText().toString();

                // These four keys are sent for both header types. bill_id, out_trade_no and fee
                // come from the record, and invoice_type from the current tab.
                HashMap<String, Object> params = new HashMap<>();
                params.put("bill_id", bill.getBill_id());
                params.put("out_trade_no", bill.getTradeno());
                params.put("fee", bill.getFee());
                params.put("invoice_type", invoiceType);

                // For an enterprise header, title, tax id, email and phone must be non-empty. The
                // check is exact equality with "", so input made only of spaces passes.
                if ("1".equals(headerType)) { //公司
                    if ("".equals(BillsActivity.this.enterpriseName) || "".equals(taxId) || "".equals(enterpriseEmail) || "".equals(companyPhone)) {
                        showToast("请填写完整的信息!");
                        return;
                    }

                    params.put("header_type", headerType);
                    params.put("header_title", BillsActivity.this.enterpriseName); //发票抬头
                    params.put("tax_id", taxId); //纳税人识别号
                    params.put("email", enterpriseEmail);
                    params.put("phone", companyPhone); //企业电话
                    //以下非必传
                    params.put("enterprise_phone", BillsActivity.this.enterprisePhone); //开票企业电话
                    params.put("enterprise_address", BillsActivity.this.enterpriseAddress); //企业地址
                    params.put("open_bank", openBank); //开户银行
                    params.put("bank_account", bankAccount); //银行账号
                } else {
                    // For a personal header, phone, name and email are required; the id card is
                    // optional.
                    if ("".equals(personPhone) || "".equals(BillsActivity.this.personName) || "".equals(personEmail)) {
                        showToast("请填写完整的信息!");
                        return;
                    }

                    params.put("header_type", headerType);
                    params.put("header_title", BillsActivity.this.personName); //发票抬头
                    params.put("email", personEmail);
                    params.put("phone", personPhone);
                    //非必传
                    params.put("id_card", idCard); //身份证号码
                }

                showDialog("申请中...");

                // On success the whole activity finishes, not just the dialog. On failure only the
                // progress and invoice dialogs close, leaving the list open.
                NetworkRequest.requestApi(BillsActivity.this, "1189", new Gson().toJson(params), new RequestCallback2() {
                    @Override
                    public void onSuccess(String result) {
                        showToast("申请成功");
                        dismissDialog();
                        finish();
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        showToast("申请失败");
                        dismissDialog();
                        builder.dismiss();
                    }
                });
            }
        });

        builder.show();
    }

    /**
     * Sets invoiceType to "1" and makes the personal heading visible again. It does not switch the
     * header back, so an enterprise selection made by the special tab stays in place.
     */
    private void showOrdinaryTab(TextView personHeading, TextView tvOrdinary, BottomDialog.Builder<?> builder,
                                 TextView tvProfessional, @NonNull View v) {
        //普通选型卡
        invoiceType = "1";
        personHeading.setVisibility(View.VISIBLE);
        tvOrdinary.setBackgroundResource(R.drawable.rect_theme_7);
        tvOrdinary.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));

        tvProfessional.setBackgroundResource(R.drawable.rect_e6e6e6_7);
        tvProfessional.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));
    }

    /**
     * 专用选型卡 listener
     */
    public static class InvoiceTabListener implements View.OnClickListener {
        private final TextView personHeading;
        private final LinearLayout personLayout;
        private final TextView enterpriseHeading;
        private final TextView tvProfessional;
        private final BottomDialog.Builder<?> builder;
        private final TextView tvOrdinarySelect;
        private final BillsActivity activity;

        public InvoiceTabListener(BillsActivity activity, TextView personHeading,
                                  LinearLayout personLayout, TextView enterpriseHeading,
                                  TextView tvProfessional, BottomDialog.Builder<?> builder, TextView tvOrdinary) {
            this.activity = activity;
            this.personHeading = personHeading;
            this.personLayout = personLayout;
            this.enterpriseHeading = enterpriseHeading;
            this.tvProfessional = tvProfessional;
            this.builder = builder;
            this.tvOrdinarySelect = tvOrdinary;
        }

        @Override
        public void onClick(View v) {
            // Arguments are passed in the same order the constructor received them.
            activity.onSpecialTabSelected(personHeading,
                    personLayout,
                    enterpriseHeading,
                    tvProfessional,
                    builder,
                    tvOrdinarySelect,
                    v);
        }
    }

    /**
     * Sets invoiceType to "2" and hides the personal heading and inputs, so a special invoice can
     * only use the enterprise header.
     */
    private void showSpecialTab(TextView personHeading, LinearLayout personLayout,
                                TextView enterpriseHeading, TextView tvProfessional,
                                BottomDialog.Builder<?> builder, TextView tvOrdinary,
                                @NonNull View v) {
        //专用选型卡
        this.invoiceType = "2";
        personHeading.setVisibility(View.GONE);
        personLayout.setVisibility(View.GONE);

        //切换到企业抬头
        enterpriseHeading.performClick();

        tvProfessional.setBackgroundResource(R.drawable.rect_theme_7);
        tvProfessional.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));

        tvOrdinary.setBackgroundResource(R.drawable.rect_e6e6e6_7);
        tvOrdinary.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, so a 1000 or 2000 queued before
        // destruction never runs.
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Public forwarder used by InvoiceTabListener; it passes its arguments unchanged to
     * showSpecialTab.
     */
    public void onSpecialTabSelected(TextView personHeading, LinearLayout personLayout,
                                     TextView enterpriseHeading, TextView tvProfessional, BottomDialog.Builder<?> builder, TextView tvOrdinary, View v) {
        showSpecialTab(personHeading,
                personLayout,
                enterpriseHeading,
                tvProfessional,
                builder,
                tvOrdinary,
                v);
    }
}
