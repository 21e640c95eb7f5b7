/*
 * Shows the settings screen for the device held by MyApplication and sends device commands and
 * cloud calls from it. On each resume it clears cached flow lists, wires the click handlers, fills
 * the name and image, then asks the cloud for the current firmware, the OTA target and pump flow
 * values. Device replies arrive in originalData, which fills f4Flow, fpfs, rpm and the speed text;
 * each flow-type reply then sends the "04" query, whose reply sets the firmware text and qrCode. A
 * reset sends "05"; a 200 reply clears channel names, group names, drip patterns and stored aisle
 * preferences. Rows then open the name, flow calibration, timer, serial, QR and tube screens;
 * removal unbinds the device.
 */
package com.sysato.remoteAbroad.main.set;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.FragmentSetBinding;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.main.calcium.CalciumFlowCalibrationActivity;
import com.sysato.remoteAbroad.main.calcium.TubeSettingActivity;
import com.sysato.remoteAbroad.main.drip.FlowerCalibrationDiagramActivity;
import com.sysato.remoteAbroad.main.five.FiveFlowCalibrationActivity;
import com.sysato.remoteAbroad.main.ui.DeviceSerialNumberActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateContentActivity;
import com.sysato.remoteAbroad.main.ui.QRCodeActivity;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.FivePumpFlow;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled by the asynchronous callbacks and read later by click handlers, so a click
 * before a reply sees the default value (null list, 0, false).
 */
public class SetFragment extends BaseFragment implements View.OnClickListener {
    private FragmentSetBinding binding;
    /**
     * Set in getData from MyApplication; every request reads its iotId and most branches choose by
     * its product key.
     */
    private DeviceInfoBean bean;
    /**
     * OTA target version from getDeviceVersion; it is written on every parsed response, even when
     * no update is offered.
     */
    private String version;
    private String desc;
    /**
     * True only after getDeviceVersion finds version and currentVersion differ; the update row
     * ignores taps while it is false.
     */
    private boolean isCheck;
    /**
     * One dialog object is shared by the reset and remove actions; each open resets its title,
     * text and listeners, so the last action opened decides what its buttons do.
     */
    private CommonDialog dialog;
    private Context mContext;
    /**
     * Flow values in ml/min for multi-channel products, one per channel, refilled by originalData
     * and shown by the channel picker.
     */
    private List<Float> f4Flow;
    /**
     * Five-pump entries; originalData replaces this list with a new one on each reply rather than
     * refilling it.
     */
    private List<FivePumpFlow> fpfs;
    /**
     * Kept so a later device reply can push fresh data into the channel picker while it is open.
     */
    private CommonListDialog<Float> flowDialog;
    /**
     * Same role as flowDialog for the five-pump picker.
     */
    private CommonListDialog<FivePumpFlow> fiveDialog;
    /**
     * Built from four body bytes of the version reply and passed to QRCodeActivity; it stays 0
     * until such a reply arrives.
     */
    private long qrCode;
    /**
     * Written only by the reply branch that reads two 32-bit values per entry; passed to the
     * X1PRO_T calibration screen.
     */
    private float rpm;

    /**
     * Takes no arguments; all state is loaded later from MyApplication in getData.
     */
    public static SetFragment newInstance() {
        return new SetFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here and used for dialogs, network checks, language checks and preferences
        // in callbacks.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cached flow lists are emptied before the new query so a picker opened before the replies
        // arrive shows no stale values.
        if (f4Flow != null) {
            f4Flow.clear();
        }
        if (fpfs != null) {
            fpfs.clear();
        }
        // Runs on every resume, not only the first, so returning from a child screen reloads names
        // and reissues all queries.
        initEvents();

    }

    private void initEvents() {
        binding.rlName.setOnClickListener(this);
        binding.rlUpdate.setOnClickListener(this);
        binding.rlSetTime.setOnClickListener(this);
        binding.rlFlow.setOnClickListener(this);
        binding.rlReset.setOnClickListener(this);
        binding.tvRemove.setOnClickListener(this);
        binding.rlSerial.setOnClickListener(this);
        binding.lineConn.setOnClickListener(this);
        binding.lineTube.setOnClickListener(this);
        // Shown here; it is closed by dismissDelayDialog in getData or by the request callbacks.
        showProgressDialog(getActivity(), 0);
        getData();
    }


