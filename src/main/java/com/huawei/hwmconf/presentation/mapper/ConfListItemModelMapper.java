/*
 * Turns conference-list records into one flat display list of date title items and conference
 * content items. The public transform sorts the records by start time and writes that order back
 * into the caller's list. It then converts each record through the private transform, which shifts
 * the start and end times from GMT into the device time zone. Finally it walks the converted items
 * and puts a title item before the first item and before each item whose day string differs from
 * the one before it.
 */
package com.huawei.hwmconf.presentation.mapper;

import com.huawei.conflogic.HwmConfListInfo;
import com.huawei.hwmconf.presentation.model.ConfItemBaseModel;
import com.huawei.hwmconf.presentation.model.ConfItemContentModel;
import com.huawei.hwmconf.presentation.model.ConfItemTitleModel;
import com.huawei.hwmconf.presentation.util.DateUtil;
import com.huawei.hwmlogger.HCLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ConfListItemModelMapper {
    private final static String TAG = ConfListItemModelMapper.class.getSimpleName();

    /**
     * Copies the fields of one record into a content item, reformatting both times with the
     * pattern yyyy-MM-dd HH:mm.
     */
    private ConfItemContentModel transform(HwmConfListInfo model) {
        ConfItemContentModel confItemContentModel = new ConfItemContentModel();
        // The source time is read as GMT and written in the default zone, so in a GMT+08:00 zone a
        // 02:30 start becomes 10:30 and can move to the next day.
        confItemContentModel.setStartTime(DateUtil.transTimeZone(model.getStartTime(),
                TimeZone.getTimeZone("GMT+00:00"), TimeZone.getDefault(), "yyyy-MM-dd HH:mm"));
        confItemContentModel.setEndTime(DateUtil.transTimeZone(model.getEndTime(),
                TimeZone.getTimeZone("GMT+00:00"), TimeZone.getDefault(), "yyyy-MM-dd HH:mm"));
        confItemContentModel.setConfId(model.getConfId());
        confItemContentModel.setVmrConferenceId(model.getVmrConferenceId());
        confItemContentModel.setConfSubject(model.getConfSubject());
        confItemContentModel.setMediaType(model.getMediaType());
        confItemContentModel.setScheduserName(model.getScheduserName());
        // 1 marks a content item
        confItemContentModel.setType(1);
        confItemContentModel.setAccessNumber(model.getAccessNumber());
        confItemContentModel.setChairmanPwd(model.getChairmanPwd());
        confItemContentModel.setGeneralPwd(model.getGeneralPwd());

        return confItemContentModel;
    }

    /**
     * Returns null, not an empty list, for null or empty input, so callers must check for null.
     */
    public List<ConfItemBaseModel> transform(List<HwmConfListInfo> confModels) {
        if (confModels == null || confModels.size() == 0) {
            return null;
        }
        // Sorts a copy and then clears and refills the caller's list, so the input ends up
        // reordered and must accept clear and addAll.
        List<HwmConfListInfo> temp = new ArrayList<>(confModels);
        Collections.sort(temp, (left, right) -> {
            // Compares the raw GMT start strings at minute precision; records in the same minute
            // compare equal and keep their order because Collections.sort is stable.
            final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            long first;
            long second;
            try {
                Date firstDate = formatter.parse(left.getStartTime());
                Date secondDate = formatter.parse(right.getStartTime());
                first = firstDate.getTime();
                second = secondDate.getTime();

                if (first > second) {
                    return 1;
                } else if (first < second) {
                    return -1;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                HCLog.e(TAG, " transform error " );
                return 0;
            }
        });
        confModels.clear();
        confModels.addAll(temp);

        List<ConfItemBaseModel> confDataList = new ArrayList<>();
        List<ConfItemContentModel> confItemContentModels = new ArrayList<>();
        if (!confModels.isEmpty()) {
            for (HwmConfListInfo confModel : confModels) {
                confItemContentModels.add(transform(confModel));
            }
        }

        // Holds the day string of the current group; a new title is emitted only when an item's
        // day string differs from it.
        String lastTitleDate = "";
        for (int i = 0; i < confItemContentModels.size(); i++) {
            ConfItemContentModel confInfoTempModel = confItemContentModels.get(i);
            // Grouping uses the converted local start time, so items are grouped by day in the
            // device zone. For example, day strings A, A, B give: title A, item, item, title B,
            // item.
            String strDate = DateUtil.getDateStringForUi(confInfoTempModel.getStartTime());

            // The first item always gets a title, because there is no earlier day to compare with.
            if (i == 0) {
                ConfItemTitleModel itemTitleModel = new ConfItemTitleModel();
                itemTitleModel.setTitle(strDate);
                // 0 marks a date title item
                itemTitleModel.setType(0);
                confDataList.add(itemTitleModel);
                lastTitleDate = strDate;
            }

            if (i > 0) {
                if (!strDate.equals(lastTitleDate)) {
                    ConfItemTitleModel itemTitleModel = new ConfItemTitleModel();
                    itemTitleModel.setTitle(strDate);
                    itemTitleModel.setType(0);
                    confDataList.add(itemTitleModel);
                    lastTitleDate = strDate;
                }
            }
            // Each content item is added after any title it triggered, so a title always comes
            // before its group.
            confDataList.add(confInfoTempModel);
        }
        return confDataList;
    }
}
