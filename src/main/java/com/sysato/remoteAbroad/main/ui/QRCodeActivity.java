/*
 * Builds and shows a connection QR code for the current device. A zero-padded serial is appended
 * to the identifier prefix; the text label adds the product type, and the bitmap encodes the
 * identifier plus the product name. The serial comes from the "qrCode" intent extra, or, when that
 * extra is absent, from a lookup fetched through MyHttpClient and parsed in handler, which also
 * writes the serial to the device's PumpSerialNumber property over the IoT API. A save button
 * writes the shown bitmap to storage as a JPEG, and the mobile channel listeners live between
 * onResume and onPause.
 */
package com.sysato.remoteAbroad.main.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityQrcodeBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.MyHttpClient;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * feat：二维码
 */

public class QRCodeActivity extends BaseActivity<ActivityQrcodeBinding> {

    /**
     * Current device from MyApplication, read once in initEvents; both QR paths use it, and comm
     * takes the iotId from it.
     */
    private DeviceInfoBean bean;
    /**
     * Prefix that the padded serial is appended to; each path appends once, so afterwards the
     * field holds prefix plus serial.
     */
    private String identifier = "1.1.49476";

    /**
     * Maps device name to serial text and is rebuilt from each lookup response in handler.
     */
    private Map<String, String> dataMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    /**
     * Serial passed by the caller; 4294967295 is the default that marks the extra as not supplied.
     */
    private long qrCode;

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.conn_qr));
        bean = MyApplication.getInstance().getDeviceInfo();
        qrCode = getIntent().getLongExtra("qrCode",4294967295l);
        // A supplied serial is used at once; otherwise the serial is fetched and the code is drawn
        // later, in handler.
        if(qrCode!=4294967295l){
            int n = String.valueOf(qrCode).length();
            String str = "";
            // Left-pads to five digits: for qrCode 42 the length is 2, the loop adds three zeros
            // and str becomes "00042"; serials of five or more digits are appended unpadded.
            for (int i = n; i < 5; i++){
                str += "0";
            }
            str += qrCode;
            identifier +=str;
            // The label adds the product type after a dot, while the QR content below puts the
            // product name on a second line instead.
            binding.setCode(identifier+"."+ ProductKey.getType(bean.getProductKey()));
            // 800x800 pixels, error correction H, margin 1; a null return leaves the image view
            // unchanged.
            Bitmap bitmap = createQRCodeBitmap(identifier+"\n"+ProductKey.getName(bean.getProductKey()),800,800,"H","1", Color.BLACK, Color.WHITE);
            if(bitmap!=null) {
                binding.ivQr.setImageBitmap(bitmap);
            }
        }else{
            getData();
        }

        binding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_save:
                saveBitmap();
                break;
        }
    }


    //MQTT 注册监听
    private void registerListener() {
        //注册下行监听,在注册下行监听的时候，onCommand接受.
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        //注册通道连接状态监听。
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    //设置设备的PumpSerialNumber属性
    private void comm(String hexString) {

        // The body holds "items" with the single PumpSerialNumber property plus the target iotId,
        // sent to /thing/properties/set with IoT auth.
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();

        try {
            jsonObject.put("PumpSerialNumber", hexString);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }

        map.put("items", jsonObject);
        map.put("iotId", bean.getIotId());

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map).build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse ioTResponse) {

                // The response is handled by posting to the main thread, where the dialog call
                // runs; only a non-200 code dismisses it here.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                    }

                });
            }
        });

    }


    //监听物联网消息下行
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {

        /**
         * Callback - 接收到消息。除submit通道，其它通道都会回调此方法。
         * @param topic：topic
         * @param message：接受的消息
         */
        @Override
        public void onCommand(String topic, String message) {
            Utils.E("接收到Topic = " + topic + ", data=" + message);
            if(message!=null){
                try {
                    // Expects items.PumpSerialNumber.value; a message missing any level throws
                    // JSONException, which is logged and ignored.
                    JSONObject wb = new JSONObject(message).getJSONObject("items").getJSONObject("PumpSerialNumber");
                    OriginalData data = new OriginalData(wb.getString("value"));
                    byte[] headBytes = data.getHeadBytes();
                    // The length check above 7 comes before indexing bytes 5 and 7, so short
                    // headers are skipped instead of throwing.
                    if(headBytes != null && headBytes.length > 7 && headBytes[5] == 0x50){
                        byte body = data.getHeadBytes()[7];
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Callback - 通道是否需要处理此消息
         * @param topic：topic
         * @return false: 通道不处理，其它监听者不会接收到消息, true: 通道处理，其他监听者能继续接收这条消息
         */
        @Override
        public boolean shouldHandle(String topic) {
            return true;
        }
    };

    //监听物联网渠道状态
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState state) {
            Utils.E("通道状态变化，state=" + state);
        }
    };

    /**
     * Encodes content with ZXing into a two-colour bitmap of widthPix by heightPix. Returns null
     * for empty content, a negative size, or any exception during encoding or bitmap creation.
     */
    private Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String errorCorrectionLevel, String margin,
                                     int color_black, int color_white) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // 容错级别
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            // 设置空白边距的宽度
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // The matrix is copied into a flat row-major array at index y*widthPix+x; for example,
            // pixel (3,2) in an 800-wide image lands at 1603.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        // 黑
                        pixels[y * widthPix + x] = color_black;
                    } else {
                        pixels[y * widthPix + x] = color_white;// 白
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void saveBitmap() {

        // Only a BitmapDrawable can be saved; before a code is drawn the view may hold another
        // drawable or none, and instanceof is false for null.
        if (!(binding.ivQr.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) binding.ivQr.getDrawable()).getBitmap();//直接获取

        if (bitmap == null) {
            return;
        }

        String saveImagePath;

        String storageState = Environment.getExternalStorageState();
        // Uses the external storage root when it is mounted, else the data directory; the file
        // name is fixed, so each save overwrites the previous QrCode.jpg.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            saveImagePath = Environment.getExternalStorageDirectory() + "/";
        } else {
            saveImagePath = Environment.getDataDirectory() + "/";
        }
        File file = new File(saveImagePath + "QrCode.jpg");

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // try-with-resources closes the stream; the success message shows only if compress and
            // flush finish without an IOException.
            try (FileOutputStream fileOutputStream = new FileOutputStream(saveImagePath + "QrCode.jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            Utils.showComplete(getString(R.string.save_album));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Utils.show(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Utils.show(e.toString());
        }
    }


    private void getData() {
        // The product key selects the URL suffix; MyHttpClient is given handler to report back to.
        String str = ProductKey.getUrl(bean.getProductKey());
        MyHttpClient.getInstance().getConn("https://qrcode-data.example/device_remote" + str, handler);
    }

    private Handler handler = new Handler(msg -> {
        if(msg.what == 1 && msg.obj != null){
            dataMap = new Hashtable<>();
            // The body is read as space-separated name-serial pairs: "A1-12 B2-7" gives {A1=12,
            // B2=7}. Tokens without a dash are skipped, and text after a second dash is dropped.
            String[] str = msg.obj.toString().split(" ");
            for (String s : str) {
                String[] pair = s.split("-");
                if (pair.length >= 2) {
                    dataMap.put(pair[0], pair[1]);
                }
            }
            // Only this device's entry is used; a value that does not parse as a float stops here
            // without drawing a code.
            if(dataMap.get(bean.getDeviceName()) != null) {
                float serialValue;
                try {
                    serialValue = Float.parseFloat(dataMap.get(bean.getDeviceName()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return false;
                }
                int n = dataMap.get(bean.getDeviceName()).length();
                String str6 = "";
                // Same five-digit left padding as the intent path, applied to the raw text, so "7"
                // becomes "00007".
                for (int i = n; i < 5; i++){
                    str6 += "0";
                }
                str6 += dataMap.get(bean.getDeviceName());
                identifier += str6;
                Utils.E("aabbcc:"+identifier);
                binding.setCode(identifier+"."+ProductKey.getType(bean.getProductKey()));
                Bitmap bitmap = createQRCodeBitmap(identifier + "\n" + ProductKey.getName(bean.getProductKey()), 800, 800, "H", "1", Color.BLACK, Color.WHITE);
                if (bitmap != null) {
                    binding.ivQr.setImageBitmap(bitmap);
                }
                // After drawing, the serial is written to the device: a header from Utils.sendData
                // followed by the hex bytes of the parsed value, passed to comm as one string.
                comm(Utils.sendData("00", "07", 4) + Utils.bytesToHexFun2(Utils.intToBytes2(serialValue)));
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    });

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so the listeners are registered only while the
        // screen is in the foreground.
        registerListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //退出页面时，取消消息监听。
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }
}