    private void getData() {
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.setTitle(getString(R.string.settings));
        // Falls back to the device name when no nickname is set; both name views get the same
        // text.
        binding.tvNickName.setText(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        binding.tvDeviceName.setText(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());

        // Picks the device picture by product key, pairing each key with its CHINA_ variant. The
        // X4_S pair and the X5_PRO/drip group set no image, and the X1PRO_T pair sets none either
        // but reveals the tube settings row instead.
        if (bean.getProductKey().equals(ProductKey.X1.key) || bean.getProductKey().equals(ProductKey.CHINA_X1.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.x1_icon);
        } else if (bean.getProductKey().equals(ProductKey.CHINA_X1_PRO_MOULD.key) || bean.getProductKey().equals(ProductKey.X1_PRO_MOULD.key) ||
                bean.getProductKey().equals(ProductKey.DDP1_PRO.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.x1_pro2);
        } else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_F4_PRO.key) ||
                bean.getProductKey().equals(ProductKey.DDP4_PRO.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.f4_pro);
        } else if (bean.getProductKey().equals(ProductKey.FIVE_PUMP.key) || bean.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.icon_t5);
        }else if (bean.getProductKey().equals(ProductKey.X4_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_X4_PRO.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        }else if (bean.getProductKey().equals(ProductKey.X4_S.key) || bean.getProductKey().equals(ProductKey.CHINA_X4_S.key)){
        }else if (bean.getProductKey().equals(ProductKey.X5_S.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_S.key)){
            binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        } else if (bean.getProductKey().equals(ProductKey.X5_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key) ||
                bean.getProductKey().equals(ProductKey.DRIPPING.key) || bean.getProductKey().equals(ProductKey.CHINA_DRIPPING.key)
                || bean.getProductKey().equals(ProductKey.DRIP.key) || bean.getProductKey().equals(ProductKey.CHINA_DRIP.key)) {
            // TODO: 图片
        } else if (bean.getProductKey().equals(ProductKey.DDP4.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.home_pho_ddp4);
        } else if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
            binding.lineTube.setVisibility(View.VISIBLE);
        }
        // Called before the queries below; the three requests are independent, and replies reach
        // originalData and the callbacks in whatever order the network returns them.
        dismissDelayDialog(3000);
        registerListener();
        getCurrentVersion();
        getDeviceVersion();
        getFlow();  //获取蠕动泵流速


    }

    @Override
    public void onClick(View view) {
        // Dispatches every row wired in initEvents; ids not listed here fall through doing
        // nothing.
        switch (view.getId()) {
            case R.id.rl_reset: //重置
                // Reset needs the network because it is sent through the cloud API; without it a
                // toast is shown and no dialog opens.
                if (!Utils.isNetwork(mContext)) {
                    Utils.show(getString(R.string.no_network));
                    return;
                }

                if (dialog == null) {
                    dialog = new CommonDialog(mContext);
                }
                dialog.setTitle(getString(R.string.factory_settings_reset));
                dialog.setContent(getString(R.string.all_set_factory));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                dialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                dialog.setOkText(getString(R.string.reset));
                dialog.show();
                // The cast fixes the lambda's target type as View.OnClickListener.
                dialog.setOnCancelListener((View.OnClickListener) v -> {
                    dialog.dismiss();
                });
                // Confirming closes the dialog, shows progress and sends the "05" code; the
                // clean-up work happens in the getFirmwareVersion callback only when that call
                // returns 200.
                dialog.setOnClickListener(v -> {
                    dialog.dismiss();
                    showProgressDialog(getActivity(), 0);
                    getFirmwareVersion("05");
                });

                break;
            case R.id.line_tube:
                // Only reachable for X1PRO_T devices, since getData shows this row only for that
                // product pair.
                startActivity(new Intent(mActivity, TubeSettingActivity.class));
                break;
            case R.id.rl_name:
                // Single-channel and drip products open SetNameActivity with the current display
                // name under "f4Name"; five-pump and multi-channel products open
                // SetF4proNameActivity. A key in none of the groups makes the tap do nothing.
                if (ProductKey.X1.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1.key.equals(bean.getProductKey())
                        || ProductKey.X1_PRO_MOULD.key.equals(bean.getProductKey())
                    ||ProductKey.CHINA_X1_PRO_MOULD.key.equals(bean.getProductKey())
                        || ProductKey.DRIPPING.key.equals(bean.getProductKey()) ||
                        ProductKey.CHINA_DRIPPING.key.equals(bean.getProductKey()) ||
                        ProductKey.DDP1_PRO.key.equals(bean.getProductKey())
                || ProductKey.DRIP.key.equals(bean.getProductKey()) || ProductKey.CHINA_DRIP.key.equals(bean.getProductKey())
                || ProductKey.X1PRO_T.key.equals(bean.getProductKey())||ProductKey.CHINA_X1PRO_T.key.equals(bean.getProductKey())) {
                    Intent intent = new Intent(getActivity(), SetNameActivity.class);
                    intent.putExtra("f4Name", bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
                    startActivity(intent);
                } else if (bean.getProductKey().equals(ProductKey.FIVE_PUMP.key)
                 || bean.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)){
                    startActivity(new Intent(getActivity(), SetF4proNameActivity.class));
                } else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(bean.getProductKey())
                        || ProductKey.X4_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_PRO.key.equals(bean.getProductKey())
                        ||ProductKey.X5_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_S.key.equals(bean.getProductKey())
                        || ProductKey.X4_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_S.key.equals(bean.getProductKey())
                        ||ProductKey.X5_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_PRO.key.equals(bean.getProductKey())
                    ||ProductKey.DDP4_PRO.key.equals(bean.getProductKey())||ProductKey.DDP4.key.equals(bean.getProductKey())) {
                    startActivity(new Intent(getActivity(), SetF4proNameActivity.class));

                }
                break;
            case R.id.rl_update://固件更新
                // The check order means a tap without network always toasts, but a tap with
                // network and no pending update does nothing.
                if (Utils.isNetwork(mContext)) {
                    if (isCheck) {
                        // Passes the version text shown on the row, which getDeviceVersion set to
                        // the target version, plus its description.
                        Intent intent = new Intent(getActivity(), FirmwareUpdateContentActivity.class).putExtra("version", binding.tvUpdate.getText().toString()).putExtra("desc", desc);
                        // Request code 101 is matched in onActivityResult, which may finish the
                        // host activity.
                        startActivityForResult(intent, 101);
                    }
                } else {
                    Utils.show(getString(R.string.no_network));

                }

                break;
            case R.id.rl_set_time://开关机时间
                startActivity(new Intent(getActivity(), SetTimesActivity.class));
                break;
            case R.id.tv_remove://移除该设备
                if (dialog == null) {
                    dialog = new CommonDialog(mContext);
                }
                dialog.setTitle(getString(R.string.remove_the_device));
                dialog.setContent(getString(R.string.remove_device_help));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                dialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                dialog.setOkText(getString(R.string.remove));
                dialog.show();
                dialog.setOnCancelListener((View.OnClickListener) v -> {
                    dialog.dismiss();
                });
                // Unlike reset, the dialog stays open here; removeDevice closes it in both its
                // failure and response paths.
                dialog.setOnClickListener(v -> {
                    showProgressDialog(getActivity(), 0);
                    removeDevice();
                });
                break;
            case R.id.rl_serial://序列号
                startActivity(new Intent(mActivity, DeviceSerialNumberActivity.class));
                break;
            case R.id.line_conn://连接方式
                // Carries qrCode as a long; it is 0 if no version reply with serial bytes has been
                // parsed yet.
                startActivity(new Intent(mActivity, QRCodeActivity.class).putExtra("qrCode", qrCode));
                break;
            case R.id.rl_flow:


                // Single-channel products go straight to FlowCalibrationActivity without extras,
                // so that screen gets no channel index from here.
                if (ProductKey.X1.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1.key.equals(bean.getProductKey())
                        || ProductKey.X1_PRO_MOULD.key.equals(bean.getProductKey())
                    ||ProductKey.CHINA_X1_PRO_MOULD.key.equals(bean.getProductKey())
                        ||ProductKey.DDP1_PRO.key.equals(bean.getProductKey())

                ) {
                    Intent intent = new Intent(getActivity(), FlowCalibrationActivity.class);
                    startActivity(intent);
                } else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(bean.getProductKey())
                        || ProductKey.X4_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_PRO.key.equals(bean.getProductKey())
                        ||ProductKey.X5_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_S.key.equals(bean.getProductKey())
                        || ProductKey.X4_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_S.key.equals(bean.getProductKey())
                        ||ProductKey.X5_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_PRO.key.equals(bean.getProductKey())
                        ||ProductKey.DDP4.key.equals(bean.getProductKey()) || ProductKey.DDP4_PRO.key.equals(bean.getProductKey())) {
                    // Channel names come from MyApplication; setGroupName replaces them with an
                    // empty list after a reset.
                    List<F4ProGroupName> groupNames = MyApplication.getInstance().getChannelName();
                    // Row binder: the name view gets the group name whose index equals the row
                    // position (the last match wins if indexes repeat), and the content view gets
                    // the flow text, so a row with no matching name keeps the layout's default
                    // name.
                    CommonListDialog<Float> dialog = new CommonListDialog<Float>(mContext) {
                        @Override
                        public void getData(ViewHolder baseViewHolder, Object item) {
                            if (groupNames != null) {
                                for (F4ProGroupName str : groupNames) {
                                    if (str.getIndex() == baseViewHolder.getPosition()) {
                                        baseViewHolder.setText(R.id.tv_device_name, str.getGroupName());
                                    }
                                }
                            }
                            baseViewHolder.setText(R.id.tv_content, getString(R.string.speed_) + item.toString() + "ml/min");

                        }
                    };
                    dialog.setTitle(getString(R.string.select_channel));
                    dialog.setLayout(true);
                    // If no flow reply has arrived, the picker opens on an empty list;
                    // originalData later fills the same list and refreshes the dialog through
                    // flowDialog.
                    if (f4Flow == null) {
                        f4Flow = new ArrayList<>();
                    }
                    dialog.setData(f4Flow);
                    dialog.show();
                    // Stored so originalData can re-send data to this dialog while it is showing.
                    flowDialog = dialog;
                    dialog.setOnItem(v -> {
                        Intent intent = new Intent(getActivity(), FlowCalibrationActivity.class);
                        intent.putExtra("f4pro", true);
                        // Falls back to the pump label plus a one-based number when there are
                        // fewer names than rows; for example v = 2 with two names gives the pump
                        // label followed by 3.
                        if (groupNames.size() > v) {
                            intent.putExtra("name", groupNames.get(v).getGroupName());
                        } else {
                            intent.putExtra("name", getString(R.string.pump) + (v + 1));

                        }
                        // The chosen channel index is stored app-wide before the calibration
                        // screen starts, since the intent carries only the flag and name.
                        MyApplication.getInstance().setIndex(v);
                        startActivity(intent);
                    });
                } else if (ProductKey.DRIPPING.key.equals(bean.getProductKey())
                        || ProductKey.CHINA_DRIPPING.key.equals(bean.getProductKey())
                    ||ProductKey.CHINA_DRIP.key.equals(bean.getProductKey()) || ProductKey.DRIP.key.equals(bean.getProductKey())) {
                    // Drip products open the diagram screen instead of a per-channel picker.
                    startActivity(new Intent(getActivity(), FlowerCalibrationDiagramActivity.class));
                }else if (bean.getProductKey().equals(ProductKey.FIVE_PUMP.key)
                || bean.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)){
                    List<F4ProGroupName> groupNames = MyApplication.getInstance().getChannelName();
                    CommonListDialog<FivePumpFlow> dialog = new CommonListDialog<FivePumpFlow>(mContext) {
                        @Override
                        public void getData(ViewHolder baseViewHolder, Object item) {
                            if (groupNames != null) {
                                for (F4ProGroupName str : groupNames) {
                                    if (str.getIndex() == baseViewHolder.getPosition()) {
                                        baseViewHolder.setText(R.id.tv_device_name, str.getGroupName());
                                    }
                                }
                            }
                            // Items here are FivePumpFlow objects, so the cast matches the list
                            // passed to setData below.
                            FivePumpFlow fivePumpFlow = (FivePumpFlow) item;
                            // Shows the speed as the entry's rmp value and then its flow value,
                            // both integers read from the device reply.
                            baseViewHolder.setText(R.id.tv_content, getString(R.string.speed_) + fivePumpFlow.getRmp() +"rmp "+fivePumpFlow.getFlow() + "ml/min");

                        }
                    };
                    dialog.setTitle(getString(R.string.select_pump));
                    dialog.setLayout(true);
                    if (fpfs == null) {
                        fpfs = new ArrayList<>();
                    }
                    dialog.setData(fpfs);
                    dialog.show();
                    // Kept so the five-pump reply branch of originalData can refresh this dialog
                    // while it is showing.
                    fiveDialog = dialog;
                    dialog.setOnItem(v -> {
                        Intent intent = new Intent(getActivity(), FiveFlowCalibrationActivity.class);
                        if (groupNames.size() > v) {
                            intent.putExtra("name", groupNames.get(v).getGroupName());
                        } else {
                            intent.putExtra("name", getString(R.string.pump) + (v + 1));
                        }
                        // Reads the fpfs field at tap time, so it uses the list from the latest
                        // reply, which is also the one the dialog was last given.
                        intent.putExtra("fivePump",fpfs.get(v));
                        startActivity(intent);
                        // This picker closes after a choice; the multi-channel picker above stays
                        // open.
                        dialog.dismiss();
                    });

                }else if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)){
                    Intent intent = new Intent(getActivity(), CalciumFlowCalibrationActivity.class);
                    // Passes the rpm field from the last reply that filled it, or 0 before any
                    // such reply.
                    intent.putExtra("rpm",rpm);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void originalData(OriginalData data) {
        // Bytes 5 and 7 of the reply header choose the branch; replies matching none of the four
        // pairs are ignored.
        if (data.getHeadBytes()[5] == 0x51 && data.getHeadBytes()[7] == 0x13) {
            // 流速
            byte[] datas = data.getBodyBytes();
            // Requires at least 8 body bytes before datas[2] is read as the entry count.
            if (datas.length < 8) return;
            byte count = datas[2];
            // The same list is refilled on every reply; an open channel dialog is handed it again
            // below so that its rows show the new entries.
            if (f4Flow == null) {
                f4Flow = new ArrayList<>();
            }
            f4Flow.clear();
            // Entries are 5 bytes apart starting at index 2, and each reads bytes position+2 to
            // position+5, so the bound stops at the last entry that fits. With count 4 the
            // positions are 2, 7, 12 and 17, and the last one needs a body longer than 22 bytes.
            for (int i = 0; i < count && 2 + i * 5 + 5 < datas.length; i++) {
                int position = 2 + i * 5;
                byte[] later = {datas[position + 2], datas[position + 3], datas[position + 4], datas[position + 5]};
                float flow = 0;
                // The four bytes are turned into a hex string by Utils.bytesToHexFun2 and read
                // back as a base-16 number.
                long later10 = Long.valueOf(Utils.bytesToHexFun2(later), 16);

                // A zero raw value would divide by zero, so the flow is left at 0 in that case.
                if (later10 > 0) {
                    // Treats the raw value as thousandths, takes its reciprocal and multiplies by
                    // 60, then rounds through Utils.keep2. For example, 2000 gives 2.0, then 0.5,
                    // then 30, shown as 30 ml/min.
                    flow = Float.parseFloat(Utils.keep2(1.0f / (later10 / 1000f) * 60));

                }

                // Single-channel and drip products show each entry in the speed line, so with
                // several entries the last one stays visible. Multi-channel products hide that
                // line and collect every entry in f4Flow. Other products only run the loop.
                if (ProductKey.X1.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1.key.equals(bean.getProductKey())
                        || ProductKey.X1_PRO_MOULD.key.equals(bean.getProductKey())
                   ||ProductKey.CHINA_X1_PRO_MOULD.key.equals(bean.getProductKey())
                        || ProductKey.DRIPPING.key.equals(bean.getProductKey()) ||
                        ProductKey.CHINA_DRIPPING.key.equals(bean.getProductKey())|| ProductKey.DDP1_PRO.key.equals(bean.getProductKey())
                || ProductKey.DRIP.key.equals(bean.getProductKey()) || ProductKey.CHINA_DRIP.key.equals(bean.getProductKey())) {
                    binding.tvSpeed.setText(getString(R.string.speed_) + flow + "ml/min");
                    binding.tvSpeed.setVisibility(View.VISIBLE);

                } else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(bean.getProductKey())
                        || ProductKey.X4_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_PRO.key.equals(bean.getProductKey())
                        ||ProductKey.X5_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_S.key.equals(bean.getProductKey())
                        || ProductKey.X4_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_S.key.equals(bean.getProductKey())
                        ||ProductKey.X5_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_PRO.key.equals(bean.getProductKey())
                    ||ProductKey.DDP4.key.equals(bean.getProductKey()) || ProductKey.DDP4_PRO.key.equals(bean.getProductKey())) {
                    binding.tvSpeed.setVisibility(View.GONE);
                    f4Flow.add(flow);

                }
            }
            if (flowDialog != null && flowDialog.isShowing()) {
                flowDialog.setData(f4Flow);
            }
            // Each flow reply chains into the "04" query, whose reply is handled by the version
            // branch below.
            getFirmwareVersion("04");   //获取固件版本号
        }else  if (data.getHeadBytes()[5] == 0x56 && data.getHeadBytes()[7] == 0x13) {
            byte[] datas = data.getBodyBytes();
            // At least 3 body bytes are needed before datas[2] is read as the entry count.
            if (datas.length < 3) return;
            byte data_length = datas[2];
            float ml = 0.0f;
            // Entries are 9 bytes apart from index 2, each holding two 32-bit values at offsets 2
            // to 5 and 6 to 9. Every pass overwrites ml and rpm, so only the last entry's values
            // remain.
            for (int i = 0; i < data_length && 2 + i * 9 + 9 < datas.length; i++) {
                int positionWhile = 2 + i * 9;
                long time = (long) Utils.getUnsigned32(datas[positionWhile + 2], datas[positionWhile + 3], datas[positionWhile + 4], datas[positionWhile + 5]);
                ml = time;//容量
                rpm = Utils.getUnsigned32(datas[positionWhile + 6], datas[positionWhile + 7], datas[positionWhile + 8], datas[positionWhile + 9]);//转速

            }
            // This branch always shows the speed line, with 0 when no entry fit the body.
            binding.tvSpeed.setText(getString(R.string.speed_) + Utils.keep2(ml) + "ml/min");
            binding.tvSpeed.setVisibility(View.VISIBLE);
            getFirmwareVersion("04");   //获取固件版本号
        } else if (data.getHeadBytes()[5] == 0x50 && data.getHeadBytes()[7] == 0x04) {
            //版本号
            byte[] datas = data.getBodyBytes();
            // The three version bytes sit at indexes 2 to 4, so a shorter body is ignored.
            if (datas.length < 5) return;
            StringBuilder sb = new StringBuilder();
            int a = (int) datas[2], b = (int) datas[3], c = (int) datas[4];
            // Each byte is widened as a signed Java byte and joined as a.b.c, so bytes 1, 2 and 3
            // show as 1.2.3.
            sb.append(a).append(".").append(b).append(".").append(c);
            binding.tvFirmwareVersion.setText(getString(R.string.firmware_version) + sb.toString());
            // Only a body of 15 or more bytes carries the four bytes at indexes 11 to 14; they
            // become qrCode and reveal the connection row.
            if (datas.length>14){
                byte[] serial = new byte[]{datas[11],datas[12],datas[13],datas[14]};
                String serialHex = Utils.bytesToHexFun2(serial);
                qrCode = Long.valueOf(serialHex, 16);
                binding.lineConn.setVisibility(View.VISIBLE);
            }
        } else if (data.getHeadBytes()[5] == 0x53 && data.getHeadBytes()[7] == 0x10) {
            byte[] datas = data.getBodyBytes();
            // At least 3 body bytes are needed before datas[2] is read as the entry count.
            if (datas.length < 3) return;
            byte count = datas[2];
            List<FivePumpFlow> flows = new ArrayList<>();
            // A new list is assigned rather than clearing the old one, so any list held by an open
            // picker stays unchanged until it is handed fpfs below.
            fpfs = flows;
            // Entries start at index 3 and are 9 bytes apart; the bound keeps position+8 inside
            // the body. With count 5 the last position is 39, which needs a body longer than 47
            // bytes.
            for (int i = 0; i < count && 3 + i * 9 + 8 < datas.length; i++) {
                FivePumpFlow fivePumpFlow = new FivePumpFlow();
                // 每组9字节：序号(1) + 转速(4) + 流量(4)
                int position = 3 + i * 9;
                // The index is stored as the raw byte value.
                fivePumpFlow.setIndex(datas[position]);
                // This local rpm is separate from the rpm field, which this branch leaves
                // unchanged.
                int rpm = (int) Utils.getUnsigned32(datas[position + 1], datas[position + 2], datas[position + 3], datas[position + 4]);
                fivePumpFlow.setRmp(rpm);
                int flow = (int) Utils.getUnsigned32(datas[position + 5], datas[position + 6], datas[position + 7], datas[position + 8]);
                fivePumpFlow.setFlow(flow);
                flows.add(fivePumpFlow);
            }
            binding.tvSpeed.setVisibility(View.GONE);
            if (fiveDialog != null && fiveDialog.isShowing()) {
                fiveDialog.setData(fpfs);
            }
            getFirmwareVersion("04");   //获取固件版本号
        }
    }

    /**
     * 获取设备版本
     */
    private void getDeviceVersion() {

        // Asks the cloud OTA endpoint for this device's target and current versions; only a
        // JSONObject payload is read.
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", bean.getIotId());
            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/thing/ota/info/queryByUser")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(params).build();
            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    // The callback is moved to the main thread because it changes views and fields
                    // read by click handlers.
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        try {
                            Object data = response.getData();
                            if (data == null) return;
                            if ((!(data instanceof JSONObject))) return;
                            JSONObject datas = (JSONObject) data;

                            // A missing key throws JSONException, which is caught below and stops
                            // the rest of this block.
                            version = datas.getString("version");
                            String currentVersion = datas.getString("currentVersion");
                            // Only a difference between target and current versions marks an
                            // update: isCheck opens the update row, the target is shown in red and
                            // its description is kept for the update screen.
                            if (!currentVersion.equals(version)) {
                                isCheck = true;
                                binding.tvUpdate.setText(version);
                                binding.tvUpdate.setTextColor(getResources().getColor(R.color.color_FF5753));
                                desc = datas.getString("desc");


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });


                }
            });
        }

    }

    /**
     * 获取当前版本
     */
    private void getCurrentVersion() {

        // Reads the device's properties from the cloud to show the firmware version it reports.
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", bean.getIotId());
            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/thing/info/get")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(params).build();
            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {


                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        // A non-200 code is reported in the app language (localized text for
                        // languages starting with "zh", plain message otherwise), yet the payload
                        // is still read afterwards.
                        if (response.getCode() != 200) {
                            String lan = Utils.getCurrentLanguage(mContext);
                            if (lan.startsWith("zh")) {
                                Utils.show(response.getLocalizedMsg());
                            } else {
                                Utils.show(response.getMessage());
                            }
                        }

                        Object data = response.getData();
                        if (data == null) return;
                        if ((!(data instanceof JSONObject))) return;
                        JSONObject datas = (JSONObject) data;
                        // The current version text is set only when the property map contains
                        // firmwareVersion; otherwise the view keeps its previous text.
                        if (datas.has("firmwareVersion")) {
                            try {
                                binding.tvCurrentVersion.setText(getResources().getString(R.string.current_version) + datas.getString("firmwareVersion"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    });

                }
            });


        }
    }

    /**
     * 获取固件版本
     */
    private void getFirmwareVersion(String ins) {

        // Sends a command frame built by Utils.sendData as the PumpSerialNumber property. "04"
        // comes from the reply chain in originalData and "05" from the reset dialog.
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            com.alibaba.fastjson.JSONObject itemsCommand = new com.alibaba.fastjson.JSONObject();
            try {
                // The "04" form passes 0 and no extra byte string to sendData; every other code
                // passes 1 and "00".
                if (ins.equals("04")) {
                    itemsCommand.put("PumpSerialNumber", Utils.sendData("00", ins,0));
                } else {
                    itemsCommand.put("PumpSerialNumber", Utils.sendData("00", ins, 1, "00"));
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }

            params.put("iotId", bean.getIotId());
            // The items object uses fastjson while responses are read as org.json objects; the two
            // types are not interchangeable.
            params.put("items", itemsCommand);
            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/thing/properties/set")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(params).build();
            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                    // On a network failure the progress dialog is closed for any code, including
                    // the "04" queries chained from replies.
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        dismissProgressDialog();
                        Utils.show(getString(R.string.no_network));
                    });
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        // The reset clean-up runs only when the response code is 200.
                        if (ins.equals("05") && response.getCode() == 200) {
                            if (ProductKey.DRIPPING.key.equals(bean.getProductKey()) ||
                                    ProductKey.CHINA_DRIPPING.key.equals(bean.getProductKey())|| ProductKey.CHINA_DRIP.key.equals(bean.getProductKey())
                            || ProductKey.DRIP.key.equals(bean.getProductKey())) {
                                // Drip products also get setDrip. setGroup and setDrip both close
                                // the progress in their callbacks, and setGroup's 200 reply
                                // finishes the host activity.
                                setGroupName();
                                setGroup();
                                setDrip();
                            }else {
                                setGroupName();
                                setGroup();
                            }
                            // Stored aisle preferences are cleared per product family so the app
                            // holds no settings from before the reset; products outside both
                            // groups keep theirs.
                            PreferenceUtils instance = PreferenceUtils.getInstance(mContext);
                            if (ProductKey.X1.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1.key.equals(bean.getProductKey())
                                    || ProductKey.X1_PRO_MOULD.key.equals(bean.getProductKey())
                                ||ProductKey.CHINA_X1_PRO_MOULD.key.equals(bean.getProductKey())
                                    || ProductKey.DDP1_PRO.key.equals(bean.getProductKey())) {
                                instance.setX1Aisle(null);
                            } else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(bean.getProductKey())
                                    || ProductKey.X4_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_PRO.key.equals(bean.getProductKey())
                                    ||ProductKey.X5_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_S.key.equals(bean.getProductKey())
                                    || ProductKey.X4_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_S.key.equals(bean.getProductKey())
                                    ||ProductKey.X5_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_PRO.key.equals(bean.getProductKey())
                                    ||ProductKey.DDP4.key.equals(bean.getProductKey()) || ProductKey.DDP4_PRO.key.equals(bean.getProductKey())) {
                                instance.setF4_AISLE1(null);
                                instance.setF4_AISLE2(null);
                                instance.setF4_AISLE3(null);
                                instance.setF4_AISLE4(null);
                                instance.setX5Aisle5(null);
                            }
                        }
                        if (response.getCode() != 200) {
                            // Only the reset path shows the progress dialog, so only it closes it
                            // on an error code; the chained "04" query leaves progress handling to
                            // the other paths.
                            if (ins.equals("05")) {
                                dismissProgressDialog();
                            }
                            String lan = Utils.getCurrentLanguage(mContext);
                            if (lan.startsWith("zh")) {
                                Utils.show(response.getLocalizedMsg());
                            } else {
                                Utils.show(response.getMessage());
                            }
                        }

                    });

                }
            });


        }
    }

    /**
     * 获取蠕动泵流速
     */
    private void getFlow() {

        // Sends the product-specific flow query; the flow values are not read from this response
        // but arrive later through originalData.
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            com.alibaba.fastjson.JSONObject itemsCommand = new com.alibaba.fastjson.JSONObject();
            try {
                if (ProductKey.X1.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1.key.equals(bean.getProductKey())
                        || ProductKey.X1_PRO_MOULD.key.equals(bean.getProductKey())
                    ||ProductKey.CHINA_X1_PRO_MOULD.key.equals(bean.getProductKey())
                        || ProductKey.DRIPPING.key.equals(bean.getProductKey()) ||
                        ProductKey.CHINA_DRIPPING.key.equals(bean.getProductKey())
                        || ProductKey.DDP1_PRO.key.equals(bean.getProductKey())||
                        ProductKey.DRIP.key.equals(bean.getProductKey()) || ProductKey.CHINA_DRIP.key.equals(bean.getProductKey())) {
                    // Single-channel and drip products send one fixed form with two extra byte
                    // strings.
                    itemsCommand.put("PumpSerialNumber", Utils.sendData("01", "13", 2, "01", "00"));
                }else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(bean.getProductKey())
                        || ProductKey.X4_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_PRO.key.equals(bean.getProductKey())
                        ||ProductKey.X4_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_S.key.equals(bean.getProductKey())
                        ||ProductKey.DDP4.key.equals(bean.getProductKey()) || ProductKey.DDP4_PRO.key.equals(bean.getProductKey())) {
                    // The multi-channel group appends a fixed hex suffix to sendData's output
                    // instead of passing extra byte strings.
                    itemsCommand.put("PumpSerialNumber", Utils.sendData("01", "13", 5)+"0400010203");
                }else if (bean.getProductKey().equals(ProductKey.FIVE_PUMP.key) || bean.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)){
                    // Five-pump products use a different first argument and code from the other
                    // groups, with their own fixed suffix.
                    itemsCommand.put("PumpSerialNumber", Utils.sendData("03", "10", 6)+"050001020304");
                }else if (bean.getProductKey().equals(ProductKey.X5_S.key)|| bean.getProductKey().equals(ProductKey.CHINA_X5_S.key)
                || bean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)|| bean.getProductKey().equals(ProductKey.X5_PRO.key)){
                    itemsCommand.put("PumpSerialNumber", Utils.sendData("01", "13", 6)+"050001020304");
                }else if (bean.getProductKey().equals(ProductKey.X1PRO_T.key)||
                ProductKey.CHINA_X1PRO_T.key.equals(bean.getProductKey())){
                    // Products matching no branch leave itemsCommand empty, yet the request is
                    // still sent with that empty items object.
                    itemsCommand.put("PumpSerialNumber", Utils.sendData("06", "13", 2,"01","00"));
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }

            params.put("iotId", bean.getIotId());
            params.put("items", itemsCommand);
            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/thing/properties/set")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(params).build();
            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    // Only non-200 codes are acted on; a 200 reply needs no work here.
                    if (response.getCode() != 200) {
                        String lan = Utils.getCurrentLanguage(mContext);
                        if (lan.startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                }
            });


        }
    }

    /**
     * 移除设备
     */
    private void removeDevice() {

        // Unbinds the device from the current account through the cloud API.
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", bean.getIotId());
            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/uc/unbindAccountAndDev")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(params).build();
            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        dialog.dismiss();
                        dismissProgressDialog();
                        Utils.show(getString(R.string.no_network));
                    });
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {

                        if (response.getCode() != 200) {
                            String lan = Utils.getCurrentLanguage(mContext);
                            if (lan.startsWith("zh")) {
                                Utils.show(response.getLocalizedMsg());
                            } else {
                                Utils.show(response.getMessage());
                            }
                        }
                        // Runs after both 200 and error codes, so the host activity finishes even
                        // when the unbind reply was an error.
                        dialog.dismiss();
                        dismissProgressDialog();
                        mActivity.finish();
                    });

                }
            });


        }
    }

    /**
     * 清空f4组名
     */
    private void setGroup() {

        // Clears groupName on the device. Only a 200 response finishes the activity. On any other
        // code the progress is dismissed and the screen stays open.
        HashMap<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject itemsCommand = new com.alibaba.fastjson.JSONObject();
        try {
            // An empty string is written as the groupName property.
            itemsCommand.put("groupName", "");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }

        params.put("iotId", bean.getIotId());
        params.put("items", itemsCommand);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(getString(R.string.no_network));
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        String lan = Utils.getCurrentLanguage(mContext);
                        if (lan.startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                        dismissProgressDialog();
                        return;
                    }
                    dismissProgressDialog();
                    mActivity.finish();

                });

            }
        });


    }

    /**
     * 清空f4名字
     */
    private void setGroupName() {

        // Clears channelName on the device and, on any response code, replaces the app-wide
        // channel name list with an empty one, so pickers then fall back to numbered pump labels.
        HashMap<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject itemsCommand = new com.alibaba.fastjson.JSONObject();
        try {
            itemsCommand.put("channelName", "");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }

        params.put("iotId", bean.getIotId());
        params.put("items", itemsCommand);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Posted to the main thread so the shared list is swapped on the same thread
                    // that reads it in the pickers.
                    MyApplication.getInstance().setChannelName(new ArrayList<>());

                });

            }
        });


    }

    /**
     * 清空滴灌花型
     */
    private void setDrip() {

        // Writes an empty JSON array as flowerModeArray; sent only for drip products after a
        // successful reset.
        HashMap<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject itemsCommand = new com.alibaba.fastjson.JSONObject();
        try {
            itemsCommand.put("flowerModeArray", new com.alibaba.fastjson.JSONArray());
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }

        params.put("iotId", bean.getIotId());
        params.put("items", itemsCommand);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Closes the progress for both success and error codes, but a network failure
                    // only logs and leaves the dialog to the other callbacks.
                    dismissProgressDialog();

                });

            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 comes from the firmware update row; the host activity is finished only when the
        // base-class flag isFinish is set.
        if (requestCode == 101) {
            if (isFinish) {
                mActivity.finish();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears only the X1 aisle preference when the fragment is destroyed; the F4 and X5 aisle
        // values are cleared only by a successful reset.
        PreferenceUtils instance = PreferenceUtils.getInstance(mContext);
        instance.setX1Aisle(null);
    }
}
