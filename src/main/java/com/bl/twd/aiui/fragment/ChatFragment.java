/*
 * Runs a streaming AI chat screen. A question is appended to the visible list with a loading
 * placeholder. A trimmed request history is built and sent through StreamClient, and each streamed
 * event is posted as a ReplyTask, which fills the assistant row that the adapter then types out.
 * ReplyTask shares two lists: chatInfos holds every row shown, and requestInfos holds the turns
 * sent as context and saved through SPUtils under the chat title. The sending flag and the
 * adapter's typing state together block new sends, re-answers, exports and resets. setupViews
 * creates both adapters before calling loadChatData, which needs them.
 */
package com.bl.twd.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.FavoriteRecordsActivity;
import com.bl.twd.aiui.adapter.recyclerview.BaseClickAdapter;
import com.bl.twd.aiui.adapter.recyclerview.ChatAdapter;
import com.bl.twd.aiui.adapter.recyclerview.QuestionAdapter;
import com.bl.twd.aiui.adapter.recyclerview.SendBottomAdapter;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.api.StreamClient;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.LoadCallback;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.data.CoinManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.db.DBManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.DBFavoriteRecords;
import com.bl.twd.network.bean.SendBottomBean;
import com.bl.twd.network.bean.StreamInfo;
import com.bl.twd.network.bean.ToolsBean;
import com.bl.twd.popup.CopyClearLayoutPopup;
import com.bl.twd.popup.BasePopup;
import com.bl.twd.ui.HandlerHost;
import com.bl.twd.ui.InputMethodHelper;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.SlideRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;


import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.sse.EventSource;
import logging.core.util.Logger;

