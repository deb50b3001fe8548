/*
 * Backs the chat list. setMessageData replaces the whole item list on the main thread, and getView
 * builds or reuses a row for each item type through ChatAdapterHelper, then binds the item and
 * tags the row with its model. Row roots that are ChatRelativeLayout share one interceptor that
 * reports finger-down events to the TouchListener without consuming them. updateMessageStatus
 * finds an item by client message id, copies the new status and server message id onto it, and
 * refreshes only that row.
 */
package com.huawei.hwmchat.view.adapter;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmchat.model.ItemType;
import com.huawei.hwmchat.util.SpannableStringParser;
import com.huawei.hwmchat.view.widget.ChatRelativeLayout;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天适配器
 *
 */
public class ChatAdapter extends FluentAdapter {

    private static final String TAG = ChatAdapter.class.getSimpleName();

    /**
     * Replaced as a whole by setMessageData. getView indexes into it directly.
     */
    private final List<ChatItemModel> items = new ArrayList<>();

    private Context mContext = null;

    private SpannableStringParser stringParser;

    private TouchListener mTouchListener;

    private ChatAdapterHelper mChatAdapterHelper;

    public ChatAdapter(Context context) {
        this.mContext = context;
        stringParser = new SpannableStringParser(true, true);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The helper inflates and binds each item type and holds the chat listener.
        mChatAdapterHelper = new ChatAdapterHelper(layoutInflater);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.mTouchListener = touchListener;
    }

    public interface TouchListener {
        /**
         * 触摸事件触发
         *
         * @param event
         */
        void onTouch(MotionEvent event);
    }

    public void setChatListener(ChatAdapterListener listener) {
        if (mChatAdapterHelper != null) {
            // The listener is stored on the helper, not on the adapter.
            mChatAdapterHelper.setChatListener(listener);
        }
    }

    /**
     * 父布局拦截触摸事件
     */
    private class OnRootOnInterruptListener implements ChatRelativeLayout.OnInterruptListener {

        @Override
        public boolean onInterceptTouch(View v, MotionEvent event) {

            int action = event.getAction();
            // 手指按下时回调触摸监听
            if (action == MotionEvent.ACTION_DOWN && mTouchListener != null) {
                mTouchListener.onTouch(event);
            }
            // Always returns false, so the event still reaches the row's own children.
            return false;
        }
    }

    /**
     * One instance shared by every row.
     */
    private OnRootOnInterruptListener onRootInterruptListener = new OnRootOnInterruptListener();


    /**
     * 设置消息数据，非主线程调用时切换到主线程执行
     *
     * @param messages
     */
    public void setMessageData(final List<ChatItemModel> messages) {
        // Off the main thread, the call is posted to the global handler and runs again there. If
        // that handler is null, the update is dropped.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (ConfMsgHandler.getInstance().getGlobalHandler() != null) {
                ConfMsgHandler.getInstance().getGlobalHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        setMessageData(messages);
                    }
                });
            }
            return;
        }

        // A null or empty list clears all rows.
        if (messages == null || messages.isEmpty()) {
            items.clear();
        } else {
            items.clear();
            items.addAll(messages);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position is logged and returns null.
        if (position >= 0 && position < this.items.size()) {
            return this.items.get(position);
        }
        HCLog.e(TAG, " getItem index out of bounds");
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mChatAdapterHelper == null) {
            HCLog.e(TAG, " getView error mChatAdapterHelper is null ");
            return null;
        }

        final ChatItemModel chatItemModel = this.items.get(position);
        // Records the item's current row position on the model.
        chatItemModel.setPosition(position);
        ItemType type = chatItemModel.getItemType();

        if (convertView == null) {
            convertView = mChatAdapterHelper.newViewByType(type, parent);
        }

        if (convertView != null) {
            // Each row view stores its layout resource id under conf_chat_layout_type. Example: a
            // recycled row tagged with layout A, used for an item that needs layout B, is replaced
            // by a new B view. Untagged views are reused as they are.
            Integer tag = mChatAdapterHelper.getResId(type);
            Object viewTag = convertView.getTag(R.id.conf_chat_layout_type);
            if (viewTag instanceof Integer
                    && ((Integer) viewTag).intValue() != tag.intValue()) {
                // 缓存匹配不上，重新分配
                convertView = mChatAdapterHelper.newViewByType(type, parent);
            }

            // The bind step may return a different view, so the result is reassigned.
            convertView = mChatAdapterHelper.loadDataByType(convertView, chatItemModel);
            // Tags the row with its model, so code holding the view can read the item.
            convertView.setTag(R.id.conf_chat_itemKey, chatItemModel);
            addRootTouchInterrupt(convertView);
        }
        return convertView;
    }

    private void addRootTouchInterrupt(View view) {
        // Only ChatRelativeLayout roots get the shared touch interceptor.
        if (view instanceof ChatRelativeLayout) {
            ChatRelativeLayout relativeLayout = (ChatRelativeLayout) view;
            relativeLayout.setOnInterruptListener(onRootInterruptListener);
        }
    }

    /**
     * 更新消息状态
     *
     * @param object
     */
    public void updateMessageStatus(Object object) {
        if (!(object instanceof ChatItemModel)) {
            return;
        }

        ChatItemModel updatedItem = (ChatItemModel) object;
        for (final ChatItemModel chatItemModel : items) {
            // Items without a client message id are skipped. updatedItem's id is dereferenced
            // directly, so it must be set.
            if (!TextUtils.isEmpty(chatItemModel.getClientMessageId())
                    && updatedItem.getClientMessageId().equals(chatItemModel.getClientMessageId())) {
                chatItemModel.setStatus(updatedItem.getStatus());
                chatItemModel.setMessageId(updatedItem.getMessageId());

                // indexOf gives the first equal item's row, and only that row is redrawn.
                updateSingle(items.indexOf(chatItemModel));
                // Stops after the first match, so duplicate ids beyond the first stay unchanged.
                break;
            }
        }
    }
}
