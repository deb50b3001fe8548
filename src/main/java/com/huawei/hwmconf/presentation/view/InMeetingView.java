/*
 * Declares everything an in-meeting screen must offer so that other code can drive it without
 * touching its widgets. That covers showing or hiding buttons, pages and tips through int
 * visibility flags, and turning controls on or off through booleans. It also covers updating
 * button states from call and conference status, paging through a video gallery by position, and
 * opening other screens. The rest is requesting permissions and raising dialogs, popups and
 * toasts. The interface holds no state, so any state and any required call order belong to the
 * implementer and its callers.
 */
package com.huawei.hwmconf.presentation.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmconf.presentation.model.CallInfoModel;
import com.huawei.hwmconf.presentation.model.ConfAudioStreamInfoModel;
import com.huawei.hwmconf.presentation.model.ConfDataStreamInfoModel;
import com.huawei.hwmconf.presentation.model.ConfInfoModel;
import com.huawei.hwmconf.presentation.model.ConfVideoStreamInfoModel;
import com.huawei.hwmconf.presentation.model.GalleryVideoPagerEntity;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

import java.util.List;

/**
 * Contract for the in-meeting screen.
 */
public interface InMeetingView {
    void setToolbarVisibility(int visibility);
    void setExitBtnVisibility(int visibility);
    void setStatusBarVisibility(boolean isShow);
    /**
     * Takes a count and a share flag instead of a visibility flag, so the implementer derives the
     * participant button's look from both values.
     */
    void setParticipantBtnVisibility(int num, boolean isShare);

    void setCameraBtnVisibility(int visibility);
    void setTransVideoBtnVisibility(int visibility);
    /**
     * Takes two flags, the second named for landscape, so one call can set the speaker button for
     * both orientations.
     */
    void setSpeakerBtnVisibility(int visibility, int desiredVisibilityLand);
    void setInviteBtnVisibility(int visibility);
    void setShareBtnVisibility(int visibility);
    void setDetailPageVisibility(int visibility);
    void setRecordingTipVisibility(int visibility);
    void setQosVisibility(int visibility);
    void setQosImgVisibility(int visibility);
    /**
     * Local video and audio stream details arrive as two separate model lists, one per media type,
     * in a single call.
     */
    void updateQosView(List<ConfVideoStreamInfoModel> localVideoStreamInfos,
                       List<ConfAudioStreamInfoModel> localAudioStreamInfos);
    /**
     * Pager methods share one position index: getViewPageItemCount gives the count,
     * getFragmentItem and setViewPageCurrentItem take a position, and getViewPageCurrentItem reads
     * the current one back.
     */
    void switchViewPage(int pagerPos);
    void updateLockImageVisibility(int visibility);
    void setShareLockStatus(boolean isLocked);

    FrameLayout getLocalVideoHideView();
    void goRouteParticipantActivity();
    void goRouteConfMsgActivity();
    void goRouteNetworkDetectionActivity();
    void goRouteFeedbackActivity();
    void goRouteConfSettingActivity();

    void removeLocalVideoHideView();
    void hideLoadingOverlay();
    void showLoadingOverlay();
    int getViewPageItemCount();
    Fragment getFragmentItem(int pagerPos);

    Activity getActivity();
    void setViewPageCurrentItem(int pagerPos);
    int getViewPageCurrentItem();
    void setPageIndexVisibility(int flag);
    void refreshPageIndex(int size);
    void showOrHideToolbar();
    boolean isToolbarShow();
    void enableOrientationListener(boolean enabled);
    int getCurrDisplayRotation();
    void setCurrentScreenOrientation();
    void setScreenOrientation(int screenOrientation);
    BaseFragment getCurrentFragment();
    void moveTaskToBack();

    /**
     * The permission string and request code travel with a CLPPermissionGrentListener, which is
     * handed to the implementer alongside them.
     */
    void requestPermission(String permission, int requestCode, CLPPermissionGrentListener clpPermissionGrentListener);
    void requestScreenSharePermission();
    void preventScreenShot();
    void enableScreenShot();
    void setLeaveBtnEnable(boolean enable);
    void setLeaveBtnText(String text);
    void setMicBtnEnable(boolean enable);
    void setSpeakerBtnEnable(boolean enable);
    void setCameraBtnEnable(boolean enable);
    void setShareBtnEnable(boolean enable);
    void setChatBtnEnable(boolean enable);
    void setConfToolbarEnable(boolean enable);
    void setMessageNum(int unreadMessageCount);
    void updateMicBtn(boolean isMuted);
    void updateShareBtn(boolean isContentSharing);
    void updateCameraBtn(boolean isVideoing);
    void updateSpeakerBtn(boolean isSpeakerOn, boolean isBluetoothOn);
    void updateDataCodecInfo(ConfDataStreamInfoModel infoModel);
    void updateMicImage(int level);
    void updateSignalImg(int signalLevel);
    void setParticipantBtnText(String text);
    void setParticipantBtnImg(int micStatus);
    /**
     * Takes the same arguments as refreshViewPager below: a list of gallery page entities and a
     * flag for receive-only video.
     */
    void initViewPager(List<GalleryVideoPagerEntity> galleryVideoPagerEntityList, boolean isOnlyReceiveVideo);
    void refreshViewPager(List<GalleryVideoPagerEntity> galleryVideoPagerEntityList, boolean isOnlyReceiveVideo);
    void startMultiStreamScanRequest(int callType);
    void clearVideoPage();
    void setAudioCallTitle(String callNumber);
    /**
     * Overloaded to take either an int id or a ready String, so callers can pass whichever they
     * hold.
     */
    void setAudioCallDesc(int id);
    void setAudioCallDesc(String text);
    void setAudioCallDescVisibility(int visibility);
    void setAudioConfTitle(String confID);
    void setAudioConfDesc(String describe);
    void setAudioConfPageVisibility(int visibility);

