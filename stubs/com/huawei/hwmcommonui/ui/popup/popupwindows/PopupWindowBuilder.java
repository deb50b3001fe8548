// Stand-in for the meeting SDK's popup builder: a PopupWindow listing PopWindowItem rows, with an optional header and cancel row.
package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class PopupWindowBuilder {
    private final Context mContext;
    private List<PopWindowItem> mItems;
    private PopupWindowItemCallBack mCallBack;
    private int mWidth;
    private int mHeight;
    private boolean mHasHead;
    private String mHeadStr;
    private boolean mHasRoot;
    private boolean mOutsideDark;
    private boolean mRightMark;
    private PopupWindow mPopupWindow;

    public PopupWindowBuilder(Context context) {
        mContext = context;
    }

    public PopupWindowBuilder setItemList(List<PopWindowItem> items) {
        mItems = items;
        return this;
    }

    public PopupWindowBuilder setPopupWindowItemCallBack(PopupWindowItemCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public PopupWindowBuilder setmWidth(int width) {
        mWidth = width;
        return this;
    }

    public PopupWindowBuilder setmHeight(int height) {
        mHeight = height;
        return this;
    }

    public PopupWindowBuilder setHasHeadLayout(boolean hasHead) {
        mHasHead = hasHead;
        return this;
    }

    public PopupWindowBuilder setHeadStr(String headStr) {
        mHeadStr = headStr;
        return this;
    }

    public PopupWindowBuilder setHasRootLayout(boolean hasRoot) {
        mHasRoot = hasRoot;
        return this;
    }

    public PopupWindowBuilder setOutsideDark(boolean outsideDark) {
        mOutsideDark = outsideDark;
        return this;
    }

    public PopupWindowBuilder setRightMark(boolean rightMark) {
        mRightMark = rightMark;
        return this;
    }

    private TextView addRow(LinearLayout list, String text, int color) {
        TextView row = new TextView(mContext);
        row.setText(text);
        row.setTextColor(color);
        row.setPadding(48, 36, 48, 36);
        list.addView(row);
        return row;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (mHasHead) {
            addRow(list, mHeadStr, Color.GRAY);
        }
        for (int i = 0; i < mItems.size(); i++) {
            PopWindowItem item = mItems.get(i);
            int position = i;
            TextView row = addRow(list, item.getItemName() + (mRightMark && item.isChecked() ? "  ✓" : ""), Color.BLACK);
            row.setEnabled(item.isEnable());
            row.setOnClickListener(v -> {
                dismissPop();
                if (mCallBack != null) {
                    mCallBack.onItemClicked(item, position);
                }
            });
        }
        if (mHasRoot) {
            addRow(list, "取消", Color.BLACK).setOnClickListener(v -> dismissPop());
        }
        FrameLayout background = new FrameLayout(mContext);
        background.setBackgroundColor(mOutsideDark ? 0x80000000 : Color.TRANSPARENT);
        background.setOnClickListener(v -> dismissPop());
        background.addView(list, new FrameLayout.LayoutParams(-1, -2, gravity));
        mPopupWindow = new PopupWindow(background, mWidth, mHeight, true);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismissPop() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
