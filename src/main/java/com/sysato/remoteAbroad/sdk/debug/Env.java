package com.sysato.remoteAbroad.sdk.debug;

/**
 * The SDK environments the app runs against: product, API gateway and Bone plug-ins.
 */
public class Env {
    private static Env instance;

    private String productEnv;
    private String apiEnv;
    private String boneEnv;

    public static Env getInstance() {
        if (instance == null) {
            instance = new Env();
        }
        return instance;
    }

    public void setProductEnv(String productEnv) {
        this.productEnv = productEnv;
    }

    public void setApiEnv(String apiEnv) {
        this.apiEnv = apiEnv;
    }

    public void setBoneEnv(String boneEnv) {
        this.boneEnv = boneEnv;
    }
}