    void setAudioConfDescVisibility(int visibility);
    void setAudioCallPageVisibility(int visibility);
    void setAvatarBackground(Bitmap bitmap);
    void switchOnlyLargeVideo();
    void updateConfInfo(ConfInfoModel confInfoModel);
    void updateCallInfo(CallInfoModel callInfo);
    void transCallToConfUI();
    void setConfHangUpBtnVisibility(int visibility);
    void setConfAudioCallToolBarVisibility(int visibility);
    void configProximityMonitoring();
    void unRegisterProximityMonitoring();
    void reloadToolbarMenu();
    void reloadAudioCallPageMenu();
    void setAudioCallId(String callID);
    void setIncomingPage(String incomingNumber, String incomingAlias, boolean isCalling);
    void setIncomingPageVisibility(int visibility);
    void updateHandsBtn(boolean isHandUp);
    void justFinish();
    /**
     * The three-argument form supplies only one button handler; the five-argument overload adds
     * cancel text and a separate cancel handler.
     */
    void showBaseDialog(String title, String message, ButtonParams.OnDialogButtonClick handler);
    void showBaseDialog(String title, String message, ButtonParams.OnDialogButtonClick handler, String cancelText,
                        ButtonParams.OnDialogButtonClick cancelOnClickHandler);
    void showAlertDialog(String message, ButtonParams.OnDialogButtonClick handler);
    /**
     * Adds a cancelable flag to the two-argument form above.
     */
    void showAlertDialog(String message, boolean cancelable, ButtonParams.OnDialogButtonClick handler);
    void showCheckBoxDialog(String title, String message, boolean isChecked, ButtonParams.OnDialogButtonClick checkboxHandlers);
    void showEditDialog(String title, String message, ButtonParams.OnDialogButtonClick editHandler);
    /**
     * Password dialog variants grow step by step: confirm handler only, then a cancel handler as
     * well, then an extra alter message before both handlers.
     */
    void showPwdEditDialog(String title, String message, ButtonParams.OnDialogButtonClick pwdEditHandler);
    void showPwdEditDialog(String title, String message, ButtonParams.OnDialogButtonClick pwdEditHandler, ButtonParams.OnDialogButtonClick pwdCancelHandler);
    void showPwdEditDialogWithAlter(String title, String message, String alterMsg, ButtonParams.OnDialogButtonClick pwdEditHandler,
                                    ButtonParams.OnDialogButtonClick pwdCancelHandler);
    /**
     * The more button's View is passed so the popup has an anchor, together with the item list and
     * a callback for the chosen item.
     */
    void showMorePopupWindow(View moreBtn, List<PopWindowItem> items, PopupWindowItemCallBack popupWindowItemCallBack);

    /**
     * The short form takes gravity and duration; the long form adds x and y offsets, an icon flag
     * and a TextUtils.TruncateAt mode.
     */
    void showToast(String msg, int gravity, int duration);

    void showToast(String msg, int gravity, int xOffset, int yOffset, boolean isHwmIcon, TextUtils.TruncateAt truncateAt);

    boolean isMorePopupWindowShow();
    void setChairPasswordShowOrHide(boolean isVisibility);
    void setGuestPasswordShowOrHide(boolean isVisibility);
    void showMoreRedPoint(boolean isVisibility);
    void setPopupDialogHidden();
    void showPopupLayout(List<PopWindowItem> items, PopupDialogItemCallBack popupDialogItemCallBack);
    void showSharePopWindow(ConfInfo confInfo);
    void setBottomChatText(String bottomChatText, String chatHint, boolean isShowPhoto, boolean isEnable);

    void updateBottomTipsLayout(boolean enable);

    void setConfCtdNumberHint(String newNumber);
    void setConfCtdHintVisibility(int visibility);
    /**
     * Overloaded: one form takes close text and a conference role, the other takes text, a type
     * and a duration.
     */
    void setBottomTipsParams(String closeText, int confRole);
    void setBottomTipsParams(String str, int type, int duration);
    void showEncryptCallInfo(String callNumber);
    void setBottomTipsText(String text);
    void hideCTDMenu();
    void endCtd();
    void changeSpeaker();
    void closePopWindow();
}
