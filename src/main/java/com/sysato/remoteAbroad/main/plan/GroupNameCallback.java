/*
 * Handles, on the main thread, the reply to the device property read that
 * PlanFragment.getGroupName sends. On code 200 it stores the raw "groupName" property value in the
 * fragment's groupValue and parses it into SetGroup entries appended to groupList. It then checks
 * the "ProvinceCode" property against a value picked from the app language. An absent or empty
 * code is written through fragment.provinceCode, and a stored code that differs schedules
 * ProvinceDialogRunnable, which receives this callback to reach the fragment. A failed request
 * closes the progress dialog and shows the exception message.
 */
package com.sysato.remoteAbroad.main.plan;

import android.os.Handler;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.model.SetGroup;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the fragment; each reply writes straight into its package-private groupList and
 * groupValue.
 */
class GroupNameCallback implements IoTCallback {
    final PlanFragment fragment;

    GroupNameCallback(final PlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(IoTRequest request, Exception e) {
        Utils.I("onFailure");
        // Both the dialog and the message touch views, so they run through the main-thread handler
        // rather than on the thread that delivers the failure.
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            fragment.dismissProgressDialog();
            Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
        });
    }

    @Override
    public void onResponse(IoTRequest request, IoTResponse response) {
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            // A fragment that has left its activity by now takes no reply.
            if (!fragment.isAdded()) return;
            // A non-200 code shows the localized server message when the app language starts with
            // "zh" and the plain message otherwise; groupList and groupValue are left untouched.
            if (response.getCode() != 200) {
                if (Utils.getCurrentLanguage(fragment.getActivity()).startsWith("zh"))
                    Utils.show(response.getLocalizedMsg());
                else
                    Utils.show(response.getMessage());
            } else {
                // Null or non-JSONObject data ends the handling without a word and skips the
                // ProvinceCode check as well.
                Object data = response.getData();
                if (data == null) {
                    return;
                }
                if (!(data instanceof JSONObject)) {
                    return;
                }
                try {
                    JSONObject jsonObj = (JSONObject) data;
                    JSONObject jsonObj2 = jsonObj.optJSONObject("groupName");
                    // A missing "groupName" object yields "", whose split gives one empty item
                    // that the isEmpty test skips. An object without "value" makes getString throw
                    // JSONException, which is caught below and also skips the ProvinceCode check.
                    fragment.groupValue = jsonObj2 == null ? "" : jsonObj2.getString("value");
                    // Groups are joined by ">~", each is "index~<subs", subs are joined by "~*"
                    // and each is "groupIndex~#name". Example: "0~<1~#A~*2~#B>~1~<3" gives group 0
                    // with subs (1,"A") and (2,"B") and group 1 with sub (3,"Group").
                    for (String item : fragment.groupValue.split(">~")) {
                        if (!TextUtils.isEmpty(item)) {
                            SetGroup group = new SetGroup();
                            String[] split = item.split("~<");
                            // An item without "~<", or one ending in it such as "0~<" whose
                            // trailing empty part split drops, has no sub list and is skipped.
                            if (split.length > 1) {
                                // The group number and each sub number go through Integer.valueOf,
                                // so they must be plain integers or it throws.
                                group.setIndex(Integer.valueOf(split[0]));
                                String[] split1 = split[1].split("~\\*");
                                List<SetGroup.SetGroupSub> list = new ArrayList<>();
                                for (String item2 : split1) {
                                    String[] split2 = item2.split("~#");
                                    SetGroup.SetGroupSub sub = new SetGroup.SetGroupSub();
                                    if (split2.length > 1) {
                                        sub.setGroupIndex(Integer.valueOf(split2[0]));
                                        sub.setGroupName((split2[1]));
                                    } else {
                                        // A sub with no "~#" part keeps its number and gets the
                                        // fixed name "Group".
                                        sub.setGroupIndex(Integer.valueOf(split2[0]));
                                        sub.setGroupName("Group");
                                    }
                                    list.add(sub);
                                }
                                group.setSubs(list);
                                // Entries are only appended; PlanFragment.onStart clears groupList
                                // before each reload so a reply does not add to an older list.
                                fragment.groupList.add(group);
                            }
                        }
                    }
                    // 156 when the app language starts with "zh", 840 otherwise; this is both the
                    // value written when none is stored and the value a stored code is compared
                    // with.
                    int num = Utils.getCurrentLanguage(fragment.getActivity()).startsWith("zh") ? 156 : 840;
                    if (!jsonObj.has("ProvinceCode")) {
                        fragment.provinceCode(num);
                    } else {
                        JSONObject array2 = jsonObj.getJSONObject("ProvinceCode");// 读取value
                        // A ProvinceCode object with no "value", or an empty one, is treated like
                        // a missing property and gets num written.
                        if (!array2.has("value") || TextUtils.isEmpty(array2.getString("value"))) {
                            fragment.provinceCode(num);
                        } else {
                            // On the success path the progress dialog is closed only in this
                            // branch.
                            fragment.dismissProgressDialog();
                            if (!TextUtils.isEmpty(array2.getString("value"))) {
                                // Example: a stored "840" with a "zh" language gives num 156, so
                                // the dialog is scheduled; a stored "156" with the same language
                                // does nothing more.
                                if (num != Integer.valueOf(array2.getString("value"))) {
                                    // This runs inside the main-thread post, so new Handler()
                                    // binds to the main looper and the dialog appears 200 ms
                                    // later.
                                    new Handler().postDelayed(new ProvinceDialogRunnable(this), 200);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
