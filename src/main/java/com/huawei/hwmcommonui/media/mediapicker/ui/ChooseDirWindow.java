/*
 * A popup that lists picture directories drawn from an ImageRetriever, through a ChooseDirAdapter
 * filtered by the given type string. On dismissal it tells the hosting preview screen to update
 * its directory label.
 */
package com.huawei.hwmcommonui.media.mediapicker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.huawei.hwmcommonui.media.mediapicker.adapter.ChooseDirAdapter;
import com.huawei.hwmcommonui.media.model.ImageRetriever;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PictureBasePopupWindow;
import com.mapp.hccommonui.R;

public class ChooseDirWindow extends PictureBasePopupWindow {
    private ListView listView;

    private ChooseDirAdapter adapter;

    private Context context;

    private String type;

    private ImageRetriever retriever;

    public ChooseDirWindow(Context context, ImageRetriever retriever, String type) {
        super(context);
        this.context = context;
        this.type = type;
        this.retriever = retriever;
        // Runs after the fields are set, because initContent reads retriever and type.
        initContent(context);
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(R.layout.select_pic_popup_list, null);
    }

    @Override
    public void initUi() {
        this.contentView = findViewById(R.id.listview_choose_dir);
        // The inherited contentView and listView refer to the same list view.
        this.listView = (ListView) contentView;
    }

    /**
     * Needs listView to be set by initUi first. With a null retriever no adapter is made and the
     * list stays empty.
     */
    private void initContent(Context context) {
        if (this.retriever == null) {
            return;
        }
        this.adapter = new ChooseDirAdapter(context, retriever, type);
        listView.setAdapter(adapter);
    }

    /**
     * The context passed to the constructor must be a PicturePreviewActivity, or this cast throws
     * ClassCastException.
     */
    @Override
    public void insertDismiss() {
        ((PicturePreviewActivity) context).changeDirText(false);
    }
}