public class ChatFragment extends BaseLazyFragment implements HandlerHost, InputMethodHelper {
    @BindView(R.id.m_stop_tv)
    TextView mStopTv;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.m_send_iv)
    ImageView mSendIv;
    @BindView(R.id.send_bottom_recycler)
    RecyclerView sendBottomRecycler;
    @BindView(R.id.recycler_view)
    SlideRecyclerView mRecyclerView;
    ChatAdapter chatAdapter;
    @BindView(R.id.free_times_tv)
    TextView mFreeTimesTv;
    @BindView(R.id.reset_tv)
    TextView mResetTv;
    @BindView(R.id.chat_exp_ll)
    LinearLayout mChatExpLl;
    @BindView(R.id.exp_title_tv)
    TextView mExpTitleTv;
    @BindView(R.id.exp_subName_tv)
    TextView mExpSubNameTv;
    @BindView(R.id.chat_exp_rv)
    RecyclerView mChatExpRv;
    private SendBottomAdapter bottomAdapter;
    /**
     * Every row shown in the chat, including the loading placeholder; setupViews hands it to
     * chatAdapter.
     */
    List<StreamInfo> chatInfos = new ArrayList<>();
    /**
     * Turns sent as context with the next request, and the list persisted under chat_data.
     * requestAnswer seeds it from the last visible rows when it is empty, and buildRequestJson
     * trims it.
     */
    List<StreamInfo> requestInfos = new ArrayList<>();
    /**
     * Set when a request starts and cleared in each stream callback. It is volatile so a write
     * made in a callback is seen by the UI checks that read it.
     */
    volatile boolean sending = false;
    private String chatTitle;
    private StreamClient chatClient;
    /**
     * One placeholder row reused for every request. It is added after the question and later
     * removed by identity when a reply replaces it or the stream finishes.
     */
    StreamInfo loadingInfo;
    private ToolsBean toolsBean;
    /**
     * Updated by onContentScrolled. It is true within 100 px of the end, so streamed text only
     * auto-scrolls a reader who has not scrolled up.
     */
    private boolean nearBottom = true;
    private Unregistrar keyboardUnregistrar;
    /**
     * Upper bound on the visible rows copied from the end of the list to seed a request history.
     */
    private final int maxHistory = 20;
    /**
     * Above this many visible rows, requestAnswer offers a reset instead of sending.
     */
    private final int maxRecords = 500;
    /**
     * Set when stop or reset ends a reply, and cleared whenever a reply or request starts showing.
     */
    boolean userStopped = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat,null);
        // Binds the @BindView fields; this must happen before setupViews, which uses them.
        ButterKnife.bind(this,view);
        // Registers onRefresh for "refresh" events; onDestroy unregisters it.
        RxBus.get().register(this);
        setupViews();
        return view;
    }

    /**
     * When the keyboard opens, the button becomes send, the tool grid hides, the list scrolls to
     * the newest row and the input is refocused after 200 ms. When it closes with empty input, the
     * add icon returns. Its tag is what onViewClicked reads to choose the button's action.
     */
    private void onKeyboardChanged(boolean isKeyboardVisible) {
        if (isKeyboardVisible) {
            mSendIv.setImageResource(R.mipmap.icon_send);
            sendBottomRecycler.setVisibility(View.GONE);
            scrollRecyclerToBottom();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInputEt.requestFocus();
                }
            }, 200);
        } else if (mInputEt.getText().length() <= 0) {
            mSendIv.setImageResource(R.mipmap.icon_add);
            mSendIv.setTag(R.mipmap.icon_add);
        }
    }


    /**
     * Checks whether a send may go ahead, then appends the question and the loading row and starts
     * the request. It refuses a tap within 2000 ms of the last one, or while a request or typing
     * is running. A logged-out user is sent to login, and a non-VIP with no coins left is sent to
     * the VIP center.
     */
    private void sendMessage(String question) {
        if (Utils.isFastDoubleClick(2000)||sending||chatAdapter.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        if (!UserProfile.getInstance().isLogin()){
            Utils.goLogin(requireActivity());
            return;
        }
        if (!ChargeManager.getInstance().isVip()&&CoinManager.getInstance().getCoins()<=0) {
            showToast(R.string.trial_procedure);
            Utils.goVipCenter(requireActivity(),0);
            return;
        }

        StreamInfo userInfo = new StreamInfo("user");
        userInfo.setContent(question);

        // The question alone, serialized, may be at most 2000 characters; longer input is refused
        // before any row is added.
        String jsonStr = GsonUtils.beanToJson(userInfo);
        if (jsonStr.length() > 2000) {
            showToast("请精简提问内容后重试");
            return;
        }

        chatInfos.add(userInfo);
        chatAdapter.notifyItemInserted(chatInfos.size() - 1);
        // Created once and reused, so the later removals by identity find this same object.
        if (loadingInfo == null)
            loadingInfo = new StreamInfo("load");
        chatInfos.add(loadingInfo);
        chatAdapter.notifyItemInserted(chatInfos.size() - 1);
        scrollRecyclerToBottom();

        showStopButton();
        requestAnswer(userInfo);
    }
    /**
     * Restores one chat from the fragment arguments. TITLE keys the saved history, and TEXT is the
     * tools bean holding example questions, a canned opening exchange and the system prompt. KEY
     * is a question to ask at once. Runs on first setup and again from resetChat.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    private void loadChatData() {
        String question = null;
        String chatContent = null;
        Bundle data = getArguments();
        if (data != null) {
            chatTitle = data.getString("TITLE");
            toolsBean = data.getParcelable("TEXT");
            question = data.getString("KEY");
            // Saved history for this title, with "[]" when nothing is stored.
            chatContent = (String) SPUtils.get("chat_data", chatTitle, "[]");

            // 设置示例问题
            if (toolsBean.getQuestionList() != null) {
                mChatExpLl.setVisibility(View.VISIBLE);
                QuestionAdapter adapter = new QuestionAdapter();
                adapter.setItemClickListener((quickAdapter, view, position) -> onQuestionItemClick(adapter, quickAdapter,view,position));
                Logger.log(GsonUtils.beanToJson(toolsBean.getQuestionList()));
                adapter.setItems(toolsBean.getQuestionList());
                mChatExpRv.setAdapter(adapter);
                mChatExpRv.setLayoutManager(new LinearLayoutManager(requireContext()));
                mInputEt.setHint("向AI提问");
                mExpSubNameTv.setText(toolsBean.getDesc());
            } else {
                mChatExpLl.setVisibility(View.GONE);
                mInputEt.setHint("想和我聊点什么？");
            }
            // With a canned opening and no saved history, the first message and the loading row
            // show, and 650 ms later the loader is replaced by the canned reply. This exchange is
            // added only to the visible list, not to requestInfos.
            if (!StringUtil.isEmpty(toolsBean.firstContent)) {
                if ("[]".equals(chatContent)) {
                    if (!StringUtil.isEmpty(toolsBean.firstContent)) {
                        StreamInfo userInfo = new StreamInfo("user");
                        userInfo.setContent(toolsBean.firstContent);
                        chatInfos.add(userInfo);
                    }
                    if (loadingInfo == null)
                        loadingInfo = new StreamInfo("load");
                    chatInfos.add(loadingInfo);
                    chatAdapter.notifyDataSetChanged();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StreamInfo assistantInfo = new StreamInfo("assistant");
                            assistantInfo.setContent(toolsBean.secondContent);
                            replaceLoadingWith(assistantInfo);
                        }
                    }, 650);
                }
            }
        }
        // Fallback key for saving when no title argument was given.
        if (StringUtil.isEmpty(chatTitle))
            chatTitle = "chat";
        if (!"[]".equals(chatContent)) {
            // A saved history with no user turn is discarded and the stored value reset to "[]".
            // Returning here also skips filling the tool grid and asking the KEY question.
            if (!chatContent.contains("\"role\":\"user\"")){
                SPUtils.put("chat_data",chatTitle,"[]");
                return;
            }
            // Saved turns follow any canned rows; the scroll to the end is delayed 200 ms.
            chatInfos.addAll(GsonUtils.jsonToList(chatContent, StreamInfo.class));
            chatAdapter.notifyDataSetChanged();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollRecyclerToBottom();
                }
            }, 200);
        }
        // Fills the bottom tool grid; its order must match the cases in bottomItemListener.
        bottomAdapter.setList(buildSendItems());
        if (!StringUtil.isEmpty(question)) {
            // Asked once: a reset reloads the chat without asking it again.
            data.remove("KEY");
            sendMessage(question);
        }
    }

    /**
     * Posts the scroll to the list's message queue so it runs after pending inserts. Does nothing
     * before the views are bound.
     */
    private void scrollRecyclerToBottom() {
        if (mRecyclerView == null) return;
        mRecyclerView.post(() -> scrollToLatest());
    }

    private void scrollContentToBottom() {
        mNestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Called for SCROLL_BOTTOM events while text streams in.
     */
    public void scrollIfNearBottom() {
        if (nearBottom) {
            scrollRecyclerToBottom();
        }
    }

    /**
     * Reset shows only with more than two rows. A question and its reply (size 2) hide it, and a
     * third row (size 3) shows it.
     */
    final void updateResetVisibility() {
        post(() -> {
            if (chatInfos.size() > 2) mResetTv.setVisibility(View.VISIBLE);
            else mResetTv.setVisibility(View.GONE);
        });
    }

    /**
     * Empties the visible and request lists and persists the empty request list, so the next
     * loadChatData finds no saved history.
     */
    private void clearChat() {
        chatAdapter.getItems().clear();
        requestInfos.clear();
        chatAdapter.notifyDataSetChanged();
        SPUtils.put("chat_data",chatTitle,GsonUtils.beanToJson(requestInfos));
    }

    /**
     * Shows a server message in the last row with the typing effect. It stops any typing, puts the
     * first character in place at once and appends the rest 50 ms later through appendStreamText.
     * The message needs at least one character for substring(0,1).
     */
    final void showPartialReply(JSONObject ret,StreamInfo assistantInfo) throws JSONException {
        chatAdapter.cancelAll();
        String content=ret.getString("message");
        assistantInfo.setContent(content.substring(0,1));
        chatAdapter.getItems().set(chatAdapter.getItemCount()-1,assistantInfo);
        postDelayed(() -> appendStreamText(content), 50);
    }

    /**
     * Fills the input with text saved under crop_txt, if there is any, and puts the cursor at the
     * end.
     */
    private void restoreCropText() {
        String txt = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(txt)) {
            mInputEt.setText(txt);
        }
        int length = mInputEt.getText().toString().length();
        if (length < 0) length = 0;
        mInputEt.setSelection(length);
    }

    /**
     * Normalizes requestInfos in place and returns it as JSON. Each run of consecutive turns with
     * the same role is cut to its last entry, so roles alternate. For example, user, user,
     * assistant, user becomes user, assistant, user.
     */
    private String buildRequestJson() {
        // 支持多轮对话：每个user一个assistant销毁重复的用户问题
        for (int i = 0; i < requestInfos.size(); i++) {
            if (i > 0 && requestInfos.get(i).getRole().equals(requestInfos.get(i - 1).getRole())) {
                int n = 1;
                while (i + n < requestInfos.size() && requestInfos.get(i + n).getRole().equals(requestInfos.get(i).getRole())) {
                    n++;
                }
                // Removes the run except its last member. For [u,u,u,a] at i=1 with n=2, this
                // clears indices 0 and 1 and leaves [u,a].
                requestInfos.subList(i - 1, i + n - 1).clear();
                if (i + n < requestInfos.size()) {
                    // 循环末尾的 i++ 之后从保留项的下一项继续
                    i = i - 1;
                }
            }
        }

        // Drops the oldest entry until the JSON is under 2000 characters, keeping the question.
        String jsonStr = GsonUtils.beanToJson(requestInfos);
        // Recursing after each removal repeats this until the JSON is under 2000 characters or one
        // turn is left. For example, four turns a,u,a,u lose the leading a in the odd-count step
        // below.
        if (requestInfos.size() > 1 && jsonStr.length() >= 2000) {
            requestInfos.remove(0);
            jsonStr = buildRequestJson();
        }
        // 保持请求条数为奇数
        if (requestInfos.size() % 2 == 0) {
            requestInfos.remove(0);
            jsonStr = buildRequestJson();
        }
        Logger.log("mChatInfosRequest.size() = " + requestInfos.size());
        return jsonStr;
    }

    /**
     * Builds the history and opens the stream. With more than maxRecords rows shown, it offers a
     * reset instead. Either answer removes the loading row, and confirming also resets the chat.
     */
    private void requestAnswer(StreamInfo userInfo) {
        if (chatAdapter.getItems() != null && chatAdapter.getItems().size() > maxRecords) {
            Utils.showTip(requireActivity(), "聊天记录过多，建议清空重置？", "取消", "确定", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1)
                        resetChat();
                    chatAdapter.getItems().remove(loadingInfo);
                    chatAdapter.notifyDataSetChanged();
                }
            });
            return;
        }

        // 构建请求内容
        if (chatAdapter.getItems() != null && requestInfos.isEmpty()) {
            int count = chatAdapter.getItems().size();
            for (int i = Math.min(maxHistory, count); i > 0; i--) {
                StreamInfo item = chatAdapter.getItemAt(count - i);
                    // 跳过风控内容
                if (!item.isSensitiveWords()) {
                    requestInfos.add(item);
                }
            }
        }

        // The seed copies the loading row just added, so that row is taken out before sending.
        requestInfos.remove(loadingInfo);

        // 当前问题不在末尾时才加入请求
        if (!userInfo.equals(requestInfos.get(requestInfos.size() - 1))) {
            requestInfos.add(userInfo);
            updateResetVisibility();
        }

        String chatData = buildRequestJson();

        StreamInfo assistantInfo = new StreamInfo("assistant");
        chatAdapter.finishReply();

        mInputEt.setText("");
        hideKeyboard(mInputEt);

        sending = true;
        chatClient = StreamClient.getInstance();
        // Each streamed event arrives in onLoaded and is posted as a ReplyTask that fills
        // assistantInfo. The first chunk puts it in place of the loading row.
        chatClient.connectStreamNew(chatData,toolsBean.getSystem(), new LoadCallback() {
            @Override
            public void onLoaded(EventSource call, String reason, String error, final String messageInfo) {
                // 在这里更新UI以显示消息
                sending = false;
                post(new ReplyTask(ChatFragment.this,assistantInfo,userInfo,messageInfo,call));
            }
            @Override
            public void onStart() {
                sending = false;
                // The stream's close leaves the typing to run to its end: clearing the flag here
                // let the chunks still arriving start a second typist over the first.
                // A stop pressed before the stream started still ends the reply once it does.
                if (userStopped) {
                    chatAdapter.finishReply();
                }
                updateResetVisibility();
            }

            @Override
            public void onFinish() {
                // At the end of the stream, typing is switched off. If no chunk ever replaced the
                // loading row, the row is removed, and the stop button is hidden.
                sending = false;
                chatAdapter.setTyping(false);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (chatAdapter.getItems().remove(loadingInfo))
                            chatAdapter.notifyDataSetChanged();
                        mStopTv.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Non-VIP users see their remaining free coins; VIPs see nothing.
     */
    private void updateFreeTimes() {
        if (!ChargeManager.getInstance().isVip()) {
            mFreeTimesTv.setText("免费次数" +CoinManager.getInstance().getCoins());
            mFreeTimesTv.setVisibility(View.VISIBLE);
        } else {
            mFreeTimesTv.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping an example question sends its text as a question.
     */
    private void onQuestionItemClick(QuestionAdapter adapter, BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        sendMessage(adapter.getItem(position).content);
    }

    @SuppressLint({"NotifyDataSetChanged", "ClickableViewAccessibility"})
    private void setupViews() {
        bottomAdapter = new SendBottomAdapter();
        bottomAdapter.setOnItemClickListener(bottomItemListener);
        // A grid of four columns, holding the two tool tiles.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        sendBottomRecycler.setLayoutManager(layoutManager);
        sendBottomRecycler.setAdapter(bottomAdapter);

        chatAdapter = new ChatAdapter(requireContext());
        // When typing reports start with no request in flight, the request history is saved and
        // the last row rebound.
        chatAdapter.setLoadCallback(new LoadCallback() {
            @Override
            public void onStart() {
                Logger.log("ccc isSend = " + sending + ";isTyping = " + chatAdapter.isTyping() + ";mChatRVAdapter.getItemCount() = " + chatAdapter.getItemCount());
                if (!sending) {
                    SPUtils.put("chat_data", chatTitle, GsonUtils.beanToJson(requestInfos));
                    chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                }
            }
        });
        chatAdapter.setItems(chatInfos);
        chatAdapter.setChildClickListener(R.id.del_tv, new BaseClickAdapter.OnChildClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChildClick(RecyclerView parent, View childView, int position) {
                // Removes the row from both lists, from requestInfos by identity and from the
                // display by position, then saves the history.
                requestInfos.remove(chatInfos.get(position));
                chatAdapter.getItems().remove(position);
                chatAdapter.notifyDataSetChanged();
                SPUtils.put("chat_data", chatTitle, GsonUtils.beanToJson(requestInfos));
            }
        });
        // Typing start shows the stop button and clears userStopped. Typing stop hides the button
        // unless the adapter still reports typing.
        chatAdapter.setListener(new ChatAdapter.StreamListener() {
            @Override
            public void onStart() {
                mStopTv.setVisibility(View.VISIBLE);
                userStopped = false;
            }

            @Override
            public void onStop() {
                if (!chatAdapter.isTyping()) {
                    mStopTv.setVisibility(View.GONE);
                }
            }
        });
        chatAdapter.setChildClickListener(R.id.chat_reanswer_tv, new BaseClickAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View childView, int position) {
                Logger.log( "aaa isSend = " + sending + ";isTyping = " + chatAdapter.isTyping());
                if (sending || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                // Walks back from the tapped row past assistant rows to the nearest question and
                // sends it again. At position 0 the walk stops even on an assistant row.
                StreamInfo userInfo = chatAdapter.getItemAt(position);
                while (userInfo.isAssistant() && position > 0) {
                    position--;
                    userInfo = chatAdapter.getItemAt(position);
                }
                sendMessage(userInfo.getContent());
            }
        });
        chatAdapter.setChildClickListener(R.id.chat_export_tv, new BaseClickAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View childView, int position) {
                Logger.log( "bbb isSend = " + sending + ";isTyping = " + chatAdapter.isTyping());
                if (sending || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                // Exports the tapped row's content as a text file; this is refused while a reply
                // is being fetched or typed.
                StreamInfo assistantInfo = chatAdapter.getItemAt(position);
                FileUtil.exportTxt(assistantInfo.getContent(),requireActivity());
            }
        });
        chatAdapter.setItemLongClickListener(new BaseClickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, View childView, int position) {
                // The long-press popup's actions are delete, copy, clear all and favorite, and it
                // is anchored below the row's avatar.
                new CopyClearLayoutPopup.CopyClearLayoutPopupBuilder(requireContext())
                        .setAnimStyle(R.style.IOSAnimStyle)
                        .setOnClickListener(R.id.del_tv, (popup, view) -> deleteItem(position,popup,view))
                        .setOnClickListener(R.id.copy_tv, (popup, view) -> copyText(position,popup,view))
                        .setOnClickListener(R.id.del_all_tv, (popup, view) -> clearAll(popup,view))
                        .setOnClickListener(R.id.collect_tv, (popup, view) -> collectRecord(childView,popup,view))
                        .setGravity(Gravity.BOTTOM)
                        .showAsDropDown(childView.findViewById(R.id.head_iv));
                return false;
            }

            private void collectRecord(View childView,BasePopup popup, View view) {
                // Saves the text as displayed in the row's content view as a favorite record.
                TextView contentTv = childView.findViewById(R.id.content_tv);
                String result = contentTv.getText().toString();
                DBFavoriteRecords records = new DBFavoriteRecords();
                records.record = result;
                DBManager.getInstance().saveRecord(records);
                popup.dismiss();
                showToast("收藏成功");
            }

            private void deleteItem(int position,BasePopup popup, View view) {
                // Same removal as the delete button: by identity from the request list and by
                // position from the display, then the history is saved.
                requestInfos.remove(chatInfos.get(position));
                chatAdapter.getItems().remove(position);
                chatAdapter.notifyDataSetChanged();
                SPUtils.put("chat_data", chatTitle, GsonUtils.beanToJson(requestInfos));
                popup.dismiss();
                showToast("删除成功");
            }

            private void clearAll(BasePopup popup, View view) {
                clearChat();
                popup.dismiss();
                showToast("清空成功");
            }

            private void copyText(int position,BasePopup popup, View view) {
                StreamInfo item = chatAdapter.getItemAt(position);
                ClipboardHelper.getInstance().copyWithPermission(requireContext(),item.getContent());
                popup.dismiss();
                showToast("复制成功");
            }
        });
        LinearLayoutManager chatLayoutManager = new LinearLayoutManager(requireContext());
        // Stacks rows from the bottom so a short chat sits next to the input.
        chatLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(chatLayoutManager);
        mRecyclerView.setAdapter(chatAdapter);
        mNestedScrollView.setOnScrollChangeListener(((NestedScrollView.OnScrollChangeListener)(v,
                                                                           scrollX,
                                                                           scrollY,
                                                                           oldScrollX,
                                                                           oldScrollY) -> {
                onContentScrolled(v,scrollX,scrollY,oldScrollX,oldScrollY);
            }));

        // The tag mirrors the icon because onViewClicked switches on the tag.
        mSendIv.setImageResource(R.mipmap.icon_add);
        mSendIv.setTag(R.mipmap.icon_add);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text in the input shows the send icon; empty input restores the add icon and its
                // tag.
                if (s.length() > 0) {
                    mSendIv.setImageResource(R.mipmap.icon_send);
                } else {
                    mSendIv.setImageResource(R.mipmap.icon_add);
                    mSendIv.setTag(R.mipmap.icon_add);
                }
            }
        });
        // The keyboard listener is kept so onDestroy can unregister it.
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(requireActivity(), (isOpen) -> onKeyboardChanged(isOpen));
        loadChatData();
        updateFreeTimes();
        updateResetVisibility();
    }

    /**
     * Two tiles, image recognition and favorites, whose positions 0 and 1 match the cases in
     * bottomItemListener.
     */
    public List<SendBottomBean> buildSendItems() {
        List<SendBottomBean> list = new ArrayList<>();
        int[] sendPics = new int[]{R.mipmap.icon_identify, R.mipmap.icon_collect};
        String[] sendTitles = new String[]{"图片识别", "收藏记录"};

        for (int count = 0; count < 2; count++) {
            SendBottomBean sendBottomBean = new SendBottomBean();
            sendBottomBean.setSendBottomPic(sendPics[count]);
            sendBottomBean.setSendBottomTitle(sendTitles[count]);
            list.add(sendBottomBean);
        }
        return list;
    }

    OnItemClickListener bottomItemListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            switch (position) {
                case 0:
                    DialogUtils.showImageSourceDialog(requireActivity());
                    break;
                case 1:
                    startActivity(new Intent(requireContext(), FavoriteRecordsActivity.class));
                    break;
            }
        }
    };

    private void onContentScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Distance to the end is content height minus viewport height minus scroll offset. With
        // content 3000, view 1800 and scrollY 1150 it is 50, so nearBottom is true; at scrollY
        // 1000 it is 200, so false.
        nearBottom = (v.getChildAt(0).getHeight() - v.getHeight() - scrollY <= 100);
    }


    @SuppressLint({"NotifyDataSetChanged"})
    private void replaceLoadingWith(StreamInfo assistantInfo) {
        if (chatAdapter != null) {
            if (loadingInfo != null)
                chatAdapter.removeItem(loadingInfo);
            chatAdapter.addItem(assistantInfo);
            chatAdapter.notifyDataSetChanged();
        }
    }


    private void showStopButton() {
        mStopTv.setVisibility(View.VISIBLE);
        userStopped = false;
    }

    /**
     * The first character is already in the row, so only the rest is typed into the last row.
     */
    private void appendStreamText(String messageInfo) {
        chatAdapter.notifyItemChanged(chatAdapter.getItemCount()-1);
        chatAdapter.appendText(messageInfo.substring(1), chatAdapter.getItemCount()-1);
    }

    private void scrollToLatest() {
        // Scrolls the list only when its last row is not already the last visible one, then
        // scrolls the outer NestedScrollView to its end.
        LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        int newPosition = chatAdapter.getItemCount()-1;
        if (lastItemPosition != newPosition) {
            mRecyclerView.scrollToPosition(newPosition);
        }
        mNestedScrollView.post(() -> scrollContentToBottom());
    }
    /**
     * These arguments are read by loadChatData: TITLE keys the saved history, KEY is a question to
     * ask on open and TEXT carries the tools bean.
     */
    public static ChatFragment newInstance(String chatTitle,String keyword, ToolsBean toolsBean) {
        Bundle data = new Bundle();
        ChatFragment fragment = new ChatFragment();
        data.putString("TITLE", chatTitle);
        data.putString("KEY", keyword);
        data.putParcelable("TEXT", toolsBean);
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops typing, drops both listeners and closes any open stream.
        chatAdapter.cancelAll();
        RxBus.get().unregister(this);
        if (keyboardUnregistrar != null) keyboardUnregistrar.unregister();
        if (chatClient != null) chatClient.disconnect();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("refresh")}
    )
    public void onRefresh(CouponMp3Holder event) {
        String name = event.name;
        if ("SCROLL_BOTTOM".equals(name)) {
            scrollIfNearBottom();
        } else if ("camera_sysc".equals(name)) {
            restoreCropText();
        } else if (name.equals("userinfo")) {
            updateFreeTimes();
        }
    }

    /**
     * Clears everything and reloads from the arguments. The canned opening replays because the
     * saved history is now empty, but KEY is not asked again since it was removed after first use.
     */
    public void resetChat() {
        clearChat();
        loadChatData();
        updateResetVisibility();
    }

    @OnClick({R.id.m_send_iv, R.id.m_stop_tv,R.id.photo_fetch_iv,R.id.reset_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_tv:
                if (sending||chatAdapter.isTyping()){
                    showToast("思考中，请稍后尝试");
                    return;
                }
                // On confirm, a visible stop button means a reply is still running, so it is ended
                // the same way as with the stop button before the chat is cleared.
                Utils.showTip(getActivity(), "是否要重置对话？", "取消", "重置", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            if (mStopTv.getVisibility() == View.VISIBLE) {
                                userStopped = true;
                                mStopTv.setVisibility(View.GONE);
                                cancelAll();
                                chatAdapter.cancelAll();
                                StreamClient.getInstance().disconnect();
                                chatAdapter.finishReply();
                            }
                            resetChat();
                        }
                    }
                });
                break;
            case R.id.m_stop_tv:
                // Records the stop for onStart in case the stream has not begun yet. It then hides
                // the button, calls cancelAll on the fragment and the adapter, closes the stream
                // and finishes the reply.
                userStopped = true;
                mStopTv.setVisibility(View.GONE);
                cancelAll();
                chatAdapter.cancelAll();
                StreamClient.getInstance().disconnect();
                chatAdapter.finishReply();
                break;

            case R.id.m_send_iv:
                // With empty input the button toggles the tool grid by its tag. From cancel it
                // hides the grid and returns to add; from add it hides the keyboard and shows the
                // grid with the cancel icon. With text it checks the network first and then sends.
                String textMsg = mInputEt.getText().toString().trim();
                if (StringUtil.isEmpty(textMsg)) {
                    if ((int)mSendIv.getTag() == R.mipmap.icon_cancel) {
                        sendBottomRecycler.setVisibility(View.GONE);
                        mSendIv.setImageResource(R.mipmap.icon_add);
                        mSendIv.setTag(R.mipmap.icon_add);
                    } else {
                        if ((int)mSendIv.getTag() == R.mipmap.icon_add) {
                            hideKeyboard(mInputEt);
                        }
                        sendBottomRecycler.setVisibility(View.VISIBLE);
                        mSendIv.setImageResource(R.mipmap.icon_cancel);
                        mSendIv.setTag(R.mipmap.icon_cancel);
                    }
                } else {
                    if (!Utils.isHasNet(BaseApplication.getApp())) {
                        com.hjq.toast.Toaster.showShort("请检查网络");
                        return;
                    }
                    sendBottomRecycler.setVisibility(View.GONE);
                    sendMessage(textMsg);
                }
                break;
            case R.id.photo_fetch_iv:
                DialogUtils.showImageSourceDialog(requireActivity());
                break;
        }
    }

}
