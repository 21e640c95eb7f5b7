package com.sysato.remoteAbroad.model;

/**
 * The products the app knows, each with its cloud productKey. The overseas and the CHINA_ instance of a
 * product have keys of their own. name is the model printed under the QR code, type the QR code suffix.
 */
public enum ProductKey {
    X1("X1", "X1 PRO", "01"),
    CHINA_X1("CHINA_X1", "X1 PRO", "01"),
    X1_PRO_MOULD("X1_PRO_MOULD", "X1 PRO", "01"),
    CHINA_X1_PRO_MOULD("CHINA_X1_PRO_MOULD", "X1 PRO", "01"),
    DDP1_PRO("DDP1_PRO", "X1 PRO", "01"),
    F4_PRO("F4_PRO", "F4 PRO", "02"),
    CHINA_F4_PRO("CHINA_F4_PRO", "F4 PRO", "02"),
    DDP4("DDP4", "F4 PRO", "02"),
    DDP4_PRO("DDP4_PRO", "F4 PRO", "02"),
    X4_PRO("X4_PRO", "X4 PRO", "03"),
    CHINA_X4_PRO("CHINA_X4_PRO", "X4 PRO", "03"),
    X4_S("X4_S", "X4 S", "04"),
    CHINA_X4_S("CHINA_X4_S", "X4 S", "04"),
    X5_PRO("X5_PRO", "X5 PRO", "05"),
    CHINA_X5_PRO("CHINA_X5_PRO", "X5 PRO", "05"),
    X5_S("X5_S", "X5 S", "06"),
    CHINA_X5_S("CHINA_X5_S", "X5 S", "06"),
    X1PRO_T("X1PRO_T", "X1 PRO T", "07"),
    CHINA_X1PRO_T("CHINA_X1PRO_T", "X1 PRO T", "07"),
    CALCIUM("CALCIUM", "FX-STP", "08"),
    CHINA_CALCIUM("CHINA_CALCIUM", "FX-STP", "08"),
    FIVE_PUMP("FIVE_PUMP", "FIVE PUMP", "09"),
    CHINA_FIVE_PUMP("CHINA_FIVE_PUMP", "FIVE PUMP", "09"),
    ELF("ELF", "ELF", "10"),
    CHINA_ELF("CHINA_ELF", "ELF", "10"),
    X2S("X2S", "X2S", "11"),
    CHINA_X2S("CHINA_X2S", "X2S", "11"),
    DRIP("DRIP", "DRIP", "12"),
    CHINA_DRIP("CHINA_DRIP", "DRIP", "12"),
    DRIPPING("DRIPPING", "DRIPPING", "13"),
    CHINA_DRIPPING("CHINA_DRIPPING", "DRIPPING", "13");

    public final String key;
    private final String modelName;
    private final String type;

    ProductKey(String key, String modelName, String type) {
        this.key = key;
        this.modelName = modelName;
        this.type = type;
    }

    private static ProductKey of(String key) {
        for (ProductKey productKey : values()) {
            if (productKey.key.equals(key)) {
                return productKey;
            }
        }
        return null;
    }

    public static String getType(String key) {
        ProductKey productKey = of(key);
        return productKey == null ? "" : productKey.type;
    }

    public static String getName(String key) {
        ProductKey productKey = of(key);
        return productKey == null ? "" : productKey.modelName;
    }

    /** The path of the product's serial list below the QR data address. */
    public static String getUrl(String key) {
        ProductKey productKey = of(key);
        return productKey == null ? "" : "/" + productKey.type + ".txt";
    }
}
