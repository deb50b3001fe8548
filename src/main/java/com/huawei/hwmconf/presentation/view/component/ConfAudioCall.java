/*
 * Audio-only conference screen built as a LinearLayout. init inflates the layout, caches its child
 * views, builds toolbar buttons from the menu handle's audio-call items and registers this view as
 * their click listener. Callers then drive the screen through setters that use cached views or
 * look buttons up by id, and do nothing when a view is absent. A click passes through UiHook's
 * around advice via ConfAudioCall$AjcClosure1 before onClick_aroundBody0 maps the view id to a
 * ConfToolbarListener callback, or sends unknown ids to the menu handle. updateMicBtn stores a
 * mute flag that updateMicImage reads, and setAvatarBackground tints the backgrounds from a
 * palette computed asynchronously.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.view.drawable.MicImageDrawable;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.uiHook.UiHook;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfAudioCall extends LinearLayout implements View.OnClickListener {

    /**
     * Static part of the onClick join point. This null initializer runs before the static block
     * below, which fills the field in, so the block must stay after this declaration.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static final String TAG = ConfAudioCall.class.getSimpleName();

    static {
        // Builds the join-point descriptor once per class load, before any onClick call reads it
        // through Factory.makeJP.
        ajc$preClinit();
    }

    /**
     * Inflated root of conf_audio_call_layout, added in init as this layout's child.
     */
    View mContextView;
    /**
     * Receiver of every toolbar click. While it is null, onClick_aroundBody0 returns early and
     * even custom menu ids are dropped.
     */
    ConfToolbarListener mListener;

    private TextView mAudioCallTitle;
    private TextView mAudioCallDesc;
    private RelativeLayout mConfAudioCallToolBar;

    ImageView mExitBtn;
    private ImageView mLeaveBtn;
    private ImageView mQosImg;
    private RelativeLayout mTopBackground;
    private ConfBottomBackgroundView mBottomBackgroundView;
    private ConfToolbarLayout mConfMenuContainer;
    private LinearLayout mConfCtdHint;
    private TextView mConfCtdNumberHint;

    /**
     * Starts as muted, so updateMicImage draws nothing until updateMicBtn(false) is called.
     */
    private boolean isSelfMute = true;

    private ImageView mTransBackgroundOneView;
    private ImageView mTransBackgroundTwoView;

    private TextView mIdTitle;
    private ImageView mLockImage;

    private RelativeLayout encryptCall;
    private TextView encryptInfoView;
    /**
     * Field initializers run after the super constructor, so getContext already returns the
     * constructor's context here.
     */
    private MicImageDrawable micImageDrawable = new MicImageDrawable(getContext(), 0);

    // join point describing the execution of onClick(View)
    private static void ajc$preClinit() {
        Factory factory = new Factory("ConfAudioCall.java", ConfAudioCall.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.ConfAudioCall",
                        "android.view.View", "v", "", "void"), 342);
    }

    /**
     * Every constructor calls the matching LinearLayout constructor and then init, so all child
     * views exist as soon as construction returns.
     */
    public ConfAudioCall(Context context) {
        super(context);
        init(context);
    }

    public ConfAudioCall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfAudioCall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ConfAudioCall(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * wraps a color with a specify alpha value
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Alpha in 0..1 is scaled to 0..255, clamped and shifted into the top byte. For example,
        // alpha 0.5 gives (int)127.5 = 127 = 0x7F, and base 0xFF336699 keeps 0x336699, giving
        // 0x7F336699.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        // Addition works like OR because the alpha byte and the RGB bits never overlap. Alpha 1
        // yields 0xFF000000, a negative int, which is still the correct ARGB value.
        return a + rgb;
    }

    public void setListener(ConfToolbarListener listener) {
        mListener = listener;
    }

    void init(Context context) {
        // Inflated without attaching so that the explicit addView below does the insertion.
        // Passing this as the parent still supplies matching layout params.
        mContextView =
                LayoutInflater.from(context).inflate(R.layout.conf_audio_call_layout, this, false);
        addView(mContextView);

        LinearLayout layout =
                findViewById(R.id.conf_audio_status_bar_layout);

        if (layout != null) {
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            if (params != null) {
                // The status-bar spacer takes the system status bar height, so the content below
                // starts under the bar.
                params.height = LayoutUtil.getStatusBarHeight(Utils.getApp());
                layout.setLayoutParams(params);
            }
        }

        View exitBtnLayout = findViewById(R.id.btn_audio_exit_layout);
        if (exitBtnLayout != null) {
            exitBtnLayout.setOnClickListener(this);
        }
        mExitBtn = findViewById(R.id.btn_audio_exit);

        mTopBackground = findViewById(R.id.conf_top_background);
        mBottomBackgroundView = findViewById(R.id.conf_bottom_background);
        mTransBackgroundOneView = findViewById(R.id.conf_transparent_background_one);
        mTransBackgroundTwoView = findViewById(R.id.conf_transparent_background_two);

        mAudioCallTitle = findViewById(R.id.conf_audio_title);
        mAudioCallDesc = findViewById(R.id.conf_audio_desc);

        mLeaveBtn = findViewById(R.id.conf_hang_up_btn);
        mConfMenuContainer = findViewById(R.id.bottom_tool_bar);
        // Toolbar buttons come from the menu handle. Each button keeps its menu id, which
        // onClick_aroundBody0 later matches against known ids or forwards to onClickCustomMenu.
        // With no handle or an empty list, no buttons are added.
        if (ConfUI.getConfMenuHandle() != null) {
            List<IConfMenu> confMenuGroup = ConfUI.getConfMenuHandle().buildAudioCallMenuItems();
            if (confMenuGroup != null && confMenuGroup.size() > 0) {
                for (IConfMenu confMenu : confMenuGroup) {
                    ConfToolbarButton confToolbarButton = buildToolBarBtn(confMenu.getId(),
                            confMenu.getImage(), confMenu.getText());
                    confToolbarButton.setOnClickListener(this);
                    confToolbarButton.setClickable(true);
                    mConfMenuContainer.addView(confToolbarButton);
                }
            }
        }

        mConfAudioCallToolBar = findViewById(R.id.conf_audio_call_toolbar);
        mConfCtdHint = findViewById(R.id.conf_ctd_hint);
        mConfCtdNumberHint = findViewById(R.id.conf_ctd_number_hint);
        mQosImg = findViewById(R.id.conf_audio_signal_image);

        mIdTitle = findViewById(R.id.conf_audio_title_id);
        mLockImage = findViewById(R.id.conf_audio_title_lock);
        // Applies the current lock state at creation. It runs after the menu loop, so a
        // participant button added there already exists when updateLockImage swaps its icon.
        if (ConfUIConfig.getInstance().isConfLocked()) {
            updateLockImage(VISIBLE);
        }

        if (mQosImg != null) {
            mQosImg.setOnClickListener(this);
        }
        encryptCall = findViewById(R.id.conf_audio_call_encryptinfo);
        encryptInfoView = findViewById(R.id.conf_encryption_desc);

        // Must run after the background views are looked up, because the palette callback writes
        // to them. Null selects the bundled conf_background image.
        setAvatarBackground(null);

        if (mLeaveBtn != null) {
            mLeaveBtn.setOnClickListener(this);
        }

        // Runs after the menu loop, so a trans-video button from the layout or the menu items
        // starts hidden. setTransVideoBtnVisibility can show it again.
        ConfToolbarButton btnTransVideo = findViewById(R.id.conf_menu_trans_video);
        if (btnTransVideo != null) {
            btnTransVideo.setVisibility(GONE);
        }
    }

    /**
     * Creates a wrap-content toolbar button whose view id is the menu id. Ids must differ from
     * each other for findViewById and click dispatch to reach the intended button.
     */
    private ConfToolbarButton buildToolBarBtn(int id, int icon, int label) {
        ConfToolbarButton button = new ConfToolbarButton(getContext());
        button.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        button.setFocusable(true);
        button.setId(id);
        button.setImageResource(icon);
        button.setText(label);

        return button;
    }

    public void setAudioCallTitle(String conName) {
        // A null or empty title is ignored and the previous text stays.
        if (mAudioCallTitle != null && !TextUtils.isEmpty(conName)) {
            mAudioCallTitle.setText(conName);
        }
    }

    public void setShareBtnVisibility(int visibility) {
        // When screen share is disabled in TupConfig, the share button's visibility is never
        // changed.
        if (!TupConfig.isNeedScreenShare()) {
            return;
        }
        ConfToolbarButton btnShare = findViewById(R.id.conf_menu_share);
        if (btnShare != null) {
            btnShare.setVisibility(visibility);
        }
    }

    public void setTransVideoBtnVisibility(int visibility) {
        ConfToolbarButton btnTransVideo = findViewById(R.id.conf_menu_trans_video);
        if (btnTransVideo != null) {
            btnTransVideo.setVisibility(visibility);
        }
    }

    public void setShareBtnEnable(boolean enabled) {
        ConfToolbarButton btnShare = findViewById(R.id.conf_menu_share);
        if (btnShare != null) {
            btnShare.setEnabled(enabled);
        }
    }

    public void setShareLockStatus(boolean isLocked) {
        ConfToolbarButton btnShare = findViewById(R.id.conf_menu_share);
        if (btnShare != null) {
            // Locked shows the locked share icon. In either case the label resets to the plain
            // share text, which replaces a stop-share label set by updateShareBtn.
            btnShare.setImageResource(isLocked ? R.drawable.conf_toolbar_btn_sharing_locked
                    : R.drawable.conf_toolbar_btn_share);
            btnShare.setText(R.string.conf_toolbar_btn_share_str);
        }
    }

    public void updateShareBtn(boolean isShare) {
        ConfToolbarButton btnShare = findViewById(R.id.conf_menu_share);
        if (btnShare == null) {
            return;
        }
        // Sharing shows the active icon with the stop-share label; otherwise the idle icon and the
        // share label are shown.
        if (isShare) {
            btnShare.setImageResource(R.drawable.conf_toolbar_btn_sharing);
            btnShare.setText(R.string.conf_toolbar_btn_stop_share_str);
        } else {
            btnShare.setImageResource(R.drawable.conf_toolbar_btn_share);
            btnShare.setText(R.string.conf_toolbar_btn_share_str);
        }
    }

    public void updateLockImage(int visibility) {
        setLockImageVisibility(visibility);
        // Lock state is inferred from visibility. Only VISIBLE counts as locked, so INVISIBLE and
        // GONE both restore the normal participant icon.
        updateParticipantBtn(visibility == VISIBLE);
    }

    private void updateParticipantBtn(boolean isLocked) {
        ConfToolbarButton participantBtn = findViewById(R.id.conf_menu_participant);
        if (participantBtn != null) {
            participantBtn.setImageResource(isLocked ? R.drawable.conf_toolbar_btn_participan_lock
                    : R.drawable.conf_toolbar_btn_participant);
        }
    }

    public void setAudioCallDesc(String duration) {
        // Null or empty text keeps the current description, while the int overload always sets the
        // resource.
        if (mAudioCallDesc != null && !TextUtils.isEmpty(duration)) {
            mAudioCallDesc.setText(duration);
        }
    }

    public void setAudioCallDesc(int resId) {
        if (mAudioCallDesc != null) {
            mAudioCallDesc.setText(resId);
        }
    }

    public void setExitBtnVisibility(int visibility) {
        if (mExitBtn != null) {
            mExitBtn.setVisibility(visibility);
        }
    }

    public void setAudioCallDescVisibility(int visibility) {
        if (mAudioCallDesc != null) {
            mAudioCallDesc.setVisibility(visibility);
        }
    }

    public void setQosImgVisibility(int visibility) {
        if (mQosImg != null) {
            mQosImg.setVisibility(visibility);
        }
    }

    public void setConfAudioCallToolBarVisibility(int visibility) {
        if (mConfAudioCallToolBar != null) {
            mConfAudioCallToolBar.setVisibility(visibility);
        }
    }

    public void setLeaveBtnVisibility(int visibility) {
        if (mLeaveBtn != null) {
            mLeaveBtn.setVisibility(visibility);
        }
    }

    public void setConfCtdHintVisibility(int visibility) {
        if (mConfCtdHint != null) {
            mConfCtdHint.setVisibility(visibility);
        }
    }

    private void setLockImageVisibility(int visibility) {
        if (mLockImage != null) {
            mLockImage.setVisibility(visibility);
        }
    }

    public void setConfCtdNumberHint(String callNumber) {
        if (mConfCtdNumberHint != null) {
            // conf_ctd_number_hint serves as a format string, with callNumber as its argument.
            mConfCtdNumberHint.setText(String.format(
                    getResources().getString(R.string.conf_ctd_number_hint), callNumber));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // force refresh layout to adjust landscape and portrait layout.
        if (mBottomBackgroundView != null) {
            mBottomBackgroundView.requestLayout();
        }
    }

    public void updateSignalImg(int signalLevel) {
        // Levels 0 to 4 map to one to five bars. Any other value, negative or above 4, keeps the
        // five-bar default.
        int signalImage = R.drawable.conf_topbar_img_signal_five;
        switch (signalLevel) {
            case 0:
                signalImage = R.drawable.conf_topbar_img_signal_one;
                break;
            case 1:
                signalImage = R.drawable.conf_topbar_img_signal_two;
                break;
            case 2:
                signalImage = R.drawable.conf_topbar_img_signal_three;
                break;
            case 3:
                signalImage = R.drawable.conf_topbar_img_signal_four;
                break;
            case 4:
                signalImage = R.drawable.conf_topbar_img_signal_five;
                break;
            default:
            {
                break;
            }
        }

        if (mQosImg != null) {
            mQosImg.setImageDrawable(getResources().getDrawable(signalImage));
        }
    }

    public void updateMicImage(int level) {
        ConfToolbarButton btnMic = findViewById(R.id.conf_menu_mic);
        if (btnMic != null) {
            // The level drawable replaces the mic icon only while unmuted. When muted, the mute
            // icon from updateMicBtn stays and level updates are ignored.
            if (!isSelfMute && micImageDrawable != null) {
                btnMic.setImageDrawable(micImageDrawable);
                micImageDrawable.setCurrentLevel(level);
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Builds the join point for this call, then hands UiHook's around advice a closure
            // holding this view, the clicked view and the join point. The real handling runs when
            // the closure's run reaches onClick_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            UiHook.aspectOf().aroundJoinClickPoint(new ConfAudioCall$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice is rethrown as the same object, checked ones included,
            // through the generic rethrow helper.
            throw rethrow(throwable);
        }
    }

    /**
     * Fixed ids go to the matching listener callback. The hang-up button, the exit layout and the
     * signal image are wired to this listener in init, and the signal image triggers onClickQos.
     */
    static final void onClick_aroundBody0(ConfAudioCall confAudioCall, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (confAudioCall.mListener == null) {
            return;
        }

        if (id == R.id.conf_hang_up_btn) {
            confAudioCall.mListener.onClickLeave();
        } else if (id == R.id.conf_menu_share) {
            confAudioCall.mListener.onClickShare();
        } else if (id == R.id.conf_menu_participant) {
            confAudioCall.mListener.onClickParticipant();
        } else if (id == R.id.conf_menu_invite) {
            confAudioCall.mListener.onClickInvite();
        } else if (id == R.id.conf_menu_mic) {
            confAudioCall.mListener.onClickMic();
        } else if (id == R.id.conf_menu_trans_video) {
            confAudioCall.mListener.onClickTransVideo();
        } else if (id == R.id.conf_menu_speaker) {
            confAudioCall.mListener.onClickSpeaker();
        } else if (id == R.id.conf_audio_signal_image) {
            confAudioCall.mListener.onClickQos();
        } else if (id == R.id.btn_audio_exit_layout) {
            confAudioCall.mListener.onClickExit();
        } else {
            // Any other id is treated as a custom menu item and sent to the menu handle together
            // with the current conference info. Without a handle the click does nothing.
            if (ConfUI.getConfMenuHandle() != null) {
                ConfInfo confInfo =  HWMConf.getInstance().getConfSdkApi().getConfApi().getConfInfo();
                ConfUI.getConfMenuHandle().onClickCustomMenu(id, confInfo);
            }
        }
    }

    /**
     * set background avatar
     */
    public void setAvatarBackground(Bitmap bitmap) {
        // A null bitmap falls back to the bundled conf_background, used only for color extraction.
        // The top background is replaced only when the caller passes a bitmap.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.conf_background);
            if (bitmap == null) {
                return;
            }
        } else {
            mTopBackground.setBackground(new BitmapDrawable(getResources(), bitmap));
        }

        // At most two colors are requested. generate runs asynchronously and calls back later, so
        // the background views change after this method has returned.
        Palette.Builder paletteBuilder = new Palette.Builder(bitmap);
        paletteBuilder.maximumColorCount(2);
        paletteBuilder.generate(palette -> {
            // Brings the list to at least two swatches. A single swatch is duplicated so dark and
            // light match, and an empty palette falls back to the dark vibrant and dominant
            // swatches, either of which may be null. With two or more swatches, the first two are
            // used.
            List<Palette.Swatch> target = new ArrayList<>(palette.getSwatches());
            if (target.size() == 1) {
                target.add(palette.getSwatches().get(0));
            } else if (palette.getSwatches().size() == 0) { // no swatch found in the bitmap
                target.add(palette.getDarkVibrantSwatch());
                target.add(palette.getDominantSwatch());
            }

            Palette.Swatch swatchDark = target.get(0);
            Palette.Swatch swatchLight = target.get(1);
            // Neither fallback exists when the palette filtered out every color; the backgrounds stay.
            if (swatchDark == null || swatchLight == null) {
                return;
            }

            int barColorOne = swatchDark.getRgb();
            int barColorTwo = swatchLight.getRgb();

            // The bottom view gets a gradient from the light color to the dark one.
            mBottomBackgroundView.setGradient(barColorTwo, barColorOne, Utils.getApp());
            // Second overlay: the light color at the bottom fades to fully transparent at the top,
            // because alpha 0 keeps only the RGB bits.
            int[] twoColors = {barColorTwo, getColorWithAlpha(0, barColorTwo)};
            GradientDrawable twoGradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP, twoColors);
            mTransBackgroundTwoView.setBackground(twoGradientDrawable);

            // First overlay: the dark color, forced opaque with alpha 1, sits at the top and fades
            // to transparent at the bottom.
            int[] oneColors = {getColorWithAlpha(1, barColorOne), getColorWithAlpha(0, barColorOne)};
            GradientDrawable oneGradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, oneColors);
            mTransBackgroundOneView.setBackground(oneGradientDrawable);
        });
    }

    public void updateSpeakerBtn(boolean isSpeakerOn, boolean isBluetoothOn) {
        ConfToolbarButton btnSpeaker = findViewById(R.id.conf_menu_speaker);
        if (btnSpeaker != null) {
            // Speaker takes precedence over Bluetooth, and earpiece is the fallback. For example,
            // speaker off with Bluetooth on gives the bluetooth icon, label and description. The
            // same choice is applied to the icon, the text and the description.
            btnSpeaker.setImageResource(isSpeakerOn
                    ? R.drawable.conf_topbar_btn_speaker : (isBluetoothOn
                    ? R.drawable.conf_topbar_btn_bluetooth : R.drawable.conf_topbar_btn_earpiece));
            btnSpeaker.setText(isSpeakerOn
                    ? R.string.conf_speaker : (isBluetoothOn
                    ? R.string.conf_bluetooth : R.string.conf_earpiece));
            btnSpeaker.setImageContentDescription(isSpeakerOn
                    ? "speaker" : (isBluetoothOn
                    ? "bluetooth" : "earpiece"));
        }
    }

    public void showEncryptCallInfo(String encryptInfo) {
        if (encryptCall == null) {
            return;
        }
        // Empty info hides the encryption row and any other text shows it. The text view is
        // updated in both cases.
        if (encryptInfo.isEmpty()) {
            encryptCall.setVisibility(View.GONE);
        } else {
            encryptCall.setVisibility(VISIBLE);
        }
        if (encryptInfoView != null) {
            encryptInfoView.setText(encryptInfo);
        }
    }

    public void updateMicBtn(boolean isMuted) {
        ConfToolbarButton btnMic = findViewById(R.id.conf_menu_mic);
        // Stored before the null check so updateMicImage follows the mute state even if the
        // button is absent.
        isSelfMute = isMuted;
        if (btnMic != null) {
            // Unmuted shows the level-0 voice icon until updateMicImage supplies the live level
            // drawable.
            btnMic.setImageResource(isMuted ? R.drawable.conf_toolbar_btn_mic_mute
                    : R.drawable.conf_toolbar_btn_mic_voice_0);
            btnMic.setImageContentDescription(isMuted ? "mute" : "unMute");
        }
    }

    public void setParticipantBtnVisibility(int visibility) {
        ConfToolbarButton participantBtn = findViewById(R.id.conf_menu_participant);
        if (participantBtn != null) {
            participantBtn.setVisibility(visibility);
        }
    }

    public void setParticipantBtnImg(int id) {
        ConfToolbarButton participantBtn = findViewById(R.id.conf_menu_participant);
        if (participantBtn != null) {
            participantBtn.setImageResource(id);
        }
    }

    public void setParticipantBtnText(String text) {
        ConfToolbarButton participantBtn = findViewById(R.id.conf_menu_participant);
        if (participantBtn != null) {
            participantBtn.setText(text);
        }
    }

    public void setAudioConfId(String confId) {
        if (!TextUtils.isEmpty(confId)) {
            // A null or empty id leaves the previous title. Otherwise the id is reformatted by
            // StringUtil.formatConfId and inserted into the conf_tool_bar_conf_id format string.
            mIdTitle.setText(String.format(Utils.getApp().getString(R.string.conf_tool_bar_conf_id),
                StringUtil.formatConfId(confId)));
        }
    }

    public void setMicBtnEnable(boolean enabled) {
        ConfToolbarButton btnMic = findViewById(R.id.conf_menu_mic);
        if (btnMic != null) {
            btnMic.setEnabled(enabled);
        }
    }

    /**
     * translate invite menu to participant menu
     */
    public void transInviteToParticipantMenu() {
        // Swaps the invite button for a participant button at the same index, so the toolbar order
        // is kept. The child count stays the same because one view is removed and one is added. If
        // there is no invite button, inviteBtn is null and no child matches.
        int childCount = mConfMenuContainer.getChildCount();
        ConfToolbarButton inviteBtn = findViewById(R.id.conf_menu_invite);
        for (int i = 0; i < childCount; ++i) {
            if (inviteBtn == mConfMenuContainer.getChildAt(i)) {
                mConfMenuContainer.removeViewAt(i);
                IConfMenu confMenu = new ParticipantMenu();
                ConfToolbarButton confToolbarButton = buildToolBarBtn(confMenu.getId(),
                        confMenu.getImage(), confMenu.getText());
                confToolbarButton.setOnClickListener(this);
                confToolbarButton.setClickable(true);
                mConfMenuContainer.addView(confToolbarButton, i);
            }
        }
    }

    /**
     * hide CTD Menu
     */
    public void hideCTDMenu() {
        int childCount = mConfMenuContainer.getChildCount();
        ConfToolbarButton btnTransVideo = findViewById(R.id.conf_menu_trans_video);
        ConfToolbarButton inviteBtn = findViewById(R.id.conf_menu_invite);
        ConfToolbarButton btnShare = findViewById(R.id.conf_menu_share);

        // Walks backwards so that removing a child never shifts the indices still to be visited. A
        // button that does not exist is null and matches no child.
        for (int i = childCount - 1; i >= 0; --i) {
            View view = mConfMenuContainer.getChildAt(i);
            if (btnTransVideo == view || inviteBtn == view || btnShare == view) {
                mConfMenuContainer.removeViewAt(i);
            }
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throwing through the type parameter lets a checked throwable escape without a throws
        // clause for it. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
