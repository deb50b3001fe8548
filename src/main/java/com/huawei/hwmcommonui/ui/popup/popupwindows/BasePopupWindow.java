/*
 * Builds a popup menu from data items and caller-supplied views, stacks them in a vertical layout
 * with an optional header and cancel row, and shows it either anchored below a view or at a screen
 * position. The constructor inflates the root, wires background and cancel clicks to dismiss, adds
 * the rows and loads four animations. The show methods then pick a plain or pointer background
 * from the style and from the anchor's free space. Anchored showing caps the height against the
 * short screen side and starts an orientation listener that moves the window when the display
 * rotation changes. Popups shown with bottom gravity animate out before the real dismiss runs.
 */
package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.mapp.hccommonui.R;

import java.util.ArrayList;
import java.util.List;

public class BasePopupWindow extends PopupWindow {
    private static final String TAG = BasePopupWindow.class.getSimpleName();

    /**
     * Slide and fade animations, loaded once in initAnimation; they play only when showAtLocation
     * was called with Gravity.BOTTOM.
     */
    Animation showAnimation;

    Animation hideAnimation;

    Animation showBgAnimation;

    Animation hideBgAnimation;

    private View rootView;

    private LinearLayout popupWindowItemLayout;

    private RelativeLayout popupWindowBackground;

    private View titleView;

    private TextView titleViewTxt;

    private View cancelView;

    private TextView cancelViewTxt;

    private PopupWindowStyle mStyle;

    private PopupWindowItemCallBack popupWindowItemCallBack;

    private PopupWindowViewCallBack popupWindowViewCallBack;

    /**
     * Both flags are read when a click happens, not when rows are built, so the setters take
     * effect even after construction.
     */
    private boolean dismissOnItemClick = true;

    private boolean dismissOnBackgroundClick = true;

    /**
     * Gravity recorded by showAtLocation; only Gravity.BOTTOM changes behaviour (animated show and
     * dismiss), and 0 means none was recorded.
     */
    private int mGravity = 0;

    private boolean isTop = false;

    /**
     * Last display rotation seen by updatePopWin, starting at Surface.ROTATION_0 (value 0), so the
     * first rotation event in the natural orientation causes no update.
     */
    private int curRotation = 0;

    /**
     * Per-orientation horizontal offsets used after a rotation; 0 means not set, and the offset
     * passed to showAsDropDown is used instead, so an explicit 0 cannot override a nonzero
     * original offset.
     */
    private int xLandOff = 0;

    private int xPortOff = 0;

    /**
     * Created anew on each showAsDropDown and disabled in dismiss.
     */
    private OrientationEventListener mOrientationEventListener;

    public BasePopupWindow(Context context, List<PopWindowItem> itemList, List<ViewGroup> viewItems,
        PopupWindowStyle style) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Stored before anything else because initChildList and the show methods read the style.
        mStyle = style;
        setWidth(style.getmWidth());
        setHeight(style.getmHeight());

        rootView = layoutInflater.inflate(R.layout.popupwindow_view_layout, null, false);
        rootView.setFocusable(true);

        popupWindowBackground = rootView.findViewById(R.id.popupwindow_container);
        popupWindowBackground.setOnClickListener(v -> {
            if (dismissOnBackgroundClick) {
                dismiss();
            }
        });

        popupWindowItemLayout = rootView.findViewById(R.id.popupwindow_container_layout);

        // Dark-outside styles stretch the container to full size with a translucent backdrop.
        if (style.isOutsideDark()) {
            popOutShadow(this);
        }

        // Header and cancel views are inflated against the row layout to get its layout params but
        // are not attached here; initChildList inserts them only if the style asks for them.
        titleView = layoutInflater.inflate(R.layout.popupwindow_header, popupWindowItemLayout, false);
        titleViewTxt = titleView.findViewById(R.id.popupwindow_title);
        titleView.setFocusable(false);
        titleView.setClickable(true);
        titleView.setBackgroundResource(style.getTitleBgRes());

