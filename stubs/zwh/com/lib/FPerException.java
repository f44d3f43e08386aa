// Stands in for zwh.com.lib.FPerException (RxFingerPrinter, not served by Maven Central): why a fingerprint
// check could not be made or failed, as a code.
package zwh.com.lib;

public class FPerException extends Exception {
    static final int SYSTEM_API_ERROR = 1;
    static final int PERMISSION_DENIED_ERROE = 2;
    static final int HARDWARE_MISSIING_ERROR = 3;
    static final int KEYGUARDSECURE_MISSIING_ERROR = 4;
    static final int NO_FINGERPRINTERS_ENROOLED_ERROR = 5;
    static final int FINGERPRINTERS_FAILED_ERROR = 6;

    private final int code;

    public FPerException(int code) {
        super("fingerprint error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
