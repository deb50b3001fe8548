/*
 * Splits a participant list whose first element is the user themselves into gallery pages of at
 * most four tiles. Each page repeats the user's own tile in its first slot, followed by up to
 * three other participants. Pages are numbered from 1, the user's tile uses attendee type 0, and
 * all other tiles use type 1.
 */
package com.huawei.hwmconf.presentation.mapper;

import com.huawei.hwmconf.presentation.model.ConfAttendeeEntity;
import com.huawei.hwmconf.presentation.model.GalleryVideoPagerEntity;
import com.huawei.hwmconf.presentation.model.ParticipantModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>GalleryVideoPagerEntityMapper is mapper class for gallery pager</p>
 *
 */

public class GalleryVideoPagerEntityMapper {

    /**
     * The list must be non-null and non-empty, because element 0 is read without a check. A list
     * holding only the user gives no pages. With the user plus 7 others, pages 1, 2 and 3 hold 3,
     * 3 and 1 others respectively.
     */
    public List<GalleryVideoPagerEntity> transform(List<ParticipantModel> originParticipantList) {
        int originSize = originParticipantList.size();
        List<GalleryVideoPagerEntity> galleryVideoPagerEntities = new ArrayList<>();
        ParticipantModel selfParticipantModel = originParticipantList.get(0);
        ConfAttendeeEntity selfEntity = new ConfAttendeeEntity();
        selfEntity.setConfAttendeeName(selfParticipantModel.getDisplayName());
        selfEntity.setConfAttendeeNumber(selfParticipantModel.getNumber());
        selfEntity.setConfAttendeeUserId(selfParticipantModel.getUserId());
        selfEntity.setConfAttendeeType(0);
        selfEntity.setHandUp(selfParticipantModel.isHandup());
        selfEntity.setMute(selfParticipantModel.isMute());
        // The user's tile does not get the sameGradeMcu flag or the participant ID that other
        // tiles receive.
        selfEntity.setCameraState(selfParticipantModel.getCameraState());

        int pageNumber = 1;
        int i = 1;
        while (i < originSize) {
            List<ConfAttendeeEntity> confAttendeeEntities = new ArrayList<>();
            // The same selfEntity instance is placed on every page, so a change made to it through
            // one page shows up on all of them.
            confAttendeeEntities.add(selfEntity);
            int tilesOnPage = 1;
            // tilesOnPage starts at 1 because the first slot on each page is taken by self.
            while (tilesOnPage < 4 && i < originSize) {
                ParticipantModel participantModel = originParticipantList.get(i);
                ConfAttendeeEntity confAttendeeEntity = new ConfAttendeeEntity();
                confAttendeeEntity.setConfAttendeeName(participantModel.getDisplayName());
                confAttendeeEntity.setConfAttendeeNumber(participantModel.getNumber());
                confAttendeeEntity.setConfAttendeeUserId(participantModel.getUserId());
                confAttendeeEntity.setSameGradeMcu(participantModel.isSameGradeMcu());
                confAttendeeEntity.setConfAttendeeType(1);
                confAttendeeEntity.setHandUp(participantModel.isHandup());
                confAttendeeEntity.setMute(participantModel.isMute());
                confAttendeeEntity.setCameraState(participantModel.getCameraState());
                confAttendeeEntity.setParticipantId(participantModel.getParticipantId());
                confAttendeeEntities.add(confAttendeeEntity);
                tilesOnPage++;
                i++;
            }
            GalleryVideoPagerEntity galleryVideoPagerEntity =
                    new GalleryVideoPagerEntity(confAttendeeEntities, pageNumber++);
            galleryVideoPagerEntities.add(galleryVideoPagerEntity);
        }
        return galleryVideoPagerEntities;
    }


}
