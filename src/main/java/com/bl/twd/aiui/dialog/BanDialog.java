package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.bl.twd.R;
import com.bl.twd.binding.NoticeDialogBinding;
import com.bl.twd.data.GrayControl;

/**
 * Tells the user that submitted content broke the rules (type 2) and how many times it has, out
 * of the GrayControl ban limit; at the limit it says the account is now restricted.
 */
public class BanDialog extends Dialog {

    private final NoticeDialogBinding binding;
    private int type;
    private int banCount;

    public BanDialog(Context context) {
        super(context, R.style.DialogStyle);
        binding = NoticeDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.closeIv.setOnClickListener(view -> dismiss());
        binding.sureLayout.setOnClickListener(view -> dismiss());
        binding.sureText.setText("我知道了");
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBanCount(int banCount) {
        this.banCount = banCount;
    }

    @Override
    public void show() {
        int limit = GrayControl.getInstance().getBanLimit();
        if (type == 2 && banCount < limit) {
            binding.tipText.setText("您提交的内容涉嫌违规，已累计违规" + banCount + "次，累计违规" + limit
                    + "次后账号将被限制使用，请遵守平台规范。");
        } else {
            binding.tipText.setText("您的账号因多次提交违规内容已被限制使用，如有疑问请联系客服。");
        }
        super.show();
    }
}
