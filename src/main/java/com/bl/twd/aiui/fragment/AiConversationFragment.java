/*
 * Hosts one chat screen: each time the view is created it parses a fixed JSON preset into a
 * ToolsBean and places a ChatFragment built from that bean into the content_fl container through
 * the child fragment manager. The chat fragment is first looked up by the tag "ChatFragment", so
 * an instance the child manager has restored is reused instead of a fresh one being built.
 */
package com.bl.twd.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.bl.twd.R;
import com.bl.twd.network.bean.ToolsBean;
import com.bl.twd.utils.GsonUtils;

public class AiConversationFragment extends Fragment {

    /**
     * Holds whichever instance initChatFragment settled on, either the one found by tag or a newly
     * created one.
     */
    private ChatFragment chatFragment;

    /**
     * Fixed description of the chat tool in ToolsBean's JSON shape: a type of -1, title and hint
     * texts, and a questionList of six sample questions with ids 1 to 6, all with selected false.
     */
    private final String presetJson = "{\"desc\":\"\u4f60\u73b0\u5728\u9700\u8981\u505a\u4e9b\u4ec0\u4e48\u5462? \u53ef\u4ee5\u5c1d\u8bd5\u8fd9\u6837\u95ee\u6211\",\"hotType\":true,\"name\":\"AI\u667a\u80fd\u5bf9\u8bdd\",\"orderNum\":0,\"questionList\":[{\"hotType\":false,\"orderNum\":0,\"content\":\"\u7ed95\u5c81\u7684\u5c0f\u670b\u53cb\u89e3\u91ca\u6253\u96f7\u4e0b\u96e8\u73b0\u8c61\",\"id\":1,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"\u5199\u4e00\u7bc7\u300a\u5b64\u6ce8\u4e00\u63b7\u300b\u7535\u5f71\u7684\u89e3\u8bf4\",\"id\":2,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"\u5927\u5b66\u751f\u5199\u7b80\u5386\u6709\u54ea\u4e9b\u601d\u8def\u5efa\u8bae\u548c\u6ce8\u610f\u4e8b\u9879\",\"id\":3,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"\u5199\u4e00\u7bc7\u5173\u4e8e\u79cb\u5929\u7684\u6587\u7ae0\",\"id\":4,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"\u8bf7\u7ed9\u6211\u4e00\u4efd\u4e0a\u6d77\u65c5\u6e38\u653b\u7565\",\"id\":5,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"\u8bf7\u5e2e\u6211\u7ffb\u8bd1[\u5929\u884c\u5065\uff0c\u541b\u5b50\u4ee5\u81ea\u5f3a\u4e0d\u606f]\",\"id\":6,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0}],\"subName\":\"\u591a\u89d2\u5ea6\u63d0\u95ee\uff0c\u89e6\u53d1\u6df1\u5ea6\u601d\u8003\",\"firstContent\":\"\",\"id\":0,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"title\":\"\u4f60\u597d\",\"type\":-1}";


    ToolsBean toolsBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not resolved against the
        // container.
        View layout = inflater.inflate(R.layout.fragment_ai_conversation_tab, null);
        ButterKnife.bind(this, layout);
        // Runs on every view creation, so the preset is parsed again and the chat fragment is put
        // back into the new layout each time the view is rebuilt.
        initChatFragment();
        return layout;
    }


    private void initChatFragment() {
        // The parsed bean reaches only a newly created ChatFragment; a restored one keeps the bean
        // it was first built with.
        toolsBean = GsonUtils.jsonToBean(presetJson, ToolsBean.class);
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The tag must match the one passed to replace below, otherwise the lookup never finds the
        // restored fragment and its state is dropped for a new one.
        chatFragment = (ChatFragment) childFragmentManager.findFragmentByTag("ChatFragment");
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance("", "", toolsBean);
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace clears whatever sits in content_fl and adds the chat fragment under the same
        // tag, so the next lookup finds it; commit is asynchronous, so the fragment attaches after
        // onCreateView has returned.
        transaction.replace(R.id.content_fl, chatFragment, "ChatFragment");
        transaction.commit();
    }

}