        cancelView = layoutInflater.inflate(R.layout.popupwindow_root, popupWindowItemLayout, false);
        cancelViewTxt = cancelView.findViewById(R.id.popupwindow_root);
        cancelView.setOnClickListener(v -> dismiss());
        cancelView.setBackgroundResource(style.getTitleBgRes());
        // Default-style rows sit on white and other styles on dark gray; the show methods may
        // later replace this with a shaped background.
        popupWindowItemLayout.setBackgroundResource(style.isDefaultStyle() ? R.color.white : R.color.color_gray_333333);

        // Rows are added before setContentView, and the animations are loaded last because they
        // are needed only once the window is shown.
        initChildList(layoutInflater, itemList, viewItems, context);
        setContentView(rootView);
        initAnimation(context);
    }

    /**
     * Each call creates a new listener, which dismiss() disables, so a caller's OnDismissListener
     * stays as it was set.
     */
    private void setListener(Context context, View anchor, int xOff, int yOff) {
        mOrientationEventListener = new OrientationEventListener(context,
            SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Reported while the device lies flat.
                if (OrientationEventListener.ORIENTATION_UNKNOWN == rotation) {
                    return;
                }
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    updatePopWin(activity, anchor, xOff, yOff);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void updatePopWin(Activity activity, View anchor, int xOff, int yOff) {
        int displayRotation = LayoutUtil.getCurrDispalyRotation(activity);
        // Acts only on an actual change of rotation, so repeated sensor callbacks at the same
        // display rotation do nothing.
        if (curRotation != displayRotation) {
            curRotation = displayRotation;
            LayoutUtil.getScreenWidth(activity);
            // Checked after curRotation is updated, so a finishing activity still records the new
            // rotation but the window is left alone.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // Rotations 0 and 180 count as portrait and use xPortOff, while 90 and 270 use
            // xLandOff. The height is the maxHeight stored by the last calHeight call, not a fresh
            // measurement.
            if (displayRotation != Surface.ROTATION_90 && displayRotation != Surface.ROTATION_270) {
                if (xPortOff != 0) {
                    update(anchor, xPortOff, yOff, mStyle.getmWidth(), maxHeight);
                } else {
                    update(anchor, xOff, yOff, mStyle.getmWidth(), maxHeight);
                }
            } else {
                // On API 23 and lower, the landscape update is posted 100 ms later to the decor
                // view and checks again that the activity is still alive when it runs.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && activity.getWindow() != null) {
                    activity.getWindow().getDecorView().postDelayed(() -> {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        HCLog.i(TAG, " delay update popupwin ");
                        if (xLandOff != 0) {
                            update(anchor, xLandOff, yOff, mStyle.getmWidth(), maxHeight);
                        } else {
                            update(anchor, xOff, yOff, mStyle.getmWidth(), maxHeight);
                        }
                    }, 100);
                } else {
                    if (xLandOff != 0) {
                        update(anchor, xLandOff, yOff, mStyle.getmWidth(), maxHeight);
                    } else {
                        update(anchor, xOff, yOff, mStyle.getmWidth(), maxHeight);
                    }
                }
            }
        }
    }

    private void initChildItems(LayoutInflater layoutInflater, List<PopWindowItem> itemList, int initHeight,
        Context context) {
        // Each item inflates a fresh row from the style's item layout; the first row gets the
        // top-row background and the rest get the regular one.
        for (int i = 0; i < itemList.size(); i++) {
            View view = layoutInflater.inflate(mStyle.getItemRes(), popupWindowItemLayout, false);

            // A nonzero initHeight, set when there are more than five rows, overrides the inflated
            // row height.
            if (initHeight != 0) {
                view.getLayoutParams().height = initHeight;
            }

            if (i == 0) {
                view.setBackgroundResource(mStyle.getPopupWindowItemStyleTop().getItemBgRes());
            } else {
                view.setBackgroundResource(mStyle.getPopupWindowItemStyle().getItemBgRes());
            }

            TextView txt = view.findViewById(R.id.text);
            TextView contextTxt = view.findViewById(R.id.text_context);
            ImageView imageView = view.findViewById(R.id.image);
            final PopWindowItem item = itemList.get(i);
            // Checked and unchecked names are used only when both are non-empty; otherwise the
            // plain name shows whatever the checked state.
            if (!TextUtils.isEmpty(item.getItemCheckedName()) && !TextUtils.isEmpty(item.getItemUnCheckedName())) {
                // 根据是否有选中状态，动态设置Item名称
                txt.setText(item.isChecked() ? item.getItemCheckedName() : item.getItemUnCheckedName());
            } else {
                txt.setText(item.getItemName());
            }
            // getTextColor supplies a default color-state-list resource when none was set, so this
            // lookup always receives a resource id.
            txt.setTextColor(context.getResources().getColorStateList(item.getTextColor()));
            txt.setGravity(mStyle.getmGravity());
            // show the right mark according to the checked state
            if (mStyle.isRightMark()) {
                // When the style has no right mark, the image keeps the visibility from its
                // layout.
                imageView.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
            }
            // Secondary text is made visible only when non-empty; an empty value leaves the
            // inflated visibility.
            if (!TextUtils.isEmpty(item.getItemContextName())) {
                contextTxt.setText(item.getItemContextName());
                contextTxt.setVisibility(View.VISIBLE);
            }
            // A disabled row does not react to touch, so neither dismissal nor the callback fires
            // for it.
            view.setEnabled(item.isEnable());
            final int position = i;
            // Dismissal runs before the callback, and position is the item's index in itemList.
            view.setOnClickListener(view1 -> {
                if (dismissOnItemClick) {
                    dismiss();
                }

                if (popupWindowItemCallBack != null) {
                    popupWindowItemCallBack.onItemClicked(item, position);
                }
            });
            popupWindowItemLayout.addView(view);
        }
    }

    private void initChildViews(LayoutInflater layoutInflater, List<ViewGroup> viewItems, int initHeight,
        Context context) {
        for (int i = 0; i < viewItems.size(); i++) {
            View view = viewItems.get(i);

            if (initHeight != 0) {
                view.getLayoutParams().height = initHeight;
            }

            // Caller views are always enabled here, whatever state they arrived in.
            view.setEnabled(true);

            final int position = i;
            // The callback receives the view's tag cast to String, so tags must be Strings or
            // null. Position counts from 0 within viewItems, separately from the item indices.
            view.setOnClickListener(view1 -> {
                if (dismissOnItemClick) {
                    dismiss();
                }

                if (popupWindowViewCallBack != null) {
                    popupWindowViewCallBack.onItemClicked((String) view1.getTag(), position);
                }
            });
            popupWindowItemLayout.addView(view);
        }
    }

    private void initChildList(LayoutInflater layoutInflater, List<PopWindowItem> itemList, List<ViewGroup> viewItems,
        Context context) {
        // 兼容List为null的情况
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (viewItems == null) {
            viewItems = new ArrayList<>();
        }

        int initHeight = 0;

        // The count covers items and views but not the header or cancel row. For example, 4 items
        // plus 2 views make 6, so every row is forced to 40dp, while exactly 5 keeps the layout
        // heights.
        if (itemList.size() + viewItems.size() > 5) {
            initHeight = DensityUtil.dp2px(40);
        }

        initChildItems(layoutInflater, itemList, initHeight, context);
        initChildViews(layoutInflater, viewItems, initHeight, context);

        // The header goes in at index 0 after all rows are added, so it sits above them; the
        // cancel row is appended last.
        if (popupWindowItemLayout != null) {
            if (mStyle.isHasHeadLayout()) {
                popupWindowItemLayout.addView(titleView, 0);
            }
            if (mStyle.isHasRootLayout()) {
                popupWindowItemLayout.addView(cancelView);
            }
        }
    }

    private void setShadowBackground(int res) {
        if (popupWindowItemLayout != null) {
            popupWindowItemLayout.setBackgroundResource(res);
        }
    }
    // 用于JS调用
    public void popup4JS(View parent, int gravity, int x, int y) {
        // Unlike showAtLocation, this neither records mGravity nor starts the show animation, so
        // dismissal follows whatever gravity was last recorded. The pointer background comes from
        // the style's triangle position rather than from the anchor.
        popupWindowBackground.setGravity(gravity);
        if (mStyle.getmWidth() == WindowManager.LayoutParams.MATCH_PARENT) {
            super.showAtLocation(parent, gravity, x, y);
            return;
        }
        setShadowBackground4JS();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setShadowBackground4JS() {
        String tranglePosition = mStyle.getTranglePosition();
        // "bottomRight" selects the bottom-pointer background and any other non-empty value
        // selects the top one; an empty value keeps the current background.
        if (!TextUtils.isEmpty(tranglePosition)) {
            if ("bottomRight".equals(tranglePosition)) {
                setShadowBackground(mStyle.getBackgroundResWithTrangleBottom());
            } else {
                setShadowBackground(mStyle.getBackgroundResWithTrangleTop());
            }
        }
    }
    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.START | Gravity.TOP);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Full-width popups keep their background; others get a plain or pointer background picked
        // from the anchor's free space, both before measuring and again after showing.
        boolean isMatchParent = mStyle.getmWidth() == LinearLayout.LayoutParams.MATCH_PARENT;
        if (!isMatchParent) {
            setShadowBackground(anchor);
        }
        // measure(0, 0) is an unspecified measure that gives the rows' natural height, which
        // calHeight then caps.
        popupWindowItemLayout.measure(0, 0);
        int height = calHeight(anchor, popupWindowItemLayout.getMeasuredHeight());
        setHeight(height);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // The offsets passed here are the fallback when no per-orientation offset is set.
        setListener(getRootView().getContext(), anchor, xoff, yoff);
        if (!isMatchParent) {
            setShadowBackground(anchor);
        }
    }

    private int maxHeight;

    /**
     * Caps the height at the short screen side minus the anchor height and a 50dp margin, and
     * stores that cap in maxHeight for rotation updates; the cap is returned only in landscape.
     * With a 1080x2340 screen, a 120px anchor and a 150px margin, the cap is 810, so a 1000px list
     * returns 810 in landscape and 1000 in portrait.
     */
    private int calHeight(View parent, int height) {
        int orientation = getRootView().getResources().getConfiguration().orientation;
        int dstHeight = DensityUtil.dp2px(50);
        // System display metrics describe the whole display rather than this window.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        maxHeight = Math.min(dm.widthPixels, dm.heightPixels) - parent.getHeight() - dstHeight;
        maxHeight = Math.min(height, maxHeight);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return maxHeight;
        }
        return height;
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Gravity is recorded first so that showAnimation and dismiss can tell whether this is a
        // bottom popup.
        mGravity = gravity;
        popupWindowBackground.setGravity(gravity);
        showAnimation();
        if (mStyle.getmWidth() == WindowManager.LayoutParams.MATCH_PARENT) {
            super.showAtLocation(parent, gravity, x, y);
            return;
        }
        setShadowBackground(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Stops rotation updates so a dismissed window is not moved again.
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
        // For bottom gravity the real dismiss is deferred. The hide animation's end handler resets
        // mGravity to 0 and calls dismiss again, which then takes the super.dismiss path; without
        // that reset it would loop back into the animation.
        if (mGravity == Gravity.BOTTOM) {
            dismissAnimation();
        } else {
            super.dismiss();
        }
    }

    void initAnimation(Context context) {
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.enter_bottom);
        // Fill-after keeps each view at its final frame, so rows that slid out do not jump back
        // before the window closes.
        showAnimation.setFillAfter(true);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.exit_bottom);
        hideAnimation.setFillAfter(true);
        showBgAnimation = AnimationUtils.loadAnimation(context, R.anim.enter_alpha);
        showBgAnimation.setFillAfter(true);
        hideBgAnimation = AnimationUtils.loadAnimation(context, R.anim.exit_alpha);
        hideBgAnimation.setFillAfter(true);
    }

    private void showAnimation() {
        if (mGravity == Gravity.BOTTOM) {
            popupWindowBackground.startAnimation(showBgAnimation);
            popupWindowItemLayout.startAnimation(showAnimation);
        }
    }

    private void dismissAnimation() {
        popupWindowBackground.startAnimation(hideBgAnimation);
        popupWindowItemLayout.startAnimation(hideAnimation);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mGravity = 0;
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void setShadowBackground(View parent) {
        // The pointer's side depends on whether the content fits below the anchor, as computed by
        // calculatePopWindowShowTop.
        isTop = calculatePopWindowShowTop(parent, getContentView());
        if (!mStyle.isHasTrangle()) {
            setShadowBackground(mStyle.getBackgroundRes());
        } else if (isTop) {
            // isTop然而其实目前是Bottom
            setShadowBackground(mStyle.getBackgroundResWithTrangleBottom());
        } else {
            // 同上
            setShadowBackground(mStyle.getBackgroundResWithTrangleTop());
        }
    }

    public void setItemCallBack(PopupWindowItemCallBack popupWindowItemCallBack) {
        this.popupWindowItemCallBack = popupWindowItemCallBack;
    }

    public void setViewCallBack(PopupWindowViewCallBack popupWindowViewCallBack) {
        this.popupWindowViewCallBack = popupWindowViewCallBack;
    }

    public void setDismissOnItemClick(boolean dismissOnItemClick) {
        this.dismissOnItemClick = dismissOnItemClick;
    }

    public void setDismissOnBackgroundClick(boolean dismissOnBackgroundClick) {
        this.dismissOnBackgroundClick = dismissOnBackgroundClick;
    }

    public void setTitleTxt(String text) {
        // Makes the header visible only when text is set; it appears only if isHasHeadLayout also
        // caused initChildList to add it.
        if (titleViewTxt != null) {
            titleViewTxt.setText(text);
            TextViewUtil.ellipsizeEmoji(titleViewTxt, text);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * get the root view of popupwindow
     *
     * @return view
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * calculate the show view, located the top of this parent?
     *
     * @param parent parent
     * @param view   view
     * @return result, according to it to determine the PopWindow shape
     */
    private boolean calculatePopWindowShowTop(View parent, View view) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int parentHeight = parent.getHeight();

        int screenHeight = parent.getContext().getResources().getDisplayMetrics().heightPixels;
        view.measure(0, 0);
        int viewHeight = view.getMeasuredHeight();
        // True when the space below the anchor is smaller than the content's natural height. For
        // example, on a 2340px screen an anchor with its top at 2000 and a height of 120 leaves
        // 220px, so a 400px list returns true.
        return (screenHeight - location[1] - parentHeight) < viewHeight;
    }

    private void popOutShadow(PopupWindow window) {
        if (popupWindowBackground != null) {
            popupWindowBackground.setLayoutParams(
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            popupWindowBackground.setBackgroundResource(R.drawable.half_translucent);
        }
        if (popupWindowItemLayout != null && mStyle.isItemHasPadding()) {
            // Padding is in raw pixels, 60 on each side, regardless of density.
            popupWindowItemLayout.setPadding(60, 0, 60, 0);
        }
    }

    /**
     * Used only when the display rotates to 90 or 270 after showAsDropDown.
     */
    public void setXLandOff(int xLandOff) {
        this.xLandOff = xLandOff;
    }

    /**
     * Used only when the display rotates to 0 or 180 after showAsDropDown.
     */
    public void setXPortOff(int xPortOff) {
        this.xPortOff = xPortOff;
    }
}
