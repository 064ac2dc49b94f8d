// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): a load or play error.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String fullErrorInfo;

    public AdError(String code, String fullErrorInfo) {
        this.code = code;
        this.fullErrorInfo = fullErrorInfo;
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return fullErrorInfo;
    }

    @Override
    public String toString() {
        return "code[ " + code + " ] " + fullErrorInfo;
    }
}
