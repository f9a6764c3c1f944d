/*
 * Splits the Alipay client's result string into its resultStatus and result values in one
 * left-to-right scan of the constructor, keeping no other parts. The getters only read what that
 * scan stored, and an empty or unparseable string leaves both null.
 */
package com.belnorex.haile19.util.alipay;

import android.text.TextUtils;

/**
 * The Alipay client's result string, {@code resultStatus={9000};memo={...};result={...}}, split
 * into its parts. A part that is missing reads as null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Each part is key={value}; parts are joined by ';'. A value (the result JSON) may hold
        // braces of its own, so it ends at the "};" before the next part or at the last '}'.
        int pos = 0;
        // Each round reads one key={value} part starting at pos. For "resultStatus={9000};..." the
        // first round finds open=12 and close=18, stores "9000" and moves pos to 20, the start of
        // the next key.
        while (pos < rawResult.length()) {
            int open = rawResult.indexOf("={", pos);
            if (open < 0) {
                break;
            }
            int close = rawResult.indexOf("};", open);
            if (close < 0) {
                // The last part has no "};" after it, so its value ends at the string's last '}'.
                close = rawResult.lastIndexOf('}');
            }
            // A '}' that comes before the "={" means there is no closing brace for this part, so
            // the scan stops and keeps what it has.
            if (close < open) {
                break;
            }
            String key = rawResult.substring(pos, open);
            String value = rawResult.substring(open + 2, close);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            }
            // This skips the two characters "};". After the last part it moves past the end of the
            // string, which ends the loop.
            pos = close + 2;
        }
    }

    /**
     * "9000" paid, "8000" waiting for confirmation, anything else not paid.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
