package com.teldaria.bailumei.j2w.common.thirdparty.alipay.utils;

/**
 * Alipay pay result, parsed from the SDK's string "resultStatus={9000};memo={..};result={..}";
 * only the status and the memo are read. A missing part or a null string leaves that field null.
 */
public class Result {

    public String resultStatus;

    public String memo;

    public Result(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = getValue(part, "memo");
            }
        }
    }

    // 取 key={value} 中花括号里的内容
    private String getValue(String part, String key) {
        String prefix = key + "={";
        if (!part.startsWith(prefix) || !part.endsWith("}")) {
            return null;
        }
        return part.substring(prefix.length(), part.length() - 1);
    }
}
