package com.bl.twd.aiui.activity.mine;

import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.binding.PublicityBinding;

/**
 * Notice about AI-generated content, from the About screen.
 */
public class PublicityActivity extends BaseVBActivity<PublicityBinding> {

    @Override
    protected void initView() {
        setTitleText("信息公示");
    }
}
