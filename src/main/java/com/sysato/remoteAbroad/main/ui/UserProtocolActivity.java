/*
 * Shows a document in a WebView chosen by two intent extras: "tutorial" picks the document and
 * "type" picks between the user guide and FAQ variants. initEvents reads the extras and sets the
 * title, then calls initData. initData configures the WebView, loads either a bundled asset page
 * or a remote manual page, and installs a client that keeps link navigation inside the view. The
 * WebView is torn down in onDestroy.
 */
package com.sysato.remoteAbroad.main.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityUserProtocolBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.util.Utils;

public class UserProtocolActivity extends BaseActivity<ActivityUserProtocolBinding> {

    /**
     * Document selector read from the "tutorial" extra, defaulting to 1, the user agreement; 100
     * selects the privacy policy and 2 through 9 select remote manual pages. Any other value
     * matches no branch in initData, so nothing is loaded and the view stays blank.
     */
    private int tutorial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initEvents has to run before initData because it fills tutorial, which initData reads
        // when choosing the page.
        initEvents();
    }

    @Override
    protected void initEvents() {
        tutorial = getIntent().getIntExtra("tutorial", 1);
        // Type 0 titles the screen as usage guidance and 1 as FAQ. A missing extra reads -1 here
        // and 0 in the next test, so it matches neither and this step sets no title.
        if (getIntent().getIntExtra("type", -1) == 0) {
            binding.title.setTitle(getString(R.string.useguidance));
        }else if (getIntent().getIntExtra("type", 0) == 1){
            binding.title.setTitle(getString(R.string.faq));
        }
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        WebSettings webSettings = binding.web.getSettings();//获得设置属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Serves resources from the cache when a copy exists and goes to the network
            // otherwise, so a manual opened before can show again from the cache.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Images load automatically from KitKat on and are held back on older releases.
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            binding.web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // This call runs on every release after the software-layer call above, so the view ends up
        // with a hardware layer.
        binding.web.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。

        //使用内置缩放控件，但不显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true);
        //支持内容重新布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the wide viewport, the page opens zoomed out so its width fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(true);
        // DOM storage and database storage let the page scripts enabled above keep local data.
        webSettings.setDomStorageEnabled(true);
        binding.web.setSaveEnabled(true);
        binding.web.setKeepScreenOn(true);

        // Tutorials 1 and 100 load bundled asset pages and choose the Chinese one by process name.
        // Tutorials 2 to 9 load remote pages and choose the language from the current locale.
        if (tutorial == 1) {
            // Runs after initEvents, so this title replaces any title set from type.
            binding.title.setTitle(getString(R.string.user_agreement));
            // The process name, not the device language, picks the language here: the Chinese
            // asset loads only when the name equals this fixed package string.
            if (Utils.getAppProcessName(this).equals("com.sysato.remote")){
                binding.web.loadUrl("file:///android_asset/Sysato_Remote_User_Use_Agreement_CHINESE.html");
            }else {
                binding.web.loadUrl("file:///android_asset/Sysato_Remote_User_Use_Agreement.html");

            }
        } else if (tutorial == 2) {
            // Within tutorials 2 to 9, type 0, or a missing extra that defaults to 0, selects the
            // user manual; any other value selects the FAQ.
            if (getIntent().getIntExtra("type", 0) == 0) {
                String url = "http://manuals.example/remote/X1_PRO_WIFI/X1_PRO_USER_MANUAL_CHINESE.html";
                // Any language string starting with "zh" counts as Chinese and keeps the Chinese
                // page; every other language gets the English page.
                if (!Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/F4_PRO/F4_PRO_USER_MANUAL_ENGLISH.html";
                }
                binding.web.loadUrl(url);
            }else {
                String url = "http://manuals.example/remote/X1_PRO_WIFI/X1_PRO_FAQ_CHINESE.html";
                if (!Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/F4_PRO/F4_PRO_FAQ_ENGLISH.html";
                }
                binding.web.loadUrl(url);
            }

        } else if (tutorial == 3) {
            if (getIntent().getIntExtra("type", 0) == 0) {
                String url = "http://manuals.example/remote/F4_PRO/F4_PRO_USER_MANUAL_CHINESE.html";
                if (!Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/F4_PRO/F4_PRO_USER_MANUAL_ENGLISH.html";
                }
                binding.web.loadUrl(url);
            }else {
                String url = "http://manuals.example/remote/F4_PRO/F4_PRO_FAQ_CHINESE.html";
                if (!Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/F4_PRO/F4_PRO_FAQ_ENGLISH.html";
                }
                binding.web.loadUrl(url);
            }

        } else if (tutorial == 4) {
            // From here on the English page is the default and the Chinese one replaces it, the
            // reverse of the branches above. For each locale the test still picks the same
            // language.
            if (getIntent().getIntExtra("type", 0) == 0) {
                String url = "http://manuals.example/remote/FX_STP_WIFI/FX_STP_USER_MANUAL_ENGLISH.html";
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/FX_STP_WIFI/FX_STP_USER_MANUAL_CHINESE.html";
                }
                binding.web.loadUrl(url);
            }else {
                String url = "http://manuals.example/remote/FX_STP_WIFI/FX_STP_FAQ_ENGLISH.html";
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/FX_STP_WIFI/FX_STP_FAQ_CHINESE.html";
                }
                binding.web.loadUrl(url);
            }

        } else if (tutorial == 5) {
            // Both type branches assign the URL and it is loaded once afterwards, so the empty
            // starting value is always overwritten before loadUrl.
            String url = "";
            if (getIntent().getIntExtra("type", 0) == 0) {
                url = "http://manuals.example/remote/X1_PRO_2/X1_PRO2_USER_MANUAL_ENGLISH.html";
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/X1_PRO_2/X1_PRO2_USER_MANUAL_CHINESE.html";
                }
            }else {
                url = "http://manuals.example/remote/X1_PRO_2/X1_PRO2_FAQ_ENGLISH.html";
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/X1_PRO_2/X1_PRO2_FAQ_CHINESE.html";
                }
            }
            binding.web.loadUrl(url);
        } else if (tutorial == 6) {
            if (getIntent().getIntExtra("type", 0) == 0) {
                String url = "http://manuals.example/remote/FX_STP_WIFI/FX_STP_USER_MANUAL_ENGLISH.html";
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/FX_STP_WIFI/FX_STP_USER_MANUAL_CHINESE.html";
                }
                binding.web.loadUrl(url);
            }else {
                String url = "http://manuals.example/remote/FX_STP_WIFI/FX_STP_FAQ_ENGLISH.html";
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/FX_STP_WIFI/FX_STP_FAQ_CHINESE.html";
                }
                binding.web.loadUrl(url);
            }

        }else if (tutorial == 7){
            String url = "";
            if (getIntent().getIntExtra("type", 0) == 0) {
                url = "http://manuals.example/remote/X5_S/X5_S_USER_MANUAL_ENGLISH.html";
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/X5_S/X5_S_USER_MANUAL_CHINESE.html";
                }
            }else {
                url = "http://manuals.example/remote/X5_S/X5_S_FAQ_ENGLISH.html";
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/X5_S/X5_S_FAQ_CHINESE.html";
                }
            }
            binding.web.loadUrl(url);
        } else if (tutorial == 8){
            String url = "";
            if (getIntent().getIntExtra("type", 0) == 0) {
                url = "http://manuals.example/remote/X4_PRO/X4_PRO_USER_MANUAL_ENGLISH.html";
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/X4_PRO/X4_PRO_USER_MANUAL_CHINESE.html";
                }
            }else {
                url = "http://manuals.example/remote/X4_PRO/X4_PRO_FAQ_ENGLISH.html";
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/X4_PRO/X4_PRO_FAQ_CHINESE.html";
                }
            }
            binding.web.loadUrl(url);
        } else if (tutorial == 9){
            String url = "";
            if (getIntent().getIntExtra("type", 0) == 0) {
                url = "http://manuals.example/remote/KCS_PRO2/KCS_PRO2_USER_MANUAL_CHINESE.html";
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/KCS_PRO2/KCS_PRO2_USER_MANUAL_CHINESE.html";
                }
            }else {
                url = "http://manuals.example/remote/KCS_PRO2/KCS_PRO_2_FAQ_CHINESE.html";
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "http://manuals.example/remote/KCS_PRO2/KCS_PRO_2_FAQ_CHINESE.html";
                }
            }
            binding.web.loadUrl(url);
        }else if (tutorial == 100) {
            // Like tutorial 1, this replaces any title set from type in initEvents.
            binding.title.setTitle(getString(R.string.privacy_policy));
            if (Utils.getAppProcessName(this).equals("com.sysato.remote")){
                binding.web.loadUrl("file:///android_asset/SysatoRemoteAppPrivacyPolicyChinese.html");
            }else {
                binding.web.loadUrl("file:///android_asset/SysatoRemoteAppPrivacyPolicy.html");

            }
        }

        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                view.loadUrl(url);
                // Returning true tells the WebView the URL was handled here, so it does not start
                // a second navigation of its own for the same link.
                return true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeAllViews detaches child views before destroy releases the WebView; destroy comes
        // last because the view cannot be used after it.
        if (binding.web != null) {
            binding.web.removeAllViews();
            binding.web.destroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_protocol;
    }

}
