// Stand-in for the meeting SDK's chat page: the meeting's messages and an input that sends into the in-memory chat.
package com.huawei.hwmchat.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.huawei.hwmchat.interactor.ConfMsgInteractorImpl;
import com.huawei.hwmmobileconfui.R;

public class ChatFragment extends Fragment {
    private final ConfMsgInteractorImpl mInteractor = new ConfMsgInteractorImpl();

    private EditText mInput;

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hwm2_chat_fragment, container, false);
        ListView list = view.findViewById(R.id.hwm2_chat_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(view.getContext(),
                android.R.layout.simple_list_item_1, mInteractor.getMessages());
        list.setAdapter(adapter);
        mInput = view.findViewById(R.id.hwm2_chat_input);
        view.findViewById(R.id.hwm2_chat_send).setOnClickListener(v -> {
            String text = mInput.getText().toString().trim();
            if (mInteractor.isChatMuted()) {
                Toast.makeText(v.getContext(), "全体禁言中", Toast.LENGTH_SHORT).show();
            } else if (!text.isEmpty()) {
                mInteractor.sendMessage(text);
                adapter.notifyDataSetChanged();
                mInput.setText("");
            }
        });
        return view;
    }

    public void hideSoftBoard() {
        if (mInput != null) {
            InputMethodManager imm = (InputMethodManager) mInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        }
    }
}
